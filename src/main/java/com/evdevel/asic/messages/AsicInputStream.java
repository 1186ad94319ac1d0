/*
 * Byte-array stream over a received frame, read field by field by response classes.
 */
package com.evdevel.asic.messages;

import java.io.ByteArrayInputStream;

public class AsicInputStream extends ByteArrayInputStream
{
	public AsicInputStream(byte[] buf)
	{
		super(buf);
	}

	public AsicInputStream(byte[] buf, int offset, int length)
	{
		super(buf, offset, length);
	}
}
