// Stand-in for the Niagara framework: byte array helpers.
package javax.baja.nre.util;

import java.io.PrintWriter;

public final class ByteArrayUtil
{
  /** Prints the bytes as hex, sixteen to a line. */
  public static void hexDump(PrintWriter out, byte[] bytes, int offset, int length)
  {
    for (int i = 0; i < length; i++)
    {
      out.print(String.format("%02X", bytes[offset + i] & 0xFF));
      out.print((i % 16 == 15 || i == length - 1) ? "\n" : " ");
    }
    out.flush();
  }

  private ByteArrayUtil() {}
}
