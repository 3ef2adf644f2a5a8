/* Stand-in for the platform's list element (stubs/): only named as a type. */
package com.top_logic.knowledge.wrap.list;

/**
 * An element of a classification list.
 */
public interface FastListElement {
	// Only named as a return type.
}
