/*
 * A struct holding the inclusive address range that a discovery pings, 1 to 10 unless it is set.
 * The setters store any int, and nothing here keeps the start at or below the end.
 * BAsicLearnDevicesJobTest passes one with 3 to 7 to the network's submitDiscoverJob and sees
 * progress move in steps of 20, one fifth of the range per address.
 */
package com.evdevel.asic.datatype;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The range of addresses that a device discovery pings, both bounds inclusive.
 */
@NiagaraType
@NiagaraProperty(
  name = "startAddress",
  type = "int",
  defaultValue = "1"
)
@NiagaraProperty(
  name = "endAddress",
  type = "int",
  defaultValue = "10"
)
public class BAsicLearnDeviceOption
  extends BStruct
{
  ////////////////////////////////////////////////////////////////
  // Property "startAddress"
  ////////////////////////////////////////////////////////////////

  public static final Property startAddress = newProperty(0, 1, null);

  public int getStartAddress() { return getInt(startAddress); }

  public void setStartAddress(int v) { setInt(startAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "endAddress"
  ////////////////////////////////////////////////////////////////

  public static final Property endAddress = newProperty(0, 10, null);

  public int getEndAddress() { return getInt(endAddress); }

  public void setEndAddress(int v) { setInt(endAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * getType returns this TYPE, which is loaded once from the class itself.
   */
  public static final Type TYPE = Sys.loadType(BAsicLearnDeviceOption.class);
}
