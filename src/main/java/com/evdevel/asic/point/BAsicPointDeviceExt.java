/*
 * Tells the driver framework which device, point folder and proxy extension types belong under an
 * ASIC device's points. It also gives typed access to the network and the device above it.
 */
package com.evdevel.asic.point;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicNetwork;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BAsicPointDeviceExt
  extends BPointDeviceExt
{
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicPointDeviceExt.class);

  /**
   * The cast throws ClassCastException if the network above is not a BAsicNetwork.
   */
  public final BAsicNetwork getAsicNetwork() { 
    return (BAsicNetwork)getNetwork();
  }

  public final BAsicDevice getAsicDevice() {
    return (BAsicDevice)getDevice();
  }

  public Type getDeviceType() { 
    return BAsicDevice.TYPE;
  }

  public Type getPointFolderType() {
    return BAsicPointFolder.TYPE;
  }

  public Type getProxyExtType() {
    return BAsicProxyExt.TYPE;
  }
}
