// Stand-in for the Niagara framework: a complex with dynamic children, a lifecycle and watchers.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public abstract class BComponent extends BComplex
{
////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////

  /** Adds a dynamic property; a name ending in '?' is made unique. */
  public Property add(String name, BValue value)
  {
    Property p;
    synchronized (this)
    {
      if (name.endsWith("?"))
      {
        String base = name.substring(0, name.length() - 1);
        name = base;
        for (int i = 1; slots().containsKey(name); i++) name = base + i;
      }
      if (slots().containsKey(name)) throw new IllegalArgumentException("duplicate name " + name);
      if (value instanceof BComplex)
      {
        if (((BComplex)value).getParent() != null) throw new IllegalArgumentException("already parented");
        ((BComplex)value).attach(this, name);
      }
      p = new Property(null, name, 0, value, null);
      slots().put(name, new Entry(p, value, 0));
    }
    if (isRunning() && value instanceof BComponent) ((BComponent)value).startAll();
    fire(BComponentEvent.PROPERTY_ADDED, p);
    return p;
  }

  public void remove(String name)
  {
    Entry e;
    synchronized (this) { e = slots().get(name); }
    if (e == null || e.slot.isFrozen()) throw new IllegalArgumentException("cannot remove " + name);
    if (e.value instanceof BComponent && ((BComponent)e.value).isRunning()) ((BComponent)e.value).stopAll();
    synchronized (this) { slots().remove(name); }
    if (e.value instanceof BComplex) ((BComplex)e.value).attach(null, null);
    fire(BComponentEvent.PROPERTY_REMOVED, e.slot);
  }

  public void remove(Property prop) { remove(prop.getName()); }

  /** The child values that are instances of the class, as an array of that class. */
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> c)
  {
    List<Object> list = new ArrayList<>();
    synchronized (this)
    {
      for (Entry e : slots().values()) if (c.isInstance(e.value)) list.add(e.value);
    }
    return list.toArray((T[])Array.newInstance(c, list.size()));
  }

  /** Slot path from the station root, such as /Drivers/AsicNetwork. */
  public String getSlotPath()
  {
    // This returns a String here, while Niagara's getSlotPath returns a SlotPath object.
    if (getParent() == null) return "/";
    String p = ((BComponent)getParent()).getSlotPath();
    return (p.endsWith("/") ? p : p + "/") + getName();
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }

  public void started() throws Exception {}
  public void stopped() throws Exception {}

  void startAll()
  {
    if (this instanceof BIService)
    {
      try { ((BIService)this).serviceStarted(); } catch (Exception e) { e.printStackTrace(); }
    }
    startTree();
  }

  void startTree()
  {
    running = true;
    try { started(); } catch (Exception e) { e.printStackTrace(); }
    for (BComponent c : getChildren(BComponent.class)) c.startTree();
  }

  void stopAll()
  {
    for (BComponent c : getChildren(BComponent.class)) c.stopAll();
    if (this instanceof BIService)
    {
      try { ((BIService)this).serviceStopped(); } catch (Exception e) { e.printStackTrace(); }
    }
    try { stopped(); } catch (Exception e) { e.printStackTrace(); }
    running = false;
  }

////////////////////////////////////////////////////////////////
// Watchers
////////////////////////////////////////////////////////////////

  /** Hands every later change of this component to the watcher. */
  public void watch(Consumer<BComponentEvent> watcher) { watchers.add(watcher); }

  /**
   * Events reach only consumers given to watch, a method Niagara's BComponent lacks; there,
   * changes reach Subscriber objects.
   */
  void fire(int id, Slot slot)
  {
    if (watchers.isEmpty()) return;
    BComponentEvent event = new BComponentEvent(id, this, slot);
    for (Consumer<BComponentEvent> w : watchers) w.accept(event);
  }

  public String toString() { return getName() == null ? getType().toString() : getName(); }

  private volatile boolean running;
  private final List<Consumer<BComponentEvent>> watchers = new CopyOnWriteArrayList<>();
}
