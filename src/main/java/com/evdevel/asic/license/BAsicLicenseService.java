/*
 * A station service that a network subscribes to and that every Asic proxy extension registers
 * with before it can be polled. It keeps no state, so the unsubscribe and unregister methods have
 * nothing to undo. BAsicNetworkTest shows that the network adds one when none exists.
 */
package com.evdevel.asic.license;

import com.evdevel.asic.BAsicNetwork;
import com.evdevel.asic.point.BAsicProxyExt;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The station service that licenses the proxy points of Asic networks. No licence key exists for
 * this module, so every point is refused.
 */
@NiagaraType
public class BAsicLicenseService
  extends BAbstractService
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicLicenseService.class);

  /**
   * A network subscribes when it starts. With no licence there is no point count to keep for it.
   */
  public void subscribeNetwork(BAsicNetwork network)
  {
  }

  public void unsubscribeNetwork(BAsicNetwork network)
  {
  }

  /**
   * Refuses the point: its read fails with the licence text. Returns true, so the caller does not
   * subscribe it.
   */
  public boolean registerProxyExt(BAsicProxyExt proxyExt)
  {
    // The text comes from this service's lexicon under licenseService.notLicensed, and
    // BAsicLicenseServiceTest expects it as the point's fault cause.
    proxyExt.readFail(getLexicon().getText("licenseService.notLicensed"));
    return true;
  }

  public void unregisterProxyExt(BAsicProxyExt proxyExt)
  {
  }
}
