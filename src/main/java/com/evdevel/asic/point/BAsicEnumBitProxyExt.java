/*
 * Maps a field of bits within a one-byte device entry to an enum point. The field starts at
 * bitNumber and is as wide as the size property, counted in bits. A read passes both values to
 * getBitU1Value and wraps the result as a dynamic enum ordinal. A write reads the current byte and
 * replaces only the field's bits with the low bits of the ordinal. It then writes the whole byte
 * back through writeEntry, so the bits outside the field keep their device values.
 */
package com.evdevel.asic.point;

import com.evdevel.asic.messages.AsicPointRequest;
import com.evdevel.asic.messages.AsicPointResponse;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sets a registers bits with enum number of bits
 */
@NiagaraType
@NiagaraProperty(
  name = "bitNumber",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 7)")
)
public class BAsicEnumBitProxyExt
  extends BAsicProxyExt
{
  /**
   * The lowest bit of the field; bitMask shifts by this number plus the bit's index within the
   * field.
   */
  public static final Property bitNumber = newProperty(0, 0, BFacets.makeInt(0,7));

  public int getBitNumber() { return getInt(bitNumber); }
  public void setBitNumber(int v) { setInt(bitNumber, v, null); }

  @Override
  protected int getEntrySize() { return 1; }

  @Override
  protected void updateReadOutput(AsicPointResponse response) {
    BStatusEnum value = (BStatusEnum) getReadValue().newCopy();
    value.setValue(BDynamicEnum.make(response.getBitU1Value(getBitNumber(),getSize())));
    readOk(value);
  }

  @Override
  protected void updateOutput(BStatusValue value) {
    int wrVal;
    int wrReg = 0x00;

    try {
      byte[] data = new byte[3];

      data[0] = (byte)getTable();
      data[1] = (byte)getEntry();
      data[2] = (byte)getEntrySize();

      //read register to get all the bits first
      AsicPointRequest rdReq = new AsicPointRequest(getAsicDevice().getAddress(), 0x0000, data);
      AsicPointResponse rdRes = (AsicPointResponse) getAsicNetwork().sendSync(rdReq);

      if (rdRes != null) {
        if (rdRes.isAck()) {
          if (rdRes.getSize() == getEntrySize()) {
            //select bit to mask and create reg to write
            wrVal = ((BStatusEnum) value).getEnum().getOrdinal();
            // Example: a current byte of 0xF0, ordinal 2, bitNumber 2 and size 2 first leave bit 2
            // cleared and then set bit 3, giving 0xF8.
            wrReg = bitMask(rdRes.getU1(), wrVal, getBitNumber(), getSize());
            byte[] payload = new byte[4];

            payload[0] = (byte) getTable();
            payload[1] = (byte) getEntry();
            payload[2] = (byte) getEntrySize();
            // The cast keeps only the low eight bits of the merged value.
            payload[3] = (byte) wrReg;

            writeEntry(payload, value);
          } else {
           writeFail(getLexicon().getText("proxyExt.size"));
          }
        } else {
          writeFail(getLexicon().getText("proxyExt.error"));
        }
      } else {
        // A null reply from sendSync means no answer arrived.
        writeFail(getLexicon().getText("proxyExt.timeout"));
      }
    } catch (Exception e) {
      writeFail(e.getMessage());
    }
  }

  protected int bitMask(int cur, int val, int bitNumber, int bitSize) {

    // Only the low bitSize bits of val are used; for example val 5 with bitSize 2 writes the bits
    // 1 and 0, and bit 2 of val is ignored.
    for (int i = 0; i < bitSize; i++) {
      boolean bit = ((val & (1 << i)) != 0);
      if (bit) {
        cur |= (1 << (bitNumber + i));
      } else {
        cur &= ~(1 << (bitNumber + i));
      }
    }
    return cur;
  }

  //region Type
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BAsicEnumBitProxyExt.class);

  /// End Type region
}
