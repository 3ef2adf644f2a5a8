/* Stand-in for the platform's model type (stubs/). */
package com.top_logic.model;

/**
 * A type of objects, named as the knowledge base names it.
 */
public final class TLClass {

	private final String name;

	/** Creates the type of the given name. */
	public TLClass(String aName) {
		this.name = aName;
	}

	/** The name of this type. */
	public String getName() {
		return this.name;
	}
}
