// Stand-in for the Niagara framework: names the types a view is an agent on.
package javax.baja.nre.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
public @interface AgentOn
{
  String[] types();
}
