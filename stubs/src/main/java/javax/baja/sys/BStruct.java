// Stand-in for the Niagara framework: a complex value of frozen properties only.
package javax.baja.sys;

public abstract class BStruct extends BComplex
{
}
