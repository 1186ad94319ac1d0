/*
 * Tests point discovery for a device from a CSV ord. The module's default file gives twelve
 * entries with point types 0 to 11. A temporary file shows how the columns of each line become the
 * point type, bit, byte order, conversion and facets.
 */
package com.evdevel.asic.job;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicByteOrder;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.baja.driver.point.conv.BLinearConversion;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BAsicLearnPointsJobTest
{
  final AsicFixture fx = new AsicFixture();
  final BAsicDevice d = fx.device(3);

  @AfterEach
  void stop() { fx.stop(); }

  BAsicLearnPointEntry[] learn(BOrd file)
  {
    // learn starts the station itself, so each test prepares its file first. It returns the job's
    // BAsicLearnPointEntry children after checking for success and a progress of 100.
    fx.start();
    BOrd ord = d.submitPointDiscoveryJob(file);
    BAsicLearnPointsJob job = (BAsicLearnPointsJob)ord.resolve().get();
    await("learning", () -> job.getJobState() == BJobState.success);
    assertSame(job, ord.resolve().get());
    assertEquals(100, job.getProgress());
    return job.getChildren(BAsicLearnPointEntry.class);
  }

  @Test
  void learnsOneEntryForEachLineOfTheModulePointFile()
  {
    BAsicLearnPointEntry[] e = learn(d.getDefaultOrd());
    // The default file has twelve lines, and the line at index i has point type i.
    assertEquals(12, e.length);
    for (int i = 0; i < 12; i++) assertEquals(i, e[i].getPointType());
    assertEquals("ZoneTemperature", e[2].getPointName());
    assertEquals(2, e[2].getTable());
    assertEquals(2, e[2].getSize());
    assertEquals(BAsicByteOrder.lo, e[2].getByteSort());
    // Entry 2 is ZoneTemperature, two bytes of table 2 in lo order, with a linear conversion of
    // scale 0.1.
    assertEquals(0.1, ((BLinearConversion)e[2].getConversion()).getScale(), 1e-9);
    assertEquals(1, e[9].getBit());
  }

  @Test
  void readsConversionsFacetsAndByteOrdersOfAFile(@TempDir Path dir) throws Exception
  {
    Path csv = dir.resolve("points.csv");
    // The sixth column is the bit and the seventh the byte order. An optional eighth column is c?
    // for a linear scale or r? for tags separated by ^. The type codes NW, ZZ and BWB give point
    // types 3, 10 and 9.
    Files.writeString(csv, "9,1,A,NW,2,0,co,c?2.5\n9,2,B,EP,1,0,xx,r?a^^c\n9,3,C,ZZ,1,0,hi\n9,4,D,BWB,1,5,lo,r?no^yes\n");
    BAsicLearnPointEntry[] e = learn(BOrd.make("file:" + csv));
    assertEquals(4, e.length);
    assertEquals(3, e[0].getPointType());
    assertEquals(BAsicByteOrder.co, e[0].getByteSort());
    assertEquals(2.5, ((BLinearConversion)e[0].getConversion()).getScale(), 1e-9);
    // xx names no byte order, so the entry gets byteOrderDisable.
    assertEquals(BAsicByteOrder.byteOrderDisable, e[1].getByteSort());
    BEnumRange range = (BEnumRange)e[1].getFacet().get(BFacets.RANGE);
    // a^^c has an empty middle tag, which is skipped, so the range holds two ordinals with c at
    // ordinal 2.
    assertEquals("c", range.get(2, false).getTag());
    assertEquals(2, range.getOrdinals().length);
    assertEquals(10, e[2].getPointType());
    // The third line has no eighth column, so its facets are BFacets.NULL.
    assertEquals(BFacets.NULL, e[2].getFacet());
    assertEquals(9, e[3].getPointType());
    assertEquals(5, e[3].getBit());
    // On a BWB line, r?no^yes becomes boolean facets rather than an enum range.
    assertEquals(BFacets.makeBoolean("no", "yes"), e[3].getFacet());
    assertInstanceOf(BFacets.class, e[3].getFacet());
  }
}
