/* Stand-in for the platform's time zones (stubs/). */
package com.top_logic.basic.time;

import java.util.TimeZone;

/**
 * The time zones the application uses.
 */
public final class TimeZones {

	/** The time zone of the system. */
	public static TimeZone systemTimeZone() {
		return TimeZone.getDefault();
	}
}
