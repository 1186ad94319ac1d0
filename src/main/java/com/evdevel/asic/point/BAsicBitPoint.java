/*
 * Registers a Niagara type, loaded once into the static TYPE by Sys.loadType. It has no properties
 * of its own and no behaviour beyond reporting that type.
 */
package com.evdevel.asic.point;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BAsicBitPoint
  extends BObject
{
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicBitPoint.class);
}
