// Stand-in for the Niagara framework: the proxy ext of a driver point (read and write results).
package javax.baja.driver.point;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceExt;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BProxyExt extends BAbstractProxyExt
{
  public static final Property enabled = newProperty(0, true, null);
  public static final Property tuningPolicyName = newProperty(0, "defaultPolicy", null);
  public static final Property conversion = newProperty(0, BDefaultProxyConversion.DEFAULT, null);
  public static final Property faultCause = newProperty(1, "", null);
  public static final Property readValue = newProperty(1, (BValue)null, null);
  public static final Property writeValue = newProperty(1, (BValue)null, null);

  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public String getFaultCause() { return getString(faultCause); }
  public BStatusValue getReadValue() { return (BStatusValue)get(readValue); }
  public BStatusValue getWriteValue() { return (BStatusValue)get(writeValue); }

  public abstract Type getDeviceExtType();

  /** Writes the value to the device. */
  public abstract void doWrite(BStatusValue value);

  public void readSubscribed(Context cx) throws Exception {}
  public void readUnsubscribed(Context cx) throws Exception {}

  /** The read value and the point's out take the value, status ok. */
  public void readOk(BStatusValue value)
  {
    value.setStatus(BStatus.ok);
    setString(faultCause, "", null);
    set(readValue, value, null);
    // Unlike Niagara, which converts the device value through the ext's conversion, this stub
    // never applies the conversion property: the read value reaches the point's out unchanged.
    if (getParentPoint() != null) getParentPoint().setOut((BStatusValue)value.newCopy());
  }

  /** The read value and the point's out turn fault; the cause is kept. */
  public void readFail(String cause)
  {
    setString(faultCause, String.valueOf(cause), null);
    markFault(readValue);
    if (getParentPoint() != null)
    {
      BStatusValue out = (BStatusValue)getParentPoint().getOut().newCopy();
      out.setStatus(BStatus.fault);
      getParentPoint().setOut(out);
    }
  }

  public void writeOk(BStatusValue value)
  {
    BStatusValue v = (BStatusValue)value.newCopy();
    v.setStatus(BStatus.ok);
    setString(faultCause, "", null);
    set(writeValue, v, null);
  }

  public void writeFail(String cause)
  {
    setString(faultCause, String.valueOf(cause), null);
    markFault(writeValue);
  }

  private void markFault(Property p)
  {
    BStatusValue v = (BStatusValue)get(p);
    if (v == null) return;
    v = (BStatusValue)v.newCopy();
    v.setStatus(BStatus.fault);
    set(p, v, null);
  }

  /** Nothing may be sent: the ext, its device or its network is disabled, or it is not running. */
  public boolean isUnoperational()
  {
    BDevice d = getDevice();
    return !getEnabled() || !isRunning() || d == null || !d.getEnabled() || !d.getNetwork().getEnabled();
  }

  public BDeviceExt getDeviceExt()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BDeviceExt) return (BDeviceExt)p;
    return null;
  }

  public BDevice getDevice() { return getDeviceExt() == null ? null : getDeviceExt().getDevice(); }
  public BDeviceNetwork getNetwork() { return getDevice() == null ? null : getDevice().getNetwork(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProxyExt.class);
}
