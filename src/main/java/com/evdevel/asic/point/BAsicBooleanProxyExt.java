/*
 * Maps a whole device entry of the configured size to a boolean point. A read treats any nonzero
 * first byte as true. A write sends a single value byte through writeEntry, while the header still
 * carries the size property.
 */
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
    // Polls request getSize bytes, so a reply of any other length fails with the size message.
    return getSize();
  }

  @Override
  protected void updateReadOutput(AsicPointResponse response) {
    BStatusBoolean value = (BStatusBoolean) getReadValue().newCopy();
    // Only the first byte is tested; for example 0x02 reads as true and 0x00 as false.
    value.setValue(response.getU1() != 0);
    readOk(value);
  }

  @Override
  protected void updateOutput(BStatusValue value) {
    byte[] payload = new byte[4];

    payload[0] = (byte) getTable();
    payload[1] = (byte) getEntry();
    payload[2] = (byte) getSize();

    // True goes out as 1 and false as 0, matching the nonzero test of the read.
    payload[3] = (byte) (((BStatusBoolean) value).getValue() ? 1 : 0);

    writeEntry(payload, value);
  }
}
