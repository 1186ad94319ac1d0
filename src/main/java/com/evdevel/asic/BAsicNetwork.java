package com.evdevel.asic;

import com.evdevel.asic.comm.AsicComm;
import com.evdevel.asic.comm.AsicCommReceiver;
import com.evdevel.asic.datatype.BAsicLearnDeviceOption;
import com.evdevel.asic.job.BAsicLearnDevicesJob;
import com.evdevel.asic.license.BAsicLicenseService;
import com.evdevel.asic.point.BAsicProxyExt;
import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.serial.BSerialNetwork;

import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.serial.BSerialBaudRate;
import javax.baja.serial.BSerialDataBits;
import javax.baja.serial.BSerialHelper;
import javax.baja.serial.BSerialParity;
import javax.baja.serial.BSerialStopBits;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.user.BUserService;

/**
 * Serial network for Asic devices. Messages are spaced by interMessageDelay, which defaults to 20
 * ms and may range from 10 ms to 1 s. Replies are awaited for responseTimeout, which defaults to
 * 1000 ms.
 */
@NiagaraType

@NiagaraProperty
   (
      name = "interMessageDelay",
      type = "BRelTime",
      defaultValue = "BRelTime.make(20)",
      facets = @Facet(value = "BFacets.make(BFacets.SHOW_MILLISECONDS, BBoolean.TRUE, BFacets.MIN, BRelTime.make(10), BFacets.MAX, BRelTime.SECOND)")
   )
@NiagaraProperty
   (
      name = "responseTimeout",
      type = "BRelTime",
      defaultValue = "BRelTime.make(1000)",
      facets = @Facet(value = "BFacets.make(BFacets.SHOW_MILLISECONDS, BBoolean.TRUE)")
   )
@NiagaraProperty
    (
        name = "tuningPolicies",
        type = "BTuningPolicyMap",
        defaultValue = "new BTuningPolicyMap()"
    )
@NiagaraProperty
    (
        name = "deviceOption",
        type = "BAsicLearnDeviceOption",
        defaultValue = "new BAsicLearnDeviceOption()",
        flags = Flags.HIDDEN
    )

@NiagaraAction
    (
        name = "submitDiscoverJob",
        parameterType = "BAsicLearnDeviceOption",
        defaultValue = "new BAsicLearnDeviceOption()",
        returnType = "BOrd",
        flags = Flags.HIDDEN
    )

public class BAsicNetwork
    extends BSerialNetwork
{
    //region Property
    /*
     * Property
     */
    
    /*+ ------------ BEGIN InterMessageDelay ------------ +*/
    public static final Property interMessageDelay = newProperty(0, BRelTime.make(20), BFacets.make(BFacets.SHOW_MILLISECONDS, BBoolean.TRUE, BFacets.MIN, BRelTime.make(10), BFacets.MAX, BRelTime.SECOND));
    
    /**
     * Get the InterMessageDelay property.
     * @see com.evdevel.asic.BAsicNetwork#interMessageDelay
     */
    public BRelTime getInterMessageDelay() {
        // Limited to the 10 ms to 1 s range by the property facets.
        return (BRelTime)get(interMessageDelay);
    }
    /**
     * Set the InterMessageDelay property.
     * @see com.evdevel.asic.BAsicNetwork#interMessageDelay
     */
    public void setInterMessageDelay(BRelTime v) {
        set(interMessageDelay, v, null);
    }
    /*+ ------------ END InterMessageDelay ------------ +*/
    
    /*+ ------------ BEGIN ResponseTimeout ------------ +*/
    public static final Property responseTimeout = newProperty(0, BRelTime.make(1000), BFacets.make(BFacets.SHOW_MILLISECONDS, BBoolean.TRUE));
    
    /**
     * Get the ResponseTimeout property.
     * @see com.evdevel.asic.BAsicNetwork#responseTimeout
     */
    public BRelTime getResponseTimeout() {
        return (BRelTime)get(responseTimeout);
    }
    /**
     * Set the ResponseTimeout property.
     * @see com.evdevel.asic.BAsicNetwork#responseTimeout
     */
    public void setResponseTimeout(BRelTime v) {
        set(responseTimeout, v, null);
    }
    /*+ ------------ END ResponseTimeout ------------ +*/
    
    /*+ ------------ BEGIN TuningPolicies ------------ +*/
    public static final Property tuningPolicies = newProperty(0, new BTuningPolicyMap(), null);
    
    /**
     * Get the TuningPolicies property.
     * @see com.evdevel.asic.BAsicNetwork#tuningPolicies
     */
    public BTuningPolicyMap getTuningPolicies() {
        return (BTuningPolicyMap)get(tuningPolicies);
    }
    /**
     * Set the TuningPolicies property.
     * @see com.evdevel.asic.BAsicNetwork#tuningPolicies
     */
    public void setTuningPolicies(BTuningPolicyMap v) {
        set(tuningPolicies, v, null);
    }
    /*+ ------------ END TuningPolicies ------------ +*/
    
    /*+ ------------ BEGIN DeviceOption ------------ +*/
    public static final Property deviceOption = newProperty(Flags.HIDDEN, new BAsicLearnDeviceOption(), null);
    
    /**
     * Get the DeviceOption property.
     * @see com.evdevel.asic.BAsicNetwork#deviceOption
     */
    public BAsicLearnDeviceOption getDeviceOption() {
        return (BAsicLearnDeviceOption)get(deviceOption);
    }
    /**
     * Set the DeviceOption property.
     * @see com.evdevel.asic.BAsicNetwork#deviceOption
     */
    public void setDeviceOption(BAsicLearnDeviceOption v) {
        set(deviceOption, v, null);
    }
    /*+ ------------ END DeviceOption ------------ +*/
    //endregion
    
    //region Action
    /*
     * Action
     */
    
    /*+ ------------ BEGIN SubmitDiscoverJob ------------ +*/
    public static final Action submitDiscoverJob = newAction(Flags.HIDDEN, new BAsicLearnDeviceOption(), null);
    
    // Invoking the action runs doSubmitDiscoverJob with the given option.
    public BOrd submitDiscoverJob(BAsicLearnDeviceOption parameter) {
        return (BOrd) invoke(submitDiscoverJob, parameter, null);
    }
    /*+ ------------ END SubmitDiscoverJob ------------ +*/
    //endregion

//region Type

    public Type getType()
  {
    return TYPE;
  }

    public static final Type TYPE = Sys.loadType(BAsicNetwork.class);
    //endregion
    
    //region Constructor
    public BAsicNetwork()
  {
    // hiding network upload/download actions
    setFlags(BAsicNetwork.upload, Flags.HIDDEN);
    // Upload and download are hidden on every instance.
    setFlags(BAsicNetwork.download, Flags.HIDDEN);
    // setting defaults for port serial settings
    BSerialHelper sh = getSerialPortConfig();
    // New networks start at 9600 baud, 8 data bits, 2 stop bits and no parity.
    sh.setBaudRate(BSerialBaudRate.baud9600);
    sh.setDataBits(BSerialDataBits.dataBits8);
    sh.setStopBits(BSerialStopBits.stopBits2);
    sh.setParity(BSerialParity.none);
  }
    //endregion
    
    //region Lifecycle
    @Override
    public void changed(Property prop, Context cx)
  {
    super.changed(prop, cx);

    if (!isRunning())
      return;
  }
    //endregion
    
    //region BDriverNetwork override
    public Type getDeviceType() {
        return BAsicDevice.TYPE;
    }
    
    public Type getDeviceFolderType()
    {
        return BAsicDeviceFolder.TYPE;
    }
    //endregion

    //region BComm override
    
    /**
     * Make the Asic specific Comm for this network.
     *
     * @return a new Comm instance initialized for this network.
     */
    protected Comm makeComm()
    {
        // Each call builds a new AsicComm with its own new receiver.
        return new AsicComm(this, new AsicCommReceiver());
    }
    //endregion
    
    /**
     * Create discover job
     * @param option discover option
     * @param cx context
     * @return discover job ord
     */
    public BOrd doSubmitDiscoverJob(BAsicLearnDeviceOption option, Context cx) {
        // The discover option is passed to the job. The returned ord identifies the submitted job.
        return new BAsicLearnDevicesJob(this, option).submit(cx);
    }
    
    // region BAsicLicenseService
    public BAsicLicenseService getAsicLicenseService() {
        // Sys.getService throws ServiceNotFoundException when no such service exists. The catch
        // blocks below depend on this.
        return (BAsicLicenseService)Sys.getService(BAsicLicenseService.TYPE);
    }
        
    @Override
    public void started() throws Exception {
        // The base class starts first, and then the network subscribes to the license service.
        super.started();
        
        if (getAsicLicenseService() != null) {
            getAsicLicenseService().subscribeNetwork(this);
        }
    }
    
    @Override
    public void stopped() throws Exception
  {
    super.stopped();
  }
    
    /**
     * Add a license service next to the user service if the station has none.
     */
    @Override
    public void serviceStarted() throws Exception {
        super.serviceStarted();
        
        try {
            // This is only a presence check. The returned service is discarded, and absence shows
            // up as the exception.
            Sys.getService(BAsicLicenseService.TYPE);
        } catch (ServiceNotFoundException ex) {
            // The license service is added next to the user service, under its parent, with the
            // name AsicLicenseService. If there is no user service, this lookup throws out of
            // serviceStarted.
            BComponent userService = Sys.getService(BUserService.TYPE);
            ((BComponent)userService.getParent()).add("AsicLicenseService", new BAsicLicenseService());
        }
        
    }
    
    @Override
    public void serviceStopped() throws Exception {
        // Any failure to unsubscribe is swallowed, so super.serviceStopped always runs.
        try {
            if (getAsicLicenseService() != null) {
                getAsicLicenseService().unsubscribeNetwork(this);
            }
        } catch (Exception ex) {}

        super.serviceStopped();
    }
    // endregion
    
    /**
     * Register proxy point with license service.
     * If the service is missing, the network is marked config fatal and stopped.
     *
     * @param proxyExt proxy extension to register
     * @return the license service's result, or true if the service is missing.
     */
    public final boolean registerProxyExt(BAsicProxyExt proxyExt)
  {
    try
    {
      // The license service decides the result for this proxy point.
      return getAsicLicenseService().registerProxyExt(proxyExt);
    }
    catch (ServiceNotFoundException snfe)
    {
      // Without the license service, the whole network is marked config fatal and the requesting
      // point fails its read. Communication is also stopped if it is running.
      configFatal("Missing License service");
      proxyExt.readFail("Missing License service");
      try
      {
        if (getComm().isCommStarted())
        {
          // This runs this class's stopped, which only calls the base class.
          stopped();
        }
      }
      catch (Exception e)
      {
      }
      // True is returned on this path even though no service accepted the point.
      return true;
    }
  }
    
    /**
     * Unregister proxy point with license service.
     *
     * @param proxyExt proxy extension to unregister
     */
    public final void unregisterProxyExt(BAsicProxyExt proxyExt)
  {
    try
    {
      // If the license service is missing there is nothing to unregister from, so that case is
      // ignored.
      getAsicLicenseService().unregisterProxyExt(proxyExt);
    }
    catch (ServiceNotFoundException snfe)
    {

    }
  }
}
