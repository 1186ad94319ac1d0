/*
 * Constants shared by the ASIC message classes: framing bytes, message type codes, fixed request
 * data arrays and tables of localized status text. The classes that implement it use the names
 * unqualified. The text tables are filled from the lexicon when the interface is first
 * initialized, so their strings stay fixed afterwards. Each table is an array indexed by position.
 */
package com.evdevel.asic.messages;

import com.evdevel.asic.BAsicDevice;

import javax.baja.util.Lexicon;

/**
 * Every field is declared public static final, so implementers share one copy and cannot reassign
 * any of them.
 */
public interface AsicMessageConst
{
	/**
	 * AsicReadRequest writes this ASCII start-of-text code as the first byte of every request
	 * frame.
	 */
	public static final int STX = 2;
	/**
	 * AsicReadResponse compares the sixth reply byte with this ASCII acknowledge code, after the
	 * header, two destination and two source bytes; any other value leaves isAck false, and the
	 * subclasses then set their error flag.
	 */
	public static final int ACK = 6;
	/**
	 * Must stay above the tables, since their initializers read it by simple name and Java rejects
	 * that forward reference at compile time.
	 */
	public static final Lexicon lex = Lexicon.make(BAsicDevice.class);

	/**
	 * Type codes are written as the single byte after the source address; the ping request sets
	 * 0x4A directly instead of using one of these.
	 */
	public static final int TYPE_SET_STANDARD = 0x7D;
	/**
	 * AsicPointRequest always sends this type.
	 */
	public static final int TYPE_GET_STANDARD = 0x7E;
	public static final int TYPE_MULTI_STATUS = 0x13;

	/* Data for input requests */

	public static final byte[] IN_CONV_1 = { 0x08, 0x01, 0x01 };
	/**
	 * Each input array here is three bytes; given as request data, it is copied unchanged between
	 * the frame byte and the checksum, so the checksum covers it.
	 */
	public static final byte[] IN_CONV_2 = { 0x08, 0x02, 0x01 };
	public static final byte[] IN_CONV_3 = { 0x08, 0x03, 0x01 };
	public static final byte[] IN_CONV_4 = { 0x08, 0x04, 0x01 };
	public static final byte[] IN_CONV_5 = { 0x08, 0x05, 0x01 };
	public static final byte[] IN_CONV_6 = { 0x08, 0x06, 0x01 };
	public static final byte[] IN_CONV_7 = { 0x08, 0x07, 0x01 };
	public static final byte[] IN_CONV_8 = { 0x08, 0x08, 0x01 };
	public static final byte[] IN_CONV_9 = { 0x08, 0x09, 0x01 };
	public static final byte[] IN_CONV_10 = { 0x08, 0x0A, 0x01 };
	public static final byte[] IN_CONV_11 = { 0x08, 0x0B, 0x01 };
	public static final byte[] IN_CONV_12 = { 0x08, 0x0C, 0x02 };
	public static final byte[] IN_CONV_13 = { 0x08, 0x0E, 0x02 };
	public static final byte[] IN_CONV_14 = { 0x08, 0x10, 0x02 };
	public static final byte[] IN_CONV_15 = { 0x08, 0x12, 0x02 };
	public static final byte[] IN_CONV_16 = { 0x08, 0x14, 0x02 };
	public static final byte[] IN_CONV_17 = { 0x08, 0x16, 0x02 };
	public static final byte[] IN_CONV_18 = { 0x08, 0x18, 0x02 };
	public static final byte[] IN_CONV_19 = { 0x08, 0x1A, 0x02 };

	/* Data for output requests */

	public static final byte[] WRITE_OPERATING_STATE = { 0x05, 0x06, 0x05, 0x03, 0x04 };
	/**
	 * These arrays are single shared instances, so a caller must copy one before changing an
	 * element, or every later request given it sends the changed bytes.
	 */
	public static final byte[] WRITE_CONTROL_MODE = { 0x13, 0x10, 0x11, 0x12 };
	/**
	 * Four bytes, like WRITE_CONTROL_MODE; both are copied unchanged into a frame when passed as
	 * write data.
	 */
	public static final byte[] WRITE_EMER_MODE = { 0x03, 0x01, 0x02, 0x03 };

    //
    // ASIC convenience tables
    //

	public static final String[] RETURN_STATE =
	{                       
		lex.getText("statusData.operatingState.occupied"),                                    
		lex.getText("statusData.operatingState.unoccupied"),                                  
		lex.getText("statusData.operatingState.occupied"),                                    
		lex.getText("statusData.operatingState.nightSetBack"),                                
		lex.getText("statusData.operatingState.morningReady")                                 
	};                                                                            
                                                                                       
	/**
	 * Four entries, so valid indexes are 0 to 3; index 4 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] CONTROL_MODE =                                                   
	{                                                                             
		lex.getText("statusData.controlMode.cooling"),                                        
		lex.getText("statusData.controlMode.deadband"),                                       
		lex.getText("statusData.controlMode.cooling"),                                        
		lex.getText("statusData.controlMode.heating")                                         
	};                                                                            
                                                                                       
	/**
	 * Two entries, indexes 0 and 1 only.
	 */
	public static final String[] OVERRIDE_STATUS =                                                
	{                                                                             
		lex.getText("statusData.overrideStatus.notInOverride"),                               
		lex.getText("statusData.overrideStatus.AfterHourTimeRemaining")                       
	};                                                                            
                                                                                       
	/**
	 * Five entries, indexes 0 to 4.
	 */
	public static final String[] SP_STATUS =                                                      
	{                                                                             
		lex.getText("statusData.spStatus.slideSwitch"),                                       
		lex.getText("statusData.spStatus.lowerTempSetpoint"),                                 
		lex.getText("statusData.spStatus.raiseTempSetpoint"),                                 
		lex.getText("statusData.spStatus.spare"),                                             
		lex.getText("statusData.spStatus.reserved")                                           
	};                                                                            
                                                                                       
	/**
	 * Nine entries, indexes 0 to 8, with the normal text last at index 8.
	 */
	public static final String[] ALARM_STATUS =                                                   
	{                                                                             
		lex.getText("statusData.alarmStatus.zoneTempTooHot"),                                 
		lex.getText("statusData.alarmStatus.zoneTempTooLow"),                                 
		lex.getText("statusData.alarmStatus.coolingAirFlowTooHigh"),                          
		lex.getText("statusData.alarmStatus.coolingAirFlowTooLow"),                           
		lex.getText("statusData.alarmStatus.heatingAirFlowTooHigh"),                          
		lex.getText("statusData.alarmStatus.heatingAirFlowTooLow"),                           
		lex.getText("statusData.alarmStatus.afterHourStatus"),                                
		lex.getText("statusData.alarmStatus.synchronizeRequired"),                            
		lex.getText("statusData.alarmStatus.normal")                                          
	};                                                                            
                                                                                       
	/**
	 * Four entries, indexes 0 to 3.
	 */
	public static final String[] EMERGENCY_STATUS =                                               
	{                                                                             
		lex.getText("statusData.emergencyStatus.noEmergency"),                                
		lex.getText("statusData.emergencyStatus.noEmergency"),                                
		lex.getText("statusData.emergencyStatus.emergencyOne"),                               
		lex.getText("statusData.emergencyStatus.emergencyTwo")                                
	};                                                                            
                                                                                       
	/**
	 * Three entries, indexes 0 to 2.
	 */
	public static final String[] CHANGEOVER_STATUS =                                              
	{                                                                             
		lex.getText("statusData.changeoverStatus.noForcedChangeover"),                        
		lex.getText("statusData.changeoverStatus.changeoverForcedOn"),                        
		lex.getText("statusData.changeoverStatus.changeoverForcedOff")                        
	};                                                                            
                                                                                       
	/**
	 * Three entries, indexes 0 to 2.
	 */
	public static final String[] SEC_ALARM_STATUS =                                               
	{                                                                             
		lex.getText("statusData.secAlarmStatus.eepromWrittenStatus"),                         
		lex.getText("statusData.secAlarmStatus.eepromWasWritten"),                            
		lex.getText("statusData.secAlarmStatus.undefined")                                    
	};                                                                            
                                                                                       
	/**
	 * Three entries, indexes 0 to 2; like every table here, an out-of-range index throws rather
	 * than falling back to a default text.
	 */
	public static final String[] SENSOR_STATUS =                                                  
	{                                                                             
		lex.getText("statusData.sensorFailure.sensorFault"),                                  
		 lex.getText("statusData.sensorFailure.failureAlarm"),                                
		 lex.getText("statusData.sensorFailure.notUsed")                                      
	};                                                                            
}
