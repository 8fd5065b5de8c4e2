// Stand-in for the installer's OiilActionException (the installer is not to be had here): an
// action's failure, with a name that the installer shows and the message of its cause.
package oracle.sysman.oii.oiil;

public class OiilActionException extends Exception {

	private String exceptionName;

	public OiilActionException(String name, String message) {
		super(message);
		exceptionName = name;
	}

	public String getExceptionName() {
		return exceptionName;
	}
}
