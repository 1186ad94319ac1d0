// Stand-in for the Niagara framework: a comm over the serial port named in the network's serial helper.
package com.tridium.basicdriver.serial;

import java.io.InputStream;
import java.io.OutputStream;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.comm.CommReceiver;

import javax.baja.serial.SerialLine;

public class SerialComm extends Comm
{
  public SerialComm(BSerialNetwork network, CommReceiver receiver)
  {
    super(network, receiver);
  }

  protected InputStream openInput() throws Exception
  {
    line = SerialLine.open(((BSerialNetwork)getNetwork()).getSerialPortConfig().getPortName());
    return line.getMasterInput();
  }

  protected OutputStream openOutput() throws Exception
  {
    return SerialLine.open(((BSerialNetwork)getNetwork()).getSerialPortConfig().getPortName()).getMasterOutput();
  }

  protected void close()
  {
    if (line != null) line.close();
  }

  private SerialLine line;
}
