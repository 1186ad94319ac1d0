// Stand-in for the Niagara framework: the serial port settings of a network.
package javax.baja.serial;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSerialHelper extends BStruct
{
  public static final Property portName = newProperty(0, "COM1", null);
  public static final Property baudRate = newProperty(0, BSerialBaudRate.baud9600, null);
  public static final Property dataBits = newProperty(0, BSerialDataBits.dataBits8, null);
  public static final Property stopBits = newProperty(0, BSerialStopBits.stopBits1, null);
  public static final Property parity = newProperty(0, BSerialParity.none, null);

  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }
  public BSerialBaudRate getBaudRate() { return (BSerialBaudRate)get(baudRate); }
  public void setBaudRate(BSerialBaudRate v) { set(baudRate, v, null); }
  public BSerialDataBits getDataBits() { return (BSerialDataBits)get(dataBits); }
  public void setDataBits(BSerialDataBits v) { set(dataBits, v, null); }
  public BSerialStopBits getStopBits() { return (BSerialStopBits)get(stopBits); }
  public void setStopBits(BSerialStopBits v) { set(stopBits, v, null); }
  public BSerialParity getParity() { return (BSerialParity)get(parity); }
  public void setParity(BSerialParity v) { set(parity, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialHelper.class);
}
