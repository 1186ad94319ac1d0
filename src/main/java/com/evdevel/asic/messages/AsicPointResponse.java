/*
 * Decodes a point reply: after the shared header, four bytes give type, table, entry and size, and
 * then the getters read the value from the same stream. Each getter consumes bytes, so calls must
 * follow the reply's layout in order. Past the end, read returns -1, which the masks turn into
 * 255.
 */
package com.evdevel.asic.messages;

public class AsicPointResponse extends AsicReadResponse
{
	@Override
	public void readResponse(byte[] response, int len)
	{
		super.readResponse(response, len);

		if(isAck())
		{
			error = false;

			msgType = in.read();
			table = in.read();
			entry = in.read();
			size = in.read();
		}
		else
		{
			error = true;
		}
	}

	public int getTable()
	{
		return table;
	}

	public int getEntry()
	{
		return entry;
	}

	public int getSize()
	{
		return size;
	}

	public int getU2High()
	{
		return ((in.read() & 0xff) << 8 | (in.read() & 0xff));
	}
	
	public int getU2Co()
	{
		int lo = in.read() & 0xff;
		int hi = in.read() & 0xff;
		return ((hi & 0xff) << 8 | (lo & 0xff));
	}
	
	public int getU1()
	{
		return (in.read() & 0xff);
	}

	public float getFloatValue(int size, int option)
	{
		if(size == 2)
		{
			if(option == 0)
			{
				return getU2High();
			}
			else if(option == 1)
			{
				int lo = in.read() & 0xff;
				int hi = in.read() & 0xff;
				// Bytes 0x32 then 0x14 give 20 + 50 * 0.01 = 20.5.
				return (float)(hi + (lo * 0.01));
			}

			return getU2Co();
		}
		else if(size == 1)
		{
			return getU1();
		}

		throw new IllegalArgumentException("Response too short");
	}

	public boolean getBitValue(int bit)
	{
		int i = in.read() & 0xff;
		// Bit 0 is the most significant: bit 0 tests mask 0x80 and bit 7 tests mask 0x01.
		int j = ((7 - bit) % 8);

		return (i & (1 << j)) != 0;
	}

	public int getBitU1Value(int pos, int len)
	{
		int v = in.read() & 0xff;
		int r = 0;
		// With pos 2 and len 3 the mask is 0x1C, so 0xFF yields 7.
		for (int i = pos; i < pos + len; i ++)
		{
			r |= (1 << i);
		}
		return (v & r) >> pos;
	}

	public String getStringValue()
	{
		byte[] b = new byte[size];
		in.read(b, 0, b.length);
		return new String(b);
	}

	private int table;
	private int entry;
	private int size;
}
