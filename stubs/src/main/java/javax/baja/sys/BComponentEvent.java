// Stand-in for the Niagara framework: a change of a component, handed to its watchers.
package javax.baja.sys;

public class BComponentEvent
{
  /**
   * Niagara's BComponentEvent has more kinds, such as renamed and flags changed.
   */
  public static final int PROPERTY_CHANGED = 0;
  public static final int PROPERTY_ADDED = 1;
  public static final int PROPERTY_REMOVED = 2;

  public BComponentEvent(int id, BComponent source, Slot slot)
  {
    this.id = id;
    this.source = source;
    this.slot = slot;
  }

  public int getId() { return id; }
  public BComponent getSourceComponent() { return source; }
  public Slot getSlot() { return slot; }

  private final int id;
  private final BComponent source;
  private final Slot slot;
}
