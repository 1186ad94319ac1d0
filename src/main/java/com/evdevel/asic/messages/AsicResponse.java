/*
 * Base for replies, holding the stream being read, the decoded data bytes and the error flag that
 * subclasses set after parsing.
 */
package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.ReceivedMessage;

public abstract class AsicResponse extends ReceivedMessage implements AsicMessageConst
{
	public byte[] getData()
	{
		return data;
	}

	public boolean isError()
	{
		return error;
	}

	public String toDebugString()
	{
		StringBuffer sb = new StringBuffer();

		return sb.toString();
	}

	/**
	 * Variables for all messages
	 */

	protected AsicInputStream in;

	protected byte[] data;
	protected boolean error;
}
