// Stand-in for the installer that loads the action (not to be had here). Usage:
// java RunAction <install|clusterInstall|clone> <oradimLocation> [node1,node2,...]
// hands oradimLocation, and remoteNodes split at commas when given, to AddToOraDbaGroup as its
// inputs and calls the job through the installer's interfaces.
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionClusterOps;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;

public class RunAction {

	public static void main(String[] args) {
		String job = args.length < 2 ? "" : args[0];
		if (!job.equals("install") && !job.equals("clusterInstall") && !job.equals("clone")) {
			System.out.println("usage: java RunAction <install|clusterInstall|clone> <oradimLocation> [node1,node2,...]");
			System.exit(2);
		}
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement("oradimLocation", args[1]));
		if (args.length > 2)
			inputs.addElement(new OiilActionInputElement("remoteNodes", args[2].split(",")));
		Object action = new AddToOraDbaGroup();
		try {
			if (job.equals("install"))
				((OiilAction) action).installAction(inputs, new Vector());
			else if (job.equals("clusterInstall"))
				((OiilActionClusterOps) action).clusterInstallAction(inputs, new Vector());
			else
				((OiilAction) action).cloneAction(inputs, new Vector());
		} catch (OiilActionException e) {
			System.out.println(e.getExceptionName() + ": " + e.getMessage());
			System.exit(1);
		}
	}
}
