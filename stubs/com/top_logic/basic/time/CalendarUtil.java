/* Stand-in for the platform's calendar helpers (stubs/). */
package com.top_logic.basic.time;

import java.text.SimpleDateFormat;

/**
 * Calendar helpers.
 */
public final class CalendarUtil {

	/** A new date format of the given pattern in the system time zone. */
	public static SimpleDateFormat newSimpleDateFormat(String aPattern) {
		SimpleDateFormat theFormat = new SimpleDateFormat(aPattern);
		theFormat.setTimeZone(TimeZones.systemTimeZone());
		return theFormat;
	}
}
