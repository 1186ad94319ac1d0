/*
 * Parses the header that every reply shares: a header byte, a skipped two-byte destination, a
 * two-byte source and an acknowledge byte. Subclasses call it first, then read their own fields
 * from the stream, which it leaves positioned after that byte.
 */
package com.evdevel.asic.messages;

public class AsicReadResponse extends AsicResponse implements AsicMessageConst
{
	public void readResponse(byte[] response, int len)
	{
		in = new AsicInputStream(response);

		header = in.read();   //Header
		in.skip(2);           //Skip the destination

		int hi = in.read();   //Source
		int lo = in.read();
		source = ((hi & 0xff) << 8 | (lo & 0xff));

		ack = (in.read() == ACK);
	}

	public int getSource()
	{
		return source;
	}

	public boolean isAck()
	{
		return ack; 
	}

	public int getMsgType()
	{
		return msgType;
	}

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		return sb.toString();
	}

	@Override
	public String toDebugString()
	{
		StringBuffer sb = new StringBuffer();

		return sb.toString();
	}

	protected int header;
	protected int source;
	protected boolean ack;
	protected int msgType;
}
