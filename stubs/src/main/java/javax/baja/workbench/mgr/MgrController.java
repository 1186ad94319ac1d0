// Stand-in for the Niagara framework: the commands of a manager (New, Discover).
package javax.baja.workbench.mgr;

import javax.baja.sys.Context;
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

  public final Command newCommand = new Command("New");

  public static class Command
  {
    Command(String label) { this.label = label; }
    public String getLabel() { return label; }
    private final String label;
  }

  private final BAbstractManager manager;
}
