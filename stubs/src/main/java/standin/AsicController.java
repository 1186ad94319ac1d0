// Stand-in for the ASIC room controller: answers the frames addressed to it on a serial line, from its own memory.
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.serial.SerialLine;

public class AsicController implements SerialLine.Device
{
  public static final int ACK = 6;
  public static final int NAK = 0x15;

  public AsicController(String port, int address, String product, String version, String firmware)
  {
    this.address = address;
    this.ident = (product + version + firmware).getBytes(StandardCharsets.US_ASCII);
    SerialLine.open(port).attach(this);
  }

  /** Sets an entry of a table: its bytes, and so its size. */
  public synchronized void put(int table, int entry, int... bytes)
  {
    tables.computeIfAbsent(table, t -> new TreeMap<>()).put(entry, toBytes(bytes));
  }

  public synchronized byte[] get(int table, int entry)
  {
    TreeMap<Integer, byte[]> t = tables.get(table);
    return t == null ? null : t.get(entry);
  }

  /** The eight bytes that status level 1 or 2 answers. */
  public synchronized void setStatus(int level, int... bytes)
  {
    status.put(level, toBytes(bytes));
  }

  private static byte[] toBytes(int[] values)
  {
    byte[] b = new byte[values.length];
    for (int i = 0; i < b.length; i++) b[i] = (byte)values[i];
    return b;
  }

  /** The data of the last command of the type (16, 18, 22, 32 or 33), or null. */
  public byte[] getCommand(int type) { return commands.get(type); }

  public void received(SerialLine line, byte[] f)
  {
    if (f.length < 8 || f[0] != 2 || checksum(f, f.length - 1) != (f[f.length - 1] & 0xFF)) return;
    if (((f[1] & 0xFF) << 8 | (f[2] & 0xFF)) != address) return;
    int type = f[5] & 0xFF;
    byte[] data = java.util.Arrays.copyOfRange(f, 7, f.length - 1);
    ByteArrayOutputStream answer = new ByteArrayOutputStream();
    boolean ack = answer(type, data, answer);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(2);
    out.write(f[3]);
    out.write(f[4]);
    out.write(address >> 8);
    out.write(address);
    out.write(ack ? ACK : NAK);
    out.writeBytes(answer.toByteArray());
    byte[] frame = out.toByteArray();
    out.write(checksum(frame, frame.length));
    line.reply(out.toByteArray());
  }

  private synchronized boolean answer(int type, byte[] data, ByteArrayOutputStream out)
  {
    switch (type)
    {
      case 0x4A:
        out.writeBytes(ident);
        return true;
      case 19:
        byte[] level = status.get(data[0] & 0xFF);
        if (level == null) return false;
        out.write(19);
        out.writeBytes(level);
        return true;
      case 126:
        return read(data[0] & 0xFF, data[1] & 0xFF, data[2] & 0xFF, out);
      case 125:
        if (data.length < 4 || get(data[0] & 0xFF, data[1] & 0xFF) == null) return false;
        tables.get(data[0] & 0xFF).put(data[1] & 0xFF, java.util.Arrays.copyOfRange(data, 3, data.length));
        return true;
      case 16: case 18: case 22: case 32: case 33:
        commands.put(type, data);
        return true;
      default:
        return false;
    }
  }

  /** Size 127 reads the table from the entry on, without echo; any other size echoes the header. */
  private boolean read(int table, int entry, int size, ByteArrayOutputStream out)
  {
    TreeMap<Integer, byte[]> t = tables.get(table);
    if (t == null || !t.containsKey(entry)) return false;
    out.write(126);
    if (size == 127)
    {
      for (byte[] b : t.tailMap(entry).values()) out.writeBytes(b);
      return true;
    }
    byte[] b = t.get(entry);
    out.write(table);
    out.write(entry);
    out.write(b.length);
    out.writeBytes(b);
    return true;
  }

  private static int checksum(byte[] b, int length)
  {
    int sum = 0;
    for (int i = 0; i < length; i++) sum += b[i] & 0xFF;
    return sum & 0xFF;
  }

  private final int address;
  private final byte[] ident;
  private final Map<Integer, TreeMap<Integer, byte[]>> tables = new TreeMap<>();
  private final Map<Integer, byte[]> status = new TreeMap<>();
  private final Map<Integer, byte[]> commands = new ConcurrentHashMap<>();
}
