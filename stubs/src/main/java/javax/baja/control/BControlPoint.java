// Stand-in for the Niagara framework: a control point with its out value, facets and proxy ext.
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BControlPoint extends BComponent
{
  public static final Property out = newProperty(Flags.READONLY, (BValue)null, null);
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);

  protected BControlPoint() { set(out, makeStatusValue(), null); }

  /** A new status value of this point's kind. */
  protected abstract BStatusValue makeStatusValue();

  public BStatusValue getOut() { return (BStatusValue)get(out); }
  public void setOut(BStatusValue v) { set(out, v, null); }
  public BFacets getFacets() { return (BFacets)get(facets); }
  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt)get(proxyExt); }

  /** Sets the ext, whose read and write values take this point's kind. */
  public void setProxyExt(BAbstractProxyExt v)
  {
    if (v instanceof BProxyExt)
    {
      v.set(BProxyExt.readValue, makeStatusValue(), null);
      v.set(BProxyExt.writeValue, makeStatusValue(), null);
    }
    set(proxyExt, v, null);
  }

  public boolean isSubscribed() { return subscribed; }

  /** A viewer subscribes the point: its proxy ext is read-subscribed. */
  public void subscribe() throws Exception
  {
    // A plain flag set by direct calls here; in Niagara, subscription follows the component's
    // subscribers and the framework calls readSubscribed.
    if (subscribed) return;
    subscribed = true;
    if (getProxyExt() instanceof BProxyExt) ((BProxyExt)getProxyExt()).readSubscribed((Context)null);
  }

  public void unsubscribe() throws Exception
  {
    if (!subscribed) return;
    subscribed = false;
    if (getProxyExt() instanceof BProxyExt) ((BProxyExt)getProxyExt()).readUnsubscribed((Context)null);
  }

  /** A writable's command: the value goes to the proxy ext to be written to the device. */
  protected void write(BStatusValue v)
  {
    if (getProxyExt() instanceof BProxyExt) ((BProxyExt)getProxyExt()).doWrite(v);
  }

  public String toString(Context cx) { return getOut().toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BControlPoint.class);

  private volatile boolean subscribed;
}
