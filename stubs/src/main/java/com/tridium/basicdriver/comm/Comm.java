// Stand-in for the Niagara framework: one transaction at a time between the network and its devices.
package com.tridium.basicdriver.comm;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import javax.baja.sys.BRelTime;

public abstract class Comm
{
  public Comm(BBasicNetwork network, CommReceiver receiver)
  {
    this.network = network;
    this.receiver = receiver;
  }

  public BBasicNetwork getNetwork() { return network; }

  /** Opens the port: the streams to and from the devices. */
  protected abstract InputStream openInput() throws Exception;
  protected abstract OutputStream openOutput() throws Exception;
  protected abstract void close();

  public synchronized void start() throws Exception
  {
    if (started) return;
    out = openOutput();
    receiver.open(this, openInput());
    started = true;
    Thread t = new Thread(receiver, "receiver " + network.getName());
    t.setDaemon(true);
    t.start();
  }

  public synchronized void stop()
  {
    if (!started) return;
    started = false;
    close();
  }

  public boolean isCommStarted() { return started; }

  void received(ReceivedMessage msg) { responses.offer(msg); }

  /**
   * Writes the request and waits up to the timeout for the receiver's message, retrying
   * retryCount times; returns msg.toResponse(received), or null when nothing came.
   */
  public synchronized Message transmit(Message msg, BRelTime responseTimeout, int retryCount)
  {
    if (!started) return null;
    try
    {
      long wait = lastEnd + network.getInterMessageDelay().getMillis() - System.currentTimeMillis();
      if (wait > 0) Thread.sleep(wait);
      for (int i = 0; i <= retryCount; i++)
      {
        responses.clear();
        receiver.initReceiveState(msg);
        msg.write(out);
        out.flush();
        ReceivedMessage r = responses.poll(responseTimeout.getMillis(), TimeUnit.MILLISECONDS);
        if (r != null) return msg.toResponse(r);
      }
      return null;
    }
    catch (Exception e)
    {
      network.getLogger().fine("transmit failed: " + e);
      return null;
    }
    finally
    {
      lastEnd = System.currentTimeMillis();
    }
  }

  private final BBasicNetwork network;
  private final CommReceiver receiver;
  private final BlockingQueue<ReceivedMessage> responses = new ArrayBlockingQueue<>(16);
  private OutputStream out;
  private volatile boolean started;
  private long lastEnd;
}
