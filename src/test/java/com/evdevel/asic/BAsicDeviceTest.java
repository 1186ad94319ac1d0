/*
 * Tests BAsicDevice.ping against controllers on the fixture's port. A good reply fills in product,
 * version and firmware, sets the status to ok, and starts the status and input polls. Silence, a
 * reply too short for an identity, and a NAK each set their own fault cause from the device
 * lexicon. A read that runs past the frame still parses, and disabling or removing a device takes
 * its status and input data off the poll scheduler.
 */
package com.evdevel.asic;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.baja.serial.SerialLine;
import javax.baja.status.BStatus;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.AsicController;

class BAsicDeviceTest
{
  final AsicFixture fx = new AsicFixture();

  @AfterEach
  void stop() { fx.stop(); }

  @Test
  void pingSetsTheIdentityAndSubscribesStatusAndInputs()
  {
    AsicController c = fx.controller(3);
    // Both status levels are set because a status poll with an empty level 2 keeps its old texts,
    // as BAsicStatusTest shows, and the test waits for operatingState to be filled.
    c.setStatus(1, 0, 0, 0, 0, 0, 0, 0, 0);
    c.setStatus(2, 0, 0, 0, 0, 0, 0, 0, 0);
    // Entries 9 to 11 of table 8 hold the input spares, so spare1 reads 7 only after the input
    // poll has run.
    for (int e = 1; e <= 11; e++) c.put(8, e, e <= 8 ? 0x13 : 7);
    for (int e = 12; e <= 26; e += 2) c.put(8, e, 1, 0);
    BAsicDevice d = fx.device(3);
    fx.start();

    // The identity and status checks below follow ping with no wait, while the status and input
    // polls it starts have to be awaited.
    d.ping();

    assertEquals("8055", d.getProduct());
    assertEquals("01", d.getVersion());
    // The controller sends its firmware as a1b2, and the device stores it upper-cased.
    assertEquals("A1B2", d.getFirmware());
    assertEquals(BStatus.ok, d.getStatus());
    await("status poll", () -> !d.getStatusData().getOperatingState().isEmpty());
    await("input poll", () -> d.getInputData().getSpare1() == 7);
    assertTrue(d.getInputData().isSubscribe());
  }

  @Test
  void pingFailsOnSilenceNakAndAShortReply()
  {
    // A controller at address 5 with empty firmware sends a reply too short for an identity, which
    // gives resError; address 9 has no controller at all, which gives pingFail.
    new AsicController(fx.port, 5, "8055", "01", "").toString();
    BAsicDevice silent = fx.device(9);
    BAsicDevice shortReply = fx.device(5);
    fx.start();

    silent.ping();
    assertEquals(BStatus.down, silent.getStatus());
    assertEquals(silent.getLexicon().getText("device.pingFail"), silent.getFaultCause());
    shortReply.ping();
    assertEquals(shortReply.getLexicon().getText("device.resError"), shortReply.getFaultCause());

    // The NAK responder is attached only after the first two pings, so those still meet silence
    // and the short reply; address 9 then gets a NAK and its cause becomes notAck.
    fx.nakDevice();
    silent.ping();
    assertEquals(silent.getLexicon().getText("device.notAck"), silent.getFaultCause());
  }

  @Test
  void pingTakesTheFrameOutOfAReadThatGoesOnPastIt()
  {
    SerialLine.open(fx.port).attach((line, f) ->
    {
      // The reply sends back the request's empty source, f[3] and f[4], as its destination and
      // comes from address 3. Index 16 is the checksum, and the trailing 0x55 lies past the frame.
      byte[] r = { 2, f[3], f[4], 0, 3, 6, '8', '0', '5', '5', '0', '1', 'a', '1', 'b', '2', 0, 0x55 };
      // r[16] starts at 0 and takes the byte sum of indexes 0 to 15, wrapped to its low 8 bits.
      for (int i = 0; i < 16; i++) r[16] += r[i];
      line.reply(r);
    });
    BAsicDevice d = fx.device(3);
    fx.start();

    d.ping();

    assertEquals("A1B2", d.getFirmware());
  }

  @Test
  void disablingOrStoppingTakesStatusAndInputOffThePollScheduler()
  {
    fx.controller(3);
    BAsicDevice d = fx.device(3);
    fx.start();
    d.ping();
    // ping puts the status data on the scheduler, and both disabling and removal must undo that.
    assertTrue(fx.network.getPollScheduler().isSubscribed(d.getStatusData()));

    d.setEnabled(false);
    assertFalse(fx.network.getPollScheduler().isSubscribed(d.getStatusData()));
    assertFalse(fx.network.getPollScheduler().isSubscribed(d.getInputData()));

    d.setEnabled(true);
    // A fresh ping after re-enabling subscribes again, so the removal below is the step under
    // test.
    d.ping();
    fx.network.remove(d.getName());
    assertFalse(fx.network.getPollScheduler().isSubscribed(d.getStatusData()));
    assertFalse(fx.network.getPollScheduler().isSubscribed(d.getInputData()));
  }
}
