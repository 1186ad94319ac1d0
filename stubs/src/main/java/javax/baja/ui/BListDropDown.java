// Stand-in for the Niagara framework: a drop-down list; a console dialog reads the new index.
package javax.baja.ui;

public class BListDropDown extends BWidget
{
  public BList getList() { return list; }

  public void setSelectedIndex(int i) { selected = i; }
  public Object getSelectedItem() { return selected < 0 ? null : list.getItems().get(selected); }

  void ask(BDialog.Console console)
  {
    for (int i = 0; i < list.getItems().size(); i++) console.out.print("\n  " + i + ") " + list.getItems().get(i));
    console.out.print("\n[" + selected + "] ");
    String line = console.readLine();
    if (!line.isEmpty()) selected = Integer.parseInt(line);
  }

  private final BList list = new BList();
  private int selected = -1;
}
