/*
 * Request frame buffer whose writeChksum appends the byte sum of its contents.
 */
package com.evdevel.asic.messages;

import java.io.ByteArrayOutputStream;

public class AsicOutputStream extends ByteArrayOutputStream
{
	public AsicOutputStream()
	{
		super();
	}

	public AsicOutputStream(int size)
	{
		super(size);
	}

	public void writeChksum()
	{
		int chksum = 0;
		byte[] b = toByteArray();

		for(int i = 0; i < size(); i++)
		{
			chksum += b[i];//Computes the sum
		}

		// Signed sums give the same low eight bits as unsigned ones: -10 % 256 is -10, which the
		// mask turns into 246.
		chksum = chksum % 256;//MOD 256
		chksum = (chksum & 0xff);
		write(chksum);
	}
}
