/*
 * Checks that ReportUtil finds today's date in a time series collection even when the entry sits
 * in a series other than the first.
 */
package test.com.top_logic.risk.base.report;

import com.top_logic.basic.time.TimeZones;
import com.top_logic.risk.base.report.ReportUtil;
import com.top_logic.util.TLContext;

import java.util.Date;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.risk.RiskTestSetup;

/**
 * Testing the report helpers on several series.
 */
public class TestReportSeries extends BasicTestCase {

	/** Today's value in a later series makes the current version visible. */
	public void testTodayInSecondSeries() {
		TimeSeriesCollection theCollection = new TimeSeriesCollection(TimeZones.systemTimeZone());
		TimeSeries theSecond = new TimeSeries("Second");
		// The first series stays empty and is added before the second, so a check that looked only
		// at the first series would miss today's value.
		theCollection.addSeries(new TimeSeries("First"));
		theCollection.addSeries(theSecond);
		// The day uses the system time zone, the same zone the collection was built with, so the
		// entry falls on today.
		theSecond.add(new Day(new Date(), TimeZones.systemTimeZone(), TLContext.getLocale()), 1);
		assertTrue(ReportUtil.isCurrentVerionsVisible(theCollection));
	}

	/** Creates the test suite. */
	public static Test suite() {
		return RiskTestSetup.createRiskTestSetup(new TestSuite(TestReportSeries.class));
	}
}
