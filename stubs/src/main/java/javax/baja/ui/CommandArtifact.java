// Stand-in for the Niagara framework: what a command leaves to undo.
package javax.baja.ui;

public interface CommandArtifact
{
}
