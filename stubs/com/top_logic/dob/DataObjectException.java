/* Stand-in for the platform's data object exception (stubs/). */
package com.top_logic.dob;

/**
 * An object could not be made or changed as asked.
 */
public class DataObjectException extends Exception {

	/** Creates an exception with the given message. */
	public DataObjectException(String aMessage) {
		super(aMessage);
	}
}
