import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionCloneCapable;
import oracle.sysman.oii.oiil.OiilActionClusterOps;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilCommitException;
import oracle.sysman.oii.oiil.OiilDeinstallException;
import oracle.sysman.oii.oiil.OiilUndoException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class AddToOraDbaGroup implements OiilAction, OiilActionCloneCapable, OiilActionClusterOps {

	/**
	 * Returns the object stored under param, or null when inputs holds no entry for it, so callers
	 * must allow for a null result.
	 */
	private Object retItem(Vector inputs,String param) {
		int pos = OiixVectorOps.vectIndexOf(inputs, param);
		if (pos == -1) return null;
		OiilActionInputElement aie = (OiilActionInputElement ) inputs.elementAt(pos);
		return aie.getObject();
	}	

	public void installAction(Vector inputs, Vector outLogObjects)
			throws OiilActionException {
		String oradimLocation = (String) retItem(inputs, "oradimLocation");
		String userDomain = System.getenv("USERDOMAIN");
		String userNameWithoutDomain = System.getenv("USERNAME");

		String userName = userDomain + "\\" + userNameWithoutDomain;
		String cmd = oradimLocation + File.separator + "oradim.exe"
				+ " -ex network " + "useradd ora_dba " + userName
				+ " \"Oracle DBA Group\"";
		try {
			// oradim is awaited; an exit status other than 0 fails the action.
			int status = Runtime.getRuntime().exec(cmd).waitFor();
			if (status != 0)
				throw new Exception("oradim exited with status " + status);
		} catch (IOException ie) {
			String ExcepStr = OiJarResourceLoader.getString("IOException_desc");
			throw new OiilActionException(ExcepStr, ie.getMessage());
		} catch (Exception e) {
			String ExcepStr = OiJarResourceLoader.getString("Exception_desc");
			throw new OiilActionException(ExcepStr, e.getMessage());
		}
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilActionClusterOps#clusterInstallAction(java.util.Vector, java.util.Vector)
	 */
	public void clusterInstallAction(Vector inputs, Vector inLogObjects)
			throws OiilActionException {
		// The remoteNodes entry must be a String array; any other type fails this cast with a
		// ClassCastException.
		String selectedNodes[] = (String[]) retItem(inputs, "remoteNodes");
		
		// With no remote nodes to process, this method changes nothing.
		if (null == selectedNodes || 0 >= selectedNodes.length)
			return;
		
		String oradimLocation = (String) retItem(inputs, "oradimLocation");
		String userDomain = System.getenv("USERDOMAIN");
		String userNameWithoutDomain = System.getenv("USERNAME");
		String userName = userDomain + "\\" + userNameWithoutDomain;
        String machineName = new String();
        try {
        	// A failed lookup is not fatal; it only affects the local-user check below.
        	machineName = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e) {
        	System.out.println(e.getMessage());
        }
        boolean isLocalUser = false;
        /**
		 * this check is added to handle a use case when we are logged in as a local user
		 * e.g logged in as dbamgr and installing to two nodes at the same time. In that case
		 * we should add dbamgr on both the nodes and not just localnode\dbamgr on remote node
		 */
        if (machineName.equalsIgnoreCase(userDomain)) {
        	isLocalUser = true;
        }
        
		// The first node whose command fails throws, and the nodes after it are skipped.
		for (int i = 0; i < selectedNodes.length; i++)
		{
			if (isLocalUser)
				userName = selectedNodes[i] + "\\" + userNameWithoutDomain;
			// The node is prefixed with two backslashes, e.g. "\\node2", so oradim runs against
			// that machine.
			String cmd = oradimLocation + File.separator + "oradim.exe"
			 + " -ex network " + "\\\\" + selectedNodes[i] +
			" useradd ora_dba " + userName
			+ " \"Oracle DBA Group\"";
			
			try
			{
				int status = Runtime.getRuntime().exec(cmd).waitFor();
				if (status != 0)
					throw new Exception("oradim exited with status " + status);
			} catch (IOException ie)
			{
				String ExcepStr = OiJarResourceLoader.getString("IOException_desc");
				throw new OiilActionException(ExcepStr, ie.getMessage());
			} catch (Exception e)
			{
				String ExcepStr = OiJarResourceLoader.getString("Exception_desc");
				throw new OiilActionException(ExcepStr, e.getMessage());
			}
		}
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilActionClusterOps#clusterDeinstallAction(java.util.Vector, java.util.Vector)
	 */
	public void clusterDeinstallAction(Vector inputs, Vector inLogObjects)
			throws OiilDeinstallException {
		// do nothing
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#saveAndInstallAction(java.util.Vector, java.util.Vector, java.util.Vector)
	 */
	public void saveAndInstallAction(Vector inputs, Vector outLogObjects,
			Vector outBackupObjects) throws OiilActionException {
		// does not change anything
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#deinstallAction(java.util.Vector, java.util.Vector)
	 */
	public void deinstallAction(Vector inputs, Vector inLogObjects)
			throws OiilDeinstallException {
		// not required
	}
	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#saveAndDeinstallAction(java.util.Vector, java.util.Vector, java.util.Vector, java.util.Vector)
	 */
	public void saveAndDeinstallAction(Vector inputs, Vector inLogObjects,
			Vector outLogObjects, Vector outBackupObjects)
			throws OiilDeinstallException {
		// doesn't change anything
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#undoInstallAction(java.util.Vector, java.util.Vector, java.util.Vector)
	 */
	public void undoInstallAction(Vector inputs, Vector inLogObjects,
			Vector inBackupObjects) throws OiilUndoException {
		// request not made
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#undoDeinstallAction(java.util.Vector, java.util.Vector, java.util.Vector, java.util.Vector)
	 */
	public void undoDeinstallAction(Vector inputs, Vector inLogObjects,
			Vector inBackupObjects, Vector outLogObjects)
			throws OiilUndoException {
		// request not made
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#cloneAction(java.util.Vector, java.util.Vector)
	 */
	public void cloneAction(Vector inputs, Vector outLogObjects)
			throws OiilActionException {
 		// Cloning repeats only the local group addition; remote nodes are not handled here.
 		installAction(inputs, outLogObjects);
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#commitInstallAction(java.util.Vector, java.util.Vector, java.util.Vector, java.util.Vector)
	 */
	public void commitInstallAction(Vector inputs, Vector inLogObjects,
			Vector inBackupObjects, Vector outLogObjects)
			throws OiilCommitException {
		// request not made
		
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.oii.oiil.OiilAction#commitDeinstallAction(java.util.Vector, java.util.Vector, java.util.Vector)
	 */
	public void commitDeinstallAction(Vector inputs, Vector inLogObjects,
			Vector inBackupObjects) throws OiilCommitException {
		// not required
	
	}

	public String getDescription(Vector inputs) {
		// Returns null as the description of this action.
		return null;
	}
	

	/**
	 * Runs only the local install, with the sample oradim location "c:\bin".
	 */
	public static void main(String[] args) {
		AddToOraDbaGroup atodg = new AddToOraDbaGroup();
		
		
		Vector inputs = new Vector();
		
		Vector outLogObjects = new Vector();
		
		
		inputs.addElement(new OiilActionInputElement("oradimLocation","c:\\bin"));
		try {
			atodg.installAction(inputs,outLogObjects	);
		} catch (OiilActionException e) {
			System.out.println(e.getExceptionName());
		}
		
 
	}
}
