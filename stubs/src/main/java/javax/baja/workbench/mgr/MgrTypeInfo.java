// Stand-in for the Niagara framework: a type that a manager can create.
package javax.baja.workbench.mgr;

import javax.baja.registry.TypeInfo;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public final class MgrTypeInfo
{
  public static MgrTypeInfo make(Type type) { return new MgrTypeInfo(type); }
  public static MgrTypeInfo make(TypeInfo info) { return new MgrTypeInfo(info.getType()); }

  public static MgrTypeInfo[] makeArray(Type... types)
  {
    MgrTypeInfo[] a = new MgrTypeInfo[types.length];
    for (int i = 0; i < types.length; i++) a[i] = make(types[i]);
    return a;
  }

  private MgrTypeInfo(Type type) { this.type = type; }

  public Type getType() { return type; }
  public String getDisplayName() { return type.getTypeName(); }
  public BComponent newInstance() { return (BComponent)type.newInstance(); }

  public boolean equals(Object o) { return o instanceof MgrTypeInfo && ((MgrTypeInfo)o).type == type; }
  public int hashCode() { return type.hashCode(); }
  public String toString() { return getDisplayName(); }

  private final Type type;
}
