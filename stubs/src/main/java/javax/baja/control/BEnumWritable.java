// Stand-in for the Niagara framework: a writable enum control point; its set command writes through the proxy ext.
package javax.baja.control;

import javax.baja.status.BStatusEnum;
import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEnumWritable extends BEnumPoint
{
  public static final Action set = newAction(0, new BStatusEnum(), null);

  public void set(BStatusEnum v) { invoke(set, v, null); }
  /**
   * Unlike Niagara, bypasses the priority array to the ext.
   */
  public void doSet(BStatusEnum v) { write(v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumWritable.class);
}
