// Stand-in for the Niagara framework: a job with a state and a progress, found again by its ord.
package javax.baja.job;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BJob extends BComponent
{
  public static final Property jobState = newProperty(1, BJobState.unknown, null);
  public static final Property progress = newProperty(1, 0, null);

  public BJobState getJobState() { return (BJobState)get(jobState); }
  public int getProgress() { return getInt(progress); }

  public void progress(int percent) { setInt(progress, percent, null); }

  /** Starts the job; the returned ord resolves to it. */
  public BOrd submit(Context cx)
  {
    // This stub keeps jobs in a static map under job: ords of its own rather than submitting them
    // to a job service as Niagara does.
    String ord = "job:" + IDS.incrementAndGet();
    JOBS.put(ord, this);
    set(jobState, BJobState.running, null);
    doRun(cx);
    return BOrd.make(ord);
  }

  protected abstract void doRun(Context cx);

  public static BJob lookup(String ord) { return JOBS.get(ord); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJob.class);

  private static final Map<String, BJob> JOBS = new ConcurrentHashMap<>();
  private static final AtomicInteger IDS = new AtomicInteger();
}
