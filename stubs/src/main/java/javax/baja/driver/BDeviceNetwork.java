// Stand-in for the Niagara framework: a driver network, started by the station as a service.
package javax.baja.driver;

import java.util.logging.Logger;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIService;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDeviceNetwork extends BComponent implements BIService
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property faultCause = newProperty(1, "", null);
  public static final Action upload = newAction(0, null);
  public static final Action download = newAction(0, null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public String getFaultCause() { return getString(faultCause); }

  public void doUpload() {}
  public void doDownload() {}

  public abstract Type getDeviceType();
  public abstract Type getDeviceFolderType();

  public void serviceStarted() throws Exception {}
  public void serviceStopped() throws Exception {}

  /** The network cannot run as configured: its status turns fault with the cause. */
  public void configFatal(String cause)
  {
    setString(faultCause, cause, null);
    set(status, BStatus.fault, null);
  }

  public Logger getLogger() { return Logger.getLogger(String.valueOf(getName())); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
}
