package com.evdevel.asic.job;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One discovered device. It holds the bus address and the product, version and firmware strings
 * taken from the ping reply that found it.
 */
@NiagaraType
@NiagaraProperties( {
		// The three strings are read-only, while address keeps flags 0 and stays editable.
		@NiagaraProperty(
				name = "address",
				type = "int",
				defaultValue = "0"
			),
		@NiagaraProperty(
				name = "product",
				type = "String",
				defaultValue = "",
				flags = Flags.READONLY
			),
		@NiagaraProperty(
				name = "version",
				type = "String",
				defaultValue = "",
				flags = Flags.READONLY
			),
       @NiagaraProperty(
				name = "firmware",
				type = "String",
				defaultValue = "",
				flags = Flags.READONLY
			) }
)
public class BAsicLearnDeviceEntry
	extends BComponent
{

	// Fills every slot through the generated setters. The fw argument ends up in the firmware
	// property.
	public BAsicLearnDeviceEntry(int address, String product, String version, String fw)
	{
		setAddress(address);
		setProduct(product);
		setVersion(version);
		setFirmware(fw);
	}
	
	// The framework creates components through a public no-arg constructor. Here all slots keep
	// their defaults: address 0 and three empty strings.
	public BAsicLearnDeviceEntry()
	{
		
	}

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "address"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code address} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#getAddress
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#setAddress
   */
  public static final Property address = newProperty(0, 0,null);
  
  /**
   * Get the {@code address} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#address
   */
  public int getAddress() { return getInt(address); }
  
  /**
   * Set the {@code address} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#address
   */
  public void setAddress(int v) { setInt(address, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "product"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code product} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#getProduct
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#setProduct
   */
  public static final Property product = newProperty(Flags.READONLY, "",null);
  
  /**
   * Get the {@code product} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#product
   */
  public String getProduct() { return getString(product); }
  
  /**
   * Set the {@code product} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#product
   */
  public void setProduct(String v) { setString(product, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "version"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code version} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#getVersion
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#setVersion
   */
  public static final Property version = newProperty(Flags.READONLY, "",null);
  
  /**
   * Get the {@code version} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#version
   */
  public String getVersion() { return getString(version); }
  
  /**
   * Set the {@code version} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#version
   */
  public void setVersion(String v) { setString(version, v, null); }
  
  ////////////////////////////////////////////////////////////////
  // Property "firmware"
  ////////////////////////////////////////////////////////////////
  
  
  
  /**
   * Slot for the {@code firmware} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#getFirmware
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#setFirmware
   */
  public static final Property firmware = newProperty(Flags.READONLY, "",null);
  
  /**
   * Get the {@code firmware} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#firmware
   */
  public String getFirmware() { return getString(firmware); }
  
  /**
   * Set the {@code firmware} property.
   * @see com.evdevel.asic.job.BAsicLearnDeviceEntry#firmware
   */
  public void setFirmware(String v) { setString(firmware, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  // Type registration used by getType() and by the property slots declared above.
  public static final Type TYPE = Sys.loadType(BAsicLearnDeviceEntry.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
