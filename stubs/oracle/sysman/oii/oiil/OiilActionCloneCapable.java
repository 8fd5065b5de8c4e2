// Stand-in for the installer's OiilActionCloneCapable interface (the installer is not to be had
// here): marks an action that takes part in cloning; its cloneAction is declared in OiilAction.
package oracle.sysman.oii.oiil;

public interface OiilActionCloneCapable {
}
