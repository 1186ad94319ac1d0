// Stand-in for the Niagara framework: serial data bits.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSerialDataBits extends BFrozenEnum
{
  /**
   * This stub has only seven and eight bits, where Niagara's enum also has five and six.
   */
  public static final BSerialDataBits dataBits7 = new BSerialDataBits(0);
  public static final BSerialDataBits dataBits8 = new BSerialDataBits(1);

  private BSerialDataBits(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialDataBits.class);
}
