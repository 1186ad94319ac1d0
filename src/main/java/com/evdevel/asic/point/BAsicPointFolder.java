/*
 * Point folder for ASIC points whose accessors cast the inherited network and device to the ASIC
 * types.
 */
package com.evdevel.asic.point;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicNetwork;

import javax.baja.driver.point.BPointFolder;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public class BAsicPointFolder
  extends BPointFolder
{
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicPointFolder.class);

  /**
   * The cast throws ClassCastException if the folder sits under a network of another type.
   */
  public final BAsicNetwork getAsicNetwork() {
    return (BAsicNetwork) getNetwork();
  }

  public final BAsicDevice getAsicDevice() {
    return (BAsicDevice) getDevice();
  }
}
