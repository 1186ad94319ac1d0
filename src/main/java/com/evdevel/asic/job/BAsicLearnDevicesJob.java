package com.evdevel.asic.job;

import com.evdevel.asic.BAsicNetwork;
import com.evdevel.asic.datatype.BAsicLearnDeviceOption;
import com.evdevel.asic.messages.AsicPingRequest;
import com.evdevel.asic.messages.AsicPingResponse;

import java.util.logging.Level;

import javax.baja.job.BSimpleJob;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFolder;

/**
 * Job that pings each address in the option's range and records every device that acknowledges.
 * learnedDevices is read-only, transient and hidden, so the folder is neither editable nor saved.
 */
@NiagaraType
@NiagaraProperty(
	name = "learnedDevices",
	type = "BFolder",
	defaultValue = "new BFolder()",
	flags = Flags.READONLY | Flags.TRANSIENT | Flags.HIDDEN
	)
public class BAsicLearnDevicesJob
	extends BSimpleJob
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "learnedDevices"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code learnedDevices} property.
   * @see com.evdevel.asic.job.BAsicLearnDevicesJob#getLearnedDevices
   * @see com.evdevel.asic.job.BAsicLearnDevicesJob#setLearnedDevices
   */
  public static final Property learnedDevices = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.HIDDEN, new BFolder(),null);
  
  /**
   * Get the {@code learnedDevices} property.
   * @see com.evdevel.asic.job.BAsicLearnDevicesJob#learnedDevices
   */
  public BFolder getLearnedDevices() { return (BFolder)get(learnedDevices); }
  
  /**
   * Set the {@code learnedDevices} property.
   * @see com.evdevel.asic.job.BAsicLearnDevicesJob#learnedDevices
   */
  public void setLearnedDevices(BFolder v) { set(learnedDevices, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAsicLearnDevicesJob.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	final BAsicNetwork network;
	/**
	 * Supplies the start and end addresses for run().
	 */
	BAsicLearnDeviceOption option;

	/**
	 * Exists for framework instantiation. network and option stay null, so scanning needs the
	 * two-argument constructor.
	 */
	public BAsicLearnDevicesJob()
	{
		network =  null;	
	}
	
	public BAsicLearnDevicesJob(BAsicNetwork net, BAsicLearnDeviceOption option)
	{
		
		this.network = net;
		this.option = option; 

	}

	void addLearnedDevice(int address) {
		
	}

	void removeLearnedDevice(int address) {
		// Child name derived from the address; for example, address 12 gives "device12".
		String learnName = "device" + address;
		if (getLearnedDevices().get(learnName) != null)
			getLearnedDevices().remove(learnName);
	}

	public void run(Context cx) throws Exception {

		logMessage("starting");

		int percent = 0;

		// Both bounds are inclusive: start 1 and end 5 scan five addresses.
		for (int address = option.getStartAddress(); address <= option
				.getEndAddress(); address++) {

			try {
				logMessage("scanning address -> " + address);
			
                        
				AsicPingRequest req = new AsicPingRequest(address,0);

				// Each address waits up to 300 ms for a reply. A 100-address range with no answers
				// spends about 30 s in waits.
				AsicPingResponse res = (AsicPingResponse) network.sendSync(req,
						BRelTime.make(300L), 0);

				// A missing reply and a negative reply are both skipped; only an acknowledged ping
				// adds an entry.
				if ((res != null) && (res.isAck())) {
					// The child is named from the address, as removeLearnedDevice looks it up; each
					// address is scanned once, so the names do not collide.
					getLearnedDevices().add("device" + address, new BAsicLearnDeviceEntry(address,res.getProduct(),res.getVersion(),res.getFirmware()));
					logMessage("found alive address -> " + address);

				}
			} catch (Exception ex) {
				network.getLogger().log(Level.WARNING, "scanning address -> " + address + " failed", ex);
			}
            
			// The share of the range scanned so far, truncated by the int cast. For example, start
			// 10 with end 20 reports 9 on the first step and 100 on the last.
			percent = (int) (((address - option.getStartAddress()) + 1) * 100.0 / ((option
					.getEndAddress() - option.getStartAddress()) + 1));

			progress(percent);
		}
	}

	private void logMessage(String message) {
		// Written at FINE, so these messages appear only when the network logger is set to FINE or
		// lower.
		network.getLogger().log(Level.FINE, message);

	}

    


}
