/*
 * Tests the license path for proxy points. While the service is present, a subscribed numeric
 * point faults with the not-licensed text and is never put on the poll scheduler. With the service
 * removed after start, the point and the network both fault with a fixed message, the network's
 * comm is no longer started, and the point is still not polled.
 */
package com.evdevel.asic.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.point.BAsicNumericProxyExt;

import javax.baja.control.BNumericPoint;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BAsicLicenseServiceTest
{
  final AsicFixture fx = new AsicFixture();
  final BAsicDevice d = fx.device(3);

  @AfterEach
  void stop() { fx.stop(); }

  BAsicNumericProxyExt subscribedPoint() throws Exception
  {
    // Entry 1 of table 1 holds 7, so a poll would succeed, and any fault seen comes from
    // licensing.
    fx.controller(3).put(1, 1, 7);
    BNumericPoint p = new BNumericPoint();
    BAsicNumericProxyExt ext = new BAsicNumericProxyExt();
    ext.setTable(1);
    ext.setEntry(1);
    ext.setSize(1);
    p.setProxyExt(ext);
    // A name ending in ? lets the framework pick a unique name.
    d.getPoints().add("point?", p);
    p.subscribe();
    return ext;
  }

  @Test
  void refusesEveryPointWhichIsThenNotPolled() throws Exception
  {
    fx.start();
    BAsicNumericProxyExt ext = subscribedPoint();
    assertEquals(Lexicon.make("isoftAsic").getText("licenseService.notLicensed"), ext.getFaultCause());
    assertTrue(ext.getReadValue().getStatus().isFault());
    assertFalse(fx.network.getPollScheduler().isSubscribed(ext));
  }

  @Test
  void withoutTheServiceTheNetworkIsConfigFatalAndThePointFails() throws Exception
  {
    fx.start();
    // The service is removed after start, so the faults below follow from the point subscribing
    // while no service exists.
    fx.services.remove("AsicLicenseService");
    BAsicNumericProxyExt ext = subscribedPoint();
    // This cause is fixed English text rather than a lexicon entry, and the network gets the same
    // one.
    assertEquals("Missing License service", ext.getFaultCause());
    assertEquals("Missing License service", fx.network.getFaultCause());
    assertTrue(fx.network.getStatus().isFault());
    assertFalse(fx.network.getComm().isCommStarted());
    assertFalse(fx.network.getPollScheduler().isSubscribed(ext));
  }
}
