/* Stand-in for the platform's application configuration (stubs/): it reads the project's settings file. */
package com.top_logic.basic;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The project's settings (settings.properties on the class path), served while the application runs.
 */
public final class Settings {

	private static Properties properties;

	/** Starts the application: reads the settings. */
	public static void start() throws IOException {
		Properties theProperties = new Properties();
		try (InputStream theIn = Settings.class.getResourceAsStream("/settings.properties")) {
			theProperties.load(theIn);
		}
		properties = theProperties;
	}

	/** Stops the application. */
	public static void stop() {
		properties = null;
	}

	/** The setting of the given key, or null where there is none. */
	public static String get(String aKey) {
		if (properties == null) {
			throw new IllegalStateException("The application is not started.");
		}
		return properties.getProperty(aKey);
	}
}
