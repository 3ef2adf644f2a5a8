/* Stand-in for the platform's date helpers (stubs/). */
package com.top_logic.basic;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic.
 */
public final class DateUtil {

	/** The given date moved by the given number of days. */
	public static Date addDays(Date aDate, int aDays) {
		Calendar theCalendar = Calendar.getInstance();
		theCalendar.setTime(aDate);
		theCalendar.add(Calendar.DAY_OF_MONTH, aDays);
		return theCalendar.getTime();
	}
}
