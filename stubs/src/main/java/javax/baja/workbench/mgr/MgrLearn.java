// Stand-in for the Niagara framework: the discovery pane of a manager: job, learned roots and Add.
package javax.baja.workbench.mgr;

import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;

public class MgrLearn
{
  public MgrLearn(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[0]; }

  public MgrColumn[] getColumns()
  {
    if (columns == null) columns = makeColumns();
    return columns;
  }

  public BImage getIcon(Object discovery) { return null; }
  public MgrTypeInfo[] toTypes(Object discovery) throws Exception { return null; }
  public void toRow(Object discovery, MgrEditRow row) throws Exception {}
  public boolean isExisting(Object discovery, BComponent comp) { return false; }
  public void jobComplete(BJob job) {}

  /** Watches the job: its events go to the manager, and its end to jobComplete. */
  public void setJob(BOrd ord)
  {
    BJob j = (BJob)ord.resolve().get();
    job = j;
    AtomicBoolean done = new AtomicBoolean();
    j.watch(e -> {
      manager.handleComponentEvent(e);
      if (j.getJobState().isComplete() && done.compareAndSet(false, true)) jobComplete(j);
    });
    if (j.getJobState().isComplete() && done.compareAndSet(false, true)) jobComplete(j);
  }

  public BJob getJob() { return job; }

  public synchronized void updateRoots(Object[] roots) { this.roots = roots == null ? new Object[0] : roots.clone(); }
  public synchronized Object[] getRoots() { return roots.clone(); }

  /** The existing row that matches the discovery, or null. */
  public BComponent getExisting(Object discovery)
  {
    for (BComponent c : manager.getModel().getRows()) if (isExisting(discovery, c)) return c;
    return null;
  }

  /** The host's Add: each discovery becomes a new component of its first type, then the edit commits. */
  public void add(Object... discoveries) throws Exception
  {
    MgrEdit edit = manager.getController().makeEdit("Add");
    for (Object d : discoveries)
    {
      MgrTypeInfo[] types = toTypes(d);
      MgrEditRow row = new MgrEditRow(manager.getModel().newInstance(types[0]), d, types);
      toRow(d, row);
      edit.addRow(row);
    }
    edit.commit();
  }

  public void print(PrintStream out)
  {
    MgrModel.printRows(out, getColumns(), getRoots());
  }

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private BJob job;
  private Object[] roots = new Object[0];
}
