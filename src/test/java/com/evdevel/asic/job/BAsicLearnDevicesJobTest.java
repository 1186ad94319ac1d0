/*
 * Tests device discovery over the range 3 to 7 with controllers answering at 3 and 7. The job
 * learns exactly those two, in address order, with the identity from each one's reply. Progress
 * rises in even steps to 100, and the returned ord still resolves to the same job after success.
 */
package com.evdevel.asic.job;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.datatype.BAsicLearnDeviceOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BAsicLearnDevicesJobTest
{
  final AsicFixture fx = new AsicFixture();

  @AfterEach
  void stop() { fx.stop(); }

  @Test
  void learnsEachAnsweringAddressOfTheRangeWithProgressFromItsStart()
  {
    fx.controller(3);
    // A second controller with a different identity shows that each entry's fields come from its
    // own reply, with the firmware upper-cased.
    new standin.AsicController(fx.port, 7, "8056", "02", "c3d4");
    fx.start();
    BAsicLearnDeviceOption option = new BAsicLearnDeviceOption();
    option.setStartAddress(3);
    option.setEndAddress(7);

    BOrd ord = fx.network.submitDiscoverJob(option);
    BAsicLearnDevicesJob job = (BAsicLearnDevicesJob)ord.resolve().get();
    List<Integer> progress = new CopyOnWriteArrayList<>();
    // Only changes of the progress slot are recorded.
    job.watch(e -> { if (e.getSlot() == BJob.progress) progress.add(job.getProgress()); });
    await("discovery", () -> job.getJobState() == BJobState.success);

    BAsicLearnDeviceEntry[] found = job.getLearnedDevices().getChildren(BAsicLearnDeviceEntry.class);
    assertEquals(2, found.length);
    assertEquals(3, found[0].getAddress());
    assertEquals(7, found[1].getAddress());
    assertEquals("8056", found[1].getProduct());
    assertEquals("02", found[1].getVersion());
    assertEquals("C3D4", found[1].getFirmware());
    // Five addresses make steps of 20; only the last four are compared because the first step can
    // happen before watch is attached.
    assertEquals(List.of(40, 60, 80, 100), progress.subList(progress.size() - 4, progress.size()));
    assertSame(job, ord.resolve().get());
  }
}
