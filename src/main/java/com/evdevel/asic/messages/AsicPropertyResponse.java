/*
 * Decodes a property reply: after the shared header it reads a type byte, then copies every
 * remaining byte except the checksum into data.
 */
package com.evdevel.asic.messages;

public class AsicPropertyResponse extends AsicReadResponse
{
	@Override
	public void readResponse(byte[] response, int len)
	{
		super.readResponse(response, len);

		if(isAck())
		{
			if(in.available() >= 10)
			{
				msgType = in.read();

				data = new byte[in.available() - 1]; //NB: remove the checksum	
				in.read(data, 0, data.length);
				error = false;
			}
			else
			{
				error = true;
			}
		}
		else
		{
			error = true;
		}
	}

	@Override
	public int getMsgType()
	{
		return msgType;
	}
	
	private int msgType = 0;

}
