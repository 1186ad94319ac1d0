package com.evdevel.asic.point;

import com.evdevel.asic.enums.BAsicByteOrder;
import com.evdevel.asic.messages.AsicPointResponse;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A custom protocol extension class
 */
@NiagaraType
@NiagaraProperty(
  name = "byteSort",
  type = "BAsicByteOrder",
  defaultValue = "BAsicByteOrder.hi"
)
public class BAsicEnumProxyExt
  extends BAsicProxyExt
{
  public static final Property byteSort = newProperty(0, BAsicByteOrder.hi, null);

  //region Property "byteSort"

  /**
   * Get the {@code byteSort} property.
   * @see #byteSort
   */
  public BAsicByteOrder getByteSort() { return (BAsicByteOrder)get(byteSort); }

  /**
   * Set the {@code byteSort} property.
   * @see #byteSort
   */
  public void setByteSort(BAsicByteOrder v) { set(byteSort, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicEnumProxyExt.class);

  @Override
  protected int getEntrySize() {
    // Reads as many bytes as the size property gives.
    return getSize();
  }

  @Override
  protected void updateReadOutput(AsicPointResponse response) {
    BStatusEnum value = (BStatusEnum) getReadValue().newCopy();
    // One byte for size one; above that two bytes, high first for byteSort hi and low first
    // otherwise, as updateOutput sends them.
    value.setValue(BDynamicEnum.make(getSize() < 2 ? response.getU1()
      : (getByteSort().getOrdinal() == BAsicByteOrder.HI) ? response.getU2High() : response.getU2Co()));
    readOk(value);
  }

  @Override
  protected void updateOutput(BStatusValue value) {
    byte[] payload = null;

    // Sizes above one send exactly two value bytes, high first for byteSort hi and low first
    // otherwise, while the header still carries size. Example: ordinal 300 (0x012C) sends 0x01 then
    // 0x2C for hi.
    if (getSize() > 1) {
      payload = new byte[5];

      payload[0] = (byte) getTable();
      payload[1] = (byte) getEntry();
      payload[2] = (byte) getSize();

      int raw = ((BStatusEnum) value).getEnum().getOrdinal();
      int low = (getByteSort().getOrdinal() == BAsicByteOrder.HI) ? 4 : 3;
      payload[low] = (byte)(raw & 0xFFFF);
      payload[7 - low] = (byte)((raw & 0xFFFF) >> 8);
    } else {
      payload = new byte[4];

      payload[0] = (byte) getTable();
      payload[1] = (byte) getEntry();
      payload[2] = (byte) getSize();

      // A single byte keeps only the low eight bits of the ordinal.
      payload[3] = (byte) ((BStatusEnum) value).getEnum().getOrdinal();
    }

    // No read first: the whole entry is replaced by the payload.
    writeEntry(payload, value);
  }
}
