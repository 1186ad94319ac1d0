// Stand-in for the Niagara framework: a relative time in milliseconds.
package javax.baja.sys;

public final class BRelTime extends BSimple
{
  public static final BRelTime SECOND = new BRelTime(1000);

  public static BRelTime make(long millis) { return new BRelTime(millis); }
  private BRelTime(long millis) { this.millis = millis; }

  public long getMillis() { return millis; }
  public BSimple decodeFromString(String s) { return make(Long.parseLong(s.trim())); }
  public boolean equals(Object o) { return o instanceof BRelTime && ((BRelTime)o).millis == millis; }
  public int hashCode() { return Long.hashCode(millis); }
  public String toString() { return millis + "ms"; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRelTime.class);

  private final long millis;
}
