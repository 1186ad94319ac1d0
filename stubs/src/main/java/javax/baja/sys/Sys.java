// Stand-in for the Niagara framework: the type registry and the running station's services.
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Sys
{
  /** The one module that this stand-in loads from the class path. */
  public static final String MODULE = "isoftAsic";

  public static Type loadType(Class<?> cls)
  {
    return TYPES.computeIfAbsent(cls, Type::new);
  }

  /** The first service of the type in the running station. */
  public static BComponent getService(Type type)
  {
    BComponent found = station == null ? null : find(station, type);
    if (found == null) throw new ServiceNotFoundException(type.toString());
    return found;
  }

  private static BComponent find(BComponent c, Type type)
  {
    for (BComponent kid : c.getChildren(BComponent.class))
    {
      if (kid instanceof BIService && kid.getType().is(type)) return kid;
      BComponent f = find(kid, type);
      if (f != null) return f;
    }
    return null;
  }

  static volatile BStation station;
  private static final Map<Class<?>, Type> TYPES = new ConcurrentHashMap<>();

  private Sys() {}
}
