// Stand-in for the Niagara framework: a named property or action of a complex.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Slot
{
  Slot(Class<?> owner, String name, int flags, BFacets facets)
  {
    this.owner = owner;
    this.name = name;
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
  }

  /** A frozen slot is named after the static field that holds it. */
  public String getName()
  {
    if (name == null && owner != null)
    {
      for (Field f : owner.getDeclaredFields())
      {
        try
        {
          if (Modifier.isStatic(f.getModifiers()) && Slot.class.isAssignableFrom(f.getType()))
          {
            f.setAccessible(true);
            if (f.get(null) == this) name = f.getName();
          }
        }
        catch (Exception e) { }
      }
    }
    return name;
  }

  public int getDefaultFlags() { return flags; }
  public BFacets getFacets() { return facets; }
  public boolean isFrozen() { return owner != null; }
  public String toString() { return getName(); }

  final Class<?> owner;
  private String name;
  private final int flags;
  private final BFacets facets;
}
