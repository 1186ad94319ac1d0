// Stand-in for the Niagara framework: a value made of named slots, frozen (static fields) or dynamic.
package javax.baja.sys;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BComplex extends BValue
{
////////////////////////////////////////////////////////////////
// Slot declaration
////////////////////////////////////////////////////////////////

  private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

  protected static Property newProperty(int flags, BValue def, BFacets facets)
  {
    return new Property(WALKER.getCallerClass(), null, flags, def, facets);
  }

  protected static Property newProperty(int flags, int def, BFacets facets)
  {
    return new Property(WALKER.getCallerClass(), null, flags, BInteger.make(def), facets);
  }

  protected static Property newProperty(int flags, String def, BFacets facets)
  {
    return new Property(WALKER.getCallerClass(), null, flags, BString.make(def), facets);
  }

  protected static Property newProperty(int flags, boolean def, BFacets facets)
  {
    return new Property(WALKER.getCallerClass(), null, flags, BBoolean.make(def), facets);
  }

  protected static Property newProperty(int flags, double def, BFacets facets)
  {
    return new Property(WALKER.getCallerClass(), null, flags, BDouble.make(def), facets);
  }

  protected static Action newAction(int flags, BValue parameter, BFacets facets)
  {
    return new Action(WALKER.getCallerClass(), flags, parameter, facets);
  }

  protected static Action newAction(int flags, BFacets facets)
  {
    return new Action(WALKER.getCallerClass(), flags, null, facets);
  }

  /** The frozen slots of a class: its superclasses' first, each in field order. */
  static List<Slot> frozenSlots(Class<?> c)
  {
    List<Slot> list = FROZEN.get(c);
    if (list != null) return list;
    list = new ArrayList<>();
    boolean complete = true;
    if (c.getSuperclass() != null && BComplex.class.isAssignableFrom(c.getSuperclass()))
      list.addAll(frozenSlots(c.getSuperclass()));
    for (Field f : c.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      try
      {
        f.setAccessible(true);
        Slot s = (Slot)f.get(null);
        if (s == null) complete = false;
        else if (s.owner == c && !list.contains(s)) list.add(s);
      }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
    if (complete) FROZEN.put(c, list);
    return list;
  }

  private static final Map<Class<?>, List<Slot>> FROZEN = new ConcurrentHashMap<>();

////////////////////////////////////////////////////////////////
// Slot values
////////////////////////////////////////////////////////////////

  static final class Entry
  {
    Entry(Slot slot, BValue value, int flags) { this.slot = slot; this.value = value; this.flags = flags; }
    final Slot slot;
    BValue value;
    int flags;
  }

  synchronized Map<String, Entry> slots()
  {
    if (slots == null)
    {
      slots = new LinkedHashMap<>();
      for (Slot s : frozenSlots(getClass()))
      {
        BValue v = null;
        if (s instanceof Property)
        {
          v = ((Property)s).getDefaultValue();
          if (v instanceof BComplex) v = v.newCopy();
          if (v instanceof BComplex) ((BComplex)v).attach(this, s.getName());
        }
        slots.put(s.getName(), new Entry(s, v, s.getDefaultFlags()));
      }
    }
    return slots;
  }

  synchronized Entry entry(String name)
  {
    Entry e = slots().get(name);
    if (e == null) throw new IllegalArgumentException("no slot " + name + " on " + getType());
    return e;
  }

  void attach(BComplex parent, String name)
  {
    this.parent = parent;
    this.name = name;
  }

  public BComplex getParent() { return parent; }
  public String getName() { return name; }

  public BComplex loadSlots()
  {
    slots();
    return this;
  }

  public synchronized int getSlotCount() { return slots().size(); }

  public synchronized Property getProperty(String name)
  {
    Entry e = slots().get(name);
    return e != null && e.slot instanceof Property ? (Property)e.slot : null;
  }

  public BValue get(Property prop) { return entry(prop.getName()).value; }

  public synchronized BValue get(String name)
  {
    Entry e = slots().get(name);
    return e == null ? null : e.value;
  }

  public void set(Property prop, BValue value) { set(prop, value, null); }

  public void set(Property prop, BValue value, Context cx)
  {
    Entry e = entry(prop.getName());
    synchronized (this)
    {
      if (value instanceof BSimple && value.equals(e.value)) return;
      if (value instanceof BComplex)
      {
        if (((BComplex)value).parent != null) value = value.newCopy();
        ((BComplex)value).attach(this, prop.getName());
      }
      if (e.value instanceof BComplex) ((BComplex)e.value).attach(null, null);
      e.value = value;
    }
    changed(prop, cx);
    fire(BComponentEvent.PROPERTY_CHANGED, prop);
  }

  public int getInt(Property p) { return ((BInteger)get(p)).getInt(); }
  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public String getString(Property p) { return ((BString)get(p)).getString(); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public double getDouble(Property p) { return ((BDouble)get(p)).getDouble(); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }

  public int getFlags(Slot slot) { return entry(slot.getName()).flags; }
  public void setFlags(Slot slot, int flags) { entry(slot.getName()).flags = flags; }

  /** Called after a property of this complex was set. */
  public void changed(Property prop, Context cx) {}

  /**
   * Does nothing in this stub, so a property change reaches no subscriber; in Niagara a change to
   * a property of a subscribed component is delivered to its subscribers as a component event.
   */
  void fire(int id, Slot slot) {}

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  /** Runs the action's doXxx method with the argument (the action's default if null). */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    String n = action.getName();
    String m = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    if (arg == null && action.getParameterDefault() != null) arg = action.getParameterDefault().newCopy();
    for (Method method : getClass().getMethods())
    {
      if (!method.getName().equals(m)) continue;
      Object[] args;
      switch (method.getParameterCount())
      {
        case 0: args = new Object[0]; break;
        case 1: args = new Object[] { arg }; break;
        case 2: args = new Object[] { arg, cx }; break;
        default: continue;
      }
      try
      {
        return (BValue)method.invoke(this, args);
      }
      catch (InvocationTargetException e)
      {
        if (e.getCause() instanceof RuntimeException) throw (RuntimeException)e.getCause();
        throw new RuntimeException(e.getCause());
      }
      catch (IllegalAccessException e)
      {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalStateException("no " + m + " on " + getType());
  }

////////////////////////////////////////////////////////////////
// Copy
////////////////////////////////////////////////////////////////

  public BValue newCopy()
  {
    BComplex copy;
    try
    {
      Constructor<? extends BComplex> c = getClass().getDeclaredConstructor();
      c.setAccessible(true);
      copy = c.newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot copy " + getClass(), e);
    }
    List<Entry> mine;
    synchronized (this) { mine = new ArrayList<>(slots().values()); }
    for (Entry e : mine)
    {
      if (!(e.slot instanceof Property)) continue;
      BValue v = e.value == null ? null : e.value.newCopy();
      if (e.slot.isFrozen())
      {
        Entry ce = copy.entry(e.slot.getName());
        ce.value = v;
        ce.flags = e.flags;
        if (v instanceof BComplex) ((BComplex)v).attach(copy, e.slot.getName());
      }
      else ((BComponent)copy).add(e.slot.getName(), v);
    }
    return copy;
  }

  private Map<String, Entry> slots;
  private BComplex parent;
  private String name;
}
