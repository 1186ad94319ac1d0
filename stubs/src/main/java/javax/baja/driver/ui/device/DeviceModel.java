// Stand-in for the Niagara framework: the device table: devices and device folders of the current value.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrModel;

public abstract class DeviceModel extends MgrModel
{
  public DeviceModel(BDeviceManager manager) { super(manager); }

  protected boolean isRow(BComponent child) { return child instanceof BDevice || child instanceof BDeviceFolder; }
}
