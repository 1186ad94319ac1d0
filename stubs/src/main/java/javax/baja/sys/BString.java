// Stand-in for the Niagara framework: a String value.
package javax.baja.sys;

public final class BString extends BSimple
{
  public static BString make(String v) { return new BString(v); }
  private BString(String v) { this.v = v; }

  public String getString() { return v; }
  public BSimple decodeFromString(String s) { return make(s); }
  public boolean equals(Object o) { return o instanceof BString && ((BString)o).v.equals(v); }
  public int hashCode() { return v.hashCode(); }
  public String toString() { return v; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BString.class);

  private final String v;
}
