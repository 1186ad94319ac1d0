// Stand-in for the Niagara framework: the commands of a manager (New, Discover).
package javax.baja.workbench.mgr;

import javax.baja.sys.Context;
import javax.baja.ui.BDialog;
import javax.baja.ui.CommandArtifact;

public class MgrController
{
  public MgrController(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  public CommandArtifact doDiscover(Context cx) throws Exception { return null; }

  public MgrEdit promptForNew(Context cx) throws Exception { return null; }

  public MgrEdit makeEdit(String label) { return new MgrEdit(manager, label); }

  /** The host's New command: the prompted edit is committed. */
  public void doNew(Context cx) throws Exception
  {
    MgrEdit edit = promptForNew(cx);
    if (edit != null) edit.commit();
  }

  public final Command newCommand = new Command("New", this::doNew);
  public final Command discoverCommand = new Command("Discover", this::doDiscover);

  /** A command as the host runs it: what it throws is reported in an error dialog and the view stays open. */
  public static class Command
  {
    Command(String label, Action action) { this.label = label; this.action = action; }
    public String getLabel() { return label; }

    public void invoke()
    {
      try { action.run(null); }
      catch (Exception e) { BDialog.error(null, e.getMessage()); }
    }

    interface Action { void run(Context cx) throws Exception; }

    private final String label;
    private final Action action;
  }

  private final BAbstractManager manager;
}
