// Stand-in for the Niagara framework: the states of a job.
package javax.baja.job;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BJobState extends BFrozenEnum
{
  /**
   * Niagara also has canceling and canceled states, which this stub lacks.
   */
  public static final BJobState unknown = new BJobState(0);
  public static final BJobState running = new BJobState(1);
  public static final BJobState success = new BJobState(2);
  public static final BJobState failed = new BJobState(3);

  private BJobState(int ordinal) { super(ordinal); }

  public boolean isComplete() { return this == success || this == failed; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobState.class);
}
