// Stand-in for the installer's OiilUndoException (the installer is not to be had here).
package oracle.sysman.oii.oiil;

public class OiilUndoException extends Exception {
}
