// Stand-in for the Niagara framework: base of the station's services.
package javax.baja.sys;

public abstract class BAbstractService extends BComponent implements BIService
{
  public void serviceStarted() throws Exception {}
  public void serviceStopped() throws Exception {}
}
