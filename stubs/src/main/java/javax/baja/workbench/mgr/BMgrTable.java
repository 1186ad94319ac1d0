// Stand-in for the Niagara framework: a manager's table, whose selection the host sets.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;

public class BMgrTable
{
  public BComponent[] getSelectedComponents() { return selection.clone(); }

  /** The host's selection of rows. */
  public void select(BComponent... rows) { selection = rows.clone(); }

  private BComponent[] selection = new BComponent[0];
}
