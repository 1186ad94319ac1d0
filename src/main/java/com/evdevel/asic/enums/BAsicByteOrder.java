package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * BAsicByteOrder --- byte order enum.
 *
 */

@NiagaraType
@NiagaraEnum(
        range = {
                @Range("hi"),
                @Range("lo"),
                @Range("co"),
                @Range("byteOrderDisable")
        })
public final class BAsicByteOrder extends BFrozenEnum {

    //Lexicon of the isoftAsic module.
    public static Lexicon lex=Lexicon.make("isoftAsic");

//region Range Definition
    public static final int HI            = 0;
    // These ordinals must follow the annotation's range order, hi through byteOrderDisable as 0 to
    // 3. Each constant below is built from them.
    public static final int LO        = 1;
    public static final int CO            = 2;
    public static final int BYTE_ORDER_DISABLE           = 3;

    /**
     * hi range.
     */
    public static final BAsicByteOrder hi             = new BAsicByteOrder(HI);

    /**
     * lo range.
     */
    public static final BAsicByteOrder lo                 = new BAsicByteOrder(LO);

    /**
     * co range.
     */
    public static final BAsicByteOrder co              = new BAsicByteOrder(CO);

    /**
     * byteOrderDisable range.
     */
    public static final BAsicByteOrder byteOrderDisable             = new BAsicByteOrder(BYTE_ORDER_DISABLE);
    /**
     * Get the enum with the specified ordinal.
     */
    public static BAsicByteOrder make(int ordinal) {
        // Every constant shares the one range, so looking it up through hi finds any of the four.
        return (BAsicByteOrder) hi.getRange().get(ordinal, false);
    }
    /**
     * Get the enum by tag name.
     */

    public static BAsicByteOrder make(String tag) {
        // The tag must be one of the annotation names, for example "co" for ordinal 2.
        return (BAsicByteOrder) hi.getRange().get(tag);
    }

//endregion Range Definition

//region Constructors
    private BAsicByteOrder(int ordinal) {
        super(ordinal);
    }

//endregion Constructors

//region Type
    /**
     * Get meta-data for this class.
     */
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BAsicByteOrder.class);
//endregion Type


    public static final BAsicByteOrder DEFAULT = hi;

}
