/*
 * Defines a fixed Niagara enum of 42 override commands, with ordinals 0 to 41. They cover heat,
 * fan, lights, the primary and secondary dampers, auxiliary cooling and heating, three stop
 * commands, three auxiliary outputs and a thermic valve. The annotation lists the tags in order,
 * so each tag's ordinal is its position in that list. The int constants and the shared instances
 * repeat those same numbers. Callers turn a stored ordinal or tag back into the shared instance
 * through the two make methods, which look it up in the range the framework builds from the
 * annotation.
 */
package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Ranges here give no explicit ordinal, so they are numbered from zero in listing order.
 * Inserting, removing or reordering a tag shifts every later ordinal, and that change must be
 * matched in the int constants below and in any values already stored.
 */
@NiagaraType
@NiagaraEnum(

     range =
     {
        @Range("fast"),
        @Range("forceHeatOff"),
        @Range("forceHeatOn"),
        @Range("restoreHeat"),
        @Range("forceFanOff"),
        @Range("forceFanOn"),
        @Range("restoreFan"),
        @Range("forceLightsOff"),
        @Range("forceLightsOn"),
        @Range("restoreLights"),
        @Range("forcePrimaryDamperClosed"),
        @Range("forcePrimaryDamperOpen"),
        @Range("forcePrimaryDamperMinimum"),
        @Range("forcePrimaryDamperMaximum"),
        @Range("restorePrimaryDamper"),
        @Range("forceSecondaryDamperClosed"),
        @Range("forceSecondaryDamperOpen"),
        @Range("forceSecondaryDamperMinimum"),
              @Range("forceSecondaryDamperMaximum"),
        @Range("restoreSecondaryDamper"),
        @Range("forceAuxClgOff"),
        @Range("forceAuxClgOn"),
        @Range("restoreAuxClg"),
        @Range("forceAuxHtgOff"),
        @Range("forceAuxHtgOn"),
        @Range("restoreAuxHtg"),
        @Range("forceCoolingDamperStop"),
        @Range("forceHeatingDamperStop"),
        @Range("forceHwValveStop"),
        @Range("Reserved"),
        @Range("forceAux1Off"),
        @Range("forceAux1On"),
        @Range("restoreAux1"),
        @Range("forceAux2Off"),
        @Range("forceAux2On"),
        @Range("restoreAux2"),
        @Range("forceAux3Off"),
        @Range("forceAux3On"),
        @Range("restoreAux3"),
        @Range("forceThermicValveOff"),
        @Range("forceThermicValveOn"),
        @Range("restoreThermicValve"),
     }

)
public final class BAsicOverrideFunction
  extends BFrozenEnum
{

  // Each int constant must equal its tag's position in the range above. For example, forceLightsOn
  // is the ninth tag, so FORCE_LIGHTS_ON is 8.
  public static final int FAST = 0;
  public static final int FORCE_HEAT_OFF = 1;
  public static final int FORCE_HEAT_ON = 2;
  public static final int RESTORE_HEAT = 3;
  public static final int FORCE_FAN_OFF = 4;
  public static final int FORCE_FAN_ON = 5;
  public static final int RESTORE_FAN = 6;
  public static final int FORCE_LIGHTS_OFF = 7;
  public static final int FORCE_LIGHTS_ON = 8;
  public static final int RESTORE_LIGHTS = 9;
  public static final int FORCE_PRIMARY_DAMPER_CLOSED = 10;
  public static final int FORCE_PRIMARY_DAMPER_OPEN = 11;
  public static final int FORCE_PRIMARY_DAMPER_MINIMUM = 12;
  public static final int FORCE_PRIMARY_DAMPER_MAXIMUM = 13;
  public static final int RESTORE_PRIMARY_DAMPER = 14;
  public static final int FORCE_SECONDARY_DAMPER_CLOSED = 15;
  public static final int FORCE_SECONDARY_DAMPER_OPEN = 16;
  public static final int FORCE_SECONDARY_DAMPER_MINIMUM = 17;
  public static final int FORCE_SECONDARY_DAMPER_MAXIMUM = 18;
  public static final int RESTORE_SECONDARY_DAMPER = 19;
  public static final int FORCE_AUX_CLG_OFF = 20;
  public static final int FORCE_AUX_CLG_ON = 21;
  public static final int RESTORE_AUX_CLG = 22;
  public static final int FORCE_AUX_HTG_OFF = 23;
  public static final int FORCE_AUX_HTG_ON = 24;
  public static final int RESTORE_AUX_HTG = 25;
  public static final int FORCE_COOLING_DAMPER_STOP = 26;
  public static final int FORCE_HEATING_DAMPER_STOP = 27;
  public static final int FORCE_HW_VALVE_STOP = 28;
  // The Reserved slot holds ordinal 29, so the auxiliary output commands begin at 30. Its tag
  // starts with a capital letter, unlike the others, and a lookup by tag has to use it as written.
  public static final int RESERVED = 29;
  // Each auxiliary output takes a run of three ordinals in the order off, on, restore. The off
  // command for output n is therefore 30 + 3 × (n − 1); for output 2 that gives 33.
  public static final int FORCE_AUX_1OFF = 30;
  public static final int FORCE_AUX_1ON = 31;
  public static final int RESTORE_AUX_1 = 32;
  public static final int FORCE_AUX_2OFF = 33;
  public static final int FORCE_AUX_2ON = 34;
  public static final int RESTORE_AUX_2 = 35;
  public static final int FORCE_AUX_3OFF = 36;
  public static final int FORCE_AUX_3ON = 37;
  public static final int RESTORE_AUX_3 = 38;
  public static final int FORCE_THERMIC_VALVE_OFF = 39;
  public static final int FORCE_THERMIC_VALVE_ON = 40;
  public static final int RESTORE_THERMIC_VALVE = 41;
  

  // There is one shared instance per ordinal. The constructor is private, so these are the only
  // instances of the class.
  public static final BAsicOverrideFunction fast = new BAsicOverrideFunction(FAST);
  public static final BAsicOverrideFunction forceHeatOff = new BAsicOverrideFunction(FORCE_HEAT_OFF);
  public static final BAsicOverrideFunction forceHeatOn = new BAsicOverrideFunction(FORCE_HEAT_ON);
  public static final BAsicOverrideFunction restoreHeat = new BAsicOverrideFunction(RESTORE_HEAT);
  public static final BAsicOverrideFunction forceFanOff = new BAsicOverrideFunction(FORCE_FAN_OFF);
  public static final BAsicOverrideFunction forceFanOn = new BAsicOverrideFunction(FORCE_FAN_ON);
  public static final BAsicOverrideFunction restoreFan = new BAsicOverrideFunction(RESTORE_FAN);
  public static final BAsicOverrideFunction forceLightsOff = new BAsicOverrideFunction(FORCE_LIGHTS_OFF);
  public static final BAsicOverrideFunction forceLightsOn = new BAsicOverrideFunction(FORCE_LIGHTS_ON);
  public static final BAsicOverrideFunction restoreLights = new BAsicOverrideFunction(RESTORE_LIGHTS);
  public static final BAsicOverrideFunction forcePrimaryDamperClosed = new BAsicOverrideFunction(FORCE_PRIMARY_DAMPER_CLOSED);
  public static final BAsicOverrideFunction forcePrimaryDamperOpen = new BAsicOverrideFunction(FORCE_PRIMARY_DAMPER_OPEN);
  public static final BAsicOverrideFunction forcePrimaryDamperMinimum = new BAsicOverrideFunction(FORCE_PRIMARY_DAMPER_MINIMUM);
  public static final BAsicOverrideFunction forcePrimaryDamperMaximum = new BAsicOverrideFunction(FORCE_PRIMARY_DAMPER_MAXIMUM);
  public static final BAsicOverrideFunction restorePrimaryDamper = new BAsicOverrideFunction(RESTORE_PRIMARY_DAMPER);
  public static final BAsicOverrideFunction forceSecondaryDamperClosed = new BAsicOverrideFunction(FORCE_SECONDARY_DAMPER_CLOSED);
  public static final BAsicOverrideFunction forceSecondaryDamperOpen = new BAsicOverrideFunction(FORCE_SECONDARY_DAMPER_OPEN);
  public static final BAsicOverrideFunction forceSecondaryDamperMinimum = new BAsicOverrideFunction(FORCE_SECONDARY_DAMPER_MINIMUM);
  public static final BAsicOverrideFunction forceSecondaryDamperMaximum = new BAsicOverrideFunction(FORCE_SECONDARY_DAMPER_MAXIMUM);
  public static final BAsicOverrideFunction restoreSecondaryDamper = new BAsicOverrideFunction(RESTORE_SECONDARY_DAMPER);
  public static final BAsicOverrideFunction forceAuxClgOff = new BAsicOverrideFunction(FORCE_AUX_CLG_OFF);
  public static final BAsicOverrideFunction forceAuxClgOn = new BAsicOverrideFunction(FORCE_AUX_CLG_ON);
  public static final BAsicOverrideFunction restoreAuxClg = new BAsicOverrideFunction(RESTORE_AUX_CLG);
  public static final BAsicOverrideFunction forceAuxHtgOff = new BAsicOverrideFunction(FORCE_AUX_HTG_OFF);
  public static final BAsicOverrideFunction forceAuxHtgOn = new BAsicOverrideFunction(FORCE_AUX_HTG_ON);
  public static final BAsicOverrideFunction restoreAuxHtg = new BAsicOverrideFunction(RESTORE_AUX_HTG);
  public static final BAsicOverrideFunction forceCoolingDamperStop = new BAsicOverrideFunction(FORCE_COOLING_DAMPER_STOP);
  public static final BAsicOverrideFunction forceHeatingDamperStop = new BAsicOverrideFunction(FORCE_HEATING_DAMPER_STOP);
  public static final BAsicOverrideFunction forceHwValveStop = new BAsicOverrideFunction(FORCE_HW_VALVE_STOP);
  public static final BAsicOverrideFunction Reserved = new BAsicOverrideFunction(RESERVED);
  public static final BAsicOverrideFunction forceAux1Off = new BAsicOverrideFunction(FORCE_AUX_1OFF);
  public static final BAsicOverrideFunction forceAux1On = new BAsicOverrideFunction(FORCE_AUX_1ON);
  public static final BAsicOverrideFunction restoreAux1 = new BAsicOverrideFunction(RESTORE_AUX_1);
  public static final BAsicOverrideFunction forceAux2Off = new BAsicOverrideFunction(FORCE_AUX_2OFF);
  public static final BAsicOverrideFunction forceAux2On = new BAsicOverrideFunction(FORCE_AUX_2ON);
  public static final BAsicOverrideFunction restoreAux2 = new BAsicOverrideFunction(RESTORE_AUX_2);
  public static final BAsicOverrideFunction forceAux3Off = new BAsicOverrideFunction(FORCE_AUX_3OFF);
  public static final BAsicOverrideFunction forceAux3On = new BAsicOverrideFunction(FORCE_AUX_3ON);
  public static final BAsicOverrideFunction restoreAux3 = new BAsicOverrideFunction(RESTORE_AUX_3);
  public static final BAsicOverrideFunction forceThermicValveOff = new BAsicOverrideFunction(FORCE_THERMIC_VALVE_OFF);
  public static final BAsicOverrideFunction forceThermicValveOn = new BAsicOverrideFunction(FORCE_THERMIC_VALVE_ON);
  public static final BAsicOverrideFunction restoreThermicValve = new BAsicOverrideFunction(RESTORE_THERMIC_VALVE);
  


  // Returns the shared instance for an ordinal by asking the range held by fast. Every constant
  // carries the same range, so any one of them could serve as the anchor.
  public static BAsicOverrideFunction make(int ordinal)
  {
    return (BAsicOverrideFunction)fast.getRange().get(ordinal, false);
  }
  
  // Looks the tag up in the same range; for example, "restoreFan" gives the instance with ordinal
  // 6. The result is cast because the range hands back a general enum value.
  public static BAsicOverrideFunction make(String tag)
  {
    return (BAsicOverrideFunction)fast.getRange().get(tag);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  private BAsicOverrideFunction(int ordinal) 
  {
    super(ordinal);
  }

  // This is the value a property of this type starts with when none is given: fast, with ordinal
  // 0.
  public static final BAsicOverrideFunction DEFAULT = fast;

  public Type getType() { return TYPE; }
  // Registers the class with the Niagara type system. getType returns this value, so every
  // instance reports this enum's type.
  public static final Type TYPE = Sys.loadType(BAsicOverrideFunction.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
