package com.evdevel.asic.datatype;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicNetwork;
import com.evdevel.asic.enums.BAsicDemandLevel;
import com.evdevel.asic.enums.BAsicEmergencyState;
import com.evdevel.asic.enums.BAsicOperatingState;
import com.evdevel.asic.enums.BAsicOverrideFunction;
import com.evdevel.asic.enums.BAsicPhysicalOutputOverride;
import com.evdevel.asic.messages.AsicPropertyRequest;
import com.evdevel.asic.messages.AsicPropertyResponse;

import java.util.logging.Level;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAsicOption manages the option settings of an ASIC device and
 * sends each changed setting to the device.
 *
 */
@NiagaraType
@NiagaraProperties({
        // These defaults are not sent to the device from here; only a change made while the
        // component is running triggers a send.
        @NiagaraProperty(name = "setOperatingState", type = "BAsicOperatingState", defaultValue = "BAsicOperatingState.enable"),
        @NiagaraProperty(name = "setEmergencyState", type = "BAsicEmergencyState", defaultValue = "BAsicEmergencyState.assumeEmergency1State"),
        @NiagaraProperty(name = "setDemandLevel", type = "BAsicDemandLevel", defaultValue = "BAsicDemandLevel.clearDemandLevel"),
        @NiagaraProperty(name = "demandGroup", type = "int", defaultValue = "0", facets = @Facet("BFacets.makeInt(0,255)")),
        @NiagaraProperty(name = "physicalOutput1", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput2", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput3", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput4", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput5", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput6", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput7", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "physicalOutput8", type = "BAsicPhysicalOutputOverride", defaultValue = "BAsicPhysicalOutputOverride.overrideOutputOn"),
        @NiagaraProperty(name = "overrideOutputByFunction", type = "BAsicOverrideFunction", defaultValue = "BAsicOverrideFunction.forceHeatOff")
        }
)
public class BAsicOption
        extends BComponent
{
    //region Properties

    /**
     * SetOperatingState
     */
    public static final Property setOperatingState = newProperty(0, BAsicOperatingState.enable, null);

    /**
     * Get the {@code setOperatingState} property.
     * Specify the operating state sent to the device.
     *
     * @return setOperatingState
     * @see #setSetOperatingState
     */
    public BAsicOperatingState getSetOperatingState()
    {
        return (BAsicOperatingState) get(setOperatingState);
    }

    /**
     * Set the {@code setOperatingState} property.
     *
     * @param v setOperatingState
     * @see #getSetOperatingState
     */
    public void setSetOperatingState(BAsicOperatingState v)
    {
        set(setOperatingState, v, null);
    }

    /**
     * SetEmergencyState
     */
    public static final Property setEmergencyState = newProperty(0, BAsicEmergencyState.assumeEmergency1State, null);

    /**
     * Get the {@code setEmergencyState} property.
     * <p/>
     * Specify the emergency state sent to the device.
     *
     * @return setEmergencyState
     * @see #setSetEmergencyState
     */
    public BAsicEmergencyState getSetEmergencyState()
    {
        return (BAsicEmergencyState) get(setEmergencyState);
    }

    /**
     * Set the {@code setEmergencyState} property.
     *
     * @param v setEmergencyState
     * @see #getSetEmergencyState
     */
    public void setSetEmergencyState (BAsicEmergencyState v)
    {
        set(setEmergencyState, v, null);
    }

    /**
     * SetDemandLevel
     */
    public static final Property setDemandLevel = newProperty(0,  BAsicDemandLevel.clearDemandLevel, null);

    /**
     * Get the {@code setDemandLevel} property.
     * <p/>
     * Specify the demand level sent to the device.
     *
     * @return setDemandLevel
     * @see #setSetDemandLevel
     */
    public BAsicDemandLevel getSetDemandLevel()
    {
        return (BAsicDemandLevel) get(setDemandLevel);
    }

    /**
     * Set the {@code setDemandLevel} property.
     *
     * @param v setDemandLevel
     * @see #getSetDemandLevel
     */
    public void setSetDemandLevel(BAsicDemandLevel v)
    {
        set(setDemandLevel, v, null);
    }

    /**
     * Demand Group
     */
    public static final Property demandGroup = newProperty(0,  0, BFacets.makeInt(0, 255));

    /**
     * Get the {@code demandGroup} property.
     * <p/>
     * The group sent together with the demand level (0 to 255).
     *
     * @return demandGroup
     * @see #setDemandGroup
     */
    public int getDemandGroup()
    {
        // This value is sent as the second byte of the demand level request.
        return getInt(demandGroup);
    }

    /**
     * Set the {@code demandGroup} property.
     *
     * @param v demandGroup
     * @see #getDemandGroup
     */
    public void setDemandGroup(int v)
    {
        setInt(demandGroup, v, null);
    }

    /**
     * PhysicalOutput1
     */
    public static final Property physicalOutput1 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput1} property.
     * <p/>
     * Override signal for physical output 1
     *
     * @return physicalOutput1
     * @see #setPhysicalOutput1
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput1()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput1);
    }

    /**
     * Set the {@code physicalOutput1} property.
     *
     * @param v physicalOutput1
     * @see #getPhysicalOutput1
     */
    public void setPhysicalOutput1 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput1, v, null);
    }

    /**
     * PhysicalOutput2
     */
    public static final Property physicalOutput2 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput2} property.
     * <p/>
     * Override signal for physical output 2
     *
     * @return physicalOutput2
     * @see #setPhysicalOutput2
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput2()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput2);
    }

    /**
     * Set the {@code physicalOutput2} property.
     *
     * @param v physicalOutput2
     * @see #getPhysicalOutput2
     */
    public void setPhysicalOutput2 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput2, v, null);
    }

    /**
     * PhysicalOutput3
     */
    public static final Property physicalOutput3 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput3} property.
     * <p/>
     * Override signal for physical output 3
     *
     * @return physicalOutput3
     * @see #setPhysicalOutput3
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput3()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput3);
    }

    /**
     * Set the {@code physicalOutput3} property.
     *
     * @param v physicalOutput3
     * @see #getPhysicalOutput3
     */
    public void setPhysicalOutput3 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput3, v, null);
    }

    /**
     * PhysicalOutput4
     */
    public static final Property physicalOutput4 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput4} property.
     * <p/>
     * Override signal for physical output 4
     *
     * @return physicalOutput4
     * @see #setPhysicalOutput4
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput4()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput4);
    }

    /**
     * Set the {@code physicalOutput4} property.
     *
     * @param v physicalOutput4
     * @see #getPhysicalOutput4
     */
    public void setPhysicalOutput4 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput4, v, null);
    }

    /**
     * PhysicalOutput5
     */
    public static final Property physicalOutput5 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput5} property.
     * <p/>
     * Override signal for physical output 5
     *
     * @return physicalOutput5
     * @see #setPhysicalOutput5
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput5()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput5);
    }

    /**
     * Set the {@code physicalOutput5} property.
     *
     * @param v physicalOutput5
     * @see #getPhysicalOutput5
     */
    public void setPhysicalOutput5 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput5, v, null);
    }

    /**
     * PhysicalOutput6
     */
    public static final Property physicalOutput6 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput6} property.
     * <p/>
     * Override signal for physical output 6
     *
     * @return physicalOutput6
     * @see #setPhysicalOutput6
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput6()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput6);
    }

    /**
     * Set the {@code physicalOutput6} property.
     *
     * @param v physicalOutput6
     * @see #getPhysicalOutput6
     */
    public void setPhysicalOutput6 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput6, v, null);
    }

    /**
     * PhysicalOutput7
     */
    public static final Property physicalOutput7 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput7} property.
     * <p/>
     * Override signal for physical output 7
     *
     * @return physicalOutput7
     * @see #setPhysicalOutput7
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput7()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput7);
    }

    /**
     * Set the {@code physicalOutput7} property.
     *
     * @param v physicalOutput7
     * @see #getPhysicalOutput7
     */
    public void setPhysicalOutput7 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput7, v, null);
    }

    /**
     * PhysicalOutput8
     */
    public static final Property physicalOutput8 = newProperty(0, BAsicPhysicalOutputOverride.overrideOutputOn, null);

    /**
     * Get the {@code physicalOutput8} property.
     * <p/>
     * Override signal for physical output 8
     *
     * @return physicalOutput8
     * @see #setPhysicalOutput8
     */
    public BAsicPhysicalOutputOverride getPhysicalOutput8()
    {
        return (BAsicPhysicalOutputOverride) get(physicalOutput8);
    }

    /**
     * Set the {@code physicalOutput8} property.
     *
     * @param v physicalOutput8
     * @see #getPhysicalOutput8
     */
    public void setPhysicalOutput8 (BAsicPhysicalOutputOverride v)
    {
        set(physicalOutput8, v, null);
    }

    /**
     * OverrideOutputByFunction
     */
    public static final Property overrideOutputByFunction = newProperty(0, BAsicOverrideFunction.forceHeatOff, null);

    /**
     * Get the {@code overrideOutputByFunction} property.
     * <p/>
     * The output override function sent to the device.
     *
     * @return overrideOutputByFunction
     * @see #setOverrideOutputByFunction
     */
    public BAsicOverrideFunction getOverrideOutputByFunction()
    {
        return (BAsicOverrideFunction) get(overrideOutputByFunction);
    }

    /**
     * Set the {@code overrideOutputByFunction} property.
     *
     * @param v value
     * @see #getOverrideOutputByFunction
     */
    public void setOverrideOutputByFunction (BAsicOverrideFunction v)
    {
        set(overrideOutputByFunction, v, null);
    }

    // endregion Properties


    // region Common

    /**
     * Get the device associated with this object.
     */
    public final BAsicDevice getDevice()
    {
        // This component must sit directly under a BAsicDevice. Any other parent causes a
        // ClassCastException here, and with no parent the later calls on the device throw a
        // NullPointerException.
        return (BAsicDevice) getParent();
    }


    /**
     * Get the ASIC Network associated with this object.
     */

    public final BAsicNetwork getNetwork()
    {
        // This is the same network that the update methods reach through
        // getDevice().getAsicNetwork().
        return getDevice().getAsicNetwork();
    }


    /**
     * Return a nice display string for this object.
     */
    public String toString(Context cx)
    {
        // This needs a parent device, because it reads the device address.
        return "Option : " + getDevice().getAddress();
    }

    // endregion

    // region Runtime
    @Override
    public void changed(Property property, Context context)
    {
        super.changed(property, context);
        // Changes made before the component is running, such as while a station loads its saved
        // values, return here without sending anything. super.changed runs first so the base
        // component still sees every change.
        if (!isRunning()) return;

        // Each setting group goes to the device as its own request. Changing one property never
        // resends the others.
        if (property == setOperatingState)
        {
            updateOperating();
        }
        else if (property == setEmergencyState)
        {
            updateEmergency();
        }
        else if (property == setDemandLevel ||
          property == demandGroup)
        {
            updateDemandLevel();
        }
        else if (property == physicalOutput1 ||
                 property == physicalOutput2 ||
                 property == physicalOutput3 ||
                 property == physicalOutput4 ||
                 property == physicalOutput5 ||
                 property == physicalOutput6 ||
                 property == physicalOutput7 ||
                 property == physicalOutput8)
        {
           // The changed property is passed into the posted task so that one task type can serve
           // all eight outputs. updatePhysicalOverride then uses it to choose which output number
           // to send.
           getDevice().getAsicNetwork().post( new AsicPropertyChange(property)
             {
                 @Override
                 public void run()
                 {
                     updatePhysicalOverride(prop);
                 }
             });
        }
        else if (property == overrideOutputByFunction)
        {
            updateOverrideFunction();
        }
    }

    public void updateOperating()
    {
        // The send is posted to the network, so the blocking sendSync runs off the thread that
        // made the change.
        getDevice().getAsicNetwork().post(new Runnable()
        {

            @Override
            public void run()
            {
                //Property command ID 16 -> operating state
                byte[] data= new byte[1];
                try
                {
                    // The value is read when the task runs, not when the change happened. Several
                    // quick edits can therefore send the latest value more than once. The byte
                    // sent is the enum ordinal, so reordering the BAsicOperatingState ranges
                    // changes what the device receives.
                    data[0] = (byte) getSetOperatingState().getOrdinal();

                    AsicPropertyRequest req = new AsicPropertyRequest(
                      getDevice().getAddress(),0, 16, data);

                    AsicPropertyResponse res = (AsicPropertyResponse)
                    getNetwork().sendSync(req);

                    // A null response or a response without an ack is not logged. Only an
                    // exception reaches the SEVERE log below.
                    if (res != null && res.isAck())
                    {
                        getNetwork().getLogger().log(Level.FINE, getDevice() + " operating state has been successfully updated.");
                    }
                }
                catch (Exception e)
                {
                    // The exception itself is not passed to the logger, so only the device and the
                    // failed setting show in the log.
                    getNetwork().getLogger().log(Level.SEVERE, getDevice() + " operating state update failed.");
                }
            }
        });
    }

    public void updateEmergency()
    {
        // The send is posted to the network, so the blocking sendSync runs off the thread that
        // made the change.
        getDevice().getAsicNetwork().post(new Runnable()
        {

            @Override
            public void run()
            {
                //Property command ID 18 -> emergency state
                byte[] data= new byte[1];
                try
                {
                    // The byte sent is the ordinal of the BAsicEmergencyState range, so that
                    // range's order must stay fixed.
                    data[0] = (byte) getSetEmergencyState().getOrdinal();

                    AsicPropertyRequest req = new AsicPropertyRequest(
                      getDevice().getAddress(),0, 18, data);

                    AsicPropertyResponse res = (AsicPropertyResponse)
                    getNetwork().sendSync(req);

                    // A null response or a response without an ack is not logged. Only an
                    // exception is reported.
                    if (res != null && res.isAck())
                    {
                        getNetwork().getLogger().log(Level.FINE, getDevice() + " emergency state has been successfully updated.");
                    }
                }
                catch (Exception e)
                {
                    getNetwork().getLogger().log(Level.SEVERE, getDevice() + " emergency state update failed.");
                }
            }
        });
    }

    public void updateDemandLevel()
    {
        // The send is posted to the network, so the blocking sendSync runs off the thread that
        // made the change.
        getDevice().getAsicNetwork().post(new Runnable()
        {

            @Override
            public void run()
            {
                //Property command ID 22 -> demand level and demand group
                byte[] data= new byte[2];
                try
                {
                    // The level ordinal goes first and the group second. The device receives both
                    // in one request, which is why a change to either property resends the pair.
                    data[0] = (byte) getSetDemandLevel().getOrdinal();
                    // The 0 to 255 facet range fits one unsigned byte. For example, group 200
                    // becomes the Java byte -56, which has the bit pattern 0xC8, or 200 unsigned.
                    data[1] = (byte) getDemandGroup();

                    AsicPropertyRequest req = new AsicPropertyRequest(
                      getDevice().getAddress(),0, 22, data);

                    AsicPropertyResponse res = (AsicPropertyResponse)
                    getNetwork().sendSync(req);

                    // A null response or a response without an ack is not logged. Only an
                    // exception is reported.
                    if (res != null && res.isAck())
                    {
                        getNetwork().getLogger().log(Level.FINE, getDevice() + " demand level has been successfully updated.");
                    }
                }
                catch (Exception e)
                {
                    getNetwork().getLogger().log(Level.SEVERE, getDevice() + " demand level update failed.");

                }
            }
        });
    }

    // Unlike the other update methods, this one does not post to the network itself. It calls
    // sendSync on the caller's thread, so it is meant to be called from the posted task in
    // changed. Callers pass only physicalOutput1 to physicalOutput8; any other property leaves
    // both bytes at zero, and they are still sent.
    public void updatePhysicalOverride(Property prop)
    {
        //data[0] = override value, data[1] = output number
        byte[] data = new byte[2];

        if (prop == physicalOutput1)
        {
            data[0] = (byte) getPhysicalOutput1().getOrdinal();
            // The output number goes out as 1 to 8, matching the property name rather than a
            // zero-based index.
            data[1] = 1;
        }
        else if (prop == physicalOutput2)
        {
            data[0] = (byte) getPhysicalOutput2().getOrdinal();
            data[1] = 2;
        }
        else if (prop == physicalOutput3)
        {
            data[0] = (byte) getPhysicalOutput3().getOrdinal();
            data[1] = 3;
        }
        else if (prop == physicalOutput4)
        {
            data[0] = (byte) getPhysicalOutput4().getOrdinal();
            data[1] = 4;
        }
            else if (prop == physicalOutput5)
        {
            data[0] = (byte) getPhysicalOutput5().getOrdinal();
            data[1] = 5;
        }
         else if (prop == physicalOutput6)
        {
            data[0] = (byte) getPhysicalOutput6().getOrdinal();
            data[1] = 6;
        }
        else if (prop == physicalOutput7)
        {
            data[0] = (byte) getPhysicalOutput7().getOrdinal();
            data[1] = 7;
        }
        else if (prop == physicalOutput8)
        {
            data[0] = (byte) getPhysicalOutput8().getOrdinal();
            data[1] = 8;
        }

        // Only an exception is logged as a failure. A null response or a response without an ack
        // is not logged at all.
        try
        {
            AsicPropertyRequest req = new AsicPropertyRequest(
              getDevice().getAddress(),0, 32, data);

            AsicPropertyResponse res = (AsicPropertyResponse)
            getNetwork().sendSync(req);

            if (res != null && res.isAck())
            {
                getNetwork().getLogger().log(Level.FINE, getDevice() + " physical output override has been successfully updated.");
            }
        }
        catch (Exception e)
        {
            getNetwork().getLogger().log(Level.SEVERE, getDevice() + " physical output override update failed.");
        }
    }

    public void updateOverrideFunction()
    {
        // The send is posted to the network, so the blocking sendSync runs off the thread that
        // made the change.
        getDevice().getAsicNetwork().post(new Runnable()
        {

            @Override
            public void run()
            {
                //byte array to transmit data
                byte[] data = new byte[1];
                try
                {
                    // The byte sent is the ordinal of the BAsicOverrideFunction range, so that
                    // range's order must stay fixed.
                    data[0] = (byte) getOverrideOutputByFunction().getOrdinal();

                    AsicPropertyRequest req = new AsicPropertyRequest(
                      getDevice().getAddress(),0, 33, data);

                    AsicPropertyResponse res = (AsicPropertyResponse)
                    getNetwork().sendSync(req);

                    // A null response or a response without an ack is not logged. Only an
                    // exception is reported.
                    if (res != null && res.isAck())
                    {
                        getNetwork().getLogger().log(Level.FINE, getDevice() + " override function has been successfully updated.");
                    }
                }
                catch (Exception e)
                {
                    getNetwork().getLogger().log(Level.SEVERE, getDevice() + " override function update failed.");
                }

            }
        });
    }

    @Override
    public BIcon getIcon()
    {
        return icon;
    }

    // The icon is shared by every instance and is returned by getIcon.
    private static final BIcon icon = BIcon.std("deviceData.png");

    // endregion

    // region Type

    @Override
    public Type getType() { return TYPE; }

    // This registers the class with the Niagara type system. getType returns it for every
    // instance.
    public static final Type TYPE = Sys.loadType(BAsicOption.class);

    // endregion
}
