package com.evdevel.asic.point;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicNetwork;
import com.evdevel.asic.messages.AsicMessageConst;
import com.evdevel.asic.messages.AsicPointRequest;
import com.evdevel.asic.messages.AsicPointResponse;
import com.evdevel.asic.messages.AsicReadResponse;
import com.evdevel.asic.messages.AsicWriteRequest;
import com.tridium.basicdriver.point.BBasicProxyExt;
import com.tridium.basicdriver.util.BIBasicPollable;

import javax.baja.driver.util.BPollFrequency;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A custom protocol extension class
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "pollFrequency",
    type = "BPollFrequency",
    defaultValue = "BPollFrequency.normal"
  ),
  @NiagaraProperty(
    name = "table",
    type = "int",
    defaultValue = "0"
  ),
  @NiagaraProperty(
    name = "entry",
    type = "int",
    defaultValue = "0"
  ),
  @NiagaraProperty(
    name = "size",
    type = "int",
    defaultValue = "0",
    facets = @Facet("BFacets.makeInt(1, 10)")
  )
})
public abstract class BAsicProxyExt
  extends BBasicProxyExt
  implements BIBasicPollable, AsicMessageConst
{
  public static final Property pollFrequency = newProperty(0, BPollFrequency.normal, null);
  public BPollFrequency getPollFrequency() {  return (BPollFrequency)get(pollFrequency);  }
  public void setPollFrequency(BPollFrequency v) {  set(pollFrequency, v, null);  }

  //region Property "table"

  /**
   * Get the table to use.
   * @see  #table
   */
  public static final Property table = newProperty(0, 0, null);
  public int getTable()
  {
    return getInt(table);
  }

  /**
   * Set the {@code table} property.
   * @see  #table
   */
  public void setTable(int v) {  setInt(table, v, null);  }

  //region Property "entry"

  /**
   * Get the ASIC table entry to use.
   * @see  #entry
   */
  public static final Property entry = newProperty(0, 0, null);

  public int getEntry() { return getInt(entry); }

  /**
   * Set the {@code entry} property.
   * @see  #entry
   */
  public void setEntry(int v) { setInt(entry, v, null); }

  //region Property "size"

  /**
   * Size of data in the query.
   * @see  #size
   */
  public static final Property size = newProperty(0, 0, BFacets.makeInt(1,10));
  // Facets limit size to 1..10; subclasses use it as a byte count or, for enum bits, a bit width.
  public int getSize() { return getInt(size); }
  public void setSize(int v) { setInt(size, v, null); }
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicProxyExt.class);

  public final BAsicNetwork getAsicNetwork() {
    return (BAsicNetwork) getNetwork();
  }

  public final BAsicDevice getAsicDevice() {
    return (BAsicDevice) getDevice();
  }

  public final BAsicPointDeviceExt getAsicPointDeviceExt() {
    return (BAsicPointDeviceExt) getDeviceExt();
  }

  public Type getDeviceExtType() { 
    return BAsicPointDeviceExt.TYPE;
  }

  @Override
  public String toString(Context cx)
  {
    // Example: a point named Temp at table 3, entry 5, size 2 appends ":Temp-> [3:5:2]".
    return super.toString(cx) + ':'
      + SlotPath.unescape(getParentPoint().getName()) +
      "-> [" + getTable() + ':' + getEntry() + ':' + getSize() + ']';
  }

  // While unoperational nothing is sent and neither writeOk nor writeFail is called.
  public void doWrite(BStatusValue value) {
    if (isUnoperational())
    {
      return;
    }
    updateOutput(value);
  }

  // Same guard as doWrite: no request goes out while unoperational.
  public void poll() {
    if (isUnoperational())
    {
      return;
    }
    pollForData();
  }

  private void pollForData() {
    // Table, entry and getEntrySize() go out as single bytes, so values above 255 keep only their
    // low eight bits. The reply is used only when acknowledged and getEntrySize() bytes long; a
    // null reply counts as a timeout.
    try {
      byte[] data = new byte[3];

      data[0] = (byte)getTable();
      data[1] = (byte)getEntry();
      data[2] = (byte)getEntrySize();

      AsicPointRequest req = new AsicPointRequest(getAsicDevice().getAddress(), 0x0000, data);
      AsicPointResponse res = (AsicPointResponse) getAsicNetwork().sendSync(req);

      if (res != null) {
        if (res.isAck()) {
          if (res.getSize() == getEntrySize()) {
            updateReadOutput(res);
          } else {
            readFail(getLexicon().getText("proxyExt.size"));
          }
        } else {
          readFail(getLexicon().getText("proxyExt.error"));
        }
      } else {
        readFail(getLexicon().getText("proxyExt.timeout"));
      }
    } catch (Exception e) {
      readFail(e.getMessage());
    }
  }

  // Writes the payload (table, entry, size, value bytes) over the whole entry. A subscribed point
  // is polled after an acknowledged write so its read value reflects it.
  protected void writeEntry(byte[] payload, BStatusValue value) {
    try {
      AsicWriteRequest req = new AsicWriteRequest(getAsicDevice().getAddress(), 0x0000, TYPE_SET_STANDARD, payload);
      AsicReadResponse res = (AsicReadResponse) getAsicNetwork().sendSync(req);

      if ((res != null) && (res.isAck())) {
        writeOk(value);

        if (getParentPoint().isSubscribed()) {
          poll();
        }
      } else {
        writeFail(getLexicon().getText("proxyExt.writeFailed"));
      }
    } catch (Exception e) {
      writeFail(e.getMessage());
    }
  }

  // Bytes requested and expected back; bit-based subclasses return 1 whatever size holds.
  protected abstract int getEntrySize();
  // Called only after an acknowledged reply of getEntrySize() bytes.
  protected abstract void updateReadOutput(AsicPointResponse response);
  // Called by doWrite only while the extension is operational.
  protected abstract void updateOutput(BStatusValue value);

  @Override
  public void readSubscribed(Context cx) throws Exception
  {
    // When registerProxyExt returns true, the base subscription is skipped and subscribeFlag is
    // left as it was.
    if (getAsicNetwork().registerProxyExt(this))
    {
      return;
    }

    subscribeFlag = true;
    super.readSubscribed(cx);
  }

  @Override
  public void readUnsubscribed(Context cx) throws Exception
  {
    // Unregisters from the network on every call before the base class unsubscribes; a later
    // enable then subscribes again.
    getAsicNetwork().unregisterProxyExt(this);
    subscribeFlag = false;
    super.readUnsubscribed(cx);
  }

  @Override
  public void changed(Property property, Context context)
  {
    super.changed(property, context);
    // Property changes while the station is not running are ignored.
    if (!isRunning()) return;  //Only run code when station is running
    try //Note many changes can cause exceptions!
    {
      // Enabling subscribes only while subscribeFlag is unset; disabling always unsubscribes.
      // Exceptions are printed, not rethrown, so the property change itself stands.
      if (property.equals(BAsicProxyExt.enabled))
      {
        if (getEnabled())
        {
          if (!subscribeFlag) readSubscribed(context);
        }
        else
        {
          readUnsubscribed(context);
        }
      }
    }
    catch (Exception e) { e.printStackTrace(); }
  }

  // Set once readSubscribed reaches the base subscription and cleared by readUnsubscribed; changed
  // uses it to avoid subscribing again.
  private boolean subscribeFlag = false;
}
