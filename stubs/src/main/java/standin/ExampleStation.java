// Stand-in for the Niagara station and Workbench: builds a station with an AsicNetwork and two controllers, then does what a user does.
package standin;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicNetwork;
import com.evdevel.asic.ui.BAsicDeviceManager;
import com.evdevel.asic.ui.BAsicPointManager;

import javax.baja.control.BControlPoint;
import javax.baja.job.BJob;
import javax.baja.sys.BStation;
import javax.baja.user.BUserService;
import javax.baja.util.BFolder;
import javax.baja.workbench.mgr.BAbstractManager;

public class ExampleStation
{
  public static void main(String[] args) throws Exception
  {
    BStation station = new BStation();
    BFolder services = new BFolder();
    services.add("UserService", new BUserService());
    station.add("Services", services);
    BFolder drivers = new BFolder();
    BAsicNetwork network = new BAsicNetwork();
    network.getSerialPortConfig().setPortName("COM1");
    drivers.add("AsicNetwork", network);
    station.add("Drivers", drivers);
    fill(new AsicController("COM1", 3, "8055", "01", "a1b2"), 21);
    fill(new AsicController("COM1", 7, "8055", "02", "c3d4"), 23);

    station.start();
    System.out.println("Services: " + String.join(", ", names(services)));

    BAsicDeviceManager devices = new BAsicDeviceManager();
    devices.loadValue(network);
    devices.getController().discoverCommand.invoke();
    await(devices);
    devices.getLearn().print(System.out);
    devices.getLearn().add(devices.getLearn().getRoots());
    devices.getModel().print(System.out);

    BAsicDevice[] added = network.getChildren(BAsicDevice.class);
    for (BAsicDevice d : added)
    {
      d.ping();
      Thread.sleep(1500);
      System.out.println(d.getName() + ": product " + d.getProduct() + ", version " + d.getVersion()
        + ", firmware " + d.getFirmware() + ", " + d.getHealth());
      System.out.println("  status " + d.getStatusData().getOperatingState() + " / " + d.getStatusData().getControlMode()
        + " / " + d.getStatusData().getAlarmStatus() + " / " + d.getStatusData().getEmergencyStatus());
      System.out.println("  inputs " + d.getInputData().getInputConvert1() + ", " + d.getInputData().getInputConvert2()
        + ", spare1 " + d.getInputData().getSpare1() + ", span5 " + d.getInputData().getCustomerSpanIn5());
    }

    if (added.length == 0)
    {
      System.out.println("No device was added; the station stops.");
      station.stop();
      return;
    }
    BAsicDevice device = added[0];
    BAsicPointManager points = new BAsicPointManager();
    points.loadValue(device.getPoints());
    points.getController().discoverCommand.invoke();
    await(points);
    points.getLearn().add(points.getLearn().getRoots());
    points.getController().newCommand.invoke();
    for (BControlPoint p : device.getPoints().getChildren(BControlPoint.class)) p.subscribe();
    points.getModel().print(System.out);

    station.stop();
  }

  /** Memory of a controller: status, the input table 8 and the tables of 8055.csv. */
  private static void fill(AsicController c, int temperature)
  {
    c.setStatus(1, 1, 3, 0, 1, 0, 2, 0, 1);
    c.setStatus(2, 0, 0, 0, 0, 0, 0, 0, 0);
    for (int e = 1; e <= 11; e++) c.put(8, e, e <= 8 ? 0x10 + e % 4 : e);
    for (int e = 12; e <= 26; e += 2) c.put(8, e, 0x34, e);
    c.put(1, 1, 1);
    c.put(1, 2, 0);
    c.put(2, 1, temperature * 10, 0);
    c.put(2, 3, 0, 24);
    c.put(3, 1, 2);
    c.put(3, 2, 1);
    c.put(4, 1, 'R', 'o', 'o', 'm', ' ', '1', '0', '1');
    c.put(4, 2, 'L', 'o', 'b', 'b', 'y', ' ', ' ', ' ');
    c.put(5, 1, 0x02);
    c.put(5, 2, 0x14);
  }

  private static void await(BAbstractManager manager) throws InterruptedException
  {
    BJob job = manager.getLearn().getJob();
    while (job != null && !job.getJobState().isComplete()) Thread.sleep(100);
    Thread.sleep(100);
  }

  private static String[] names(BFolder folder)
  {
    return java.util.Arrays.stream(folder.getChildren(javax.baja.sys.BComponent.class)).map(c -> c.getName()).toArray(String[]::new);
  }
}
