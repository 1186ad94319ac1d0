/*
 * Checks the network's serial defaults before start: 9600 baud, 8 data bits, 2 stop bits and no
 * parity, with the upload and download actions hidden. Starting the station adds exactly one
 * BAsicLicenseService to Services and starts an AsicComm as the network's comm. A license service
 * that already exists under any name is kept, and no second one is added.
 */
package com.evdevel.asic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevel.asic.comm.AsicComm;
import com.evdevel.asic.license.BAsicLicenseService;

import javax.baja.serial.BSerialBaudRate;
import javax.baja.serial.BSerialDataBits;
import javax.baja.serial.BSerialParity;
import javax.baja.serial.BSerialStopBits;
import javax.baja.sys.Flags;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BAsicNetworkTest
{
  final AsicFixture fx = new AsicFixture();

  @AfterEach
  void stop() { fx.stop(); }

  @Test
  void startsWithItsDefaultsTheLicenseServiceAndItsComm()
  {
    BAsicNetwork n = fx.network;
    // These are checked before start, so they are the network's own defaults and not values that
    // start applies.
    assertEquals(BSerialBaudRate.baud9600, n.getSerialPortConfig().getBaudRate());
    assertEquals(BSerialDataBits.dataBits8, n.getSerialPortConfig().getDataBits());
    assertEquals(BSerialStopBits.stopBits2, n.getSerialPortConfig().getStopBits());
    assertEquals(BSerialParity.none, n.getSerialPortConfig().getParity());
    assertTrue((n.getFlags(BAsicNetwork.upload) & Flags.HIDDEN) != 0);
    assertTrue((n.getFlags(BAsicNetwork.download) & Flags.HIDDEN) != 0);

    fx.start();

    assertEquals(1, fx.services.getChildren(BAsicLicenseService.class).length);
    // The added service is named AsicLicenseService, which is the name BAsicLicenseServiceTest
    // removes to test a network without one.
    assertEquals("AsicLicenseService", fx.services.getChildren(BAsicLicenseService.class)[0].getName());
    assertInstanceOf(AsicComm.class, n.getComm());
    assertTrue(n.getComm().isCommStarted());
  }

  @Test
  void keepsALicenseServiceThatIsThere()
  {
    // A service already present under another name counts, so start adds no second one.
    fx.services.add("Licence", new BAsicLicenseService());
    fx.start();
    assertEquals(1, fx.services.getChildren(BAsicLicenseService.class).length);
  }
}
