/*
 * Carries one received frame to the response classes, which parse from the array and the count
 * kept here.
 */
package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.ReceivedMessage;

/**
 * A frame as the receiver read it: its bytes and how many of them belong to the frame.
 */
public class AsicReceivedMessage extends ReceivedMessage
{
	public AsicReceivedMessage(byte[] bytes, int length)
	{
		// The array is stored by reference, so a caller that reuses its buffer changes what this
		// message holds.
		this.bytes = bytes;
		this.length = length;
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	public void setBytes(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	private byte[] bytes;
	private int length;
}
