/*
 * Holds nine string properties that show an ASIC device's status, plus a poll frequency. poll
 * sends two TYPE_MULTI_STATUS property requests through the parent device's network, level 1 and
 * then level 2, and collects the acknowledged reply bytes in one shared buffer. When that buffer
 * holds at least nine bytes, it passes them to setStatus. setStatus maps bytes 0 to 8, one byte
 * per property, either by indexing a constant string table with the byte's unsigned value or by
 * testing fields read with AsicUtil.parseBin2Int. The parent must be a BAsicDevice, which supplies
 * the address, the network and the logger.
 */
package com.evdevel.asic.datatype;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.messages.AsicMessageConst;
import com.evdevel.asic.messages.AsicPropertyRequest;
import com.evdevel.asic.messages.AsicPropertyResponse;
import com.evdevel.asic.util.AsicUtil;
import com.tridium.basicdriver.util.BIBasicPollable;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;

import javax.baja.driver.util.BPollFrequency;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAsicStatus --- This device configuration sheet is used to
 *                 display indication about ASIC device States,
 *                 Control behaviour and its operating parameters.
 */
@NiagaraType
@NiagaraProperties(
        {
                // Polls default to the slow rate. The nine status properties below all share one
                // flags value and start as empty strings.
                @NiagaraProperty(name = "pollFrequency" ,   type = "BPollFrequency",    defaultValue = "BPollFrequency.slow"),

                @NiagaraProperty(name = "operatingState",   type = "String",            defaultValue = "", flags = 259),
                @NiagaraProperty(name = "controlMode",      type = "String",            defaultValue = "", flags = 259),
                @NiagaraProperty(name = "overrideStatus",   type = "String",            defaultValue = "", flags = 259),
                @NiagaraProperty(name = "manualSetpointStatus",  type = "String",       defaultValue = "", flags = 259),
                @NiagaraProperty(name = "alarmStatus",       type = "String",           defaultValue = "", flags = 259),
                @NiagaraProperty(name = "emergencyStatus",   type = "String",           defaultValue = "", flags = 259),
                @NiagaraProperty(name = "changeoverStatus",   type = "String",          defaultValue = "", flags = 259),
                @NiagaraProperty(name = "secondAlarmStatus",    type = "String",       defaultValue = "", flags = 259),
                @NiagaraProperty(name = "sensorFailureStatus",    type = "String",     defaultValue = "", flags = 259)

        })

public class BAsicStatus extends BComponent implements AsicMessageConst, BIBasicPollable
{
//region Property: pollFrequency
    public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }
    public void setPollFrequency(BPollFrequency v) { set(pollFrequency,v,null); }
    public static final Property pollFrequency = newProperty(0, BPollFrequency.slow, null);
//endregion Property: pollFrequency

//region Property: operatingState
    public String getOperatingState() {return getString(operatingState);}
    // In this class every status setter is called only from setStatus, so each empty default stays
    // until a poll delivers at least nine bytes.
    public void setOperatingState(String s) {setString(operatingState, s, null);}
    public static final Property operatingState = newProperty(259, "", null);

//endregion Property: operatingState

//region Property: controlMode
    public String getControlMode() {  return getString(controlMode); }
    public void setControlMode(String s) { setString(controlMode, s, null); }
    public static final Property controlMode = newProperty(259, "", null);

//endregion Property: controlMode

//region Property: overrideStatus
    public String getOverrideStatus() {  return getString(overrideStatus); }
    public void setOverrideStatus(String s) { setString(overrideStatus, s, null); }
    public static final Property overrideStatus = newProperty(259, "", null);
//endregion Property: overrideStatus

//region Property: manualSetpointStatus
    public String getManualSetpointStatus() {  return getString(manualSetpointStatus); }
    public void setManualSetpointStatus(String s) { setString(manualSetpointStatus, s, null); }
    public static final Property manualSetpointStatus = newProperty(259, "", null);
//endregion Property: manualSetpointStatus


//region Property: alarmStatus
    public String getAlarmStatus() { return getString(alarmStatus); }
    public void setAlarmStatus(String s) {  setString(alarmStatus, s, null); }
    public static final Property alarmStatus = newProperty(259, "", null);
//endregion Property: alarmStatus

//region Property: emergencyStatus
    public String getEmergencyStatus() { return getString(emergencyStatus); }
    public void setEmergencyStatus(String s) {  setString(emergencyStatus, s, null); }
    public static final Property emergencyStatus = newProperty(259, "", null);
//endregion Property: emergencyStatus

//region Property: changeoverStatus
    public String getChangeoverStatus() { return getString(changeoverStatus); }
    public void setChangeoverStatus(String s) {  setString(changeoverStatus, s, null); }
    public static final Property changeoverStatus = newProperty(259, "", null);
//endregion Property: changeoverStatus

//region Property: secondAlarmStatus
    public String getSecondAlarmStatus() { return getString(secondAlarmStatus); }
    public void setSecondAlarmStatus(String s) {  setString(secondAlarmStatus, s, null); }
    public static final Property secondAlarmStatus = newProperty(259, "", null);

//endregion Property: secondAlarmStatus

//region Property: sensorFailureStatus
      public String getSensorFailureStatus() { return getString(sensorFailureStatus); }
      public void setSensorFailureStatus(String s) {  setString(sensorFailureStatus, s, null); }
      public static final Property sensorFailureStatus = newProperty(259, "", null);
//endregion Property: sensorFailureStatus

//region Type
    public Type getType() { return TYPE; }
    // getType returns this loaded type, which links the class to its declared Niagara properties.
    public static final Type TYPE = Sys.loadType(BAsicStatus.class);
//endregion /Type

//region /BObject implementation
    public BAsicDevice getDevice() {return (BAsicDevice)getParent();}
    @Override
    public String toString(Context context) {

       // getDevice casts the parent, so this text and every poll need the component to sit under a
       // BAsicDevice; any other parent makes the cast throw ClassCastException.
       return "Status : " + getDevice().getAddress();
    }
//endregion /BObject implementation

//region BIBasicPollable Interface

    /** Requests both status levels from the device and
     * updates the status properties from the collected bytes.
     **/
    public void poll()
    {
        // Level 2 is requested only after level 1 is acknowledged, and its bytes are appended
        // after level 1's. So the indexes in setStatus count across both replies in request order.
        // Any exception, including a failed send, ends the poll with a warning in the network log
        // and leaves the properties as they were.
        try
        {
            //Status Level 1 information
            AsicPropertyRequest req = new AsicPropertyRequest( getDevice().getAddress(),0x0000,TYPE_MULTI_STATUS, new byte[] {1} );
            // The reply is cast to AsicPropertyResponse. A null or unacknowledged reply skips both
            // the buffer reset and the level 2 request.
            AsicPropertyResponse res = (AsicPropertyResponse) getDevice().getAsicNetwork().sendSync( req );
            if ( res != null && res.isAck() )
            {
                // Clearing here drops the previous poll's bytes, so index 0 again holds level 1's
                // first byte.
                data.reset();
                data.write(res.getData());

                //Status Level 2 information
                req = new AsicPropertyRequest( getDevice().getAddress(),0x0000,TYPE_MULTI_STATUS, new byte[] {2} );
                // Level 2 uses the same address and property 0x0000; only the level byte in the
                // payload changes from 1 to 2.
                res = (AsicPropertyResponse) getDevice().getAsicNetwork().sendSync( req );
                if ( res != null && res.isAck() ){
                    // If level 2 is not acknowledged, only level 1's bytes stay in the buffer, and
                    // the size check below decides whether they are enough.
                    data.write(res.getData());
                }
             }

            //Verifying status bytes to set status control information
            if (data.size()<=0 || data.size() < 9){return;}

            //Setting status control information...
            setStatus(data.toByteArray());

        }
        catch (Exception e) { getDevice().getNetwork().getLogger().log(Level.WARNING, getDevice() + " status poll failed.", e); }
    }
    //endregion BIBasicPollable Interface

    //Gathering All Status control Information..
    private void setStatus(byte[] bytes)
    {

        // The sections run in order from byte 0 to byte 8. Any exception, such as a byte value
        // past a table's length, is swallowed and stops the later sections, while properties
        // already set keep their new values.
        try
        {
            //setting operating state.
            setOperatingState(RETURN_STATE[AsicUtil.parseUnsignedByte(bytes[0])]);

            //setting control mode.
            setControlMode(CONTROL_MODE[AsicUtil.parseUnsignedByte(bytes[1])]);

          //Setting Override status.
            value=AsicUtil.parseUnsignedByte(bytes[2]);
            // Example: an unsigned value of 0 shows OVERRIDE_STATUS[0], while a value of 30 shows
            // OVERRIDE_STATUS[1] followed by the digits 30.
            if ( value == 0)
            {
                setOverrideStatus(OVERRIDE_STATUS[0]);
            }
            else if ( value < 1 && value > 255 )
            {
                setOverrideStatus(OVERRIDE_STATUS[0]);
            }else
            {
                // String concatenation appends the decimal value to the table text.
                setOverrideStatus(OVERRIDE_STATUS[1]+value);
            }

            //Setting Manual Setpoint status.
            value=AsicUtil.parseBin2Int(bytes[3],0,2);
            // The field between positions 0 and 2 of byte 3 picks entries 0 to 2 directly. Any
            // other result falls through to single-field tests at positions 6 and 7.
            if(value == 0)
            {
                setManualSetpointStatus(SP_STATUS[0]);
            }
            else if(value == 1)
            {
                setManualSetpointStatus(SP_STATUS[1]);
            }
            else if(value == 2)
            {
                setManualSetpointStatus(SP_STATUS[2]);
            }
            else
            {
                value=AsicUtil.parseBin2Int(bytes[3],6,7);
                // A set field at position 6 or at position 7 gives SP_STATUS[3]. Only when neither
                // is set does SP_STATUS[4] apply.
                if(value == 1)
                {
                    setManualSetpointStatus(SP_STATUS[3]);
                }
                else
                {
                    // Position 7 is read only when position 6 is not 1.
                    value=AsicUtil.parseBin2Int(bytes[3],7,8);
                    if(value == 1)
                    {
                        setManualSetpointStatus(SP_STATUS[3]);
                    }
                    else
                    {
                        setManualSetpointStatus(SP_STATUS[4]);
                    }
                }
            }

            //Setting Alarm status.
            value=AsicUtil.parseBin2Int(bytes[4],0,1);
            // The alarm fields of byte 4 are tested from position 0 upward, and the first one
            // equal to 1 wins, so lower positions take priority. Example: with fields 0 to 2 clear
            // and field 3 set, ALARM_STATUS[3] is shown even if field 5 is also set.
            if(value == 1)
            {
                setAlarmStatus(ALARM_STATUS[0]);
            }
            else
            {
                value=AsicUtil.parseBin2Int(bytes[4],1,2);
                if(value == 1)
                {
                    setAlarmStatus(ALARM_STATUS[1]);

                }
                else
                {
                    value=AsicUtil.parseBin2Int(bytes[4],2,3);
                    if(value == 1)
                    {
                        setAlarmStatus(ALARM_STATUS[2]);

                    }
                    else
                    {
                        value=AsicUtil.parseBin2Int(bytes[4],3,4);
                        if(value == 1)
                        {
                            setAlarmStatus(ALARM_STATUS[3]);

                        }
                        else
                        {
                            value=AsicUtil.parseBin2Int(bytes[4],4,5);
                            if(value == 1)
                            {
                                setAlarmStatus(ALARM_STATUS[4]);

                            }
                            else
                            {
                                value=AsicUtil.parseBin2Int(bytes[4],5,6);
                                if(value == 1)
                                {
                                    setAlarmStatus(ALARM_STATUS[5]);

                                }
                                else
                                {
                                    value=AsicUtil.parseBin2Int(bytes[4],6,7);
                                    if(value == 1)
                                    {
                                        setAlarmStatus(ALARM_STATUS[6]);

                                    }
                                    else
                                    {
                                        value = AsicUtil.parseBin2Int(bytes[4], 7, 8);

                                        if (value == 1) {
                                            setAlarmStatus(ALARM_STATUS[7]);

                                        }
                                        else
                                        {
                                            // Reached only when none of the eight single-position
                                            // fields of byte 4 equals 1, so table entry 8 means no
                                            // alarm field was found set.
                                            setAlarmStatus(ALARM_STATUS[8]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            //Setting Emergency status.
            setEmergencyStatus(EMERGENCY_STATUS[AsicUtil.parseUnsignedByte(bytes[5])]);

            //Setting Changeover status.
            setChangeoverStatus(CHANGEOVER_STATUS[AsicUtil.parseUnsignedByte(bytes[6])]);

            //Setting Secondary Alarm status.
            value=AsicUtil.parseBin2Int(bytes[7],0,1);
            // Byte 7 is judged by its field at position 0 alone. A result of 0 or 1 picks the
            // matching table entry, and any other result picks the third.
            if(value == 0)
            {
                setSecondAlarmStatus(SEC_ALARM_STATUS[0]);
            }
            else  if(value == 1)
            {
                setSecondAlarmStatus(SEC_ALARM_STATUS[1]);
            }
            else
            {
                setSecondAlarmStatus(SEC_ALARM_STATUS[2]);
            }

            //Setting Sensor Failure status.
            value=AsicUtil.parseBin2Int(bytes[8],0,1);
            // Byte 8 follows the same rule as byte 7: its field at position 0 picks entry 0 or 1,
            // and any other result picks entry 2.
            if(value == 0)
            {
                setSensorFailureStatus(SENSOR_STATUS[0]);
            }
            else  if(value == 1)
            {
                setSensorFailureStatus(SENSOR_STATUS[1]);
            }
            else
            {
                setSensorFailureStatus(SENSOR_STATUS[2]);
            }

        }
        catch (Exception e) {}
    }

    //Status Icon
    public BIcon getIcon() { return icon; }
    // One shared standard icon marks every status component in the tree.
    private static final BIcon icon = BIcon.std("deviceData.png");

    //Status bytes collected from both status requests
    private ByteArrayOutputStream data = new ByteArrayOutputStream();

    // Scratch holder shared by the sections of setStatus. Each section overwrites it before
    // reading it, so no result carries from one section into the next.
    private int value=0;

}
