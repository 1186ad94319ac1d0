// Stand-in for the Niagara framework: the table of a manager: rows of the current value, columns, new types.
package javax.baja.workbench.mgr;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;

public abstract class MgrModel
{
  public MgrModel(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected abstract MgrColumn[] makeColumns();

  public MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  public BMgrTable getTable() { return table; }

  public MgrTypeInfo[] getNewTypes() { return null; }

  public BComponent newInstance(MgrTypeInfo type) throws Exception { return type.newInstance(); }

  /** Whether a child of the current value is a row of this table. */
  protected abstract boolean isRow(BComponent child);

  public BComponent[] getRows()
  {
    List<BComponent> rows = new ArrayList<>();
    for (BComponent c : ((BComponent)manager.getCurrentValue()).getChildren(BComponent.class))
      if (isRow(c)) rows.add(c);
    return rows.toArray(new BComponent[0]);
  }

  /** Prints the table, one line a row, cells separated by '|'. */
  public void print(PrintStream out)
  {
    printRows(out, getColumns(), getRows());
  }

  static void printRows(PrintStream out, MgrColumn[] cols, Object[] rows)
  {
    StringBuilder sb = new StringBuilder();
    for (MgrColumn c : cols) sb.append(c.getDisplayName()).append(" | ");
    out.println(sb);
    for (Object row : rows)
    {
      sb.setLength(0);
      for (MgrColumn c : cols) sb.append(c.toDisplayString(row, c.get(row), null)).append(" | ");
      out.println(sb);
    }
  }

  private final BAbstractManager manager;
  private final BMgrTable table = new BMgrTable();
  private MgrColumn[] columns;
}
