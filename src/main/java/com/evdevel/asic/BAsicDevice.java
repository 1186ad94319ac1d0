package com.evdevel.asic;

import com.evdevel.asic.datatype.BAsicInput;
import com.evdevel.asic.datatype.BAsicOption;
import com.evdevel.asic.datatype.BAsicStatus;
import com.evdevel.asic.job.BAsicLearnPointsJob;
import com.evdevel.asic.messages.AsicPingRequest;
import com.evdevel.asic.messages.AsicPingResponse;
import com.evdevel.asic.point.BAsicPointDeviceExt;
import com.tridium.basicdriver.BBasicDevice;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;

/**
 * Asic Device
 *
 */
@NiagaraType
// position
@NiagaraProperty
   (
      name = "address",
      type = "int",
      defaultValue = "0",
      facets = @Facet(value = "BFacets.makeInt(0, 23039)")
   )
// file attribute
@NiagaraProperty
   (
      name = "product",
      type = "String",
      defaultValue = "",
      flags = Flags.READONLY
   )
@NiagaraProperty
   (
      name = "version",
      type = "String",
      defaultValue = "",
      flags = Flags.READONLY
   )
@NiagaraProperty
   (
      name = "firmware",
      type = "String",
      defaultValue = "",
      flags = Flags.READONLY
   )
// options
@NiagaraProperty
   (
      name = "statusData",
      type = "BAsicStatus",
      defaultValue = "new BAsicStatus()"
   )
@NiagaraProperty
   (
      name = "optionData",
      type = "BAsicOption",
      defaultValue = "new BAsicOption()"
   )
@NiagaraProperty
   (
      name = "inputData",
      type = "BAsicInput",
      defaultValue = "new BAsicInput()"
   )
   
@NiagaraProperty
   (
      name = "points",
      type = "BAsicPointDeviceExt",
      defaultValue = "new BAsicPointDeviceExt()"
   )
// ord properties
@NiagaraProperty
   (
      name = "defaultOrd",
      type = "BOrd",
      defaultValue = "BOrd.make(\"module://isoftAsic/com/evdevel/asic/csv/8055.csv\")",
      flags = 68
   )
@NiagaraAction
   (
      name = "submitPointDiscoveryJob",
      parameterType = "BOrd",
      returnType = "BOrd",
      defaultValue = "BOrd.make(\"module://isoftAsic/com/evdevel/asic/csv/8055.csv\")",
      flags = Flags.HIDDEN
   )

public class BAsicDevice
    extends BBasicDevice
{
    /*
     * Property
     */
    /* Position */
    /*+ ------------ BEGIN Address ------------ +*/
    public static final Property address = newProperty(0, 0, BFacets.makeInt(0, 23039));
    
    /**
     * Get the Address property.
     * @see com.evdevel.asic.BAsicDevice#address
     */
    public int getAddress() {
        // Valid addresses are 0 to 23039, as limited by the facets on the address property; the
        // ping request is sent to this address.
        return getInt(address);
    }
    /**
     * Set the Address property.
     * @see com.evdevel.asic.BAsicDevice#address
     */
    public void setAddress(int v) {
        setInt(address, v, null);
    }
    /*+ ------------ END Address ------------ +*/
    
    /* File Attributes */
    /*+ ------------ BEGIN Product ------------ +*/
    public static final Property product = newProperty(Flags.READONLY, "", null);
    
    /**
     * Get the Product property.
     * @see com.evdevel.asic.BAsicDevice#product
     */
    public String getProduct() {
        return getString(product);
    }
    /**
     * Set the Product property.
     * @see com.evdevel.asic.BAsicDevice#product
     */
    public void setProduct(String v) {
        setString(product, v, null);
    }
    /*+ ------------ END Product ------------ +*/
    
    /*+ ------------ BEGIN Version ------------ +*/
    public static final Property version = newProperty(Flags.READONLY, "", null);
    
    /**
     * Get the Version property.
     * @see com.evdevel.asic.BAsicDevice#version
     */
    public String getVersion() {
        return getString(version);
    }
    /**
     * Set the Version property.
     * @see com.evdevel.asic.BAsicDevice#version
     */
    public void setVersion(String v) {
        setString(version, v, null);
    }
    /*+ ------------ END Version ------------ +*/
    
    /*+ ------------ BEGIN Firmware ------------ +*/
    public static final Property firmware = newProperty(Flags.READONLY, "", null);
    
    /**
     * Get the Firmware property.
     * @see com.evdevel.asic.BAsicDevice#firmware
     */
    public String getFirmware() {
        return getString(firmware);
    }
    /**
     * Set the Firmware property.
     * @see com.evdevel.asic.BAsicDevice#firmware
     */
    public void setFirmware(String v) {
        setString(firmware, v, null);
    }
    /*+ ------------ END Firmware ------------ +*/
    
	//Options
    /*+ ------------ BEGIN StatusData ------------ +*/
    public static final Property statusData = newProperty(0, new BAsicStatus(), null);
    
    /**
     * Get the StatusData property.
     * @see com.evdevel.asic.BAsicDevice#statusData
     */
    public BAsicStatus getStatusData() {
        return (BAsicStatus)get(statusData);
    }
    /**
     * Set the StatusData property.
     * @see com.evdevel.asic.BAsicDevice#statusData
     */
    public void setStatusData(BAsicStatus v) {
        set(statusData, v, null);
    }
    /*+ ------------ END StatusData ------------ +*/
    
    /*+ ------------ BEGIN OptionData ------------ +*/
    public static final Property optionData = newProperty(0, new BAsicOption(), null);
    
    /**
     * Get the OptionData property.
     * @see com.evdevel.asic.BAsicDevice#optionData
     */
    public BAsicOption getOptionData() {
        return (BAsicOption)get(optionData);
    }
    /**
     * Set the OptionData property.
     * @see com.evdevel.asic.BAsicDevice#optionData
     */
    public void setOptionData(BAsicOption v) {
        set(optionData, v, null);
    }
    /*+ ------------ END OptionData ------------ +*/
    
    /*+ ------------ BEGIN InputData ------------ +*/
    public static final Property inputData = newProperty(0, new BAsicInput(), null);
    
    /**
     * Get the InputData property.
     * @see com.evdevel.asic.BAsicDevice#inputData
     */
    public BAsicInput getInputData() {
        return (BAsicInput)get(inputData);
    }
    /**
     * Set the InputData property.
     * @see com.evdevel.asic.BAsicDevice#inputData
     */
    public void setInputData(BAsicInput v) {
        set(inputData, v, null);
    }
    /*+ ------------ END InputData ------------ +*/
    
    /*+ ------------ BEGIN Points ------------ +*/
    public static final Property points = newProperty(0, new BAsicPointDeviceExt(), null);
    
    /**
     * Get the Points property.
     * @see com.evdevel.asic.BAsicDevice#points
     */
    public BAsicPointDeviceExt getPoints() {
        return (BAsicPointDeviceExt)get(points);
    }
    /**
     * Set the Points property.
     * @see com.evdevel.asic.BAsicDevice#points
     */
    public void setPoints(BAsicPointDeviceExt v) {
        set(points, v, null);
    }
    /*+ ------------ END Points ------------ +*/
    
    // Ord Properties
    /*+ ------------ BEGIN DefaultOrd ------------ +*/
    public static final Property defaultOrd = newProperty(68, BOrd.make("module://isoftAsic/com/evdevel/asic/csv/8055.csv"), null);
    
    /**
     * Get the DefaultOrd property.
     * @see com.evdevel.asic.BAsicDevice#defaultOrd
     */
    public BOrd getDefaultOrd() {
        return (BOrd)get(defaultOrd);
    }
    /**
     * Set the DefaultOrd property.
     * @see com.evdevel.asic.BAsicDevice#defaultOrd
     */
    public void setDefaultOrd(BOrd v) {
        set(defaultOrd, v, null);
    }
    /*+ ------------ END DefaultOrd ------------ +*/
    
    /*
     * Action
     */
    /*+ ------------ BEGIN SubmitPointDiscoveryJob ------------ +*/
    public static final Action submitPointDiscoveryJob = newAction(Flags.HIDDEN, BOrd.make("module://isoftAsic/com/evdevel/asic/csv/8055.csv"), null);
    
    // Invoking the action runs doSubmitPointDiscoveryJob. With no argument, the parameter defaults
    // to the module CSV file that defaultOrd also points to.
    public BOrd submitPointDiscoveryJob(BOrd parameter) {
        return (BOrd) invoke(submitPointDiscoveryJob, parameter, null);
    }
    /*+ ------------ END SubmitPointDiscoveryJob ------------ +*/
    
    //region Type
    /*+ ------------ BEGIN Type ------------ +*/
    public Type getType() { 
        return TYPE; 
    }
    
    public static final Type TYPE = Sys.loadType(BAsicDevice.class);
    /*+ ------------ END Type ------------ +*/
    //endregion
    
    //region Constructor
    public BAsicDevice() {
        // Upload and download are hidden on every instance, so the inherited actions do not appear
        // for this device.
        setFlags(upload, Flags.HIDDEN);
        setFlags(download, Flags.HIDDEN);
    }
    //endregion
    
    /**
     * Get Asic network for this device
     *
     * @return An Asic network object
     */
    public final BAsicNetwork getAsicNetwork()
    {
        // The cast assumes the device sits under a BAsicNetwork, which getNetworkType requires.
        // Callers below rely on it to reach the poll scheduler.
        return (BAsicNetwork)getNetwork();
    }
    
    @Override
    public Type getNetworkType() {
        // Restricts this device to Asic networks, so the cast in getAsicNetwork holds for any
        // device placed where the framework allows it.
        return BAsicNetwork.TYPE;
    }
    
    public void started() throws Exception {
        super.started();
    }

    public void stopped() throws Exception {
        // Status and input data are taken off the poll scheduler before the base class stops the
        // device. This keeps them from being polled for a stopped device.
        getAsicNetwork().getPollScheduler().unsubscribe(getStatusData());
        getAsicNetwork().getPollScheduler().unsubscribe(getInputData());
        
        super.stopped();
    }
    
    /**
     * Stop polling status and input data when the device gets disabled.
     */
    public void changed(Property prop, Context cx) {
        super.changed(prop, cx);

        // Changes made while the component is not running, such as during load, are ignored, so
        // the poll scheduler is not touched then.
        if (!isRunning()) return;
        
        // Only disabling removes the subscriptions. Re-enabling does nothing here, and status and
        // input polling start again only after the next successful ping in pingOk.
        if (prop.equals(enabled) && !getEnabled()) {
            getAsicNetwork().getPollScheduler().unsubscribe(getStatusData());
            getAsicNetwork().getPollScheduler().unsubscribe(getInputData());
        }
    }
    
    //region Action
    /*
     * Action
     * Pings synchronously instead of posting the ping.
    */
    
    public IFuture postPing() {
        // The ping runs on the caller's thread, so the caller blocks until sendSync answers or
        // fails. The return value is null, so callers must not wait on it.
        doPing();
        return null;
    }
    
    //endregion
    
    //region BasicDevice method override
    /**
	 * Called when a ping request was completed successfully.
	 * Subscribes the status data, and the input data if it asks for it.
	 */
	public void pingOk()
  {
    // The base class records the ping success before status polling begins.
    super.pingOk();
    // Status data is polled after every successful ping. Input data is subscribed once, on the
    // first successful ping, and its flag keeps later pings from subscribing it again.
    getAsicNetwork().getPollScheduler().subscribe(getStatusData());
    if (!getInputData().isSubscribe()) {
      getInputData().setSubscribe(true);
      getAsicNetwork().getPollScheduler().subscribe(getInputData());
    }
  }
    
    /**
     * If ping failed, unsubscribe the status data
     */
    public void pingFail(String cause)
  {
    super.pingFail(cause);
    // Status polling stops on every failed ping and resumes only when a later ping succeeds.
    getAsicNetwork().getPollScheduler().unsubscribe(getStatusData());
  }
    
    //endregion
    
    //region Implementation
    /**
     * Do the ping request and store the product, firmware and version
     * reported by the device.
     */
    public void doPing() {
        try {
            // The request targets this device's address. The response is expected to be an
            // AsicPingResponse.
            AsicPingRequest req = new AsicPingRequest(getAddress(), 0);
            
            //Send the ping request
            AsicPingResponse res = (AsicPingResponse) getAsicNetwork().sendSync(req);
            
            // No response counts as a failure and uses the lexicon text device.pingFail.
            if (res != null)
            {
                if (res.isAck()) {
                    // Product, firmware and version are updated only for an acknowledged,
                    // error-free reply. On any failure they keep their last values.
                    if (res.isError() == false) {
                        setProduct(res.getProduct());
                        setFirmware(res.getFirmware());
                        setVersion(res.getVersion());
                        // pingOk runs after the three properties are set, so they already hold the
                        // new reply when polling is subscribed.
                        pingOk();
                    }
                    else {
                        pingFail(getLexicon().getText("device.resError"));
                    }
                } else {
                    pingFail(getLexicon().getText("device.notAck"));
                }
            } else {
                pingFail(getLexicon().getText("device.pingFail"));
            }
                
        }
        catch (Exception e) {
            // Any exception, including a failed cast of the response, becomes a ping failure
            // carrying the exception text.
            pingFail(e.toString());
        }
    }
    
    public BOrd doSubmitPointDiscoveryJob(BOrd ord, Context cx) {
        // The job learns points from the CSV named by ord. The returned ord identifies the
        // submitted job.
        return new BAsicLearnPointsJob(this, ord).submit(cx);
    }
    //endregion
}
