// Stand-in for the Niagara framework: one tag of a frozen enum annotation.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
public @interface Range
{
  String value();
  int ordinal() default -1;
}
