/*
 * Builds the Workbench manager view for Asic networks and device folders: a device table, plus a
 * discovery pane that lists devices found by a scan over an address range. Controller.doDiscover
 * asks for a start and end address, submits a discover job on the network and stores the chosen
 * option back on it. While the job runs, handleComponentEvent refreshes the discovery rows each
 * time the job's learned-devices container gains slots. jobComplete also refreshes them when the
 * job ends. The kids counter is shared between doDiscover and handleComponentEvent, and State
 * carries the discovery rows and last job across view reloads.
 */
package com.evdevel.asic.ui;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.BAsicDeviceFolder;
import com.evdevel.asic.BAsicNetwork;
import com.evdevel.asic.datatype.BAsicLearnDeviceOption;
import com.evdevel.asic.job.BAsicLearnDeviceEntry;
import com.evdevel.asic.job.BAsicLearnDevicesJob;
import com.tridium.util.ArrayUtil;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BAsicDeviceManager provides management and discovery for AsicNetworks
 * and AsicDeviceFolders.
 *
 */

@NiagaraType(
        agent = @AgentOn(
                types = {
                        "isoftAsic:AsicNetwork",
                        "isoftAsic:AsicDeviceFolder"
                }
        )
)
public class BAsicDeviceManager
        extends BDeviceManager {
    public Type getType() {
        return TYPE;
    }
    public static final Type TYPE = Sys.loadType(BAsicDeviceManager.class);

    ////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

    /**
     * Get the AsicNetwork associated with the current value.
     */

    public BAsicNetwork getNetwork() {
        // The current value is the component the view is open on; a device folder is resolved to
        // its network through getNetwork, and any other type yields null.
        BObject owner = getCurrentValue();
        if (owner instanceof BAsicDeviceFolder) {
            return (BAsicNetwork) ((BAsicDeviceFolder) owner).getNetwork();
        }
        if (owner instanceof BAsicNetwork) {
            return (BAsicNetwork) owner;
        }
        return null;
    }

    ////////////////////////////////////////////////////////////////
// Learn Discover
////////////////////////////////////////////////////////////////



    /**
     * Learn support for the device discovery job.
     */
    class Learn extends MgrLearn {
        /**
         * Binds discovery support to the owning manager so the base learn pane can reach its table
         * and job.
         */
        Learn(BDeviceManager manager) {
            super(manager);
        }

        /**
         * Setup four columns for discovery view.
         */
        protected MgrColumn[] makeColumns() {
            // These columns read the learn-entry properties, while the device table uses the
            // separate cols array built from BAsicDevice properties.
            return new MgrColumn[]{
                    new MgrColumn.Prop(BAsicLearnDeviceEntry.address),
                    new MgrColumn.Prop(BAsicLearnDeviceEntry.product),
                    new MgrColumn.Prop(BAsicLearnDeviceEntry.version),
                    new MgrColumn.Prop(BAsicLearnDeviceEntry.firmware)
            };
        }

        public BImage getIcon(Object discovery) {
            // Every discovered entry shows the same 16-pixel device icon, whatever its content.
            return stationIcon;
        }

        /**
         * Get the device type a discovered entry is converted to.
         */
        public MgrTypeInfo[] toTypes(Object discovery) {
            // Every discovered entry converts to the single device type the network reports, so
            // the add dialog offers no type choice.
            return MgrTypeInfo.makeArray(getNetwork().getDeviceType());
        }

        /**
         * Set object to row.
         */
        public void toRow(Object discovery, MgrEditRow row) {
            BAsicLearnDeviceEntry learnEntry = (BAsicLearnDeviceEntry) discovery;

            // The default name is "Asic_" plus the product, escaped so that characters not allowed
            // in slot names become legal.
            row.setDefaultName(SlotPath.escape("Asic_" + learnEntry.getProduct()));
            // Cells are keyed by the manager's device columns, so each value lands on the matching
            // property of the new BAsicDevice.
            row.setCell(colAddress, BInteger.make(learnEntry.getAddress()));
            row.setCell(colProduct, BString.make(learnEntry.getProduct()));
            row.setCell(colVersion, BString.make(learnEntry.getVersion()));
            row.setCell(colFirmware, BString.make(learnEntry.getFirmware()));
        }

        /**
         * Decide if an existing device has the same address.
         */
        public boolean isExisting(Object discovery, BComponent comp) {
            BAsicLearnDeviceEntry learnEntry = (BAsicLearnDeviceEntry) discovery;
            BAsicDevice d = (BAsicDevice) comp;
            // Matching is by address alone, so a device at the same address counts as existing
            // even if product, version or firmware differ.
            return d.getAddress() == learnEntry.getAddress();

        }

        /**
         * Holds the last finished discovery job; State saves and restores it when the view is
         * reloaded.
         */
        public BAsicLearnDevicesJob lastJob;

        public void jobComplete(BJob job) {
            // The base class runs first, and only Asic discovery jobs trigger a refresh of the
            // rows.
            super.jobComplete(job);
            if (job instanceof BAsicLearnDevicesJob) {
                this.lastJob = (BAsicLearnDevicesJob) job;
                updateLearnData();
            }
        }

    }

    void updateLearnData() {
        // Reads the learn pane's current job rather than lastJob and casts it to the Asic job
        // type; with no job the rows are left as they are.
        BAsicLearnDevicesJob learnJob = (BAsicLearnDevicesJob) getLearn().getJob();
        if (learnJob != null) {
            // Replaces the discovery rows with all BAsicLearnDeviceEntry children of the job's
            // learned-devices container.
            getLearn().updateRoots(learnJob.getLearnedDevices().getChildren(BAsicLearnDeviceEntry.class));
        }
    }

    ////////////////////////////////////////////////////////////////
// Convenience
////////////////////////////////////////////////////////////////

    public void doLoadValue(BObject obj, Context cx) {
        // After the base load, the discovery rows are rebuilt from the job still attached to the
        // learn pane, if there is one.
        super.doLoadValue(obj, cx);
        updateLearnData();
    }

    public BAsicDevice[] getSelectedDevices() {
        // Before the model or its table exist, an empty array is returned rather than null.
        if ((getModel() == null) || (getModel().getTable() == null)) {
            return new BAsicDevice[0];
        }

        /* get current items from the table */
        BComponent[] selection = getModel().getTable().getSelectedComponents();
        // The array grows by one for each match; for example, a selection of three components
        // holding two devices yields an array of length two.
        BAsicDevice[] devices = new BAsicDevice[0];

        /* filter the list so that it contains devices only */
        for (int i = 0; i < selection.length; i++) {
            // The check uses is, so subtypes of BAsicDevice are kept as well.
            if (selection[i].getType().is(BAsicDevice.TYPE)) {
                devices = (BAsicDevice[]) ArrayUtil.addOne(devices, (BAsicDevice) selection[i]);

            }
        }

        return devices;
    }
    ////////////////////////////////////////////////////////////////
// Overrides
////////////////////////////////////////////////////////////////

    protected MgrModel makeModel() {
        // The framework calls these factories to build its parts, and each one returns the inner
        // class bound to this manager.
        return new Model(this);
    }

    protected MgrController makeController() {
        return new Controller(this);
    }

    protected MgrLearn makeLearn() {
        return new Learn(this);
    }

    protected MgrState makeState() {
        return new State();
    }

    public void handleComponentEvent(BComponentEvent event) {
        super.handleComponentEvent(event);

        // Only events whose source is the current learn job are acted on.
        BJob job = getLearn().getJob();
        if (job != null && event.getSourceComponent() == job) {
            // The rows are refreshed only when the slot count rises above kids. For example, with
            // kids at 2 and the job now holding 3 slots, kids becomes 3 and the rows reload, while
            // events that leave the count unchanged do nothing.
            if (((BAsicLearnDevicesJob) job).getLearnedDevices().getSlotCount() > kids) {
                kids = ((BAsicLearnDevicesJob) job).getLearnedDevices().getSlotCount();
                updateLearnData();
            }
        }
    }

    ////////////////////////////////////////////////////////////////
// Model
////////////////////////////////////////////////////////////////

    class Model extends DeviceModel {
        Model(BDeviceManager manager) {
            super(manager);
        }

        protected MgrColumn[] makeColumns() {
            // The device table reuses the manager's shared cols array.
            return cols;
        }
    }

    ////////////////////////////////////////////////////////////////
// Controller
////////////////////////////////////////////////////////////////

    class Controller extends DeviceController {
        Controller(BDeviceManager mgr) {
            super(mgr);
        }

        @Override
        public CommandArtifact doDiscover(Context cx) throws Exception {
            // Resetting kids lets the first entries of a new job trigger a refresh in
            // handleComponentEvent.
            kids = 0;
            super.doDiscover(cx);

            // A copy is edited so the network's stored option changes only after a job has been
            // submitted.
            BAsicLearnDeviceOption options =
                    (BAsicLearnDeviceOption) getNetwork().getDeviceOption().newCopy();

            BEdgePane edgePane = new BEdgePane();
            // A one-column grid stacks each label above its field.
            BGridPane gridPane = new BGridPane(1);
            BTextField startAddress = new BTextField(
                    Integer.toString(options.getStartAddress()), 15);
            BTextField endAddress = new BTextField(Integer.toString(options.getEndAddress()), 15);

            gridPane.add(null, new BLabel(lex.get("deviceManager.discover.startingAddress")));
            gridPane.add(null, startAddress);
            gridPane.add(null, new BLabel(lex.get("deviceManager.discover.endingAddress")));
            gridPane.add(null, endAddress);
            edgePane.setCenter(new BBorderPane(gridPane));
            // The dialog blocks; only OK continues, while Cancel falls through to return null
            // without starting a job.
            if (BDialog.OK == BDialog.open(getManager(), lex.get("deviceManager.discover.title"),
                    new BBorderPane(edgePane), BDialog.OK_CANCEL)) {
                try {
                    // Both fields are parsed before the job is submitted, so non-integer text
                    // raises NumberFormatException and leaves the job and stored option unchanged.
                    options.setStartAddress(Integer.parseInt(startAddress.getText()));
                    options.setEndAddress(Integer.parseInt(endAddress.getText()));

                    // The new job becomes the learn job that handleComponentEvent watches.
                    getManager().getLearn().setJob(
                            getNetwork().submitDiscoverJob(options));
                    // The option is stored after submission, so the next discover dialog opens
                    // with these addresses.
                    getNetwork().setDeviceOption(options);
                } catch (Exception e) {
                    if (e instanceof NumberFormatException) {
                        BDialog.error(getManager(), "Values is not integer");
                    }
                }
            }

            // No command artifact is returned, so the discover action leaves nothing to undo.
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////
// State
////////////////////////////////////////////////////////////////

    class State extends MgrState {
        /**
         * Captures the learn rows and last job; the cast requires the manager's learn to be this
         * Learn class.
         */
        protected void saveForType(BAbstractManager manager) {
            super.saveForType(manager);
            Learn learn = (Learn) manager.getLearn();
            this.roots = learn.getRoots();
            this.lastJob = learn.lastJob;
        }

        protected void restoreForType(BAbstractManager manager) {
            super.restoreForType(manager);
            Learn learn = (Learn) manager.getLearn();
            // lastJob is restored before the rows are reloaded from the saved roots.
            learn.lastJob = this.lastJob;
            learn.updateRoots(this.roots);
        }

        Object[] roots;
        BAsicLearnDevicesJob lastJob;
    }

    ////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

    static Lexicon lex = Lexicon.make(BAsicDeviceManager.class);
    // One shared icon is returned for every discovery row.
    static BImage stationIcon = BImage.make("module://icons/x16/device.png");
    // Holds the learned-device slot count at the last refresh; doDiscover resets it to 0.
    protected int kids = 0;


    ////////////////////////////////////////////////////////////////
// Initialization
////////////////////////////////////////////////////////////////
    MgrColumn colName = new MgrColumn.Name();
    MgrColumn colType = new MgrColumn.Type();
    // Takes a fresh BAsicDevice instance as the template for its device-extension cells.
    MgrColumn colDeviceExts = new DeviceExtsColumn(new BAsicDevice());
    MgrColumn colStatus = new MgrColumn.Prop(BDevice.status);
    MgrColumn colEnabled = new MgrColumn.Prop(BDevice.enabled, 3);
    MgrColumn colHealth = new MgrColumn.Prop(BDevice.health, 0);
    MgrColumn colAddress = new MgrColumn.Prop(BAsicDevice.address, 1);
    MgrColumn colProduct = new MgrColumn.Prop(BAsicDevice.product, 5);
    MgrColumn colVersion = new MgrColumn.Prop(BAsicDevice.version, 5);
    MgrColumn colFirmware = new MgrColumn.Prop(BAsicDevice.firmware, 5);

    // This order sets the device table's columns; colAddress, colProduct, colVersion and
    // colFirmware are also the keys used by Learn.toRow.
    MgrColumn[] cols = new MgrColumn[]{colName, colType, colDeviceExts, colAddress, colProduct, colVersion, colFirmware, colStatus, colEnabled, colHealth};

}
