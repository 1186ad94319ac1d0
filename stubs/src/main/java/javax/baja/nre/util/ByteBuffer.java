// Stand-in for the Niagara framework: a growable byte buffer.
package javax.baja.nre.util;

import java.util.Arrays;

public class ByteBuffer
{
  public void write(int b)
  {
    if (length == bytes.length) bytes = Arrays.copyOf(bytes, length * 2);
    bytes[length++] = (byte)b;
  }

  /** A copy of the bytes written since the last reset. */
  public byte[] getBytes() { return Arrays.copyOf(bytes, length); }
  public int getLength() { return length; }
  public void reset() { length = 0; }

  private byte[] bytes = new byte[64];
  private int length;
}
