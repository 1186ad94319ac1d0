/*
 * Read request of type TYPE_GET_STANDARD that carries caller-supplied data bytes; its reply is
 * decoded into an AsicPointResponse, whose value getters the caller then reads.
 */
package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import java.io.IOException;

public class AsicPointRequest extends AsicReadRequest
{
	public AsicPointRequest(int dest, int source, byte[] data)
	{
		super(dest, source);
		msgType = TYPE_GET_STANDARD;
		// The array is kept by reference, so later changes by the caller alter the bytes sent.
		this.data = data;
	}

	@Override
	protected void writeData(AsicOutputStream out)
	{
		try
		{			
			out.write(data);
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public Message toResponse(ReceivedMessage resp)
	{
		AsicReceivedMessage respMsg = (AsicReceivedMessage)resp;

		AsicPointResponse respMessage = new AsicPointResponse();
		respMessage.readResponse(respMsg.getBytes(), respMsg.getLength());
	
		respMsg = null;
		return respMessage;
	}

	private byte[] data;
}
