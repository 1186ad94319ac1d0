/*
 * Ping request of type 0x4A with a single data byte 0x01, whose reply is parsed into an
 * AsicPingResponse.
 */
package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

public class AsicPingRequest extends AsicReadRequest
{
	public AsicPingRequest(int dest, int source)
	{
		super(dest, source);
		msgType = 0x4A;
	}

	@Override
	protected void writeData(AsicOutputStream out)
	{
		out.write(0x01);
	}

	@Override
	public Message toResponse(ReceivedMessage resp)
	{
		// The cast throws ClassCastException if the driver passes in any other ReceivedMessage
		// type.
		AsicReceivedMessage respMsg = (AsicReceivedMessage)resp;

		AsicPingResponse respMessage = new AsicPingResponse();
		respMessage.readResponse(respMsg.getBytes(), respMsg.getLength());
	
		respMsg = null;
		return respMessage;
	}
}
