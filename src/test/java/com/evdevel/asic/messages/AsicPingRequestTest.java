/*
 * Tests the bytes of a ping frame and the parsing of ping replies. A good reply yields the source,
 * product, version and upper-cased firmware. A reply shorter than product, version and four
 * firmware characters is acknowledged yet flagged as an error. A refused frame is an error for
 * both ping and property responses.
 */
package com.evdevel.asic.messages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class AsicPingRequestTest
{
  /** STX, dest, source, type and 0x77, payload, then the checksum; empty addresses are 0xFFFF. */
  @Test
  void writesThePingFrame()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Destination 0x0103 goes out high byte first as 1, 3, and the empty source as 0xFF, 0xFF.
    new AsicPingRequest(0x0103, 0).write(out);
    // The checksum is the low byte of the unsigned sum of every byte before it: 710 here, which is
    // sent as 198.
    int sum = 2 + 1 + 3 + 0xFF + 0xFF + 0x4A + 0x77 + 1;
    assertArrayEquals(new byte[] { 2, 1, 3, -1, -1, 0x4A, 0x77, 1, (byte)sum }, out.toByteArray());
  }

  @Test
  void readsProductVersionAndFirmwareFromTheReply()
  {
    AsicPingResponse res = reply("805501a1b2");
    assertTrue(res.isAck());
    assertFalse(res.isError());
    assertEquals(3, res.getSource());
    assertEquals("8055", res.getProduct());
    assertEquals("01", res.getVersion());
    assertEquals("A1B2", res.getFirmware());
  }

  @Test
  void flagsAShortReply()
  {
    // Six characters are too few for product, version and four firmware characters, so the reply
    // is acknowledged yet flagged; nine characters are still one short.
    AsicPingResponse res = reply("805501");
    assertTrue(res.isAck());
    assertTrue(res.isError());
    assertTrue(reply("805501a1b").isError());
  }

  @Test
  void flagsARefusedReply()
  {
    // readResponse is called directly with the array and its length, so the same frame checks both
    // response types.
    byte[] nak = { 2, -1, -1, 0, 3, 0x15, 19, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0 };
    AsicPingResponse ping = new AsicPingResponse();
    ping.readResponse(nak, nak.length);
    assertTrue(ping.isError());
    AsicPropertyResponse property = new AsicPropertyResponse();
    property.readResponse(nak, nak.length);
    assertTrue(property.isError());
  }

  private static AsicPingResponse reply(String text)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    // The reply header is STX, destination 0xFFFF and source 0x0003, with 6 in the position that
    // gives isAck.
    b.writeBytes(new byte[] { 2, -1, -1, 0, 3, 6 });
    b.writeBytes(text.getBytes());
    byte[] frame = b.toByteArray();
    int sum = 0;
    // The bytes are summed unsigned, and write keeps only the low 8 bits of the sum.
    for (byte x : frame) sum += x & 0xFF;
    b.write(sum);
    byte[] bytes = b.toByteArray();
    // toResponse on a request to address 3 yields the ping response that the tests check.
    return (AsicPingResponse)new AsicPingRequest(3, 0).toResponse(new AsicReceivedMessage(bytes, bytes.length));
  }
}
