// Stand-in for the Niagara framework: a container of proxy points.
package javax.baja.driver.point;

public interface BIPointFolder
{
  BPointDeviceExt getDeviceExt();
}
