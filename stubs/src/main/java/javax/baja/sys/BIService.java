// Stand-in for the Niagara framework: a component that the station starts as a service first.
package javax.baja.sys;

/**
 * Niagara's BIService also declares getServiceTypes, which this stub lacks.
 */
public interface BIService
{
  void serviceStarted() throws Exception;
  void serviceStopped() throws Exception;
}
