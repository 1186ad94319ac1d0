// Stand-in for the Niagara framework: a network that owns a comm, a poll scheduler and a worker thread.
package com.tridium.basicdriver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.util.BasicPollScheduler;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BBasicNetwork extends BDeviceNetwork
{
  protected abstract Comm makeComm();

  public abstract BRelTime getResponseTimeout();
  public abstract BRelTime getInterMessageDelay();

  public Comm getComm() { return comm; }

  public BasicPollScheduler getPollScheduler() { return pollScheduler; }

  /** Sends the request and waits for its response (null when none came in time). */
  public Message sendSync(Message msg) { return sendSync(msg, getResponseTimeout(), 0); }

  public Message sendSync(Message msg, BRelTime timeout, int retryCount)
  {
    Comm c = comm;
    return c == null ? null : c.transmit(msg, timeout, retryCount);
  }

  /** Runs the work on the network's worker thread. */
  public synchronized void post(Runnable work)
  {
    if (worker == null)
    {
      worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "worker " + getName());
        t.setDaemon(true);
        return t;
      });
    }
    worker.execute(work);
  }

  public void started() throws Exception
  {
    comm = makeComm();
    comm.start();
  }

  public void stopped() throws Exception
  {
    pollScheduler.stop();
    if (comm != null) comm.stop();
    synchronized (this)
    {
      if (worker != null) worker.shutdown();
      worker = null;
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBasicNetwork.class);

  private final BasicPollScheduler pollScheduler = new BasicPollScheduler();
  private volatile Comm comm;
  private ExecutorService worker;
}
