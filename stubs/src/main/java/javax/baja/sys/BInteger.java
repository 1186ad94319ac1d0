// Stand-in for the Niagara framework: an int value.
package javax.baja.sys;

public final class BInteger extends BSimple
{
  public static BInteger make(int v) { return new BInteger(v); }
  private BInteger(int v) { this.v = v; }

  public int getInt() { return v; }
  public BSimple decodeFromString(String s) { return make(Integer.parseInt(s.trim())); }
  public boolean equals(Object o) { return o instanceof BInteger && ((BInteger)o).v == v; }
  public int hashCode() { return v; }
  public String toString() { return String.valueOf(v); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInteger.class);

  private final int v;
}
