/* Stand-in for the platform's person contact (stubs/): only named as a type. */
package com.top_logic.contact.business;

/**
 * The contact of a person.
 */
public interface PersonContact {
	// Only named as a type.
}
