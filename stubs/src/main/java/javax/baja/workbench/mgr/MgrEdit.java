// Stand-in for the Niagara framework: rows to add or change, applied by commit.
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEdit
{
  public MgrEdit(BAbstractManager manager, String label)
  {
    this.manager = manager;
    this.label = label;
  }

  public String getLabel() { return label; }
  public void addRow(MgrEditRow row) { rows.add(row); }
  public List<MgrEditRow> getRows() { return rows; }

  /**
   * Saves every row's cells through their columns, then adds each new target under the manager's
   * current value with the row's name (its type's name when it has none).
   */
  public void commit() throws Exception
  {
    BComponent parent = (BComponent)manager.getCurrentValue();
    for (MgrEditRow row : rows)
    {
      for (Map.Entry<MgrColumn, BValue> cell : row.getCells().entrySet())
        cell.getKey().save(row, cell.getValue(), null);
      if (row.getTarget().getParent() == null)
      {
        String name = row.getDefaultName() != null ? row.getDefaultName() : row.getTarget().getType().getTypeName();
        parent.add(parent.get(name) == null ? name : name + "?", row.getTarget());
      }
    }
  }

  private final BAbstractManager manager;
  private final String label;
  private final List<MgrEditRow> rows = new ArrayList<>();
}
