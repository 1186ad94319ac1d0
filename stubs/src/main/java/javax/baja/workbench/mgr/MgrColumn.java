// Stand-in for the Niagara framework: a column of a manager table (read, load, save, edit, show).
package javax.baja.workbench.mgr;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class MgrColumn
{
  public MgrColumn(String displayName, int flags)
  {
    this.displayName = displayName;
    this.flags = flags;
  }

  public String getDisplayName() { return displayName; }
  public int getFlags() { return flags; }

  /** The cell of a table row. */
  public Object get(Object row) { return null; }

  /** The cell an edit starts from. */
  public BValue load(MgrEditRow row) throws Exception { return null; }

  /** Applies an edited cell to the row's target. */
  public void save(MgrEditRow row, BValue value, Context cx) throws Exception {}

  public String toDisplayString(Object row, Object cell, Context cx)
  {
    if (cell == null) return "";
    return cell instanceof BObject ? ((BObject)cell).toString(cx) : String.valueOf(cell);
  }

  public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor) throws Exception { return null; }
  public void fromEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor) throws Exception {}

  /** An editor of the value along the path, as the first row holds it. */
  public BWbEditor toFieldEditor(MgrEditRow[] rows, int col, BWbEditor currentEditor, Property[] path)
  {
    BValue v = rows[0].getCell(this);
    if (v == null) v = valueAt(rows[0].getTarget(), path);
    BWbEditor editor = currentEditor != null ? currentEditor : new BWbFieldEditor();
    editor.setValue(v == null ? null : v.newCopy());
    return editor;
  }

  /** The editor's value becomes the cell of every row. */
  public void fromFieldEditor(MgrEditRow[] rows, int col, BWbEditor editor, Property[] path)
  {
    for (MgrEditRow row : rows) row.setCell(this, editor.getValue().newCopy());
  }

  /** The value along the path from the object, or null where a step is missing. */
  static BValue valueAt(Object o, Property[] path)
  {
    BValue v = null;
    for (Property p : path)
    {
      if (!(o instanceof BComplex) || ((BComplex)o).loadSlots().getProperty(p.getName()) != p) return null;
      v = ((BComplex)o).get(p);
      o = v;
    }
    return v;
  }

  static void saveAt(BComponent target, Property[] path, BValue value)
  {
    BComplex c = target;
    for (int i = 0; i < path.length - 1; i++) c = (BComplex)c.get(path[i]);
    c.set(path[path.length - 1], value, null);
  }

  private final String displayName;
  private final int flags;

  public static class Name extends MgrColumn
  {
    public Name() { super("Name", 0); }
    public Object get(Object row) { return SlotPath.unescape(((BComplex)row).getName()); }
  }

  public static class Type extends MgrColumn
  {
    public Type() { super("Type", 0); }
    public Object get(Object row) { return ((BObject)row).getType().getTypeName(); }
  }

  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("Path", flags); }
    public Object get(Object row) { return ((BComponent)row).getSlotPath(); }
  }

  public static class ToString extends MgrColumn
  {
    public ToString(String title, int flags) { super(title, flags); }
    public Object get(Object row) { return ((BObject)row).toString(null); }
  }

  public static class PropPath extends MgrColumn
  {
    public PropPath(Property[] path) { this(path, 0); }

    public PropPath(Property[] path, int flags)
    {
      super(path[path.length - 1].getName(), flags);
      this.path = path;
    }

    public Object get(Object row) { return valueAt(row, path); }

    public BValue load(MgrEditRow row)
    {
      BValue v = valueAt(row.getTarget(), path);
      return v == null ? null : v.newCopy();
    }

    public void save(MgrEditRow row, BValue value, Context cx) { saveAt(row.getTarget(), path, value); }

    private final Property[] path;
  }

  public static class Prop extends PropPath
  {
    public Prop(Property prop) { this(prop, 0); }
    public Prop(Property prop, int flags) { super(new Property[] { prop }, flags); }
  }
}
