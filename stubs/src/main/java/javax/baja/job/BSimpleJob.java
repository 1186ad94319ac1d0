// Stand-in for the Niagara framework: a job whose run method goes on a thread of its own.
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  protected void doRun(Context cx)
  {
    Thread t = new Thread(() -> {
      BJobState end = BJobState.success;
      try { run(cx); }
      catch (Exception e) { e.printStackTrace(); end = BJobState.failed; }
      set(jobState, end, null);
    }, "job " + getType());
    t.setDaemon(true);
    t.start();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSimpleJob.class);
}
