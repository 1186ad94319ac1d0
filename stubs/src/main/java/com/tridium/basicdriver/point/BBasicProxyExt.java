// Stand-in for the Niagara framework: a proxy ext that a read subscription puts on the poll scheduler.
package com.tridium.basicdriver.point;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.util.BIBasicPollable;

import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BBasicProxyExt extends BProxyExt
{
  public void readSubscribed(Context cx) throws Exception
  {
    if (this instanceof BIBasicPollable) ((BBasicNetwork)getNetwork()).getPollScheduler().subscribe((BIBasicPollable)this);
  }

  public void readUnsubscribed(Context cx) throws Exception
  {
    if (this instanceof BIBasicPollable) ((BBasicNetwork)getNetwork()).getPollScheduler().unsubscribe((BIBasicPollable)this);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBasicProxyExt.class);
}
