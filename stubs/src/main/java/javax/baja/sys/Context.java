// Stand-in for the Niagara framework: the context handed along with slot changes and actions.
package javax.baja.sys;

public interface Context
{
}
