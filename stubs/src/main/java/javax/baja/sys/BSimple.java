// Stand-in for the Niagara framework: an immutable value; a copy is the value itself.
package javax.baja.sys;

public abstract class BSimple extends BValue
{
  public BValue newCopy()
  {
    return this;
  }

  /** Parses a value of this simple's kind from text, as a console editor reads it. */
  public BSimple decodeFromString(String s)
  {
    // Niagara's BSimple declares this abstract, but here a kind without an override throws.
    throw new UnsupportedOperationException("cannot edit " + getType());
  }
}
