/*
 * Frame whose type and data come from the caller, with the data written after the frame byte; it
 * keeps the base toResponse, so replies decode as AsicReadResponse.
 */
package com.evdevel.asic.messages;

import java.io.IOException;

public class AsicWriteRequest extends AsicReadRequest
{
	public AsicWriteRequest(int dest, int source, int msgType, byte[] data)
	{
		super(dest, source);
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

	private byte[] data;
}
