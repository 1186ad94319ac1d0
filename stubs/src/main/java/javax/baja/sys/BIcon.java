// Stand-in for the Niagara framework: an icon named by its file.
package javax.baja.sys;

public final class BIcon
{
  private BIcon(String name) { this.name = name; }

  public static BIcon std(String name) { return new BIcon(name); }

  public String toString() { return name; }

  private final String name;
}
