// Stand-in for the installer's OiilDeinstallException (the installer is not to be had here).
package oracle.sysman.oii.oiil;

public class OiilDeinstallException extends Exception {
}
