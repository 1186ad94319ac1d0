// Stand-in for the Niagara framework: an object resolution descriptor (module:, file: and job: ords).
package javax.baja.naming;

import javax.baja.file.BIFile;
import javax.baja.job.BJob;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BOrd extends BSimple
{
  public static final BOrd NULL = new BOrd("null");

  public static BOrd make(String s) { return new BOrd(s.trim()); }
  private BOrd(String s) { this.s = s; }

  /**
   * module://name/path is a class-path resource, file:path a file, job:id a submitted job.
   */
  public OrdTarget resolve()
  {
    if (s.startsWith("job:"))
    {
      BJob job = BJob.lookup(s);
      if (job == null) throw new UnresolvedException(s);
      return new OrdTarget(job);
    }
    if (s.startsWith("module://"))
    {
      // The module name is dropped and the path is looked up on the class path, whereas Niagara
      // reads it from the named module.
      String rest = s.substring("module://".length());
      String path = rest.substring(rest.indexOf('/') + 1);
      if (BOrd.class.getClassLoader().getResource(path) == null) throw new UnresolvedException(s);
      return new OrdTarget(new FileTarget(() -> BOrd.class.getClassLoader().getResourceAsStream(path)));
    }
    if (s.startsWith("file:"))
    {
      String path = s.substring("file:".length());
      if (!new java.io.File(path).isFile()) throw new UnresolvedException(s);
      return new OrdTarget(new FileTarget(() -> new FileInputStream(path)));
    }
    // Other schemes, such as slot:, throw here, whereas Niagara resolves them.
    throw new UnresolvedException(s);
  }

  public BSimple decodeFromString(String s) { return make(s); }
  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).s.equals(s); }
  public int hashCode() { return s.hashCode(); }
  public String toString() { return s; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrd.class);

  private final String s;

  interface Opener { InputStream open() throws IOException; }

  static final class FileTarget extends BObject implements BIFile
  {
    FileTarget(Opener opener) { this.opener = opener; }
    public InputStream getInputStream() throws IOException { return opener.open(); }
    public Type getType() { return BOrd.TYPE; }
    private final Opener opener;
  }
}
