/*
 * Tests that each change to a device's option data after start sends one command to the
 * controller, and that the command number and payload match the change. getCommand gives null
 * until a command with that number has arrived.
 */
package com.evdevel.asic.datatype;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicDemandLevel;
import com.evdevel.asic.enums.BAsicEmergencyState;
import com.evdevel.asic.enums.BAsicOperatingState;
import com.evdevel.asic.enums.BAsicOverrideFunction;
import com.evdevel.asic.enums.BAsicPhysicalOutputOverride;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.AsicController;

class BAsicOptionTest
{
  final AsicFixture fx = new AsicFixture();

  @AfterEach
  void stop() { fx.stop(); }

  @Test
  void eachChangeSendsItsCommand()
  {
    AsicController c = fx.controller(3);
    BAsicOption o = fx.device(3).getOptionData();
    fx.start();

    o.setSetOperatingState(BAsicOperatingState.make(3));
    o.setSetEmergencyState(BAsicEmergencyState.make(2));
    o.setDemandGroup(200);
    o.setPhysicalOutput3(BAsicPhysicalOutputOverride.overrideOutputOff);
    o.setOverrideOutputByFunction(BAsicOverrideFunction.make(5));
    // Command 33 comes from the last setter, so waiting on it lets the checks of all five commands
    // follow.
    await("commands", () -> c.getCommand(33) != null);

    // An operating state with ordinal 3 goes out as one byte in command 16.
    assertArrayEquals(new byte[] { 3 }, c.getCommand(16));
    assertArrayEquals(new byte[] { 2 }, c.getCommand(18));
    // Setting demandGroup to 200 sends two bytes: the ordinal of clearDemandLevel first and the
    // group second.
    assertArrayEquals(new byte[] { (byte)BAsicDemandLevel.clearDemandLevel.getOrdinal(), (byte)200 }, c.getCommand(22));
    assertArrayEquals(new byte[] { 2, 3 }, c.getCommand(32));
    assertArrayEquals(new byte[] { 5 }, c.getCommand(33));
  }
}
