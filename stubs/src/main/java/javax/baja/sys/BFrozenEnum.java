// Stand-in for the Niagara framework: an enum whose range is its class's public static instances.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class BFrozenEnum extends BEnum
{
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  public String getTag()
  {
    getRange();
    return tag;
  }

  /** The public static instances of the class in field order; each tag is its field's name. */
  public BEnumRange getRange()
  {
    BEnumRange r = RANGES.get(getClass());
    if (r != null) return r;
    List<BEnum> list = new ArrayList<>();
    for (Field f : getClass().getDeclaredFields())
    {
      int m = f.getModifiers();
      if (!Modifier.isStatic(m) || !Modifier.isPublic(m) || f.getType() != getClass()) continue;
      try
      {
        BFrozenEnum e = (BFrozenEnum)f.get(null);
        if (e != null && !list.contains(e))
        {
          e.tag = f.getName();
          list.add(e);
        }
      }
      catch (IllegalAccessException ex) { throw new IllegalStateException(ex); }
    }
    r = new BEnumRange(list);
    RANGES.put(getClass(), r);
    return r;
  }

  public BSimple decodeFromString(String s) { return (BSimple)getRange().get(s.trim()); }

  private static final java.util.Map<Class<?>, BEnumRange> RANGES = new java.util.concurrent.ConcurrentHashMap<>();
  private final int ordinal;
  private String tag;
}
