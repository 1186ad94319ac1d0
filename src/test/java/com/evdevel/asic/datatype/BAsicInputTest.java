/*
 * Tests that a device's input data reads its setup from table 8 of the controller once after ping
 * and then leaves the poll scheduler. After that read, each changed property is written to its own
 * entry, while a change made before the read is not written.
 */
package com.evdevel.asic.datatype;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicInputType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.AsicController;

class BAsicInputTest
{
  final AsicFixture fx = new AsicFixture();
  final AsicController c = fx.controller(3);
  final BAsicDevice d = fx.device(3);
  final BAsicInput in = d.getInputData();

  @AfterEach
  void stop() { fx.stop(); }

  @Test
  void readsTheSetupOnceThenWritesEachChange()
  {
    // Entry e gets 0x10 + e % 4, so entry 3 holds 0x13 and entry 8 holds 0x10; below these read as
    // tempDegc_182K and tempDegf_332K.
    for (int e = 1; e <= 8; e++) c.put(8, e, 0x10 + e % 4);
    for (int e = 9; e <= 11; e++) c.put(8, e, 0xFF);
    for (int e = 12; e <= 26; e += 2) c.put(8, e, 0x34, 0x12);
    fx.start();
    // This change is set before ping has read the setup, so it is not written and entry 1 still
    // holds 0x11.
    in.setInputConvert1(BAsicInputType.volts_0_to5);
    assertArrayEquals(new byte[] { 0x11 }, c.get(8, 1));

    d.ping();
    await("scheduler left", () -> !fx.network.getPollScheduler().isSubscribed(in));
    // The bytes 0x34 and 0x12, read low byte first, give 0x1234, which is also the 4660 of the
    // span check.
    assertEquals(0x1234, in.getCustomerOffsetIn8());
    assertEquals(BAsicInputType.tempDegc_182K, in.getInputConvert3());
    assertEquals(BAsicInputType.tempDegf_332K, in.getInputConvert8());
    // Entry 11 holds 0xFF, which reads unsigned as 255.
    assertEquals(255, in.getSpare3());
    assertEquals(4660, in.getCustomerSpanIn5());

    in.setInputConvert2(BAsicInputType.humidityDc_0V_to_5V);
    in.setSpare2(200);
    in.setCustomerSpanIn6(0x0105);
    // Waits on the last change made and then checks all three entries; the span 0x0105 lands in
    // entry 16 as 0x05, 0x01, low byte first.
    await("writes", () -> c.get(8, 16)[0] == 0x05);
    assertArrayEquals(new byte[] { 0x50 }, c.get(8, 2));
    assertArrayEquals(new byte[] { (byte)200 }, c.get(8, 10));
    assertArrayEquals(new byte[] { 0x05, 0x01 }, c.get(8, 16));
  }
}
