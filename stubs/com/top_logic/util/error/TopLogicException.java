/* Stand-in for the platform's unchecked exception (stubs/). */
package com.top_logic.util.error;

/**
 * An error of the application.
 */
public class TopLogicException extends RuntimeException {
	// Only named in throws clauses.
}
