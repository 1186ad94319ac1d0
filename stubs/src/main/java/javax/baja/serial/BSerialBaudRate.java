// Stand-in for the Niagara framework: serial baud rates.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSerialBaudRate extends BFrozenEnum
{
  /**
   * This stub has only three rates, where Niagara's enum has more, such as baud115200.
   */
  public static final BSerialBaudRate baud9600 = new BSerialBaudRate(0);
  public static final BSerialBaudRate baud19200 = new BSerialBaudRate(1);
  public static final BSerialBaudRate baud38400 = new BSerialBaudRate(2);

  private BSerialBaudRate(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialBaudRate.class);
}
