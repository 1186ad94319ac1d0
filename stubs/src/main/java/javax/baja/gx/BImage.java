// Stand-in for the Niagara framework: an image named by its ord.
package javax.baja.gx;

public final class BImage
{
  public static BImage make(String ord) { return new BImage(ord); }
  private BImage(String ord) { this.ord = ord; }

  public String toString() { return ord; }

  private final String ord;
}
