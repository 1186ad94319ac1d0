// Stand-in for the Niagara framework: the conversion value * scale + offset.
package javax.baja.driver.point.conv;

import javax.baja.driver.point.BProxyConversion;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLinearConversion extends BProxyConversion
{
  public static final Property scale = newProperty(0, 1.0, null);
  public static final Property offset = newProperty(0, 0.0, null);

  /**
   * This stub only stores scale and offset; it never applies value * scale + offset, which
   * Niagara's conversion does.
   */
  public static BLinearConversion make(double scale, double offset)
  {
    BLinearConversion c = new BLinearConversion();
    c.setDouble(BLinearConversion.scale, scale, null);
    c.setDouble(BLinearConversion.offset, offset, null);
    return c;
  }

  public double getScale() { return getDouble(scale); }
  public double getOffset() { return getDouble(offset); }

  public String toString() { return "linear scale=" + getScale() + " offset=" + getOffset(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLinearConversion.class);
}
