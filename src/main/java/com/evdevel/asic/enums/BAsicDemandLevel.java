package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAsicDemandLevel --- demand level enum types to
 * control ASIC device globally.
 *
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range("clearDemandLevel"),
                @Range("demandLevel1"),
                @Range("demandLevel2"),
                @Range("demandLevel3"),
                @Range("demandLevel4"),
                @Range("demandLevel5"),
                @Range("demandLevel6")
        })
public final class BAsicDemandLevel extends BFrozenEnum {


//region Range Definition
    public static final int CLEAR_DEMAND_LEVEL            = 0;
    // Ordinals 0 to 6 follow the annotation order. Zero clears the demand level, and ordinals 1 to
    // 6 carry the same number as their level, so demandLevel4 is ordinal 4.
    public static final int DEMAND_LEVEL_1        = 1;
    public static final int DEMAND_LEVEL_2            = 2;
    public static final int DEMAND_LEVEL_3           = 3;
    public static final int DEMAND_LEVEL_4           = 4;
    public static final int DEMAND_LEVEL_5           = 5;
    public static final int DEMAND_LEVEL_6           = 6;

    /**
     * clearDemandLevel range.
     */
    public static final BAsicDemandLevel clearDemandLevel            = new BAsicDemandLevel(CLEAR_DEMAND_LEVEL);
    /**
     * demandLevel1 range.
     */
    public static final BAsicDemandLevel demandLevel1                = new BAsicDemandLevel(DEMAND_LEVEL_1);

    /**
     * demandLevel2 range.
     */
    public static final BAsicDemandLevel demandLevel2                = new BAsicDemandLevel(DEMAND_LEVEL_2);

    /**
     * demandLevel3 range.
     */
    public static final BAsicDemandLevel demandLevel3                = new BAsicDemandLevel(DEMAND_LEVEL_3);

    /**
     * demandLevel4 range.
     */
    public static final BAsicDemandLevel demandLevel4                = new BAsicDemandLevel(DEMAND_LEVEL_4);

    /**
     * demandLevel5 range.
     */
    public static final BAsicDemandLevel demandLevel5                = new BAsicDemandLevel(DEMAND_LEVEL_5);

    /**
     * demandLevel6 range.
     */
    public static final BAsicDemandLevel demandLevel6                = new BAsicDemandLevel(DEMAND_LEVEL_6);

    /**
     * Get the enum with the specified ordinal.
     */
    public static BAsicDemandLevel make(int ordinal) {
        // All seven constants share one range, so the lookup through clearDemandLevel covers every
        // level.
        return (BAsicDemandLevel) clearDemandLevel.getRange().get(ordinal, false);
    }

    /**
     * Get the enum by tag name.
     */
    public static BAsicDemandLevel make(String tag) {
        // The tag must match an annotation name exactly. For example "demandLevel3" returns the
        // constant with ordinal 3, and "clearDemandLevel" returns ordinal 0.
        return (BAsicDemandLevel) clearDemandLevel.getRange().get(tag);
    }

//endregion Range Definition

//region Constructors
    private BAsicDemandLevel(int ordinal) {
        super(ordinal);
    }

//endregion Constructors

//region Type

    /**
     * Get meta-data for this class.
     */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAsicDemandLevel.class);
//endregion Type



    /**
     * The default value, clearDemandLevel.
     */

    public static final BAsicDemandLevel DEFAULT = clearDemandLevel;

}
