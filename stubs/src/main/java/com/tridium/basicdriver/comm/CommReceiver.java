// Stand-in for the Niagara framework: reads messages from the port on a thread of its own.
package com.tridium.basicdriver.comm;

import java.io.InputStream;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

public abstract class CommReceiver implements Runnable
{
  /** Blocks until one whole message has been read from the input stream. */
  protected abstract ReceivedMessage receive() throws Exception;

  public void initReceiveState(Message msg) {}

  public InputStream getInputStream() { return in; }

  /** Binds the receiver to its comm and the port's input stream. */
  public void open(Comm comm, InputStream in)
  {
    this.comm = comm;
    this.in = in;
  }

  public void run()
  {
    while (comm.isCommStarted())
    {
      try
      {
        comm.received(receive());
      }
      catch (Exception e)
      {
        if (!comm.isCommStarted()) return;
      }
    }
  }

  private Comm comm;
  private InputStream in;
}
