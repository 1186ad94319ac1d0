// Stand-in for the Niagara framework: a manager view; opening it loads a value, leaving it saves its state.
package javax.baja.workbench.mgr;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BAbstractManager extends BObject
{
  /** Opens the view on the value: model, controller, learn, then the saved state, then doLoadValue. */
  public void loadValue(BObject value)
  {
    current = value;
    model = makeModel();
    controller = makeController();
    learn = makeLearn();
    MgrState s = BY_TYPE.get(getType());
    if (s != null) s.restoreForType(this);
    s = BY_ORD.get(key());
    if (s != null) s.restoreForOrd(this);
    doLoadValue(value, null);
  }

  /** Leaves the view: its state is kept for the next time it opens. */
  public void unloadValue()
  {
    MgrState s = makeState();
    s.saveForType(this);
    s.saveForOrd(this);
    BY_TYPE.put(getType(), s);
    BY_ORD.put(key(), s);
  }

  public void doLoadValue(BObject value, Context cx) {}

  public BObject getCurrentValue() { return current; }
  public MgrModel getModel() { return model; }
  public MgrController getController() { return controller; }
  public MgrLearn getLearn() { return learn; }
  public Object getShell() { return this; }

  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  protected abstract MgrLearn makeLearn();
  protected MgrState makeState() { return new MgrState(); }

  /** A change of a component the view watches, such as its learn job. */
  public void handleComponentEvent(BComponentEvent event) {}

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractManager.class);

  private Object key() { return Arrays.asList(getType(), current); }

  private static final Map<Type, MgrState> BY_TYPE = new ConcurrentHashMap<>();
  private static final Map<Object, MgrState> BY_ORD = new ConcurrentHashMap<>();
  private BObject current;
  private MgrModel model;
  private MgrController controller;
  private MgrLearn learn;
}
