// Stand-in for the Niagara framework: a writable numeric control point; its set command writes through the proxy ext.
package javax.baja.control;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNumericWritable extends BNumericPoint
{
  public static final Action set = newAction(0, new BStatusNumeric(), null);

  public void set(BStatusNumeric v) { invoke(set, v, null); }
  /**
   * Unlike Niagara, bypasses the priority array to the ext.
   */
  public void doSet(BStatusNumeric v) { write(v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNumericWritable.class);
}
