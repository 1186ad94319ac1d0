package com.evdevel.asic.point;

import com.evdevel.asic.messages.AsicPointResponse;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A custom protocol extension class
 */
@NiagaraType
public class BAsicBooleanProxyExt 
  extends BAsicProxyExt
{
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicBooleanProxyExt.class);

  @Override
  protected int getEntrySize() {
    // Reads as many bytes as the size property gives.
    return getSize();
  }

  @Override
  protected void updateReadOutput(AsicPointResponse response) {
    BStatusBoolean value = (BStatusBoolean) getReadValue().newCopy();
    // Only getU1 is tested: nonzero is true, zero is false.
    value.setValue(response.getU1() != 0);
    readOk(value);
  }

  @Override
  protected void updateOutput(BStatusValue value) {

  }
}
