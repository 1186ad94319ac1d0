// Stand-in for the Niagara framework: a boolean value.
package javax.baja.sys;

public final class BBoolean extends BSimple
{
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);

  public static BBoolean make(boolean v) { return v ? TRUE : FALSE; }
  private BBoolean(boolean v) { this.v = v; }

  public boolean getBoolean() { return v; }
  public BSimple decodeFromString(String s) { return make(Boolean.parseBoolean(s.trim())); }
  public String toString() { return String.valueOf(v); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBoolean.class);

  private final boolean v;
}
