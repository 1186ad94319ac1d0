// Stand-in for the Niagara framework: serial stop bits.
package javax.baja.serial;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSerialStopBits extends BFrozenEnum
{
  public static final BSerialStopBits stopBits1 = new BSerialStopBits(0);
  public static final BSerialStopBits stopBits2 = new BSerialStopBits(1);

  private BSerialStopBits(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialStopBits.class);
}
