// Stand-in for the Niagara framework: the ordinals and tags an enum may take.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public final class BEnumRange extends BSimple
{
  public static BEnumRange make(int[] ordinals, String[] tags)
  {
    BEnumRange r = new BEnumRange(new ArrayList<>());
    for (int i = 0; i < ordinals.length; i++) r.values.add(new Tagged(ordinals[i], tags[i], r));
    return r;
  }

  BEnumRange(List<BEnum> values) { this.values = values; }

  /** The value of the ordinal; an ordinal outside the range throws. */
  public BEnum get(int ordinal, boolean unused)
  {
    for (BEnum e : values) if (e.getOrdinal() == ordinal) return e;
    throw new IllegalArgumentException("no ordinal " + ordinal);
  }

  public boolean isOrdinal(int ordinal)
  {
    for (BEnum e : values) if (e.getOrdinal() == ordinal) return true;
    return false;
  }

  public BEnum get(String tag)
  {
    for (BEnum e : values) if (e.getTag().equals(tag)) return e;
    throw new IllegalArgumentException("no tag " + tag);
  }

  public int[] getOrdinals() { return values.stream().mapToInt(BEnum::getOrdinal).toArray(); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("{");
    for (BEnum e : values) sb.append(sb.length() == 1 ? "" : ",").append(e.getTag()).append('=').append(e.getOrdinal());
    return sb.append('}').toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumRange.class);

  private final List<BEnum> values;

  private static final class Tagged extends BEnum
  {
    Tagged(int ordinal, String tag, BEnumRange range) { this.ordinal = ordinal; this.tag = tag; this.range = range; }
    public int getOrdinal() { return ordinal; }
    public String getTag() { return tag; }
    public BEnumRange getRange() { return range; }
    public Type getType() { return BDynamicEnum.TYPE; }
    private final int ordinal;
    private final String tag;
    private final BEnumRange range;
  }
}
