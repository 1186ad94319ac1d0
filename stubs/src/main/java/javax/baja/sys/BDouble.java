// Stand-in for the Niagara framework: a double value.
package javax.baja.sys;

public final class BDouble extends BSimple
{
  public static BDouble make(double v) { return new BDouble(v); }
  private BDouble(double v) { this.v = v; }

  public double getDouble() { return v; }
  public BSimple decodeFromString(String s) { return make(Double.parseDouble(s.trim())); }
  public boolean equals(Object o) { return o instanceof BDouble && ((BDouble)o).v == v; }
  public int hashCode() { return Double.hashCode(v); }
  public String toString() { return String.valueOf(v); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDouble.class);

  private final double v;
}
