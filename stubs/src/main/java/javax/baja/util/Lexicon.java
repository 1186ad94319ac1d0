// Stand-in for the Niagara framework: a module's texts, read from lexicon/<module>.lexicon on the class path.
package javax.baja.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.sys.Sys;

public final class Lexicon
{
  public static Lexicon make(Class<?> cls) { return make(Sys.loadType(cls).getModuleName()); }

  public static Lexicon make(String module) { return CACHE.computeIfAbsent(module, Lexicon::new); }

  private Lexicon(String module)
  {
    try (InputStream in = Lexicon.class.getClassLoader().getResourceAsStream("lexicon/" + module + ".lexicon"))
    {
      if (in != null) texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("bad lexicon of " + module, e);
    }
  }

  /** The text of the key; a missing key gives the key itself. */
  public String getText(String key) { return texts.getProperty(key, key); }

  public String get(String key) { return getText(key); }

  private final Properties texts = new Properties();
  private static final Map<String, Lexicon> CACHE = new ConcurrentHashMap<>();
}
