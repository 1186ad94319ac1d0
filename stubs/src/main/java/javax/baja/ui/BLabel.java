// Stand-in for the Niagara framework: a text label.
package javax.baja.ui;

public class BLabel extends BWidget
{
  public BLabel(String text) { this.text = text; }

  public String getText() { return text; }

  void ask(BDialog.Console console) { console.out.print(text + ": "); }

  private final String text;
}
