// Stand-in for the Niagara framework: text helpers.
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.List;

public final class TextUtil
{
  /** Left-pads s with zeros to the width. */
  public static String padZeros(String s, int width)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = s.length(); i < width; i++) sb.append('0');
    return sb.append(s).toString();
  }

  /** Splits at every separator, keeping empty pieces. */
  public static String[] split(String s, char sep)
  {
    List<String> list = new ArrayList<>();
    int start = 0;
    for (int i = 0; i <= s.length(); i++)
    {
      if (i == s.length() || s.charAt(i) == sep)
      {
        list.add(s.substring(start, i));
        start = i + 1;
      }
    }
    return list.toArray(new String[0]);
  }

  private TextUtil() {}
}
