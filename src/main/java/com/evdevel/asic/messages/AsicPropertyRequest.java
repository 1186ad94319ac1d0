/*
 * Read request whose type and data bytes both come from the caller; its reply is decoded into an
 * AsicPropertyResponse, which keeps the remaining data bytes.
 */
package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

import java.io.IOException;

public class AsicPropertyRequest extends AsicReadRequest
{
	public AsicPropertyRequest(int dest, int source, int msgType, byte[] data)
	{
		super(dest, source);
		// Replaces the zero default from AsicMessage; getBytes writes it after the source address.
		this.msgType = msgType;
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

		AsicPropertyResponse respMessage = new AsicPropertyResponse();
		respMessage.readResponse(respMsg.getBytes(), respMsg.getLength());
	
		respMsg = null;
		return respMessage;
	}

	private byte[] data;
}
