// Stand-in for the installer's OiilActionClusterOps interface (the installer is not to be had
// here): the calls that the installer makes on an action for the remote nodes of a cluster.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilActionClusterOps {

	public void clusterInstallAction(Vector inputs, Vector inLogObjects) throws OiilActionException;

	public void clusterDeinstallAction(Vector inputs, Vector inLogObjects)
			throws OiilDeinstallException;
}
