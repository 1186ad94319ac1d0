// Stand-in for the Niagara framework: an action slot, invoked through doXxx on its component.
package javax.baja.sys;

public class Action extends Slot
{
  Action(Class<?> owner, int flags, BValue parameter, BFacets facets)
  {
    super(owner, null, flags, facets);
    this.parameter = parameter;
  }

  public BValue getParameterDefault() { return parameter; }

  private final BValue parameter;
}
