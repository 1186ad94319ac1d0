/*
 * Tests that a status poll reads status levels 1 and 2 from the controller and turns their bytes
 * into nine lexicon texts. A value outside its table stops the decoding, so control mode stays
 * empty on a fresh device. A poll whose level 2 is empty counts as too short and keeps the texts
 * of the previous poll.
 */
package com.evdevel.asic.datatype;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;

import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.AsicController;

class BAsicStatusTest
{
  final AsicFixture fx = new AsicFixture();
  final AsicController c = fx.controller(3);
  final BAsicDevice d = fx.device(3);
  final BAsicStatus s = d.getStatusData();
  final Lexicon lex = Lexicon.make("isoftAsic");

  @BeforeEach
  void start() { fx.start(); }

  @AfterEach
  void stop() { fx.stop(); }

  @Test
  void pollSetsTheNineTextsFromLevelsOneAndTwo()
  {
    // One byte, 0x43, sets both the manual setpoint text and the alarm text, and changing it to 2
    // in the second poll changes both.
    c.setStatus(1, 3, 2, 30, 0x43, 0x06, 2, 1, 1);
    c.setStatus(2, 1, 0, 0, 0, 0, 0, 0, 0);
    // poll is called directly and the texts are checked with no wait.
    s.poll();
    assertEquals(lex.getText("statusData.operatingState.nightSetBack"), s.getOperatingState());
    assertEquals(lex.getText("statusData.controlMode.cooling"), s.getControlMode());
    // An override byte of 30 gives the time-remaining text with 30 appended, and 0 in the second
    // poll gives notInOverride.
    assertEquals(lex.getText("statusData.overrideStatus.AfterHourTimeRemaining") + 30, s.getOverrideStatus());
    assertEquals(lex.getText("statusData.spStatus.spare"), s.getManualSetpointStatus());
    assertEquals(lex.getText("statusData.alarmStatus.zoneTempTooLow"), s.getAlarmStatus());
    assertEquals(lex.getText("statusData.emergencyStatus.emergencyOne"), s.getEmergencyStatus());
    assertEquals(lex.getText("statusData.changeoverStatus.changeoverForcedOn"), s.getChangeoverStatus());
    assertEquals(lex.getText("statusData.secAlarmStatus.eepromWasWritten"), s.getSecondAlarmStatus());
    assertEquals(lex.getText("statusData.sensorFailure.failureAlarm"), s.getSensorFailureStatus());

    c.setStatus(1, 0, 1, 0, 2, 0, 0, 0, 0);
    c.setStatus(2, 0, 0, 0, 0, 0, 0, 0, 0);
    s.poll();
    assertEquals(lex.getText("statusData.overrideStatus.notInOverride"), s.getOverrideStatus());
    assertEquals(lex.getText("statusData.spStatus.raiseTempSetpoint"), s.getManualSetpointStatus());
    assertEquals(lex.getText("statusData.alarmStatus.normal"), s.getAlarmStatus());
    assertEquals(lex.getText("statusData.sensorFailure.sensorFault"), s.getSensorFailureStatus());
  }

  @Test
  void aValueOutsideItsTableStopsTheRestAndLevelOneAloneIsTooShort()
  {
    c.setStatus(1, 1, 9, 0, 0, 0, 0, 0, 0);
    c.setStatus(2, 0, 0, 0, 0, 0, 0, 0, 0);
    // Control mode 9 is outside its table: operating state 1 is set, while control mode keeps the
    // empty text of this fresh device.
    s.poll();
    assertEquals(lex.getText("statusData.operatingState.unoccupied"), s.getOperatingState());
    assertEquals("", s.getControlMode());

    c.setStatus(1, 4, 0, 0, 0, 0, 0, 0, 0);
    // setStatus(2) with no values leaves level 2 empty. The reply is too short, so the texts keep
    // what the previous poll set and operating state 4 is never decoded.
    c.setStatus(2);
    s.poll();
    assertEquals(lex.getText("statusData.operatingState.unoccupied"), s.getOperatingState());
  }
}
