/* Stand-in for the platform's collection helpers (stubs/). */
package com.top_logic.basic.shared.collection;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionUtilShared {

	/** The first element of the given collection, or null where it is empty. */
	public static <T> T getFirst(Collection<T> aCollection) {
		return aCollection.isEmpty() ? null : aCollection.iterator().next();
	}
}
