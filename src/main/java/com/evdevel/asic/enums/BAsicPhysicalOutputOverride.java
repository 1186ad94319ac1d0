/*
 * Defines a fixed Niagara enum of three commands for a physical output: force it on, force it off,
 * or return it to the algorithmic response. The ordinals are set explicitly to 1, 2 and 3, so no
 * value has ordinal 0. The make methods turn a stored ordinal or tag back into the shared
 * instance.
 */
package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each Range states its ordinal, so the numbering does not depend on listing order and starts at
 * 1. The int constants below must keep the same values.
 */
@NiagaraType
@NiagaraEnum(

     range =
     {
        @Range(value = "overrideOutputOn",  ordinal = 1),
        @Range(value = "overrideOutputOff",  ordinal = 2),
        @Range(value = "restoreOutputToAlgorithmicResponse", ordinal = 3)
    
     }
)
public final class BAsicPhysicalOutputOverride
  extends BFrozenEnum
{

  public static final int OVERRIDE_OUTPUT_ON = 1;
  public static final int OVERRIDE_OUTPUT_OFF = 2;
  public static final int RESTORE_OUTPUT_TO_ALGORITHMIC_RESPONSE = 3;


  public static final BAsicPhysicalOutputOverride overrideOutputOn = new BAsicPhysicalOutputOverride(OVERRIDE_OUTPUT_ON);
  public static final BAsicPhysicalOutputOverride overrideOutputOff = new BAsicPhysicalOutputOverride(OVERRIDE_OUTPUT_OFF);
  public static final BAsicPhysicalOutputOverride restoreOutputToAlgorithmicResponse = new BAsicPhysicalOutputOverride(RESTORE_OUTPUT_TO_ALGORITHMIC_RESPONSE);


  public static BAsicPhysicalOutputOverride make(int ordinal)
  {
    // Looks the ordinal up in the range held by overrideOutputOn, which all three constants share.
    // For example, 3 gives restoreOutputToAlgorithmicResponse.
    return (BAsicPhysicalOutputOverride)overrideOutputOn.getRange().get(ordinal, false);
  }
  
  public static BAsicPhysicalOutputOverride make(String tag)
  {
    return (BAsicPhysicalOutputOverride)overrideOutputOn.getRange().get(tag);
  }

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  private BAsicPhysicalOutputOverride(int ordinal) 
  {
    super(ordinal);
  }

  // The default is overrideOutputOn with ordinal 1, the lowest ordinal present.
  public static final BAsicPhysicalOutputOverride DEFAULT = overrideOutputOn;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicPhysicalOutputOverride.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
