// Stand-in for the Niagara framework: the conversion that leaves values as they are.
package javax.baja.driver.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDefaultProxyConversion extends BProxyConversion
{
  public static final BDefaultProxyConversion DEFAULT = new BDefaultProxyConversion();

  public String toString() { return "default"; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDefaultProxyConversion.class);
}
