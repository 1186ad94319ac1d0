// Stand-in for the Niagara framework: named hints about a value (ranges, texts, editors).
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BFacets extends BSimple
{
  public static final String SHOW_MILLISECONDS = "showMilliseconds";
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String FIELD_EDITOR = "fieldEditor";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String RANGE = "range";

  public static final BFacets NULL = new BFacets(new LinkedHashMap<>());

  /**
   * Niagara's BFacets holds BObject values, but this stub stores any object and drops a last key
   * that has no value.
   */
  public static BFacets make(Object... keysAndValues)
  {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String)keysAndValues[i], keysAndValues[i + 1]);
    return new BFacets(m);
  }

  public static BFacets makeInt(int min, int max) { return make(MIN, BInteger.make(min), MAX, BInteger.make(max)); }
  public static BFacets makeBoolean(String trueText, String falseText) { return make(TRUE_TEXT, trueText, FALSE_TEXT, falseText); }
  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }

  private BFacets(Map<String, Object> map) { this.map = map; }

  public Object get(String key) { return map.get(key); }
  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).toString().equals(toString()); }
  public int hashCode() { return toString().hashCode(); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, Object> e : map.entrySet())
      sb.append(sb.length() == 0 ? "" : ",").append(e.getKey()).append('=').append(e.getValue());
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFacets.class);

  private final Map<String, Object> map;
}
