// Stand-in for the Niagara framework: a property slot with its default value.
package javax.baja.sys;

public class Property extends Slot
{
  Property(Class<?> owner, String name, int flags, BValue def, BFacets facets)
  {
    super(owner, name, flags, facets);
    this.def = def;
  }

  public BValue getDefaultValue() { return def; }

  private final BValue def;
}
