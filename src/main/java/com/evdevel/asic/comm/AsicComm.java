/*
 * Serial communications layer that empties its receiver's buffer before each transmit. A reply is
 * then built only from bytes that arrive after the request goes out.
 */
package com.evdevel.asic.comm;

import com.evdevel.asic.BAsicNetwork;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.serial.SerialComm;

import javax.baja.sys.BRelTime;

/*
 * A communications layer equipped with an Asic receiver
 */
public class AsicComm
   extends SerialComm
{
   
   public AsicComm(BAsicNetwork network, AsicCommReceiver commReceiver)
   {
      super(network, commReceiver);
      this.commReceiver = commReceiver;
   }
   
   public Message transmit(Message msg, BRelTime responseTimeout, int retryCount)
   {
      // Leftover bytes from an earlier exchange are dropped before the base class sends and waits.
      commReceiver.resetReceiveBuffer();
      return super.transmit(msg, responseTimeout, retryCount);
   }
   
   
   private AsicCommReceiver commReceiver = null;
}
