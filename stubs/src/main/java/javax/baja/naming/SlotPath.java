// Stand-in for the Niagara framework: escaping of text into legal slot names.
package javax.baja.naming;

public final class SlotPath
{
  /** Every character other than a letter, digit or '_' (and a leading digit) becomes $xx. */
  public static String escape(String s)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // This stub keeps only the low byte of a non-ASCII character in a $xx escape, where Niagara
      // writes $u followed by four hex digits.
      boolean ok = c < 0x80 && (Character.isLetter(c) || c == '_' || (i > 0 && Character.isDigit(c)));
      if (ok) sb.append(c);
      else sb.append('$').append(String.format("%02x", (int)c & 0xFF));
    }
    return sb.toString();
  }

  public static String unescape(String s)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '$' && i + 2 < s.length())
      {
        sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16));
        i += 2;
      }
      else sb.append(c);
    }
    return sb.toString();
  }

  private SlotPath() {}
}
