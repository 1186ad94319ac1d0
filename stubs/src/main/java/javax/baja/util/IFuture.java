// Stand-in for the Niagara framework: the result of posted work.
package javax.baja.util;

public interface IFuture
{
}
