package com.evdevel.asic;

import javax.baja.driver.BDeviceFolder;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Folder type for grouping Asic devices inside an Asic network.
 */
@NiagaraType

public class BAsicDeviceFolder
    extends BDeviceFolder
{
//region Type
    
    public Type getType() { 
        return TYPE; 
    }
    
    public static final Type TYPE = Sys.loadType(BAsicDeviceFolder.class);
//endregion

    /**
     * Get Asic network
     *
     * @return An Asic network object
     */
    public final BAsicNetwork getAsicNetwork()
    {
        // The cast assumes the folder lives under a BAsicNetwork.
        return (BAsicNetwork)getNetwork();
    }
    
}
