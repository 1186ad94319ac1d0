// Stand-in for the Niagara framework: the status bits of a value (ok, fault, down, disabled).
package javax.baja.status;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BStatus extends BSimple
{
  /**
   * Only disabled, fault and down exist here; Niagara's BStatus also has alarm, stale, overridden,
   * null and unacked-alarm bits and their tests.
   */
  public static final int DISABLED = 1;
  public static final int FAULT = 2;
  public static final int DOWN = 4;

  public static final BStatus ok = new BStatus(0);
  public static final BStatus disabled = new BStatus(DISABLED);
  public static final BStatus fault = new BStatus(FAULT);
  public static final BStatus down = new BStatus(DOWN);

  public static BStatus make(int bits) { return new BStatus(bits); }
  private BStatus(int bits) { this.bits = bits; }

  public boolean isFault() { return (bits & FAULT) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public boolean isDisabled() { return (bits & DISABLED) != 0; }

  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus)o).bits == bits; }
  public int hashCode() { return bits; }

  public String toString()
  {
    if (bits == 0) return "{ok}";
    StringBuilder sb = new StringBuilder("{");
    if (isDisabled()) sb.append("disabled,");
    if (isFault()) sb.append("fault,");
    if (isDown()) sb.append("down,");
    sb.setCharAt(sb.length() - 1, '}');
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatus.class);

  private final int bits;
}
