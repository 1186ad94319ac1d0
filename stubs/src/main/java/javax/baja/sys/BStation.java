// Stand-in for the Niagara framework: the station root; starts services first, then the tree.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public class BStation extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStation.class);

  public void start()
  {
    Sys.station = this;
    List<BIService> services = new ArrayList<>();
    collect(this, services);
    for (BIService s : services)
    {
      try { s.serviceStarted(); } catch (Exception e) { e.printStackTrace(); }
    }
    startTree();
  }

  public void stop()
  {
    stopAll();
    if (Sys.station == this) Sys.station = null;
  }

  private static void collect(BComponent c, List<BIService> out)
  {
    for (BComponent kid : c.getChildren(BComponent.class))
    {
      if (kid instanceof BIService) out.add((BIService)kid);
      collect(kid, out);
    }
  }
}
