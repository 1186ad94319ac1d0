package com.evdevel.asic.datatype;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicInputType;
import com.evdevel.asic.messages.AsicMessageConst;
import com.evdevel.asic.messages.AsicOutputStream;
import com.evdevel.asic.messages.AsicPropertyRequest;
import com.evdevel.asic.messages.AsicPropertyResponse;
import com.tridium.basicdriver.util.BIBasicPollable;

import java.util.logging.Level;

import javax.baja.driver.util.BPollFrequency;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Represents an Input.
 */

@NiagaraType
/*
 Determines the rate/frequency of polling the station by the driver.
 */
@NiagaraProperty(
  name = "pollFrequency",
  type = "BPollFrequency",
  defaultValue = "BPollFrequency.normal"
)
/*
 Sets the measured value type for the input.
 */
@NiagaraProperty(
  name = "inputConvert1",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert2",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert3",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert4",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert5",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert6",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert7",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "inputConvert8",
  type = "BAsicInputType",
  defaultValue = "BAsicInputType.rawBit12"
)
@NiagaraProperty(
  name = "spare1",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 255)")
)
@NiagaraProperty(
  name = "spare2",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 255)")
)
@NiagaraProperty(
  name = "spare3",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 255)")
)
@NiagaraProperty(
  name = "customerSpanIn5",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerOffsetIn5",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerSpanIn6",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerOffsetIn6",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerSpanIn7",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerOffsetIn7",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerSpanIn8",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
@NiagaraProperty(
  name = "customerOffsetIn8",
  type = "int",
  defaultValue = "0",
  facets = @Facet("BFacets.makeInt(0, 65535)")
)
public class BAsicInput extends BComponent implements BIBasicPollable, AsicMessageConst {

  ////////////////////////////////////////////////////////////////
// Property: pollFrequency
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>pollFrequency</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getPollFrequency
   * @see com.evdevel.asic.datatype.BAsicInput#setPollFrequency
   */
  public static final Property pollFrequency = newProperty(0, BPollFrequency.normal, null);

  /**
   * Get the <code>pollFrequency</code> property.
   * Determines the rate/frequency of polling the station by the driver.
   * @see com.evdevel.asic.datatype.BAsicInput#pollFrequency
   */
  public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }

  /**
   * Set the <code>pollFrequency</code> property.
   * Determines the rate/frequency of polling the station by the driver.
   * @see com.evdevel.asic.datatype.BAsicInput#pollFrequency
   */
  public void setPollFrequency(BPollFrequency v) { set(pollFrequency, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert1
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert1</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert1
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert1
   */
  public static final Property inputConvert1 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert1</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert1
   */
  public BAsicInputType getInputConvert1() { return (BAsicInputType)get(inputConvert1); }

  /**
   * Set the <code>inputConvert1</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert1
   */
  public void setInputConvert1(BAsicInputType v) { set(inputConvert1, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert2
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert2</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert2
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert2
   */
  public static final Property inputConvert2 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert2</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert2
   */
  public BAsicInputType getInputConvert2() { return (BAsicInputType)get(inputConvert2); }

  /**
   * Set the <code>inputConvert2</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert2
   */
  public void setInputConvert2(BAsicInputType v) { set(inputConvert2, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert3
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert3</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert3
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert3
   */
  public static final Property inputConvert3 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert3</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert3
   */
  public BAsicInputType getInputConvert3() { return (BAsicInputType)get(inputConvert3); }

  /**
   * Set the <code>inputConvert3</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert3
   */
  public void setInputConvert3(BAsicInputType v) { set(inputConvert3, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert4
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert4</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert4
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert4
   */
  public static final Property inputConvert4 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert4</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert4
   */
  public BAsicInputType getInputConvert4() { return (BAsicInputType)get(inputConvert4); }

  /**
   * Set the <code>inputConvert4</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert4
   */
  public void setInputConvert4(BAsicInputType v) { set(inputConvert4, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert5
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert5
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert5
   */
  public static final Property inputConvert5 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert5</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert5
   */
  public BAsicInputType getInputConvert5() { return (BAsicInputType)get(inputConvert5); }

  /**
   * Set the <code>inputConvert5</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert5
   */
  public void setInputConvert5(BAsicInputType v) { set(inputConvert5, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert6
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert6
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert6
   */
  public static final Property inputConvert6 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert6</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert6
   */
  public BAsicInputType getInputConvert6() { return (BAsicInputType)get(inputConvert6); }

  /**
   * Set the <code>inputConvert6</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert6
   */
  public void setInputConvert6(BAsicInputType v) { set(inputConvert6, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert7
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert7
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert7
   */
  public static final Property inputConvert7 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert7</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert7
   */
  public BAsicInputType getInputConvert7() { return (BAsicInputType)get(inputConvert7); }

  /**
   * Set the <code>inputConvert7</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert7
   */
  public void setInputConvert7(BAsicInputType v) { set(inputConvert7, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: inputConvert8
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>inputConvert8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getInputConvert8
   * @see com.evdevel.asic.datatype.BAsicInput#setInputConvert8
   */
  public static final Property inputConvert8 = newProperty(0, BAsicInputType.rawBit12, null);

  /**
   * Get the <code>inputConvert8</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert8
   */
  public BAsicInputType getInputConvert8() { return (BAsicInputType)get(inputConvert8); }

  /**
   * Set the <code>inputConvert8</code> property.
   * Sets the measured value type for the input.
   * @see com.evdevel.asic.datatype.BAsicInput#inputConvert8
   */
  public void setInputConvert8(BAsicInputType v) { set(inputConvert8, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: spare1
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>spare1</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getSpare1
   * @see com.evdevel.asic.datatype.BAsicInput#setSpare1
   */
  public static final Property spare1 = newProperty(0, 0, BFacets.makeInt(0, 255));

  /**
   * Get the <code>spare1</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#spare1
   */
  public int getSpare1() { return getInt(spare1); }

  /**
   * Set the <code>spare1</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#spare1
   */
  public void setSpare1(int v) { setInt(spare1, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: spare2
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>spare2</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getSpare2
   * @see com.evdevel.asic.datatype.BAsicInput#setSpare2
   */
  public static final Property spare2 = newProperty(0, 0, BFacets.makeInt(0, 255));

  /**
   * Get the <code>spare2</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#spare2
   */
  public int getSpare2() { return getInt(spare2); }

  /**
   * Set the <code>spare2</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#spare2
   */
  public void setSpare2(int v) { setInt(spare2, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: spare3
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>spare3</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getSpare3
   * @see com.evdevel.asic.datatype.BAsicInput#setSpare3
   */
  public static final Property spare3 = newProperty(0, 0, BFacets.makeInt(0, 255));

  /**
   * Get the <code>spare3</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#spare3
   */
  public int getSpare3() { return getInt(spare3); }

  /**
   * Set the <code>spare3</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#spare3
   */
  public void setSpare3(int v) { setInt(spare3, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerSpanIn5
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerSpanIn5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerSpanIn5
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerSpanIn5
   */
  public static final Property customerSpanIn5 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerSpanIn5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn5
   */
  public int getCustomerSpanIn5() { return getInt(customerSpanIn5); }

  /**
   * Set the <code>customerSpanIn5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn5
   */
  public void setCustomerSpanIn5(int v) { setInt(customerSpanIn5, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerOffsetIn5
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerOffsetIn5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerOffsetIn5
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerOffsetIn5
   */
  public static final Property customerOffsetIn5 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerOffsetIn5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn5
   */
  public int getCustomerOffsetIn5() { return getInt(customerOffsetIn5); }

  /**
   * Set the <code>customerOffsetIn5</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn5
   */
  public void setCustomerOffsetIn5(int v) { setInt(customerOffsetIn5, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerSpanIn6
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerSpanIn6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerSpanIn6
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerSpanIn6
   */
  public static final Property customerSpanIn6 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerSpanIn6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn6
   */
  public int getCustomerSpanIn6() { return getInt(customerSpanIn6); }

  /**
   * Set the <code>customerSpanIn6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn6
   */
  public void setCustomerSpanIn6(int v) { setInt(customerSpanIn6, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerOffsetIn6
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerOffsetIn6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerOffsetIn6
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerOffsetIn6
   */
  public static final Property customerOffsetIn6 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerOffsetIn6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn6
   */
  public int getCustomerOffsetIn6() { return getInt(customerOffsetIn6); }

  /**
   * Set the <code>customerOffsetIn6</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn6
   */
  public void setCustomerOffsetIn6(int v) { setInt(customerOffsetIn6, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerSpanIn7
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerSpanIn7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerSpanIn7
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerSpanIn7
   */
  public static final Property customerSpanIn7 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerSpanIn7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn7
   */
  public int getCustomerSpanIn7() { return getInt(customerSpanIn7); }

  /**
   * Set the <code>customerSpanIn7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn7
   */
  public void setCustomerSpanIn7(int v) { setInt(customerSpanIn7, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerOffsetIn7
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerOffsetIn7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerOffsetIn7
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerOffsetIn7
   */
  public static final Property customerOffsetIn7 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerOffsetIn7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn7
   */
  public int getCustomerOffsetIn7() { return getInt(customerOffsetIn7); }

  /**
   * Set the <code>customerOffsetIn7</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn7
   */
  public void setCustomerOffsetIn7(int v) { setInt(customerOffsetIn7, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerSpanIn8
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerSpanIn8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerSpanIn8
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerSpanIn8
   */
  public static final Property customerSpanIn8 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerSpanIn8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn8
   */
  public int getCustomerSpanIn8() { return getInt(customerSpanIn8); }

  /**
   * Set the <code>customerSpanIn8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerSpanIn8
   */
  public void setCustomerSpanIn8(int v) { setInt(customerSpanIn8, v, null); }

  ////////////////////////////////////////////////////////////////
// Property: customerOffsetIn8
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>customerOffsetIn8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#getCustomerOffsetIn8
   * @see com.evdevel.asic.datatype.BAsicInput#setCustomerOffsetIn8
   */
  public static final Property customerOffsetIn8 = newProperty(0, 0, BFacets.makeInt(0, 65535));

  /**
   * Get the <code>customerOffsetIn8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn8
   */
  public int getCustomerOffsetIn8() { return getInt(customerOffsetIn8); }

  /**
   * Set the <code>customerOffsetIn8</code> property.
   * @see com.evdevel.asic.datatype.BAsicInput#customerOffsetIn8
   */
  public void setCustomerOffsetIn8(int v) { setInt(customerOffsetIn8, v, null); }

  ////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BAsicInput.class);

  // This assumes the parent is a BAsicDevice. toString, changed, poll and writeOutput all reach
  // the device and its network through this cast, so an input placed elsewhere fails there.
  public BAsicDevice getDevice() { return (BAsicDevice) this.getParent(); }

  public void started() throws Exception
  {
    super.started();
    // A restart clears complete, so property changes are not sent to the device until poll has
    // read its current settings again.
    complete = false;
  }

  // This pushes a user change of one setting to the device, but only once the device's own values
  // have been read.
  public void changed(Property property, Context context)
  {
    super.changed(property, context);

    // Changes made before the component is started are not sent.
    if (!isRunning()) return;

    if (!complete) return;

    // The device write runs in a task posted to the network, not inside changed() itself. Writes
    // block in sendSync until the device replies.
    getDevice().getAsicNetwork().post(new AsicPropertyChange(property)
    {
      public void run()
      {
        BAsicInput.this.setValue(prop);
      }
    });
  }


  @Override
  public String toString(Context context)
  {
    return "Input : " + getDevice().getAddress();
  }

  public boolean isSubscribe()
  {
    return this.subscribe;
  }

  public void setSubscribe(boolean subscribe)
  {
    this.subscribe = subscribe;
  }

  protected void setValue(Property property)
  {
    try
    {

      // Each branch builds one message: a selector constant from AsicMessageConst, then the value
      // bytes. A property with no branch here, such as pollFrequency, sends nothing.
      if (property.equals(inputConvert1))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_1);
        // The ordinal's decimal digits are read as hex, so ordinal 12 goes out as byte 0x12 (18)
        // and ordinal 9 as 0x09. Ordinals 0 to 99 map to bytes 0x00 to 0x99. updateValues undoes
        // this by reading a byte's hex digits as decimal, so both sides must change together.
        out.write(Integer.parseInt(String.valueOf(getInputConvert1().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert2))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_2);
        out.write(Integer.parseInt(String.valueOf(getInputConvert2().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert3))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_3);
        out.write(Integer.parseInt(String.valueOf(getInputConvert3().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert4))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_4);
        out.write(Integer.parseInt(String.valueOf(getInputConvert4().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert5))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_5);
        out.write(Integer.parseInt(String.valueOf(getInputConvert5().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert6))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_6);
        out.write(Integer.parseInt(String.valueOf(getInputConvert6().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert7))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_7);
        out.write(Integer.parseInt(String.valueOf(getInputConvert7().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(inputConvert8))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_8);
        out.write(Integer.parseInt(String.valueOf(getInputConvert8().getOrdinal()).trim(), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(spare1))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_9);
        // The spares go out as one plain byte, matching the 0..255 facet, with no digit
        // conversion.
        out.write(getSpare1());
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(spare2))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_10);
        out.write(getSpare2());
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(spare3))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_11);
        out.write(getSpare3());
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerSpanIn5))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_12);
        // The value becomes four zero-padded hex digits, split into two bytes and sent low byte
        // first. For example, 4660 becomes "1234", written as 0x34 then 0x12. The 0..65535 range
        // of the facet matches those four digits, and updateValues reads the pair back in the same
        // order.
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerSpanIn5()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerOffsetIn5))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_13);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerOffsetIn5()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerSpanIn6))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_14);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerSpanIn6()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerOffsetIn6))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_15);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerOffsetIn6()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerSpanIn7))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_16);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerSpanIn7()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerOffsetIn7))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_17);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerOffsetIn7()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerSpanIn8))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_18);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerSpanIn8()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
      else
      if (property.equals(customerOffsetIn8))
      {
        AsicOutputStream out = new AsicOutputStream();
        out.write(IN_CONV_19);
        writeData = TextUtil.padZeros (Integer.toHexString(getCustomerOffsetIn8()), 4);
        out.write(Integer.parseInt(writeData.substring(2, 4), 16));
        out.write(Integer.parseInt(writeData.substring(0, 2), 16));
        out.close();
        writeOutput(out.toByteArray());
      }
    }
    catch (Exception e)
    {
      // Failures are only printed; nothing is rethrown to the posted task.
      e.printStackTrace();
    }
  }

  // This sends one setting change and waits for the device's reply. It returns true only for an
  // acknowledged response; a null reply, an unacknowledged reply or any exception yields false.
  private boolean writeOutput(byte[] bytes)
  {
    try
    {
      AsicPropertyRequest req = new AsicPropertyRequest(getDevice().getAddress(), 0, TYPE_SET_STANDARD, bytes);
      AsicPropertyResponse res = (AsicPropertyResponse) getDevice().getAsicNetwork().sendSync(req);
      if ((res != null) && (res.isAck()))
      {
        getDevice().getNetwork().getLogger().log(Level.FINE, this + " input setting set successfull.");
        return true;
      }
      return false;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }

  // This reads the whole input setup in one request. After the first acknowledged, error-free
  // reply, the input leaves the poll scheduler and is marked complete, so it stops being polled
  // after one good read.
  public void poll()
  {
    try
    {
      // This is a fixed request body. The reply layout is described on updateValues.
      byte[] bytes = new byte[3];

      bytes[0] = 8;
      bytes[1] = 1;
      bytes[2] = 127;

      AsicPropertyRequest req = new AsicPropertyRequest(getDevice().getAddress(), 0, TYPE_GET_STANDARD, bytes);
      AsicPropertyResponse res = (AsicPropertyResponse) getDevice().getAsicNetwork().sendSync(req);
      // A reply that is missing, not acknowledged or flagged as an error leaves complete false.
      // The input then stays subscribed, and changed() keeps holding back writes.
      if ((res != null) && (res.isAck()) && (!res.isError()))
      {
        try
        {
          // A parse failure, or a reply shorter than 27 bytes, ends the update early. Fields set
          // before it keep their new values, and the input stays subscribed and not complete, so
          // the next poll reads it again.
          updateValues(res.getData());
        }
        catch (Exception ignored)
        {
          return;
        }
        getDevice().getAsicNetwork().getPollScheduler().unsubscribe(this);
        // This must stay after updateValues. The setters there fire changed(), and while complete
        // is false those changes return early instead of being written back to the device.
        complete = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // This copies the poll reply into the properties. The layout is: bytes 0 to 7 are the conversion
  // types of inputs 1 to 8; bytes 8 to 10 are the three spares; bytes 11 to 26 are span then
  // offset for inputs 5 to 8, two bytes each, low byte first.
  private void updateValues(byte[] data)
  {
    // A null payload leaves every property untouched.
    if (data == null) return;

    // This is the inverse of the write encoding: the byte's hex digits are read as decimal, so
    // 0x12 gives ordinal 12. A byte whose hex form has a letter, such as 0x1A ("1a"), throws
    // NumberFormatException and ends the update there.
    setInputConvert1(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[0] & 0xFF))));
    setInputConvert2(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[1] & 0xFF))));
    setInputConvert3(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[2] & 0xFF))));
    setInputConvert4(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[3] & 0xFF))));
    setInputConvert5(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[4] & 0xFF))));
    setInputConvert6(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[5] & 0xFF))));
    setInputConvert7(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[6] & 0xFF))));
    setInputConvert8(BAsicInputType.make(Integer.parseInt(Integer.toHexString(data[7] & 0xFF))));
    // The spares are plain unsigned bytes, so -1 (0xFF) becomes 255.
    setSpare1(Integer.parseInt(Integer.toHexString(data[8] & 0xFF), 16));
    setSpare2(Integer.parseInt(Integer.toHexString(data[9] & 0xFF), 16));
    setSpare3(Integer.parseInt(Integer.toHexString(data[10] & 0xFF), 16));

    // Bytes 11 and 12 form a little-endian 16-bit value, built as text with the high byte first.
    // Each byte is zero padded to two digits, so 0x05 (low) and 0x01 (high) give "0105" (261) and
    // not "15". For example, data[11]=0x34 and data[12]=0x12 give 0x1234 = 4660.
    readsData = TextUtil.padZeros (Integer.toHexString(data[12] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[11] & 0xFF), 2);
    setCustomerSpanIn5(Integer.parseInt(readsData, 16));
    
    // The remaining span and offset values use the same little-endian pairing, ending at index 26.
    readsData = TextUtil.padZeros (Integer.toHexString(data[14] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[13] & 0xFF), 2);
    setCustomerOffsetIn5(Integer.parseInt(readsData, 16));

    readsData = TextUtil.padZeros (Integer.toHexString(data[16] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[15] & 0xFF), 2);
    setCustomerSpanIn6(Integer.parseInt(readsData, 16));
    
    readsData = TextUtil.padZeros (Integer.toHexString(data[18] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[17] & 0xFF), 2);
    setCustomerOffsetIn6(Integer.parseInt(readsData, 16));

    readsData = TextUtil.padZeros (Integer.toHexString(data[20] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[19] & 0xFF), 2);
    setCustomerSpanIn7(Integer.parseInt(readsData, 16));
    
    readsData = TextUtil.padZeros (Integer.toHexString(data[22] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[21] & 0xFF), 2);
    setCustomerOffsetIn7(Integer.parseInt(readsData, 16));

    readsData = TextUtil.padZeros (Integer.toHexString(data[24] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[23] & 0xFF), 2);
    setCustomerSpanIn8(Integer.parseInt(readsData, 16));
    
    readsData = TextUtil.padZeros (Integer.toHexString(data[26] & 0xFF), 2);
    readsData += TextUtil.padZeros (Integer.toHexString(data[25] & 0xFF), 2);
    setCustomerOffsetIn8(Integer.parseInt(readsData, 16));
  }

  ////////////////////////////////////////////////////////////////
// Icon
////////////////////////////////////////////////////////////////

  public BIcon getIcon() { return icon; }

  private static final BIcon icon = BIcon.std("deviceData.png");
  // This is set only by a successful poll and cleared by started(). While it is false, changed()
  // sends nothing.
  private boolean complete = false;

  private boolean subscribe = false;

  // This holds scratch text for the 16-bit writes in setValue and is overwritten on each one.
  private String writeData = "";

  // This holds scratch text for updateValues and is rebuilt for every 16-bit pair.
  private String readsData = "";

}
