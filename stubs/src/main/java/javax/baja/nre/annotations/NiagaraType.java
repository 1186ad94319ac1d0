// Stand-in for the Niagara framework: the type annotation read by its slot generator.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface NiagaraType
{
  AgentOn agent() default @AgentOn(types = {});
}
