package com.top_logic.risk.base.report;

import com.top_logic.basic.time.TimeZones;
import com.top_logic.util.TLContext;

import java.awt.Image;
import java.util.Date;

import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Helpers for the risk reports.
 */
public final class ReportUtil {

	/** The height of the tallest of the given images. */
	public static int getMaxImageHeight(Image[] someImages) {
		int theMax = 0;
		for (Image theImage : someImages) {
			theMax = Math.max(theMax, theImage.getHeight(null));
		}
		return theMax;
	}

	/** Whether a series of the given collection (null: none) holds a value for today. */
	public static boolean isCurrentVerionsVisible(TimeSeriesCollection aCollection) {
		if (aCollection != null) {
			Day theToday = new Day(new Date(), TimeZones.systemTimeZone(), TLContext.getLocale());
			for (int theIndex = 0; theIndex < aCollection.getSeriesCount(); theIndex++) {
				if (aCollection.getSeries(theIndex).getValue(theToday) != null) {
					return true;
				}
			}
		}
		return false;
	}
}
