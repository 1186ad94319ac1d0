// Stand-in for the Niagara framework: a message sent to (or read from) a device.
package com.tridium.basicdriver.message;

import java.io.OutputStream;

public abstract class Message
{
  /** Writes the request's bytes. */
  public void write(OutputStream out) {}

  /** The response that the received message makes for this request. */
  public Message toResponse(ReceivedMessage resp) { return null; }

  public String toDebugString() { return toString(); }
}
