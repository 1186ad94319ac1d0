// Stand-in for the Niagara framework: a value with an ordinal and a tag from a range.
package javax.baja.sys;

public abstract class BEnum extends BSimple
{
  public abstract int getOrdinal();
  public abstract String getTag();
  public abstract BEnumRange getRange();

  public String toString() { return getTag(); }
}
