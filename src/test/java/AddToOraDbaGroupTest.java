/*
 * Runs AddToOraDbaGroup's install, clone and cluster-install calls with oradimLocation pointing at
 * stubs/ and compares the oradim argument lines written to ORADIM_LOG. The log is deleted before
 * every test, so the lines each test reads come only from its own calls. Error cases compare the
 * name carried by OiilActionException, both for an oradim that cannot start and for one that runs
 * but fails.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiil.OiilActionInputElement;

/**
 * Calls the action as the installer does, with oradimLocation at the oradim stand-in in stubs/,
 * which logs its arguments to ORADIM_LOG; Surefire sets USERDOMAIN=CORP and USERNAME=dbamgr.
 */
class AddToOraDbaGroupTest {

	private static final String STUBS = new File("stubs").getAbsolutePath();
	/**
	 * Read when the class loads: with ORADIM_LOG unset, Path.of gets null and every test fails at
	 * initialization.
	 */
	private static final Path LOG = Path.of(System.getenv("ORADIM_LOG"));
	/**
	 * Expected line for a local run: no \\node target, and the user given as USERDOMAIN\USERNAME,
	 * here CORP\dbamgr.
	 */
	private static final String LOCAL = "-ex network useradd ora_dba CORP\\dbamgr \"Oracle DBA Group\"";

	private final AddToOraDbaGroup action = new AddToOraDbaGroup();

	@BeforeEach
	void clearLog() throws Exception {
		Files.deleteIfExists(LOG);
	}

	/**
	 * A (String[]) null leaves remoteNodes out, while passing no nodes gives an empty array that
	 * is still added as remoteNodes; the tests cover both cases.
	 */
	private static Vector inputs(String oradimLocation, String... nodes) {
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement("oradimLocation", oradimLocation));
		if (nodes != null)
			inputs.addElement(new OiilActionInputElement("remoteNodes", nodes));
		return inputs;
	}

	/** The action waits for oradim, so the log is complete when it returns. */
	private static List<String> logLines() throws Exception {
		return Files.readAllLines(LOG);
	}

	@Test
	void installAddsTheDomainUserOnThisMachine() throws Exception {
		// The cast makes nodes itself null rather than an array holding one null element.
		action.installAction(inputs(STUBS, (String[]) null), new Vector());
		assertEquals(List.of(LOCAL), logLines());
	}

	@Test
	void cloneRepeatsTheLocalInstall() throws Exception {
		// remoteNodes names node1, yet the log is expected to hold only the local line, with no
		// \\node1 target.
		action.cloneAction(inputs(STUBS, "node1"), new Vector());
		assertEquals(List.of(LOCAL), logLines());
	}

	@Test
	void clusterInstallAddsTheUserOnEachNode() throws Exception {
		action.clusterInstallAction(inputs(STUBS, "node1", "node2"), new Vector());
		// One oradim run per node, in input order, each aimed at \\name; in the Java literals
		// every backslash is doubled.
		assertEquals(List.of("-ex network \\\\node1 useradd ora_dba CORP\\dbamgr \"Oracle DBA Group\"",
				"-ex network \\\\node2 useradd ora_dba CORP\\dbamgr \"Oracle DBA Group\""), logLines());
	}

	@Test
	void clusterInstallWithoutNodesStartsNothing() throws Exception {
		action.clusterInstallAction(inputs(STUBS, (String[]) null), new Vector());
		// No varargs here gives an empty remoteNodes array, which must start no oradim run either.
		action.clusterInstallAction(inputs(STUBS), new Vector());
		// a later local install is the only line the log then holds
		action.installAction(inputs(STUBS, (String[]) null), new Vector());
		assertEquals(List.of(LOCAL), logLines());
	}

	@Test
	void clusterInstallAsALocalUserAddsTheUserOfEachNode() throws Exception {
		// USERDOMAIN can only be set for a new process: the installer's stand-in runs the job there
		ProcessBuilder run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "RunAction", "clusterInstall", STUBS, "node1");
		// Making USERDOMAIN this machine's upper-cased host name marks the user as local, so the
		// expected line puts the node name, not a domain, before the user name.
		run.environment().put("USERDOMAIN", InetAddress.getLocalHost().getHostName().toUpperCase());
		// inheritIO shows the child's output; exit 0 means RunAction passed its usage check and
		// caught no OiilActionException.
		assertEquals(0, run.inheritIO().start().waitFor());
		assertEquals(List.of("-ex network \\\\node1 useradd ora_dba node1\\dbamgr \"Oracle DBA Group\""),
				logLines());
	}

	@Test
	void oradimThatCannotStartOrFailsFailsTheAction() throws Exception {
		// A path holding no oradim, so the process cannot start.
		String missing = new File("target/no-oradim").getAbsolutePath();
		OiilActionException install = assertThrows(OiilActionException.class,
				() -> action.installAction(inputs(missing, (String[]) null), new Vector()));
		assertEquals("oradim could not be started to add the user to the ora_dba group", install.getExceptionName());
		OiilActionException cluster = assertThrows(OiilActionException.class,
				() -> action.clusterInstallAction(inputs(missing, "node1"), new Vector()));
		// Cluster installs must report the same failure name as local installs.
		assertEquals(install.getExceptionName(), cluster.getExceptionName());
		Files.createDirectories(LOG); // the stand-in then fails to write its log
		install = assertThrows(OiilActionException.class,
				() -> action.installAction(inputs(STUBS, (String[]) null), new Vector()));
		assertEquals("Adding the user to the ora_dba group failed", install.getExceptionName());
		cluster = assertThrows(OiilActionException.class,
				() -> action.clusterInstallAction(inputs(STUBS, "node1"), new Vector()));
		assertEquals(install.getExceptionName(), cluster.getExceptionName());
	}
}
