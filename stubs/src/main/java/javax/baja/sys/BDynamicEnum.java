// Stand-in for the Niagara framework: an enum value of any ordinal, with an optional range.
package javax.baja.sys;

public final class BDynamicEnum extends BEnum
{
  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, null);

  public static BDynamicEnum make(int ordinal) { return new BDynamicEnum(ordinal, null); }
  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range); }

  private BDynamicEnum(int ordinal, BEnumRange range) { this.ordinal = ordinal; this.range = range; }

  public int getOrdinal() { return ordinal; }

  public String getTag()
  {
    return range != null && range.isOrdinal(ordinal) ? range.get(ordinal, false).getTag() : String.valueOf(ordinal);
  }

  public BEnumRange getRange() { return range; }
  public BSimple decodeFromString(String s) { return make(Integer.parseInt(s.trim()), range); }
  public boolean equals(Object o) { return o instanceof BDynamicEnum && ((BDynamicEnum)o).ordinal == ordinal; }
  public int hashCode() { return ordinal; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDynamicEnum.class);

  private final int ordinal;
  private final BEnumRange range;
}
