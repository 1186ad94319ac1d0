package com.evdevel.asic.messages;

public class AsicPingResponse extends AsicReadResponse
{
	public AsicPingResponse()
	{
		super();
	}

	@Override
	public void readResponse(byte[] response, int len)
	{
		super.readResponse(response, len);

		if(isAck())
		{

			// The text fields come from data offsets 0 to 3, 4 to 5 and 6 to 9, decoded with the
			// platform default charset, so ten bytes and the checksum must remain.
			if(in.available() >= 11)
			{
				data = new byte[in.available() - 1]; //NB: remove the checksum	
				in.read(data, 0, data.length);

				product = new String(data, 0, 4);
				version = new String(data, 4, 2);
				firmware = new String(data, 6, 4);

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

	public String getProduct()
	{
		return product;
	}
	
	public String getVersion()
	{
		return version;
	}
	
	public String getFirmware()
	{
		return firmware.toUpperCase();
	}

	private String product = "";
	private String version = "";
	private String firmware = "";
}
