/*
 * Tests each proxy extension against one controller at address 3. Reads cover numeric points in
 * three byte orders, boolean, enum, string, a single bit and a multi-bit enum. Reads fail with
 * their own causes for a size mismatch, a refused table and no answer. Writes check the bytes that
 * reach the controller, including bit writes that keep the other bits, a refused write, and a
 * disabled extension that writes nothing.
 */
package com.evdevel.asic.point;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicByteOrder;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.sys.BDynamicEnum;
import javax.baja.util.Lexicon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.AsicController;

class BAsicProxyExtTest
{
  final AsicFixture fx = new AsicFixture();
  final AsicController c = fx.controller(3);
  final BAsicDevice d = fx.device(3);
  final Lexicon lex = Lexicon.make("isoftAsic");

  @BeforeEach
  void start() { fx.start(); }

  @AfterEach
  void stop() { fx.stop(); }

  <T extends BControlPoint> T point(T p, BAsicProxyExt ext, int table, int entry, int size)
  {
    // Each point goes under the device's points with a name ending in ?, so repeated calls get
    // unique names.
    ext.setTable(table);
    ext.setEntry(entry);
    ext.setSize(size);
    p.setProxyExt(ext);
    d.getPoints().add("point?", p);
    return p;
  }

  BAsicNumericProxyExt numeric(BAsicByteOrder order)
  {
    BAsicNumericProxyExt ext = new BAsicNumericProxyExt();
    ext.setByteSort(order);
    return ext;
  }

  /**
   * Polls the extension directly instead of waiting for the scheduler, so the result can be
   * checked at once.
   */
  static BAsicProxyExt read(BControlPoint p)
  {
    ((BAsicProxyExt)p.getProxyExt()).poll();
    return (BAsicProxyExt)p.getProxyExt();
  }

  static double num(BControlPoint p) { return ((BStatusNumeric)read(p).getReadValue()).getValue(); }

  @Test
  void readsEachKindOfPoint()
  {
    c.put(1, 1, 200);
    c.put(1, 2, 0x01, 0x2C);
    c.put(1, 3, 50, 21);
    c.put(1, 4, 1);
    c.put(1, 5, 2);
    c.put(1, 6, 'H', 'e', 'l', 'l', 'o');
    c.put(1, 7, 0x18);
    // One byte of 200 reads unsigned, not as -56.
    assertEquals(200, num(point(new BNumericPoint(), numeric(BAsicByteOrder.hi), 1, 1, 1)));
    assertEquals(300, num(point(new BNumericPoint(), numeric(BAsicByteOrder.hi), 1, 2, 2)));
    // The byte order changes how a pair reads: hi reads 0x01, 0x2C as 300, co reads the same pair
    // as 0x2C01, and lo reads 50, 21 as 21.5.
    assertEquals(21.5, num(point(new BNumericPoint(), numeric(BAsicByteOrder.lo), 1, 3, 2)), 1e-6);
    assertEquals(0x2C01, num(point(new BNumericPoint(), numeric(BAsicByteOrder.co), 1, 2, 2)));
    BBooleanPoint b = point(new BBooleanPoint(), new BAsicBooleanProxyExt(), 1, 4, 1);
    assertTrue(((BStatusBoolean)read(b).getReadValue()).getValue());
    // The read value also reaches the point's out.
    assertTrue(((BStatusBoolean)b.getOut()).getValue());
    BEnumPoint e = point(new BEnumPoint(), new BAsicEnumProxyExt(), 1, 5, 1);
    assertEquals(2, ((BStatusEnum)read(e).getReadValue()).getEnum().getOrdinal());
    BStringPoint s = point(new BStringPoint(), new BAsicStringProxyExt(), 1, 6, 5);
    assertEquals("Hello", ((BStatusString)read(s).getReadValue()).getValue());

    BAsicBitProxyExt bit = new BAsicBitProxyExt();
    bit.setBitNumber(3);
    // 0x18 is 0001 1000, so bit 3 is set.
    assertTrue(((BStatusBoolean)read(point(new BBooleanPoint(), bit, 1, 7, 1)).getReadValue()).getValue());
    BAsicEnumBitProxyExt bits = new BAsicEnumBitProxyExt();
    bits.setBitNumber(3);
    // With bitNumber 3 and size 2, bits 3 and 4 of 0x18 are read, and 0x18 >> 3 is 3.
    assertEquals(3, ((BStatusEnum)read(point(new BEnumPoint(), bits, 1, 7, 2)).getReadValue()).getEnum().getOrdinal());
  }

  @Test
  void aWrongSizeANakAndSilenceFailTheRead()
  {
    c.put(1, 1, 200);
    // A size of 2 against a one-byte entry fails with proxyExt.size.
    assertEquals(lex.getText("proxyExt.size"), read(point(new BNumericPoint(), numeric(BAsicByteOrder.hi), 1, 1, 2)).getFaultCause());
    // Nothing was put in table 9, so the read fails with proxyExt.error and the point's out goes
    // to fault.
    BNumericPoint nak = point(new BNumericPoint(), numeric(BAsicByteOrder.hi), 9, 1, 1);
    assertEquals(lex.getText("proxyExt.error"), read(nak).getFaultCause());
    assertTrue(nak.getOut().getStatus().isFault());
    // With the device moved to address 4, where no controller answers, later reads time out.
    d.setAddress(4);
    assertEquals(lex.getText("proxyExt.timeout"), read(point(new BNumericPoint(), numeric(BAsicByteOrder.hi), 1, 1, 1)).getFaultCause());
  }

  @Test
  void writesEachKindOfPoint()
  {
    // Each target entry is set first, sized as its write expects.
    c.put(2, 1, 0);
    c.put(2, 2, 0, 0);
    c.put(2, 3, 0);
    c.put(2, 4, 0);
    c.put(2, 5, 0, 0, 0, 0);
    c.put(2, 6, 0xA0);
    c.put(2, 7, 0xFF);
    c.put(2, 8, 0, 0);
    // 42.7 is written as 42, so the fraction is dropped rather than rounded.
    point(new BNumericWritable(), numeric(BAsicByteOrder.hi), 2, 1, 1).set(new BStatusNumeric(42.7));
    // 12.5 over two bytes in hi order goes out as 0x04E2, which is 1250.
    point(new BNumericWritable(), numeric(BAsicByteOrder.hi), 2, 2, 2).set(new BStatusNumeric(12.5));
    point(new BEnumWritable(), new BAsicEnumProxyExt(), 2, 3, 1).set(new BStatusEnum(BDynamicEnum.make(3)));
    BBooleanWritable b = point(new BBooleanWritable(), new BAsicBooleanProxyExt(), 2, 4, 1);
    b.set(new BStatusBoolean(true));
    // A string shorter than the size is padded with spaces to four bytes.
    point(new BStringWritable(), new BAsicStringProxyExt(), 2, 5, 4).set(new BStatusString("Hi"));
    BAsicBitProxyExt bit = new BAsicBitProxyExt();
    bit.setBitNumber(2);
    // Setting bit 2 of 0xA0 gives 0xA4 and keeps the other bits.
    point(new BBooleanWritable(), bit, 2, 6, 1).set(new BStatusBoolean(true));
    BAsicEnumBitProxyExt bits = new BAsicEnumBitProxyExt();
    bits.setBitNumber(3);
    // Writing 2 into bits 3 and 4 of 0xFF: clearing those bits gives 0xE7, and adding 2 << 3 gives
    // 0xF7.
    point(new BEnumWritable(), bits, 2, 7, 2).set(new BStatusEnum(BDynamicEnum.make(2)));
    BEnumWritable e = point(new BEnumWritable(), new BAsicEnumProxyExt(), 2, 8, 2);
    // Ordinal 300 in two bytes goes out high byte first as 0x01, 0x2C and reads back as 300.
    e.set(new BStatusEnum(BDynamicEnum.make(300)));

    // These checks follow the sets with no wait, so each write has reached the controller by the
    // time set returns.
    assertArrayEquals(new byte[] { 42 }, c.get(2, 1));
    assertArrayEquals(new byte[] { 0x04, (byte)0xE2 }, c.get(2, 2));
    assertArrayEquals(new byte[] { 3 }, c.get(2, 3));
    assertArrayEquals(new byte[] { 1 }, c.get(2, 4));
    assertTrue(((BStatusBoolean)((BAsicProxyExt)b.getProxyExt()).getWriteValue()).getValue());
    assertArrayEquals("Hi  ".getBytes(), c.get(2, 5));
    assertArrayEquals(new byte[] { (byte)0xA4 }, c.get(2, 6));
    assertArrayEquals(new byte[] { (byte)0xF7 }, c.get(2, 7));
    assertArrayEquals(new byte[] { 0x01, 0x2C }, c.get(2, 8));
    assertEquals(300, ((BStatusEnum)read(e).getReadValue()).getEnum().getOrdinal());
  }

  @Test
  void aRefusedWriteAndADisabledExtLeaveTheController()
  {
    // Table 7 refuses writes: the boolean extension reports writeFailed, while the bit extension
    // on the same entry reports proxyExt.error.
    BBooleanWritable b = point(new BBooleanWritable(), new BAsicBooleanProxyExt(), 7, 1, 1);
    b.set(new BStatusBoolean(true));
    assertEquals(lex.getText("proxyExt.writeFailed"), ((BAsicProxyExt)b.getProxyExt()).getFaultCause());
    BBooleanWritable bit = point(new BBooleanWritable(), new BAsicBitProxyExt(), 7, 1, 1);
    bit.set(new BStatusBoolean(true));
    assertEquals(lex.getText("proxyExt.error"), ((BAsicProxyExt)bit.getProxyExt()).getFaultCause());

    c.put(2, 1, 5);
    BNumericWritable n = point(new BNumericWritable(), numeric(BAsicByteOrder.hi), 2, 1, 1);
    ((BAsicProxyExt)n.getProxyExt()).setEnabled(false);
    n.set(new BStatusNumeric(9));
    assertEquals(0, num(n));
    assertArrayEquals(new byte[] { 5 }, c.get(2, 1));
  }
}
