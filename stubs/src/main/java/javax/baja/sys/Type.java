// Stand-in for the Niagara framework: the type of a class, named module:Name.
package javax.baja.sys;

import javax.baja.registry.TypeInfo;

public final class Type
{
  Type(Class<?> cls)
  {
    this.cls = cls;
    String n = cls.getSimpleName();
    this.name = n.length() > 1 && n.charAt(0) == 'B' && Character.isUpperCase(n.charAt(1)) ? n.substring(1) : n;
    String pkg = cls.getPackageName();
    // Every class outside the framework packages gets the one module here, while Niagara uses the
    // module that holds the class.
    this.module = pkg.startsWith("javax.baja") || pkg.startsWith("com.tridium") ? "baja" : Sys.MODULE;
  }

  public String getTypeName() { return name; }
  public String getModuleName() { return module; }
  public TypeInfo getTypeInfo() { return new TypeInfo(this); }

  public boolean is(Type t) { return t.cls.isAssignableFrom(cls); }

  public BObject newInstance()
  {
    try
    {
      java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject)c.newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot make " + this, e);
    }
  }

  public String toString() { return module + ":" + name; }

  private final Class<?> cls;
  private final String name;
  private final String module;
}
