/*
 * Provides the Workbench point manager for an ASIC device, opened on its point device extension or
 * a point folder. Model builds new points by pairing a standard control point with a matching ASIC
 * proxy ext, and Controller asks the user for a type and a count before building them. Discovery
 * edits an ord, submits a job on the device, and on completion Learn turns the job's
 * BAsicLearnPointEntry children into learn rows and proposed point types. The entries are kept in
 * lastEntry, which State saves and restores so the learn table survives navigating away. Two
 * custom columns edit the byteSort and bitNumber properties inside the proxy ext.
 */
package com.evdevel.asic.ui;

import com.evdevel.asic.BAsicDevice;
import com.evdevel.asic.enums.BAsicByteOrder;
import com.evdevel.asic.job.BAsicLearnPointEntry;
import com.evdevel.asic.job.BAsicLearnPointsJob;
import com.evdevel.asic.point.BAsicBitPoint;
import com.evdevel.asic.point.BAsicBitProxyExt;
import com.evdevel.asic.point.BAsicBitWritable;
import com.evdevel.asic.point.BAsicBooleanProxyExt;
import com.evdevel.asic.point.BAsicEnumBitPoint;
import com.evdevel.asic.point.BAsicEnumBitProxyExt;
import com.evdevel.asic.point.BAsicEnumBitWritable;
import com.evdevel.asic.point.BAsicEnumProxyExt;
import com.evdevel.asic.point.BAsicNumericProxyExt;
import com.evdevel.asic.point.BAsicPointDeviceExt;
import com.evdevel.asic.point.BAsicPointFolder;
import com.evdevel.asic.point.BAsicProxyExt;
import com.evdevel.asic.point.BAsicStringProxyExt;

import java.util.ArrayList;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.point.conv.BLinearConversion;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Registers the manager as a view on both types; getDevice handles each of them and returns null
 * for anything else.
 */
@NiagaraType(
    agent = @AgentOn(
        types = { "isoftAsic:AsicPointDeviceExt", "isoftAsic:AsicPointFolder" }
    )
)
public class BAsicPointManager extends BPointManager {

//region /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off
@Override public javax.baja.sys.Type getType() { return TYPE; }
public static final javax.baja.sys.Type TYPE = Sys.loadType(BAsicPointManager.class);
//@formatter:on
//endregion /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

//region Setup

  /**
   * Get the device extension.
   */
  public BAsicPointDeviceExt getDeviceExt()
  {
    // Lazily cached: the first call casts the current value to BIPointFolder and asks it for its
    // device ext. The field is set nowhere else, so every later call returns that first result.
    if (deviceExt == null) {
      deviceExt = (BAsicPointDeviceExt) ((BIPointFolder) getCurrentValue()).getDeviceExt();
    }
    return deviceExt;
  }

  /**
   * Convenience to get the {@code BAsicDevice} behind the point folder.
   */
  public BAsicDevice getDevice() {
    // Unlike getDeviceExt, nothing is cached here; the current value is checked on each call.
    BObject owner = getCurrentValue();

    if (owner instanceof BAsicPointFolder) {
      return ((BAsicPointFolder) owner).getAsicDevice();
    } else if (owner instanceof BAsicPointDeviceExt) {
      return ((BAsicPointDeviceExt) owner).getAsicDevice();
    } else {
      return null;
    }
  }
//endregion


//region ----- Actions ----------------------------------------------------
  /**
   * Update learn point roots after a Discovery.
   */
  void updateLearnData(BComponent comp)
  {
    // Called from Learn.jobComplete with the finished discovery job, whose direct children are the
    // discovered entries. The array is stored in lastEntry so State can save it. Slots are loaded
    // on each entry before updateRoots so the learn columns can read their properties.
    BAsicLearnPointEntry[] entries = comp.getChildren(BAsicLearnPointEntry.class);
    lastEntry = entries;

    for (int i = 0; i < entries.length; i++)
      entries[i].loadSlots();

    getLearn().updateRoots(entries);
  }

  // Each factory hands the enclosing manager to its part; the inner classes reach manager fields
  // such as cols, lex and lastEntry directly.
  protected MgrModel makeModel()
  {
    return new Model(this);
  }

  protected MgrController makeController()
  {
    return new Controller(this);
  }

  protected MgrLearn makeLearn()
  {
    return new Learn(this);
  }

  protected MgrState makeState()
  {
    return new State();
  }

//endregion


//region Model
  class Model extends PointModel
  {
    Model(BPointManager manager)
    {
      super(manager);
    }

    /**
     * Returns the manager's shared cols array, so column order here matches the field declaration
     * at the end of the class.
     */
    protected MgrColumn[] makeColumns()
    {
      return cols;
    }

    /**
     * The order of this list is the order of the type drop-down in promptForNew, which preselects
     * the first entry.
     */
    public MgrTypeInfo[] getNewTypes()
    {
      ArrayList<MgrTypeInfo> list = new ArrayList<>();
      addBooleanPointTypes(list, true);
      addBitPointTypes(list, true);
      addNumericPointTypes(list, true);
      addEnumPointTypes(list, true);
      addStringPointTypes(list, true);
      return list.toArray(new MgrTypeInfo[list.size()]);
    }

    /**
     * With adding true each writable type comes just before its read-only form, giving
     * BitWritable, BitPoint, EnumBitWritable, EnumBitPoint; with false only the two read-only
     * types are added.
     */
    private void addBitPointTypes(ArrayList<MgrTypeInfo> list, boolean adding)
    {
      if (adding)
      {
        list.add(MgrTypeInfo.make(BAsicBitWritable.TYPE.getTypeInfo()));
      }
      list.add(MgrTypeInfo.make(BAsicBitPoint.TYPE.getTypeInfo()));

      if (adding)
      {
        list.add(MgrTypeInfo.make(BAsicEnumBitWritable.TYPE.getTypeInfo()));
      }
      list.add(MgrTypeInfo.make(BAsicEnumBitPoint.TYPE.getTypeInfo()));
    }

    // Bit point types are built as standard points carrying a bit proxy ext.
    public BComponent newInstance(MgrTypeInfo type) throws Exception
    {
      // The BNullProxyExt default is replaced in every branch. The bit types only pick the ext:
      // the component built is a plain BBooleanPoint, BBooleanWritable, BEnumPoint or
      // BEnumWritable carrying a bit proxy ext.
      BControlPoint point = null;
      BAbstractProxyExt ext = new BNullProxyExt();
      if (type.equals(MgrTypeInfo.make(BAsicBitPoint.TYPE.getTypeInfo())))
      {
        point = new BBooleanPoint();
        ext = new BAsicBitProxyExt();

      }
      else if (type.equals(MgrTypeInfo.make(BAsicBitWritable.TYPE.getTypeInfo())))
      {
        point = new BBooleanWritable();
        ext = new BAsicBitProxyExt();
      }
      else if (type.equals(MgrTypeInfo.make(BAsicEnumBitPoint.TYPE.getTypeInfo())))
      {
        point = new BEnumPoint();
        ext = new BAsicEnumBitProxyExt();

      }
      else if (type.equals(MgrTypeInfo.make(BAsicEnumBitWritable.TYPE.getTypeInfo())))
      {
        point = new BEnumWritable();
        ext = new BAsicEnumBitProxyExt();
      }
      else
      {
        point = (BControlPoint) type.newInstance();

        // Writable variants pass the same instanceof tests as their read-only bases, so
        // BNumericWritable also gets a numeric ext. Any point matching none of the three, such as
        // a string point, gets the string ext.
        if (point instanceof BBooleanPoint) ext = new BAsicBooleanProxyExt();
        else if (point instanceof BNumericPoint) ext = new BAsicNumericProxyExt();
        else if (point instanceof BEnumPoint) ext = new BAsicEnumProxyExt();
        else ext = new BAsicStringProxyExt();

      }
      point.setProxyExt(ext);
      return point;
    }

    // offset picks the bit number within a byte for bit point types.
    public BComponent newInstance(MgrTypeInfo type, int offset) throws Exception
    {
      // Same mapping as newInstance(type), but bit exts also get bitNumber offset % 8.
      // promptForNew passes the row index, so adding 10 bit points yields bits 0 to 7 and then 0
      // and 1. Non-bit types ignore offset.
      BControlPoint point = null;
      BAbstractProxyExt ext = new BNullProxyExt();
      if (type.equals(MgrTypeInfo.make(BAsicBitPoint.TYPE)))
      {
        point = new BBooleanPoint();
        ext = new BAsicBitProxyExt();
        ((BAsicBitProxyExt) ext).setBitNumber(offset % 8);
      }
      else if (type.equals(MgrTypeInfo.make(BAsicBitWritable.TYPE)))
      {
        point = new BBooleanWritable();
        ext = new BAsicBitProxyExt();
        ((BAsicBitProxyExt) ext).setBitNumber(offset % 8);
      }
      else if (type.equals(MgrTypeInfo.make(BAsicEnumBitPoint.TYPE.getTypeInfo())))
      {
        point = new BEnumPoint();
        ext = new BAsicEnumBitProxyExt();
        ((BAsicEnumBitProxyExt) ext).setBitNumber(offset % 8);
      }
      else if (type.equals(MgrTypeInfo.make(BAsicEnumBitWritable.TYPE.getTypeInfo())))
      {
        point = new BEnumWritable();
        ext = new BAsicEnumBitProxyExt();
        ((BAsicEnumBitProxyExt) ext).setBitNumber(offset % 8);
      }
      else
      {
        point = (BControlPoint) type.newInstance();
        if (point instanceof BBooleanPoint) ext = new BAsicBooleanProxyExt();
        else if (point instanceof BNumericPoint) ext = new BAsicNumericProxyExt();
        else if (point instanceof BEnumPoint) ext = new BAsicEnumProxyExt();
        else ext = new BAsicStringProxyExt();
      }
      point.setProxyExt(ext);
      return point;
    }
  }
//endregion

//region Controller
  class Controller extends PointController
  {

    Controller(BPointManager mgr)
    {
      super(mgr);
    }

    public MgrEdit promptForNew(Context cx) throws Exception
    {
      // Builds a two-column dialog: a type drop-down filled from the model's new types and a count
      // field that starts at "1".
      MgrTypeInfo[] types = getManager().getModel().getNewTypes();
      if (types == null)
      {
        BDialog.error(getManager(), "Must override BAbstractManager.getNewTypes()");
        return null;
      }
      BListDropDown ptDropDown = new BListDropDown();
      for(int i=0; i<types.length; i++)
      {
        ptDropDown.getList().addItem(types[i]);
      }
      ptDropDown.setSelectedIndex(0);
      BTextField countText = new BTextField("1", 6);
      BGridPane gridPane = new BGridPane(2);
      gridPane.add(null, new BLabel(superLexicon.getText("add.type")));
      gridPane.add(null, ptDropDown);
      gridPane.add(null, new BLabel(superLexicon.getText("add.count")));
      gridPane.add(null, countText);
      String label = newCommand.getLabel();
      MgrTypeInfo selectedPtInfo = null;
      int addCount = 0;
      boolean ok = false;
      // Opens the dialog until the count parses; Cancel at any pass returns null and nothing is
      // created.
      do
      {
        int dialogSelect = BDialog.open(getManager(), label, gridPane, BDialog.OK_CANCEL);
        if (dialogSelect == BDialog.CANCEL) return null;
        selectedPtInfo =  (MgrTypeInfo)ptDropDown.getSelectedItem() ;
        // A non-numeric count leaves ok unset, so the dialog opens again. A count of zero or
        // less yields an edit with no rows.
        try
        {
          addCount =  Integer.parseInt(countText.getText());
          ok = true;
        }
        catch (NumberFormatException e) {}
      }while(!ok);

      // Each row gets a new point from Model.newInstance with the row index as offset, so bit rows
      // step through the bit numbers.
      MgrEdit edit = makeEdit(label);
      for(int i = 0; i < addCount; i++)
      {
        BComponent newPt = ((Model)getManager().getModel()).newInstance(selectedPtInfo, i);
        MgrEditRow row = new MgrEditRow(newPt, null, types);
        edit.addRow(row);
        // Bit and enum-bit rows are named display name plus the lexicon's bit text plus i % 8,
        // e.g. row 10 ends in 2. Other ASIC exts give every row the bare display name, and
        // non-ASIC exts append the row index. Names are escaped to be legal slot names.
        if (newPt instanceof BControlPoint) {
          BAbstractProxyExt pe = ((BControlPoint)newPt).getProxyExt();
          if (pe instanceof BAsicProxyExt) {
            if (pe instanceof BAsicBitProxyExt) row.setDefaultName(SlotPath.escape(selectedPtInfo.getDisplayName()+ lex.getText("pointManager.bit")+i%8));
            else if (pe instanceof BAsicEnumBitProxyExt) row.setDefaultName(SlotPath.escape(selectedPtInfo.getDisplayName()+ lex.getText("pointManager.bit")+i%8));
            else row.setDefaultName(SlotPath.escape(selectedPtInfo.getDisplayName()));
          } else row.setDefaultName(SlotPath.escape(selectedPtInfo.getDisplayName()+i)); }
        else
        row.setDefaultName(SlotPath.escape(selectedPtInfo.getDisplayName()+ i));
      }
      return edit;
    }

    @Override
    public CommandArtifact doDiscover(Context cx) throws Exception {
      // The device's default ord is copied before being edited in the dialog, so the stored ord
      // changes only on OK. Cancel returns null from the dialog and nothing is submitted. On OK
      // the job is set on the learn part, so its completion reaches Learn.jobComplete. The ord
      // becomes the new default for the next discovery.
      super.doDiscover(cx);

      BOrd ord = (BOrd) BAsicPointManager.this.getDevice().getDefaultOrd().newCopy();
      ord = (BOrd) BWbFieldEditor.dialog(BAsicPointManager.this.getShell(), "Learn Point", ord);
      if (ord != null) {
        getManager().getLearn().setJob(BAsicPointManager.this.getDevice().submitPointDiscoveryJob(ord));
        BAsicPointManager.this.getDevice().setDefaultOrd(ord);
      }
      return null;
    }
  }
//endregion

//region Learn		
  class Learn extends MgrLearn
  {
    public Learn(BAsicPointManager manager)
    {
      super(manager);
    }

    protected MgrColumn[] makeColumns()
    {
      // Each column shows one property of a BAsicLearnPointEntry in the learn table.
      return new MgrColumn[] {
        new MgrColumn.Prop(BAsicLearnPointEntry.pointName),
        new MgrColumn.Prop(BAsicLearnPointEntry.table),
        new MgrColumn.Prop(BAsicLearnPointEntry.entry),
        new MgrColumn.Prop(BAsicLearnPointEntry.size),
        new MgrColumn.Prop(BAsicLearnPointEntry.bit),
        new MgrColumn.Prop(BAsicLearnPointEntry.byteSort),
        new MgrColumn.Prop(BAsicLearnPointEntry.conversion),
        new MgrColumn.Prop(BAsicLearnPointEntry.facet),
      };
    }

    // Point type codes: even codes are read-only types, the following odd code its writable form.
    public MgrTypeInfo[] toTypes(Object o) throws Exception
    {
      // Writable codes offer the writable type first and the read-only form second as an
      // alternative. Example: code 3 gives BNumericWritable, then BNumericPoint. Bit codes 8 to 11
      // offer a single type, and any other code returns null.
      BAsicLearnPointEntry entry = (BAsicLearnPointEntry) o;
      switch(entry.getPointType())
      {
        case 0:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BBooleanPoint.TYPE) };
        case 1:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BBooleanWritable.TYPE), MgrTypeInfo.make(BBooleanPoint.TYPE) };
        case 2:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BNumericPoint.TYPE) };
        case 3:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BNumericWritable.TYPE), MgrTypeInfo.make(BNumericPoint.TYPE) };
        case 4:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BEnumPoint.TYPE) };
        case 5:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BEnumWritable.TYPE), MgrTypeInfo.make(BEnumPoint.TYPE) };
        case 6:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BStringPoint.TYPE) };
        case 7:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BStringWritable.TYPE), MgrTypeInfo.make(BStringPoint.TYPE) };
        case 8:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BAsicBitPoint.TYPE) };
        case 9:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BAsicBitWritable.TYPE) };
        case 10:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BAsicEnumBitPoint.TYPE) };
        case 11:
          return new MgrTypeInfo[] { MgrTypeInfo.make(BAsicEnumBitWritable.TYPE) };
      }
      return null;
    }

    public void toRow(Object o, MgrEditRow row) throws Exception
    {
      // Copies entry fields into the manager's own columns, so accepted learn rows fill table,
      // entry, size, bit, byteSort and facets on the new point.
      BAsicLearnPointEntry entry = (BAsicLearnPointEntry) o;
      row.setDefaultName(SlotPath.escape(entry.getPointName()));
      row.setCell(colTable, BInteger.make(entry.getTable()));
      row.setCell(colEntry, BInteger.make(entry.getEntry()));
      row.setCell(colSize, BInteger.make(entry.getSize()));
      row.setCell(colBit, BInteger.make(entry.getBit()));
      row.setCell(colByteSort, entry.getByteSort());
      // The conversion is copied only for a BLinearConversion; otherwise the row keeps the new
      // point's own conversion.
      if (entry.getConversion() instanceof BLinearConversion)
      {
        row.setCell(colConversion, entry.getConversion());
      }
      row.setCell(colFacets, entry.getFacet());
    }

    public BImage getIcon(Object o) {
      // Bit codes share the boolean and enum icons. Unknown codes fall back to the string icon,
      // while toTypes returns null for them.
      BAsicLearnPointEntry entry = (BAsicLearnPointEntry) o;
      switch(entry.getPointType())
      {
        case 0:
        case 1:
          return booleanIcon;
        case 2:
        case 3:
          return numericIcon;
        case 4:
        case 5:
          return enumIcon;
        case 6:
        case 7:
          return stringIcon;
        case 8:
        case 9:
          return booleanIcon;
        case 10:
        case 11:
          return enumIcon;
      }
      return stringIcon;
    }
    public void jobComplete(BJob job)
    {
      // The super call runs first. Only learn-points jobs feed updateLearnData, and the job itself
      // is the component whose children are the entries.
      super.jobComplete(job);
      if(job instanceof BAsicLearnPointsJob) {
        updateLearnData((BComponent)job);
      }
    }	
  }

//endregion

//region State
	class State extends MgrState
	{
		@Override
    protected void saveForOrd(BAbstractManager manager)
		{
			// Copies the manager's discovered entries into this state so they outlive the manager
			// instance.
			super.saveForOrd(manager);

			BAsicPointManager pointManager = (BAsicPointManager)manager;
			lastEntry = pointManager.lastEntry;
		}

		@Override
    protected void restoreForOrd(BAbstractManager manager)
		{
			super.restoreForOrd(manager);

			BAsicPointManager pointManager = (BAsicPointManager)manager;
			
			// When nothing was saved, lastEntry and the learn roots stay as the super restore
			// leaves them.
			if (lastEntry != null)
			{
				pointManager.lastEntry = lastEntry;
				pointManager.getLearn().updateRoots(lastEntry);
			}
		}
		
		/**
		 * Holds the entries between saveForOrd and restoreForOrd.
		 */
		BAsicLearnPointEntry[] lastEntry = null;
	}
//endregion

//region New Columns
	public static class MgrByteSort extends MgrColumn
	{
  	/**
  	 * Column over the byteSort property of a numeric or enum ASIC proxy ext; other rows show blank
  	 * and get no editor.
  	 */
  	public MgrByteSort() { super(lex.getText("pointManager.col.byteSort"), 3); }

		public Object get(Object row) 
		{
			// Returns "" for any other row, which toDisplayString uses as the signal to show a
			// blank cell.
			if (row instanceof BControlPoint)
	    {
		    BAbstractProxyExt ext = ((BControlPoint) row).getProxyExt();
		    if (ext instanceof BAsicNumericProxyExt) 
		    {
		    	return ((BAsicNumericProxyExt)ext).getByteSort();
		    }
		    else if (ext instanceof BAsicEnumProxyExt)
		    {
		    	return ((BAsicEnumProxyExt)ext).getByteSort();
		    }
	    }
			return "";
		}

		public BValue load(MgrEditRow row) throws Exception 
		{	
			// When the target has no byte-sort ext, BAsicByteOrder.hi is returned only as a
			// placeholder, and toDisplayString shows that row blank.
			BComponent comp = row.getTarget();
	    if (comp instanceof BControlPoint)
	    {
		    BAbstractProxyExt ext = ((BControlPoint) comp).getProxyExt();
		    if (ext instanceof BAsicNumericProxyExt) 
		    {
		    	// A copy is returned so editing the loaded value does not change the ext before
		    	// save.
		    	return ((BAsicNumericProxyExt)ext).getByteSort().newCopy();
		    }
		    else if (ext instanceof BAsicEnumProxyExt)
		    {
		    	return ((BAsicEnumProxyExt)ext).getByteSort().newCopy();
		    }
	    }
		
			// Returned only as a placeholder when the target has no byte-sort ext; toDisplayString
			// shows that row blank.
			return BAsicByteOrder.hi;
		}

		public void save(MgrEditRow row, BValue value, Context cx)
		{
			// Writes a copy of the edited value, cast to BAsicByteOrder; targets whose ext is
			// neither numeric nor enum are left unchanged.
			BComponent comp = row.getTarget();
	    if (comp instanceof BControlPoint)
	    {
		    BAbstractProxyExt ext = ((BControlPoint) comp).getProxyExt();
		    if (ext instanceof BAsicNumericProxyExt) 
		    {
		    	((BAsicNumericProxyExt)ext).setByteSort((BAsicByteOrder)value.newCopy());
		    } 
        if (ext instanceof BAsicEnumProxyExt) 
		    {
        	((BAsicEnumProxyExt)ext).setByteSort((BAsicByteOrder)value.newCopy());
		    } 
	    }
		}
		
		@Override
    public String toDisplayString(Object row, Object cell, Context cx) 
		{
			// Cells may be passed an MgrEditRow or the component itself, so the target is
			// unwrapped before get.
			if ("".equals(get(row instanceof MgrEditRow ? ((MgrEditRow)row).getTarget() : row))) return "";
			return super.toDisplayString(row, cell, cx);
		}
		
		public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor)
    {
      // Any row in the selection that is not a control point with a numeric or enum ASIC ext means
      // no editor, so mixed selections cannot be edited together.
      if ((rows != null) && (rows.length > 0)) {

        for (int i = 0; i < rows.length; i++) {

          BComponent comp = rows[i].getTarget();

          // no editor for components that are
          // not a subclass of BControlPoint
          if (!(comp instanceof BControlPoint)) return null;

          BAbstractProxyExt ext = ((BControlPoint) comp).getProxyExt();

          // no editor for proxy exts that are neither
          // BAsicNumericProxyExt nor BAsicEnumProxyExt
          if (!((ext instanceof BAsicNumericProxyExt) || (ext instanceof BAsicEnumProxyExt))) return null;
        }
        // The property path proxyExt then byteSort is taken from the first row's ext and used for
        // all rows. loadSlots is called before the property lookup by name.
        BAbstractProxyExt ext = ((BControlPoint) rows[0].getTarget()).getProxyExt();
        Property[] propPath = new Property[]
        {
          BControlPoint.proxyExt,
          ext.loadSlots().getProperty("byteSort")
        };

        return toFieldEditor(rows, col, currentEditor, propPath);
      }
      else return null;
    }

		public void fromEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor) throws Exception
		{
			if ((rows != null) && (rows.length > 0))
      {
        // Performs no type check; it casts the first row's target to BControlPoint and builds the
        // same proxyExt, byteSort path as toEditor.
        BAbstractProxyExt ext = ((BControlPoint) rows[0].getTarget()).getProxyExt();
        Property[] propPath = new Property[]
        {
          BControlPoint.proxyExt,
          ext.loadSlots().getProperty("byteSort")
        };
        fromFieldEditor(rows, col, currentEditor, propPath);
      }
		}
	}
	
	public static class AsicBit extends MgrColumn
	{
		/**
		 * Column over bitNumber in a bit or enum-bit proxy ext; other rows show blank and get no
		 * editor.
		 */
		public AsicBit() { super(lex.getText("table.columnTitle.bitNumber"), 3); }

		public Object get(Object row)
		{
			if (row instanceof BControlPoint)
			{
		    BAbstractProxyExt ext = ((BControlPoint) row).getProxyExt();
		    if (ext instanceof BAsicBitProxyExt) 
		    {
		    	// Returns the bit number boxed for display, or "" for other rows so
		    	// toDisplayString shows a blank cell.
		    	return new Integer(((BAsicBitProxyExt)ext).getBitNumber());
		    }
        if (ext instanceof BAsicEnumBitProxyExt) {
          return new Integer(((BAsicEnumBitProxyExt)ext).getBitNumber());
        }
			}
			return "";
		}

		public BValue load(MgrEditRow row) throws Exception
		{	
			BComponent comp = row.getTarget();
	    if (comp instanceof BControlPoint)
	    {
		    BAbstractProxyExt ext = ((BControlPoint) comp).getProxyExt();
		    if (ext instanceof BAsicBitProxyExt) 
		    {
		    	// Reads bitNumber through a lookup by property name and returns a copy, leaving
		    	// the ext unchanged until save.
		    	return ext.get(ext.getProperty("bitNumber")).newCopy();
		    }
        if (ext instanceof BAsicEnumBitProxyExt) {
          return ext.get(ext.getProperty("bitNumber")).newCopy();
        }
	    }
		
			// Placeholder 0 for targets without a bit ext; those rows display blank.
			return BInteger.make(0);
		}

		public void save(MgrEditRow row, BValue value, Context cx) throws Exception
		{
      // The edited value must be a BInteger; targets without a bit or enum-bit ext are left
      // unchanged.
      BComponent comp = row.getTarget();
      if (comp instanceof BControlPoint)
      {
        BAbstractProxyExt ext = ((BControlPoint)comp).getProxyExt();
        if (ext instanceof BAsicBitProxyExt)
        {
          ((BAsicBitProxyExt)ext).setBitNumber(((BInteger)value).getInt());
        }
        if (ext instanceof BAsicEnumBitProxyExt) {
          ((BAsicEnumBitProxyExt)ext).setBitNumber(((BInteger)value).getInt());
        }
      }
		}
		
		@Override
    public String toDisplayString(Object row, Object cell, Context cx)
		{
			// Unwraps an MgrEditRow to its target before the blank check, as in MgrByteSort.
			if ("".equals(get(row instanceof MgrEditRow ? ((MgrEditRow)row).getTarget() : row))) return "";
			return super.toDisplayString(row, cell, cx);
		}
		
		public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor) throws Exception 
		{
      // No editor unless every selected row is a control point with a bit or enum-bit ext. The
      // path proxyExt then bitNumber is built from the first row's ext.
      if ((rows != null) && (rows.length > 0)) {

        for (int i = 0; i < rows.length; i++) {

          BComponent comp = rows[i].getTarget();

          // no editor for components that are
          // not a subclass of BControlPoint
          if (!(comp instanceof BControlPoint)) return null;

          BAbstractProxyExt ext = ((BControlPoint) comp).getProxyExt();

          // no editor for proxy exts that are neither
          // BAsicBitProxyExt nor BAsicEnumBitProxyExt
          if (!((ext instanceof BAsicBitProxyExt) || (ext instanceof BAsicEnumBitProxyExt))) return null;
        }
        BAbstractProxyExt ext = ((BControlPoint) rows[0].getTarget()).getProxyExt();
        Property[] propPath = new Property[]
        {
          BControlPoint.proxyExt,
          ext.loadSlots().getProperty("bitNumber")
        };
        return toFieldEditor(rows, col, currentEditor, propPath);
      }
      else return null;
		}

		public void fromEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor) throws Exception
		{
			if ((rows != null) && (rows.length > 0))
      {
        // Casts the first row's target without checking, and writes through the same proxyExt,
        // bitNumber path as toEditor.
        BAbstractProxyExt ext = ((BControlPoint) rows[0].getTarget()).getProxyExt();
        Property[] propPath = new Property[]
        {
          BControlPoint.proxyExt,
          ext.loadSlots().getProperty("bitNumber")
        };
        fromFieldEditor(rows, col, currentEditor, propPath);
      }
		}
	}
//endregion

  static BImage booleanIcon = BImage.make("module://icons/x16/control/booleanPoint.png");
  static BImage numericIcon = BImage.make("module://icons/x16/control/numericPoint.png");
  static BImage enumIcon = BImage.make("module://icons/x16/control/enumPoint.png");
  static BImage stringIcon = BImage.make("module://icons/x16/control/stringPoint.png");

  // lex supplies the column titles and the bit name text; superLexicon supplies the add.type and
  // add.count dialog labels.
  static Lexicon lex = Lexicon.make(BAsicDeviceManager.class);
  static Lexicon superLexicon = Lexicon.make(MgrController.class);
  private BAsicPointDeviceExt deviceExt;

  	// Set by updateLearnData after each discovery, and saved and restored through State.
  	BAsicLearnPointEntry[] lastEntry = null;

  // Instance columns shared by Model and Learn; Learn.toRow writes into colTable, colEntry,
  // colSize, colBit, colByteSort, colConversion and colFacets.
  MgrColumn colPath = new MgrColumn.Path(2);
  MgrColumn colName = new MgrColumn.Name ();
  MgrColumn colType = new MgrColumn.Type();
  MgrColumn colToString = new MgrColumn.ToString("Out", 0);
  MgrColumn colEnabled = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.enabled }, 3);
  MgrColumn colFacets = new MgrColumn.PropPath(new Property[] { BControlPoint.facets }, 3);
  MgrColumn colTuning = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.tuningPolicyName }, 1);
  MgrColumn colConversion = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.conversion }, 3);
  MgrColumn colFaultCause = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.faultCause }, 2);
  MgrColumn colReadValue = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.readValue }, 2);
  MgrColumn colWriteValue = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.writeValue }, 2);
  // Table, entry and size are read from the ASIC proxy ext through the proxyExt property path.
  MgrColumn colTable = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BAsicProxyExt.table }, 1);
  MgrColumn colEntry = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BAsicProxyExt.entry }, 1);
  MgrColumn colSize = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BAsicProxyExt.size }, 1);
  MgrColumn colByteSort = new MgrByteSort();
  MgrColumn colBit = new AsicBit();

  // Display order of the point table, returned by Model.makeColumns.
  MgrColumn[] cols = {
      colPath, colName, colType, colToString, colTable, colEntry, colSize, colByteSort,
      colBit, colEnabled, colFacets, colTuning, colConversion, colFaultCause, colReadValue, colWriteValue };


}
