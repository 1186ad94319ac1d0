/*
 * Maps one bit of a one-byte device entry to a boolean point. A read polls the entry and takes the
 * chosen bit from the response. A write first reads the current byte, then changes only that bit,
 * and then writes the whole byte back through writeEntry, so the other seven bits keep the values
 * the device holds. Each missing, refused or wrongly sized reply ends in writeFail with a lexicon
 * message.
 */
package com.evdevel.asic.point;

import com.evdevel.asic.messages.AsicPointRequest;
import com.evdevel.asic.messages.AsicPointResponse;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sets a bit in a digital register.
 */
@NiagaraType
@NiagaraProperty(
  name = "bitNumber",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 7)")
)
public class BAsicBitProxyExt
  extends BAsicProxyExt
{
  /**
   * Picks the bit within the byte; bitMask shifts 1 by this number, so 0 is the least significant
   * bit and 7 the most.
   */
  public static final Property bitNumber = newProperty(0, 0, BFacets.makeInt(0,7));

  public int getBitNumber() { return getInt(bitNumber); }
  public void setBitNumber(int v) { setInt(bitNumber, v, null); }

  //region Type
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BAsicBitProxyExt.class);

  /// End Type region
  @Override
  protected int getEntrySize() {
    // The poll and the read before a write both ask for one byte, and a reply of any other size
    // fails with the size message.
    return 1;
  }

  @Override
  protected void updateReadOutput(AsicPointResponse response) {
    BStatusBoolean value = (BStatusBoolean) getReadValue().newCopy();
    // A width of 1 is passed, and any result above zero reads as true.
    boolean val = response.getBitU1Value(getBitNumber(),1) > 0;
    value.setValue(val);
    readOk(value);
  }

  @Override
  protected void updateOutput(BStatusValue value) {
    boolean wrVal;
    int wrReg = 0x00;

    try {
      byte[] data = new byte[3];

      data[0] = (byte)getTable();
      data[1] = (byte)getEntry();
      data[2] = (byte)getEntrySize();

      //read register to get all the bits first
      AsicPointRequest rdReq = new AsicPointRequest(getAsicDevice().getAddress(), 0x0000, data);
      // A null reply from sendSync is treated as a timeout below.
      AsicPointResponse rdRes = (AsicPointResponse) getAsicNetwork().sendSync(rdReq);

      if (rdRes != null) {
        if (rdRes.isAck()) {
          if (rdRes.getSize() == getEntrySize()) {
            //select bit to mask and create reg to write
            wrVal = ((BStatusBoolean) value).getValue();
            // Example: a current byte of 0x05 with bit 1 set to true gives 0x07, and with bit 2
            // set to false gives 0x01.
            wrReg = bitMask(rdRes.getU1(), wrVal, getBitNumber());
            byte[] payload = new byte[4];

            payload[0] = (byte) getTable();
            payload[1] = (byte) getEntry();
            payload[2] = (byte) getEntrySize();
            payload[3] = (byte) wrReg;

            writeEntry(payload, value);
          } else {
           writeFail(getLexicon().getText("proxyExt.size"));
          }
        } else {
          writeFail(getLexicon().getText("proxyExt.error"));
        }
      } else {
       writeFail(getLexicon().getText("proxyExt.timeout"));
      }
    } catch (Exception e) {
      // Any exception, including a failed cast of value, becomes a write failure carrying its
      // message.
      writeFail(e.getMessage());
    }
  }

  /**
   * Uses OR with a one-bit mask to set and AND with its complement to clear, and returns every
   * other bit of cur unchanged.
   */
  protected int bitMask(int cur, boolean bit, int bitNumber) {
    if (bit) {
      cur |= (1 << bitNumber);
    } else {
      cur &= ~(1 << bitNumber);
    }

    return cur;
  }
}
