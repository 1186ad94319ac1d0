// Stand-in for the Niagara framework: thrown when the running station holds no such service.
package javax.baja.sys;

public class ServiceNotFoundException extends RuntimeException
{
  public ServiceNotFoundException(String msg) { super(msg); }
}
