/*
 * Builds request frames in this order: STX, two-byte destination, two-byte source, type, frame
 * byte, subclass data, then checksum. Subclasses supply the data through writeData and the type
 * through msgType, and toResponse turns the matching reply into a response object.
 */
package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.message.ReceivedMessage;

public class AsicReadRequest extends AsicMessage
{
	public AsicReadRequest(int dest, int source)
	{
		super();

		destination = dest;
		this.source = source;
	}

	@Override
	protected byte[] getBytes()
	{
		AsicOutputStream out = new AsicOutputStream();

		try
		{
			out.write(STX);
			// parseData sends addresses high byte first; zero or a negative value becomes 0xFF
			// 0xFF.
			out.write(parseData(destination));
			out.write(parseData(source));
	
			out.write(msgType);
			out.write(msgFrame);
	
			writeData(out);
	
			out.writeChksum();
		}
		catch(Exception ex)
		{
		
		}
		return out.toByteArray();
	}
	
	/**
	 * Add the message data prior to checksum
	 */
	protected void writeData(AsicOutputStream out)
	{
	}

	public Message toResponse(ReceivedMessage resp)
	{
		AsicReceivedMessage respMsg = (AsicReceivedMessage)resp;

		AsicReadResponse respMessage = new AsicReadResponse();
		respMessage.readResponse(respMsg.getBytes(), respMsg.getLength());
	
		respMsg = null;
		return respMessage;
	}
}
