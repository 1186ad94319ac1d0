/*
 * Lists the commands that can be sent to put an ASIC device into an operating state or control
 * mode, as a Niagara frozen enum. Each tag is declared with its ordinal in the annotation and
 * mirrored by an int constant and one shared instance. The make methods map a stored ordinal or
 * tag back to that instance through the annotation-built range.
 */
package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAsicOperatingState defines which state the device should assume. Certain devices will have
 * a limited number of available operating states.
 */
@NiagaraType
@NiagaraEnum(range = {@Range(value="disable",ordinal=1),
		@Range(value="enable",ordinal=2),
		@Range(value="setStateToNightSetback",ordinal=3),
		@Range(value="setStateToMorningReady",ordinal=4),
		@Range(value="setStateToOccupied",ordinal=5),
		@Range(value="setStateToUnoccupied",ordinal=6),
		@Range(value="restoreStateToDailyEventSchedule",ordinal=7),
		@Range(value="setChangeoverOn",ordinal=8),
		@Range(value="setChangeoverOff",ordinal=9),
		@Range(value="resetChangeoverToNormal",ordinal=10),
		@Range(value="reservedHpEnable",ordinal=11),
		@Range(value="reservedHpDisable",ordinal=12),
		@Range(value="asIfPushed",ordinal=13),
		@Range(value="setDeadbandControlMode",ordinal=16),
		@Range(value="setCoolingControlMode",ordinal=17),
		@Range(value="setHeatingControlMode",ordinal=18),
		@Range(value="restoreControlMode",ordinal=19)
        })
public final class BAsicOperatingState extends BFrozenEnum
{
	// Ordinals start at 1, so 0 is not a defined value here, and make(0) does not correspond to
	// any tag.
	public static final int DISABLE = 1;
	public static final int ENABLE = 2;

	// Ordinals 3 to 13 run without gaps. Ordinals 14 and 15 are skipped before the control-mode
	// block.
	public static final int SET_STATE_TO_NIGHT_SETBACK = 3;
	public static final int SET_STATE_TO_MORNING_READY = 4;
	public static final int SET_STATE_TO_OCCUPIED = 5;
	public static final int SET_STATE_TO_UNOCCUPIED = 6;
	public static final int RESTORE_STATE_TO_DAILY_EVENT_SCHEDULE = 7;
	public static final int SET_CHANGEOVER_ON = 8;
	public static final int SET_CHANGEOVER_OFF = 9;
	public static final int RESET_CHANGEOVER_TO_NORMAL = 10;
	public static final int RESERVED_HP_ENABLE = 11;
	public static final int RESERVED_HP_DISABLE = 12;
	public static final int AS_IF_PUSHED = 13;

	// The control-mode commands occupy 16 to 19, and 19 is the highest ordinal declared.
	public static final int SET_DEADBAND_CONTROL_MODE = 16;
	public static final int SET_COOLING_CONTROL_MODE = 17;
	public static final int SET_HEATING_CONTROL_MODE = 18;
	public static final int RESTORE_CONTROL_MODE = 19;

	// Each instance is built from the constant that matches its @Range ordinal. The two must stay
	// equal, or lookups by tag and by ordinal would disagree.
	public static final BAsicOperatingState disable = new BAsicOperatingState(DISABLE);
	public static final BAsicOperatingState enable = new BAsicOperatingState(ENABLE);

	public static final BAsicOperatingState setStateToNightSetback = new BAsicOperatingState(SET_STATE_TO_NIGHT_SETBACK);
	public static final BAsicOperatingState setStateToMorningReady = new BAsicOperatingState(SET_STATE_TO_MORNING_READY);
	public static final BAsicOperatingState setStateToOccupied = new BAsicOperatingState(SET_STATE_TO_OCCUPIED);
	public static final BAsicOperatingState setStateToUnoccupied = new BAsicOperatingState(SET_STATE_TO_UNOCCUPIED);
	public static final BAsicOperatingState restoreStateToDailyEventSchedule = new BAsicOperatingState(RESTORE_STATE_TO_DAILY_EVENT_SCHEDULE);
	public static final BAsicOperatingState setChangeoverOn = new BAsicOperatingState(SET_CHANGEOVER_ON);
	public static final BAsicOperatingState setChangeoverOff = new BAsicOperatingState(SET_CHANGEOVER_OFF);
	public static final BAsicOperatingState resetChangeoverToNormal = new BAsicOperatingState(RESET_CHANGEOVER_TO_NORMAL);
	public static final BAsicOperatingState reservedHpEnable = new BAsicOperatingState(RESERVED_HP_ENABLE);
	public static final BAsicOperatingState reservedHpDisable = new BAsicOperatingState(RESERVED_HP_DISABLE);
	public static final BAsicOperatingState asIfPushed = new BAsicOperatingState(AS_IF_PUSHED);

	public static final BAsicOperatingState setDeadbandControlMode = new BAsicOperatingState(SET_DEADBAND_CONTROL_MODE);
	public static final BAsicOperatingState setCoolingControlMode = new BAsicOperatingState(SET_COOLING_CONTROL_MODE);
	public static final BAsicOperatingState setHeatingControlMode = new BAsicOperatingState(SET_HEATING_CONTROL_MODE);
	public static final BAsicOperatingState restoreControlMode = new BAsicOperatingState(RESTORE_CONTROL_MODE);
	
  	// Resolves an ordinal to its shared instance through the range reached via disable, which all
  	// instances share. For example, make(5) yields setStateToOccupied.
  	public static BAsicOperatingState make(int ordinal)
  	{
    		return (BAsicOperatingState)disable.getRange().get(ordinal, false);
  	}

  	// Resolves a tag string in the same range. For example, make("restoreControlMode") yields the
  	// instance with ordinal 19.
  	public static BAsicOperatingState make(String tag)
  	{
    		return (BAsicOperatingState)disable.getRange().get(tag);
  	}

  	// Being private, this constructor means only the static instances above exist, so ==
  	// comparisons between values are reliable.
  	private BAsicOperatingState(int ordinal)
  	{
    		super(ordinal);
  	}

  	// The default is disable, ordinal 1, which is the lowest ordinal in this enum.
  	public static final BAsicOperatingState DEFAULT = disable;

  	@Override public Type getType() { return TYPE; }
  	// TYPE is registered with Sys when the class loads, and getType returns it for every instance.
  	public static final Type TYPE = Sys.loadType(BAsicOperatingState.class);
}
