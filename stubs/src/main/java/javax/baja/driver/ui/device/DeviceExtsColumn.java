// Stand-in for the Niagara framework: the column naming a device's extensions.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn extends MgrColumn
{
  public DeviceExtsColumn(BDevice prototype) { super("Exts", 0); }

  public Object get(Object row)
  {
    if (!(row instanceof BDevice)) return null;
    StringBuilder sb = new StringBuilder();
    for (BDeviceExt ext : ((BComponent)row).getChildren(BDeviceExt.class)) sb.append(sb.length() == 0 ? "" : ",").append(ext.getName());
    return sb.toString();
  }
}
