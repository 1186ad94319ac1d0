/*
 * Defines the fixed set of ways an ASIC input can be read as a Niagara frozen enum. Tags and
 * ordinals are declared in the @NiagaraEnum annotation, and each is mirrored by an int constant
 * and a single shared instance. Code can compare against either the constants or the instances. A
 * stored ordinal or tag is turned back into the shared instance through the two make methods,
 * which look it up in the enum range the framework builds from the annotation. Ordinals come in
 * blocks with gaps between them, so many integers from 0 to 82 are not valid values.
 */
package com.evdevel.asic.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAsicInputType defines how an input should be read by the ASICs, either individually as the input type,
 * or as a zone - such as zone temperature.
 */
@NiagaraType
@NiagaraEnum(range = {@Range(value="rawBit12", ordinal=0),
                    @Range(value="rawBit0",ordinal=1),
                    @Range(value="rawBit8",ordinal=2),
                    @Range(value="volts_0_to5",ordinal=3),

                    @Range(value="tempDegf_332K",ordinal=10),
                    @Range(value="tempDegc_332K",ordinal=11),
                    @Range(value="tempDegf_182K",ordinal=12),
                    @Range(value="tempDegc_182K",ordinal=13),

                    @Range(value="zoneTempDegf_332K",ordinal=14),
                    @Range(value="zoneTempDegc_332K",ordinal=15),

                    @Range(value="AWM3300_Sensor_Primary_Airflow_FPM",ordinal=20),
                    @Range(value="AWM3300_Sensor_Secondary_Airflow_FPM",ordinal=21),
                    @Range(value="AWM3300_Sensor_Primary_Airflow_CFM",ordinal=22),
                    @Range(value="AWM3300_Sensor_Secondary_Airflow_CFM",ordinal=23),
                    @Range(value="AWM3300_Sensor_Primary_Airflow_LPS",ordinal=24),
                    @Range(value="AWM3300_Sensor_Secondary_Airflow_LPS",ordinal=25),
                    @Range(value="AWM3300_Sensor_Primary_Airflow_CMH",ordinal=26),
                    @Range(value="AWM3300_Sensor_Secondary_Airflow_CMH",ordinal=27),

                    @Range(value="userAdjustFromN100_to_0_to100_SlideSwitch",ordinal=30),
                    @Range(value="userAdjustFrom100_to_100_5K_to_55K",ordinal=31),
                    @Range(value="userAdjustFrom100_to_100_10K_to_30K",ordinal=32),

                    @Range(value="zonePressureDc_0V_to_5V",ordinal=40),
                    @Range(value="humidityDc_0V_to_5V",ordinal=50),

                    @Range(value="customInputsDc_0V_to_5V_CO2_to_2400PPM",ordinal=60),

                    @Range(value="AWM3200_Sensor_Primary_Airflow_FPM",ordinal=70),
                    @Range(value="AWM3200_Sensor_Secondary_Airflow_FPM",ordinal=71),
                    @Range(value="AWM3200_Sensor_Primary_Airflow_CFM",ordinal=72),
                    @Range(value="AWM3200_Sensor_Secondary_Airflow_CFM",ordinal=73),
                    @Range(value="AWM3200_Sensor_Primary_Airflow_LPS",ordinal=74),
                    @Range(value="AWM3200_Sensor_Secondary_Airflow_LPS",ordinal=75),
                    @Range(value="AWM3200_Sensor_Primary_Airflow_CMH",ordinal=76),
                    @Range(value="AWM3200_Sensor_Secondary_Airflow_CMH",ordinal=77),

                    @Range(value="binaryNormallyOpen",ordinal=80),
                    @Range(value="binaryNormallyClosed",ordinal=81),
                    @Range(value="binaryTripleContact",ordinal=82)
                })
public final class BAsicInputType extends BFrozenEnum
{
	// Each int constant must equal the ordinal given to the same tag in the @Range list above. If
	// the two disagree, the instance built from the constant would carry a different ordinal from
	// the one make returns for that tag.
	public static final int RAW_BIT_12 = 0;
	public static final int RAW_BIT_0 = 1;
	public static final int RAW_BIT_8 = 2;
	public static final int VOLTS_0_TO_5 = 3;

	// Temperature readings occupy ordinals 10 to 13 and alternate by unit within each pair, with
	// the F tag on the even ordinal and the C tag on the odd one.
	public static final int TEMP_DEGF_332K = 10;
	public static final int TEMP_DEGC_332K = 11;
	public static final int TEMP_DEGF_182K = 12;
	public static final int TEMP_DEGC_182K = 13;

	// The zone variants follow straight on at 14 and 15, keeping the same even-F, odd-C pattern as
	// the block above.
	public static final int ZONE_TEMP_DEGF_332K = 14;
	public static final int ZONE_TEMP_DEGC_332K = 15;

	// Within each airflow block the even ordinal is Primary and the odd is Secondary, and the unit
	// changes every two steps in the order FPM, CFM, LPS, CMH. For example, 24 is Primary LPS and
	// 27 is Secondary CMH.
	public static final int AWM3300_SENSOR_PRIMARY_AIRFLOW_FPM = 20;
	public static final int AWM3300_SENSOR_SECONDARY_AIRFLOW_FPM = 21;
	public static final int AWM3300_SENSOR_PRIMARY_AIRFLOW_CFM = 22;
	public static final int AWM3300_SENSOR_SECONDARY_AIRFLOW_CFM = 23;
	public static final int AWM3300_SENSOR_PRIMARY_AIRFLOW_LPS = 24;
	public static final int AWM3300_SENSOR_SECONDARY_AIRFLOW_LPS = 25;
	public static final int AWM3300_SENSOR_PRIMARY_AIRFLOW_CMH = 26;
	public static final int AWM3300_SENSOR_SECONDARY_AIRFLOW_CMH = 27;


	// Ordinals 33 to 39 are unused, so make(33) does not correspond to any tag declared here.
	public static final int USER_ADJUST_FROM_N100_TO_0_TO_100_SLIDE_SWITCH = 30;
	public static final int USER_ADJUST_FROM_100_TO_100_5K_TO_55K = 31;
	public static final int USER_ADJUST_FROM_100_TO_100_10K_TO_30K = 32;

	// Single-value blocks sit at 40, 50 and 60, leaving the ordinals between them unassigned.
	public static final int ZONE_PRESSURE_DC_0V_TO_5V = 40;
	public static final int HUMIDITY_DC_0V_TO_5V = 50;
	public static final int CUSTOM_INPUTS_DC_0V_TO_5V_CO2_TO_2400PPM = 60;
	// The AWM3200 block repeats the AWM3300 layout shifted by 50. For example, 20 + 50 = 70 for
	// Primary FPM, and 27 + 50 = 77 for Secondary CMH.
	public static final int AWM3200_SENSOR_PRIMARY_AIRFLOW_FPM = 70;
	public static final int AWM3200_SENSOR_SECONDARY_AIRFLOW_FPM = 71;
	public static final int AWM3200_SENSOR_PRIMARY_AIRFLOW_CFM = 72;
	public static final int AWM3200_SENSOR_SECONDARY_AIRFLOW_CFM = 73;
	public static final int AWM3200_SENSOR_PRIMARY_AIRFLOW_LPS = 74;
	public static final int AWM3200_SENSOR_SECONDARY_AIRFLOW_LPS = 75;
	public static final int AWM3200_SENSOR_PRIMARY_AIRFLOW_CMH = 76;
	public static final int AWM3200_SENSOR_SECONDARY_AIRFLOW_CMH = 77;

	// The binary contact types take the last block, 80 to 82, and 82 is the highest ordinal in the
	// range.
	public static final int BINARY_NORMALLY_OPEN = 80;
	public static final int BINARY_NORMALLY_CLOSED = 81;
	public static final int BINARY_TRIPLE_CONTACT = 82;


	// One instance exists per ordinal, and each is created from its matching constant. Because the
	// constructor is private, these fields are the only instances, so identity comparison with ==
	// is meaningful.
	public static final BAsicInputType rawBit12 = new BAsicInputType(RAW_BIT_12);
	public static final BAsicInputType rawBit0 = new BAsicInputType(RAW_BIT_0);
	public static final BAsicInputType rawBit8 = new BAsicInputType(RAW_BIT_8);
	public static final BAsicInputType volts_0_to5 = new BAsicInputType(VOLTS_0_TO_5);

	public static final BAsicInputType tempDegf_332K = new BAsicInputType(TEMP_DEGF_332K);
	public static final BAsicInputType tempDegc_332K = new BAsicInputType(TEMP_DEGC_332K);
	public static final BAsicInputType tempDegf_182K = new BAsicInputType(TEMP_DEGF_182K);
	public static final BAsicInputType tempDegc_182K = new BAsicInputType(TEMP_DEGC_182K);

	public static final BAsicInputType zoneTempDegf_332K = new BAsicInputType(ZONE_TEMP_DEGF_332K);
	public static final BAsicInputType zoneTempDegc_332K = new BAsicInputType(ZONE_TEMP_DEGC_332K);

	// These field names keep the exact spelling of the @Range tags, matching the same convention
	// used for the other instance fields.
	public static final BAsicInputType AWM3300_Sensor_Primary_Airflow_FPM = new BAsicInputType(AWM3300_SENSOR_PRIMARY_AIRFLOW_FPM);
	public static final BAsicInputType AWM3300_Sensor_Secondary_Airflow_FPM = new BAsicInputType(AWM3300_SENSOR_SECONDARY_AIRFLOW_FPM);
	public static final BAsicInputType AWM3300_Sensor_Primary_Airflow_CFM = new BAsicInputType(AWM3300_SENSOR_PRIMARY_AIRFLOW_CFM);
	public static final BAsicInputType AWM3300_Sensor_Secondary_Airflow_CFM = new BAsicInputType(AWM3300_SENSOR_SECONDARY_AIRFLOW_CFM);
	public static final BAsicInputType AWM3300_Sensor_Primary_Airflow_LPS = new BAsicInputType(AWM3300_SENSOR_PRIMARY_AIRFLOW_LPS);
	public static final BAsicInputType AWM3300_Sensor_Secondary_Airflow_LPS = new BAsicInputType(AWM3300_SENSOR_SECONDARY_AIRFLOW_LPS);
	public static final BAsicInputType AWM3300_Sensor_Primary_Airflow_CMH = new BAsicInputType(AWM3300_SENSOR_PRIMARY_AIRFLOW_CMH);
	public static final BAsicInputType AWM3300_Sensor_Secondary_Airflow_CMH = new BAsicInputType(AWM3300_SENSOR_SECONDARY_AIRFLOW_CMH);

	public static final BAsicInputType userAdjustFromN100_to_0_to100_SlideSwitch = new BAsicInputType(USER_ADJUST_FROM_N100_TO_0_TO_100_SLIDE_SWITCH);
	public static final BAsicInputType userAdjustFrom100_to_100_5K_to_55K = new BAsicInputType(USER_ADJUST_FROM_100_TO_100_5K_TO_55K);
	public static final BAsicInputType userAdjustFrom100_to_100_10K_to_30K = new BAsicInputType(USER_ADJUST_FROM_100_TO_100_10K_TO_30K);

	public static final BAsicInputType zonePressureDc_0V_to_5V = new BAsicInputType(ZONE_PRESSURE_DC_0V_TO_5V);
	public static final BAsicInputType humidityDc_0V_to_5V = new BAsicInputType(HUMIDITY_DC_0V_TO_5V);

	public static final BAsicInputType customInputsDc_0V_to_5V_CO2_to_2400PPM = new BAsicInputType(CUSTOM_INPUTS_DC_0V_TO_5V_CO2_TO_2400PPM);
	// These instances correspond one to one with the AWM3300 instances above, each sitting 50
	// ordinals higher.
	public static final BAsicInputType AWM3200_Sensor_Primary_Airflow_FPM = new BAsicInputType(AWM3200_SENSOR_PRIMARY_AIRFLOW_FPM);
	public static final BAsicInputType AWM3200_Sensor_Secondary_Airflow_FPM = new BAsicInputType(AWM3200_SENSOR_SECONDARY_AIRFLOW_FPM);
	public static final BAsicInputType AWM3200_Sensor_Primary_Airflow_CFM = new BAsicInputType(AWM3200_SENSOR_PRIMARY_AIRFLOW_CFM);
	public static final BAsicInputType AWM3200_Sensor_Secondary_Airflow_CFM = new BAsicInputType(AWM3200_SENSOR_SECONDARY_AIRFLOW_CFM);
	public static final BAsicInputType AWM3200_Sensor_Primary_Airflow_LPS = new BAsicInputType(AWM3200_SENSOR_PRIMARY_AIRFLOW_LPS);
	public static final BAsicInputType AWM3200_Sensor_Secondary_Airflow_LPS = new BAsicInputType(AWM3200_SENSOR_SECONDARY_AIRFLOW_LPS);
	public static final BAsicInputType AWM3200_Sensor_Primary_Airflow_CMH = new BAsicInputType(AWM3200_SENSOR_PRIMARY_AIRFLOW_CMH);
	public static final BAsicInputType AWM3200_Sensor_Secondary_Airflow_CMH = new BAsicInputType(AWM3200_SENSOR_SECONDARY_AIRFLOW_CMH);

	// These are the final three instances, and they close out the range declared in the
	// annotation.
	public static final BAsicInputType binaryNormallyOpen = new BAsicInputType(BINARY_NORMALLY_OPEN);
	public static final BAsicInputType binaryNormallyClosed = new BAsicInputType(BINARY_NORMALLY_CLOSED);
	public static final BAsicInputType binaryTripleContact = new BAsicInputType(BINARY_TRIPLE_CONTACT);

  	// Looks up the shared instance for a numeric ordinal, such as one read back from storage. The
  	// range is fetched through rawBit12, but any instance would serve, since all of them share the
  	// one range. For example, make(14) yields zoneTempDegf_332K.
  	public static BAsicInputType make(int ordinal)
  	{
    		return (BAsicInputType)rawBit12.getRange().get(ordinal, false);
  	}

  	// Looks up the instance by its tag text in the same shared range. For example,
  	// make("binaryTripleContact") yields the instance with ordinal 82.
  	public static BAsicInputType make(String tag)
  	{
    		return (BAsicInputType)rawBit12.getRange().get(tag);
  	}

  	// Being private, this constructor limits creation to the static fields above. The ordinal is
  	// handed to BFrozenEnum, which pairs it with the annotation's range.
  	private BAsicInputType(int ordinal)
  	{
    		super(ordinal);
  	}

  	// DEFAULT is the same object as rawBit12, ordinal 0, so comparing DEFAULT == rawBit12 by
  	// identity is true.
  	public static final BAsicInputType DEFAULT = rawBit12;

  	// getType returns the TYPE that Sys registers for this class when it is loaded. Every instance
  	// therefore reports the same Niagara type.
  	@Override public Type getType() { return TYPE; }
  	public static final Type TYPE = Sys.loadType(BAsicInputType.class);
}
