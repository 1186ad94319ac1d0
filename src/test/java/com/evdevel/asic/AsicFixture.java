/*
 * Builds an unstarted station for one test: a Services folder with a UserService, and an
 * AsicNetwork on a port name of its own with a 250 ms response timeout and a 10 ms inter-message
 * delay. Tests add controllers and devices, then call start, and stop runs in AfterEach. await is
 * for results that arrive after the call that causes them, such as polls and writes.
 */
package com.evdevel.asic;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;

import javax.baja.serial.SerialLine;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BStation;
import javax.baja.user.BUserService;
import javax.baja.util.BFolder;

import standin.AsicController;

/**
 * A station with Services/UserService and an AsicNetwork on a port of its own, as the example
 * station builds it.
 */
public class AsicFixture
{
  public AsicFixture()
  {
    services.add("UserService", new BUserService());
    station.add("Services", services);
    // The port name is unique to each fixture, so the controllers and line responders of one test
    // attach only to this network.
    network.getSerialPortConfig().setPortName(port);
    network.setResponseTimeout(BRelTime.make(250));
    network.setInterMessageDelay(BRelTime.make(10));
    station.add("AsicNetwork", network);
  }

  /** A controller of product 8055 on the network's port. */
  public AsicController controller(int address)
  {
    return new AsicController(port, address, "8055", "01", "a1b2");
  }

  public BAsicDevice device(int address)
  {
    BAsicDevice d = new BAsicDevice();
    d.setAddress(address);
    network.add("Device" + address, d);
    return d;
  }

  /** A device on the bus that answers every frame with a NAK. */
  public void nakDevice()
  {
    // The reply takes its source from the request's destination in f[1] and f[2]. The bytes 2,
    // 0xFF and 0xFF add to 512, which is 0 mod 256, so 0x15 + f[1] + f[2] is the low byte of the
    // sum of all six bytes before it.
    SerialLine.open(port).attach((line, f) -> line.reply(new byte[] { 2, -1, -1, f[1], f[2], 0x15, (byte)(0x15 + f[1] + f[2]) }));
  }

  public void start() { station.start(); }
  public void stop() { station.stop(); }

  public static void await(String what, BooleanSupplier condition)
  {
    // Gives the condition five seconds, checking every 20 ms, and then fails the test with the
    // name passed in.
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean())
    {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
    }
  }

  /**
   * A static counter, so the fixtures made in one run get TEST1, TEST2 and so on.
   */
  private static int ports;
  public final String port = "TEST" + (++ports);
  public final BStation station = new BStation();
  public final BFolder services = new BFolder();
  public final BAsicNetwork network = new BAsicNetwork();
}
