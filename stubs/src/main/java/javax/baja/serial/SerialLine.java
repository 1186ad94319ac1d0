// Stand-in for the serial port: a named in-memory bus between the network (master) and attached devices.
package javax.baja.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SerialLine
{
  /** A device on the bus: it sees every chunk the master writes. */
  public interface Device
  {
    void received(SerialLine line, byte[] bytes);
  }

  /** The line of that name; the master input is opened anew if it was closed. */
  public static SerialLine open(String name)
  {
    SerialLine line = LINES.computeIfAbsent(name, SerialLine::new);
    synchronized (line)
    {
      line.closed = false;
    }
    return line;
  }

  private SerialLine(String name) { this.name = name; }

  public void attach(Device d) { devices.add(d); }
  public void detach(Device d) { devices.remove(d); }

  /** A device's answer: the bytes reach the master input. */
  public synchronized void reply(byte[] bytes)
  {
    if (closed) return;
    pending.add(bytes.clone());
    notifyAll();
  }

  /** Closes the master input: a blocked or later read throws. */
  public synchronized void close()
  {
    closed = true;
    pending.clear();
    notifyAll();
  }

  public InputStream getMasterInput() { return input; }
  public OutputStream getMasterOutput() { return output; }
  public String getName() { return name; }

  private synchronized int read(byte[] b, int off, int len) throws IOException
  {
    while (pending.isEmpty() && !closed)
    {
      try { wait(); } catch (InterruptedException e) { throw new IOException("interrupted"); }
    }
    if (closed) throw new IOException("port " + name + " closed");
    byte[] chunk = pending.poll();
    int n = Math.min(len, chunk.length);
    System.arraycopy(chunk, 0, b, off, n);
    if (n < chunk.length) pending.addFirst(Arrays.copyOfRange(chunk, n, chunk.length));
    return n;
  }

  private final InputStream input = new InputStream()
  {
    public int read() throws IOException
    {
      byte[] one = new byte[1];
      SerialLine.this.read(one, 0, 1);
      return one[0] & 0xFF;
    }

    public int read(byte[] b, int off, int len) throws IOException { return SerialLine.this.read(b, off, len); }
  };

  private final OutputStream output = new OutputStream()
  {
    public void write(int b) { write(new byte[] { (byte)b }, 0, 1); }

    public void write(byte[] b, int off, int len)
    {
      byte[] chunk = Arrays.copyOfRange(b, off, off + len);
      for (Device d : devices) d.received(SerialLine.this, chunk);
    }
  };

  private static final Map<String, SerialLine> LINES = new ConcurrentHashMap<>();
  private final String name;
  private final List<Device> devices = new CopyOnWriteArrayList<>();
  private final ArrayDeque<byte[]> pending = new ArrayDeque<>();
  private boolean closed = true;
}
