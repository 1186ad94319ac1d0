// Stand-in for the Niagara framework: what a manager keeps when its view is left.
package javax.baja.workbench.mgr;

public class MgrState
{
  /**
   * Empty bodies, so nothing is saved or restored, unlike Niagara's MgrState, which keeps a
   * manager's state between visits.
   */
  protected void saveForType(BAbstractManager manager) {}
  protected void restoreForType(BAbstractManager manager) {}
  protected void saveForOrd(BAbstractManager manager) {}
  protected void restoreForOrd(BAbstractManager manager) {}
}
