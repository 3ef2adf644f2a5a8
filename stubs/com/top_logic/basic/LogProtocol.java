/* Stand-in for the platform's log protocol (stubs/): it reports through the Logger. */
package com.top_logic.basic;

/**
 * Reports the errors of one caller to the {@link Logger}.
 */
public class LogProtocol {

	private final Class<?> caller;

	/** Creates a protocol reporting for the given class. */
	public LogProtocol(Class<?> aCaller) {
		this.caller = aCaller;
	}

	/** Reports an error. */
	public void error(String aMessage, Throwable anError) {
		Logger.error(aMessage, anError, this.caller);
	}
}
