// Stand-in for the Niagara framework: one row of an edit: the target, its name and its edited cells.
package javax.baja.workbench.mgr;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEditRow
{
  /**
   * Discovery and types are dropped here, while Niagara's row keeps them.
   */
  public MgrEditRow(BComponent target, Object discovery, MgrTypeInfo[] types)
  {
    this.target = target;
  }

  public BComponent getTarget() { return target; }

  public String getDefaultName() { return defaultName; }
  public void setDefaultName(String name) { defaultName = name; }

  public BValue getCell(MgrColumn col) { return cells.get(col); }
  public void setCell(MgrColumn col, BValue value) { cells.put(col, value); }
  public Map<MgrColumn, BValue> getCells() { return cells; }

  private final BComponent target;
  private String defaultName;
  private final Map<MgrColumn, BValue> cells = new LinkedHashMap<>();
}
