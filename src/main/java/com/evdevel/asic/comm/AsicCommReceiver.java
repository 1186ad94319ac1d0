/*
 * Reads serial input and frames replies. Input is ignored until a start byte arrives. Bytes are
 * then collected until the buffered frame passes its checksum, and the frame is copied into a
 * received message. The buffer is emptied after each frame and, through AsicComm, before each
 * transmit.
 */
package com.evdevel.asic.comm;

import com.evdevel.asic.messages.AsicMessage;
import com.evdevel.asic.messages.AsicMessageConst;
import com.evdevel.asic.messages.AsicReceivedMessage;
import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import javax.baja.nre.util.ByteBuffer;

public class AsicCommReceiver
   extends CommReceiver
{
   
   public void initReceiveState(Message msg)
   {
      resetReceiveBuffer();
   }

   protected ReceivedMessage receive()
      throws Exception
   {
      // Each receive starts over, discarding bytes until a start byte (STX) arrives.
      state = IDLE;
      boolean done = false;
      byte[] buff = new byte[256];
      while (!done)
      {
         // A single read may hold part of a frame or several frames. Reading stops once a frame
         // verifies, so later bytes from that same read are not kept.
         int len = getInputStream().read(buff, 0, 256);
         for (int i = 0; i < len && !done; i++)
         {
            int charIn = buff[i] & 0xFF;
            switch (state)
            {
               case IDLE:
               {
                  // wait for the message start byte
                  if (charIn == AsicMessageConst.STX)
                  {
                     rcvBuffer.write((byte)charIn);
                     state = READ_DATA;
                  }
                  break;
               }
               case READ_DATA:
               {
                  rcvBuffer.write((byte)charIn);
                  
                  // check for valid response when we have at least 5 bytes
                  if (rcvBuffer.getLength() > 4)
                  {
                     done = AsicMessage.verifyChksum(rcvBuffer.getBytes(),
                        rcvBuffer.getLength());
                  }
                  break;
               }
               default:
                  break;
            }
         }
         
      }
      
      // The first frame creates the message object. Later frames refill that same object.
      if (msg == null)
      {
         msg = new AsicReceivedMessage(rcvBuffer.getBytes(), rcvBuffer.getLength());
      }
      else
      {
         msg.setBytes(rcvBuffer.getBytes());
         msg.setLength(rcvBuffer.getLength());
      }
      
      // Emptied so the next receive starts with no bytes.
      resetReceiveBuffer();
      return msg;
   }
   
   /**
    * Synchronized because both the transmit path and the receive loop call it.
    */
   public synchronized void resetReceiveBuffer()
   {
      rcvBuffer.reset();
   }
   
   
   private int state = IDLE;
   private ByteBuffer rcvBuffer = new ByteBuffer();
   private AsicReceivedMessage msg = null;
   private static final int IDLE = 0;
   private static final int READ_DATA = 1;
}
