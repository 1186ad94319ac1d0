// Stand-in for the Niagara framework: a writable boolean control point; its set command writes through the proxy ext.
package javax.baja.control;

import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint
{
  public static final Action set = newAction(0, new BStatusBoolean(), null);

  public void set(BStatusBoolean v) { invoke(set, v, null); }
  /**
   * Unlike Niagara, bypasses the priority array to the ext.
   */
  public void doSet(BStatusBoolean v) { write(v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
}
