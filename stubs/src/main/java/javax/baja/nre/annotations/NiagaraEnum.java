// Stand-in for the Niagara framework: the frozen enum annotation read by its slot generator.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
public @interface NiagaraEnum
{
  Range[] range();
}
