package com.evdevel.asic.point;

import com.evdevel.asic.enums.BAsicByteOrder;
import com.evdevel.asic.messages.AsicPointResponse;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *Updates an output point with a numeric value
 */

@NiagaraType
@NiagaraProperty(
  name = "byteSort",
  type = "BAsicByteOrder",
  defaultValue = "BAsicByteOrder.hi"
)
public class BAsicNumericProxyExt
  extends BAsicProxyExt
{
  public static final Property byteSort = newProperty(0, BAsicByteOrder.hi, null);

  public BAsicByteOrder getByteSort() { return (BAsicByteOrder)get(byteSort); }
  public void setByteSort(BAsicByteOrder v) { set(byteSort, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicNumericProxyExt.class);

  @Override
  protected int getEntrySize() {
    return getSize();
  }

  @Override
  protected void updateReadOutput(AsicPointResponse response) {
    BStatusNumeric value = (BStatusNumeric) getReadValue().newCopy();
    // byteSort's ordinal tells getFloatValue the byte order; the write path below sends the high
    // byte first for hi and the low byte first otherwise.
    value.setValue(response.getFloatValue(getSize(),getByteSort().getOrdinal()));
    readOk(value);
  }

  @Override
  protected void updateOutput(BStatusValue value) {
    byte[] payload = null;

    //Multi-byte values are sent as integers scaled by 100
    if (getSize() > 1) {
      payload = new byte[5];

      payload[0] = (byte) getTable();
      payload[1] = (byte) getEntry();
      payload[2] = (byte) getSize();

      // The cast truncates toward zero and only two bytes go out, high first for byteSort hi and
      // low first otherwise. Example: 12.5 gives 1250 (0x04E2), sent as 0x04, 0xE2 for hi; -1.5
      // gives -150, sent as 0x6A, 0xFF when low first.
      int raw = (int)(((BStatusNumeric)value).getValue() * 100);
      int low = (getByteSort().getOrdinal() == BAsicByteOrder.HI) ? 4 : 3;
      payload[low] = (byte)(raw & 0xFFFF);
      payload[7 - low] = (byte)((raw & 0xFFFF) >> 8);
    } else {
      payload = new byte[4];

      payload[0] = (byte) getTable();
      payload[1] = (byte) getEntry();
      payload[2] = (byte) getSize();

      // One byte: no scaling, the fraction is dropped and only the low eight bits are kept, so 300
      // goes out as 0x2C.
      payload[3] = (byte)((int)((BStatusNumeric)value).getValue() & 0xFFFF);
    }

    writeEntry(payload, value);
  }
}
