// Stand-in for the Niagara framework: a driver device with status, enabled, health and ping.
package javax.baja.driver;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property faultCause = newProperty(1, "", null);
  public static final Property health = newProperty(1, "", null);
  public static final Action ping = newAction(0, null);
  public static final Action upload = newAction(0, null);
  public static final Action download = newAction(0, null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public String getFaultCause() { return getString(faultCause); }
  public String getHealth() { return getString(health); }

  /** The host's ping command. */
  public void ping() { postPing(); }

  public void doPing() {}
  /**
   * Runs doPing at once on the caller's thread and returns null, whereas Niagara posts the ping to
   * run asynchronously and returns a future for it.
   */
  public IFuture postPing() { doPing(); return null; }
  public void doUpload() {}
  public void doDownload() {}

  public void pingOk()
  {
    setString(faultCause, "", null);
    setString(health, "Ok", null);
    set(status, BStatus.ok, null);
  }

  public void pingFail(String cause)
  {
    setString(faultCause, cause, null);
    setString(health, "Fail [" + cause + "]", null);
    set(status, BStatus.down, null);
  }

  public abstract Type getNetworkType();

  public BDeviceNetwork getNetwork()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BDeviceNetwork) return (BDeviceNetwork)p;
    return null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDevice.class);
}
