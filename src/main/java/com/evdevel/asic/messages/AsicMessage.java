package com.evdevel.asic.messages;

import com.tridium.basicdriver.message.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.baja.nre.util.ByteArrayUtil;

public abstract class AsicMessage extends Message implements AsicMessageConst
{
	/**
	 * An IOException is only printed, so the caller is never told the write failed.
	 */
	public void write(OutputStream out)
	{
		try
		{
			out.write(getBytes());
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}

	protected abstract byte[] getBytes();

	/**
	 * Convert the message to an easy to read format.
	 */

	public String toDebugString()
	{
		StringBuffer sb = new StringBuffer();

		byte[] bytes = getBytes();

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);

		ByteArrayUtil.hexDump(pw, bytes, 0, bytes.length);
		sb.append("\n").append(sw.toString());

		return sb.toString();
	}

	/**
	 * Convert an integer to a two byte, high byte first array;
	 * values not above zero become 0xFF 0xFF.
	 */

	public static byte[] parseData(int value)
	{
		byte[] b = new byte[2];
		
		if(value > 0)
		{
	        // Bits above 16 are dropped: 300 gives 0x01 0x2C, and so does 65836.
	        b[0] = (byte) (( value & 0xFFFF) >> 8);
	        b[1] = (byte) (value & 0xFFFF);
		}
		else
		{
			b[0] = (byte)0xFF;
			b[1] = (byte)0xFF;
		}

		return b;
	}

	/**
	 * The last of length bytes must equal the low byte of the unsigned sum of the bytes before it.
	 */
	public static boolean verifyChksum(byte[] bytes, int length)
	{
		int result = 0;
		for(int i = 0; i < length - 1; i++)
		{
			//NB: treat the byte as unsigned
			result += (bytes[i] & 0xff);
		}

		result = result % 256;
		result = (result & 0xff); 

		return ((byte)result == bytes[length - 1]);
	}

	/**
	 * Fields for all messages
	 */

	protected int destination = 0;
	protected int source = 0;

	protected int msgType = 0;
	/**
	 * Written right after msgType in every request frame.
	 */
	protected int msgFrame = 0x77; 
}
