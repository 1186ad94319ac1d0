// Stand-in for the Niagara framework: a facets expression of a slot annotation.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
public @interface Facet
{
  String value();
}
