package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAsicEmergencyState --- emergency state enum types to
 * control ASIC device globally.
 *
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range( value = "assumeEmergency1State", ordinal = 1),
                @Range( value = "assumeEmergency2State", ordinal = 2),
                @Range( value = "cancelAllEmergencyStates", ordinal = 3)
        })
public final class BAsicEmergencyState extends BFrozenEnum {


//region Range Definition

    public static final int ASSUME_EMERGENCY_1STATE         = 1;
    // These numbers must equal the explicit ordinals in the annotation, which start at 1. No state
    // has ordinal 0, so the first value cannot be reached by position.
    public static final int ASSUME_EMERGENCY_2STATE         = 2;
    public static final int CANCEL_ALL_EMERGENCY_STATES     = 3;


    /**
     * assumeEmergency1State range.
     */
    public static final BAsicEmergencyState assumeEmergency1State              = new BAsicEmergencyState(ASSUME_EMERGENCY_1STATE);

    /**
     * assumeEmergency2State range.
     */
    public static final BAsicEmergencyState assumeEmergency2State              = new BAsicEmergencyState(ASSUME_EMERGENCY_2STATE);

    /**
     * cancelAllEmergencyStates range.
     */
    public static final BAsicEmergencyState cancelAllEmergencyStates      = new BAsicEmergencyState(CANCEL_ALL_EMERGENCY_STATES);


    /**
     * Get the enum with the specified ordinal.
     */
    public static BAsicEmergencyState make(int ordinal) {
        // All three constants share one range, so the lookup through assumeEmergency1State covers
        // every state.
        return (BAsicEmergencyState) assumeEmergency1State.getRange().get(ordinal, false);
    }

    /**
     * Get the enum by tag name.
     */
    public static BAsicEmergencyState make(String tag) {
        // The tag must match an annotation name, such as "cancelAllEmergencyStates" for ordinal 3.
        return (BAsicEmergencyState) assumeEmergency1State.getRange().get(tag);
    }

//endregion Range Definition

//region Constructors
    private BAsicEmergencyState(int ordinal) {
        super(ordinal);
    }

//endregion Constructors

//region Type

    /**
     * Get meta-data for this class.
     */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAsicEmergencyState.class);
//endregion Type

    public static final BAsicEmergencyState DEFAULT = assumeEmergency1State;

}
