// Stand-in for the Niagara framework: a writable String control point; its set command writes through the proxy ext.
package javax.baja.control;

import javax.baja.status.BStatusString;
import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStringWritable extends BStringPoint
{
  public static final Action set = newAction(0, new BStatusString(), null);

  public void set(BStatusString v) { invoke(set, v, null); }
  /**
   * Unlike Niagara, bypasses the priority array to the ext.
   */
  public void doSet(BStatusString v) { write(v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStringWritable.class);
}
