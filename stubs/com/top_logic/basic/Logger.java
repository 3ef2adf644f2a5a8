/* Stand-in for the platform's logger (stubs/): it prints to the console. */
package com.top_logic.basic;

import java.io.PrintStream;

/**
 * Writes the log to the console: to standard error, or to standard out once configured so.
 */
public final class Logger {

	private static PrintStream out = System.err;

	/** Sends the log to standard out. */
	public static void configureStdout() {
		out = System.out;
	}

	/** Logs an error of the given caller. */
	public static void error(String aMessage, Throwable anError, Class<?> aCaller) {
		out.println("ERROR " + aCaller.getName() + ": " + aMessage);
		if (anError != null) {
			anError.printStackTrace(out);
		}
	}
}
