// Stand-in for the installer's OiilAction interface (the installer is not to be had here): the
// lifecycle calls that the installer makes on an action.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilAction {

	public void installAction(Vector inputs, Vector outLogObjects) throws OiilActionException;

	public void saveAndInstallAction(Vector inputs, Vector outLogObjects, Vector outBackupObjects)
			throws OiilActionException;

	public void deinstallAction(Vector inputs, Vector inLogObjects) throws OiilDeinstallException;

	public void saveAndDeinstallAction(Vector inputs, Vector inLogObjects, Vector outLogObjects,
			Vector outBackupObjects) throws OiilDeinstallException;

	public void undoInstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects)
			throws OiilUndoException;

	public void undoDeinstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects,
			Vector outLogObjects) throws OiilUndoException;

	public void cloneAction(Vector inputs, Vector outLogObjects) throws OiilActionException;

	public void commitInstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects,
			Vector outLogObjects) throws OiilCommitException;

	public void commitDeinstallAction(Vector inputs, Vector inLogObjects, Vector inBackupObjects)
			throws OiilCommitException;

	public String getDescription(Vector inputs);
}
