// Stand-in for the Niagara framework: a text field; a console dialog reads its new text.
package javax.baja.ui;

public class BTextField extends BWidget
{
  /**
   * Columns are ignored here, while Niagara uses them as the field's visible width.
   */
  public BTextField(String text, int columns) { this.text = text; }

  public String getText() { return text; }

  void ask(BDialog.Console console)
  {
    console.out.print("[" + text + "] ");
    String line = console.readLine();
    if (!line.isEmpty()) text = line;
  }

  private String text;
}
