// Stand-in for the Niagara framework: registry information about a type.
package javax.baja.registry;

import javax.baja.sys.Type;

public final class TypeInfo
{
  public TypeInfo(Type type) { this.type = type; }

  public Type getType() { return type; }

  private final Type type;
}
