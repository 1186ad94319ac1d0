// Stand-in for the Niagara framework: the root of every typed object.
package javax.baja.sys;

import javax.baja.util.Lexicon;

public abstract class BObject
{
  public abstract Type getType();

  public Lexicon getLexicon()
  {
    return Lexicon.make(getClass());
  }

  public BIcon getIcon()
  {
    // This is always null here, while Niagara's getIcon gives the icon of the object's type.
    return null;
  }

  public String toString(Context cx)
  {
    return toString();
  }
}
