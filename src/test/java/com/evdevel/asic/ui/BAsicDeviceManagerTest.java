/*
 * Tests the device manager's discovery against controllers that the fixture simulates on its
 * network. Each test feeds its answers to BDialog's input before it starts discovery. The first
 * answer sets the start address and the second sets the end address. Learned rows can then be
 * added as devices, matched back to those devices, and kept for a later manager on the same
 * network. The fixture is stopped after every test so that no comm or job outlives it.
 */
package com.evdevel.asic.ui;

import static com.evdevel.asic.AsicFixture.await;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevel.asic.AsicFixture;
import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicDeviceFolder;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import javax.baja.job.BJob;
import javax.baja.ui.BDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BAsicDeviceManagerTest
{
  /**
   * JUnit creates a new test instance for each test method by default, so every test gets its own
   * fixture and manager; only what is stored on the network carries over to a second manager
   * within one test.
   */
  final AsicFixture fx = new AsicFixture();
  final BAsicDeviceManager m = new BAsicDeviceManager();

  @AfterEach
  void stop() { fx.stop(); }

  /**
   * Answers are one per line, read in order: start address, end address, then an empty line, as in
   * "3\n7\n\n". The network must be loaded before doDiscover so the controller knows which network
   * to scan.
   */
  void discover(String answers) throws Exception
  {
    BDialog.setInput(new BufferedReader(new StringReader(answers)));
    m.loadValue(fx.network);
    m.getController().doDiscover(null);
  }

  @Test
  void discoversAddsMatchesAndKeepsTheLearnedDevices() throws Exception
  {
    // Two controllers, at addresses 3 and 7, both inside the 3..7 range entered below.
    fx.controller(3);
    fx.controller(7);
    fx.start();
    discover("3\n7\n\n");
    assertEquals(3, fx.network.getDeviceOption().getStartAddress());
    assertEquals(7, fx.network.getDeviceOption().getEndAddress());
    // Discovery carries on in the background after doDiscover returns, so the test takes the job
    // and waits until it is complete and both controllers are listed.
    BJob job = m.getLearn().getJob();
    await("discovery", () -> job.getJobState().isComplete() && m.getLearn().getRoots().length == 2);

    Object[] roots = m.getLearn().getRoots();
    // roots[1] is the controller at address 7, as the asserts below show; only it is added, so the
    // network gets exactly one device.
    m.getLearn().add(roots[1]);
    BAsicDevice d = fx.network.getChildren(BAsicDevice.class)[0];
    // The device's name, product, version and firmware come from what the simulated controller at
    // address 7 reported.
    assertEquals("Asic_8055", d.getName());
    assertEquals(7, d.getAddress());
    assertEquals("8055", d.getProduct());
    assertEquals("01", d.getVersion());
    assertEquals("A1B2", d.getFirmware());
    // getExisting links a learned row to the device made from it; the row that was never added has
    // no device.
    assertSame(d, m.getLearn().getExisting(roots[1]));
    assertNull(m.getLearn().getExisting(roots[0]));

    // The selection mixes a device folder and a device; getSelectedDevices must return only the
    // device.
    BAsicDeviceFolder folder = new BAsicDeviceFolder();
    fx.network.add("Folder", folder);
    m.getModel().getTable().select(folder, d);
    assertArrayEquals(new BAsicDevice[] { d }, m.getSelectedDevices());

    // A new manager on the same network sees the same learned rows, so they are stored with the
    // network rather than in the manager instance.
    m.unloadValue();
    BAsicDeviceManager reopened = new BAsicDeviceManager();
    reopened.loadValue(fx.network);
    assertArrayEquals(roots, reopened.getLearn().getRoots());
  }

  @Test
  void fillsTheLearnListWhileTheJobRuns() throws Exception
  {
    fx.controller(3);
    fx.start();
    // Only address 3 has a controller, and the range runs on to 12.
    discover("3\n12\n\n");
    BJob job = m.getLearn().getJob();
    await("first device", () -> m.getLearn().getRoots().length == 1);
    // The first row is already listed while the job is still running, so rows are added as they
    // are found rather than when the scan ends.
    assertTrue(!job.getJobState().isComplete());
  }

  @Test
  void aNonNumberIsAnErrorAndSubmitsNothing() throws Exception
  {
    fx.start();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // System.out is swapped to capture the error text; the finally block puts it back even if
    // discover throws, so later tests print normally.
    PrintStream console = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      discover("3\nten\n\n");
    }
    finally
    {
      System.setOut(console);
    }
    assertTrue(out.toString().contains("Values is not integer"));
    // A non-integer answer creates no learn job, and the end address stays at 10.
    assertNull(m.getLearn().getJob());
    assertEquals(10, fx.network.getDeviceOption().getEndAddress());
  }
}
