/* Stand-in for the platform's user context (stubs/): the user's locale is the system's. */
package com.top_logic.util;

import java.util.Locale;

/**
 * The context of the current user.
 */
public final class TLContext {

	/** The locale of the current user. */
	public static Locale getLocale() {
		return Locale.getDefault();
	}
}
