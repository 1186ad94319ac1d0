// Stand-in for the Niagara framework: a value that a property can hold.
package javax.baja.sys;

public abstract class BValue extends BObject
{
  public abstract BValue newCopy();
}
