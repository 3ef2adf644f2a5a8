/* Stand-in for the platform's command registry (stubs/): handlers are bound to ids by the settings. */
package com.top_logic.tool.boundsec;

import com.top_logic.basic.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves the command handlers that the settings bind to ids ("handler." keys), one instance per id.
 */
public final class CommandHandlerFactory {

	private static final CommandHandlerFactory INSTANCE = new CommandHandlerFactory();

	private final Map<String, Object> handlers = new HashMap<>();

	/** The single instance. */
	public static CommandHandlerFactory getInstance() {
		return INSTANCE;
	}

	/** The handler of the given id; IllegalArgumentException where the settings bind none. */
	public synchronized Object getHandler(String anId) {
		Object theHandler = this.handlers.get(anId);
		if (theHandler == null) {
			String theClass = Settings.get("handler." + anId);
			if (theClass == null) {
				throw new IllegalArgumentException("No command handler " + anId);
			}
			try {
				theHandler = Class.forName(theClass).getConstructor().newInstance();
			}
			catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			}
			this.handlers.put(anId, theHandler);
		}
		return theHandler;
	}
}
