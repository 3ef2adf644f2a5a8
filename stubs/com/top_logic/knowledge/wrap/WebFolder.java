/* Stand-in for the platform's document folder (stubs/): only named as a type. */
package com.top_logic.knowledge.wrap;

/**
 * A folder of documents.
 */
public interface WebFolder {
	// Only named as a return type.
}
