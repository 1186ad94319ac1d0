// Stand-in for the Niagara framework: the point table and the standard point types it can create.
package javax.baja.driver.ui.point;

import java.util.List;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public abstract class PointModel extends MgrModel
{
  public PointModel(BPointManager manager) { super(manager); }

  protected boolean isRow(BComponent child) { return child instanceof BControlPoint || child instanceof BPointFolder; }

  /** The writable type first when adding, then the read-only one. */
  protected void addBooleanPointTypes(List<MgrTypeInfo> list, boolean adding) { add(list, adding, BBooleanWritable.TYPE, BBooleanPoint.TYPE); }
  protected void addNumericPointTypes(List<MgrTypeInfo> list, boolean adding) { add(list, adding, BNumericWritable.TYPE, BNumericPoint.TYPE); }
  protected void addEnumPointTypes(List<MgrTypeInfo> list, boolean adding) { add(list, adding, BEnumWritable.TYPE, BEnumPoint.TYPE); }
  protected void addStringPointTypes(List<MgrTypeInfo> list, boolean adding) { add(list, adding, BStringWritable.TYPE, BStringPoint.TYPE); }

  private static void add(List<MgrTypeInfo> list, boolean adding, Type writable, Type point)
  {
    if (adding) list.add(MgrTypeInfo.make(writable));
    list.add(MgrTypeInfo.make(point));
  }
}
