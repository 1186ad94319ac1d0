// Stand-in for the Niagara framework: dialogs asked on the console (standard input and output).
package javax.baja.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDialog extends BWidget
{
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int OK_CANCEL = 3;

  /**
   * Prints the title, asks each field of the content in turn (an empty line keeps its value),
   * then OK or Cancel when both are offered; returns OK or CANCEL. Once the input has ended, the
   * same content opened again right after itself answers CANCEL unasked, as no answer can change it.
   */
  public static int open(Object owner, String title, BObject content, int buttons)
  {
    Console c = console();
    boolean again = content == c.lastContent;
    c.lastContent = content;
    if (again && c.ended) return CANCEL;
    c.out.println("== " + title + " ==");
    ask((BWidget)content, c);
    return buttons == OK_CANCEL && c.confirm() ? OK : buttons == OK_CANCEL ? CANCEL : OK;
  }

  public static void error(Object owner, String message)
  {
    console().out.println("ERROR: " + message);
  }

  /** Where the dialogs read their answers from; standard input unless set. */
  public static synchronized void setInput(BufferedReader in) { console = new Console(in, System.out); }

  public static synchronized Console console()
  {
    if (console == null) console = new Console(new BufferedReader(new InputStreamReader(System.in)), System.out);
    return console;
  }

  private static void ask(BWidget w, Console c)
  {
    w.ask(c);
    for (BWidget kid : w.getKids()) ask(kid, c);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDialog.class);

  private static Console console;

  public static final class Console
  {
    Console(BufferedReader in, PrintStream out) { this.in = in; this.out = out; }

    /** The next answer; the end of input answers empty. */
    public String readLine()
    {
      try
      {
        String line = in.readLine();
        ended |= line == null;
        line = line == null ? "" : line.trim();
        out.println(line);
        return line;
      }
      catch (IOException e)
      {
        return "";
      }
    }

    /** OK unless the answer starts with c (Cancel). */
    public boolean confirm()
    {
      out.print("OK or Cancel [OK]: ");
      return !readLine().toLowerCase().startsWith("c");
    }

    final BufferedReader in;
    public final PrintStream out;
    /** Whether the input has ended, and the content of the last dialog opened. */
    boolean ended;
    BObject lastContent;
  }
}
