/*
 * Serves the action's texts by key from a bundle fetched once at class load; a key the bundle
 * lacks throws MissingResourceException.
 */
import java.util.ResourceBundle;

/**
 * Loads the action's texts from OiJarResources.properties, shipped in the jar.
 */
public class OiJarResourceLoader {

	private static final ResourceBundle resources = ResourceBundle.getBundle("OiJarResources");

	public static String getString(String key) {
		return resources.getString(key);
	}
}
