/*
 * Checks two ReportUtil helpers: the largest height in an array of images, and whether a
 * time-series collection holds a value for today. The second test grows a single series day by day
 * and checks the helper's answer after each step. Both tests run inside RiskTestSetup.
 */
package test.com.top_logic.risk.base.report;

import com.top_logic.basic.DateUtil;
import com.top_logic.basic.time.TimeZones;
import com.top_logic.risk.base.report.ReportUtil;
import com.top_logic.util.TLContext;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Date;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.risk.RiskTestSetup;

public class TestReportUtil extends BasicTestCase {

	public void testGetMaxImageHeight() {
		Image theImage1 = new BufferedImage(10, 10, BufferedImage.TYPE_INT_BGR);
		Image theImage2 = new BufferedImage(10, 50, BufferedImage.TYPE_INT_BGR);
		Image theImage3 = new BufferedImage(10, 40, BufferedImage.TYPE_INT_BGR);
		
		// The heights are 10, 50 and 40, so the expected result of 50 comes from the middle
		// element, not from the first or the last.
		assertEquals(50, ReportUtil.getMaxImageHeight(new Image[] {theImage1, theImage2, theImage3}));
	}

	public void testIsCurrentVersionVisible() {
		TimeSeriesCollection theCollection = new TimeSeriesCollection(TimeZones.systemTimeZone());
		TimeSeries           theSeries     = new TimeSeries("TestSeries");
		
		theCollection.addSeries(theSeries);
		
		// Both a null collection and a collection whose only series is empty must give false.
		assertFalse(ReportUtil.isCurrentVerionsVisible(null));
		assertFalse(ReportUtil.isCurrentVerionsVisible(theCollection));
		
		Date theToday   = new Date();
		Date theBefore1 = DateUtil.addDays(theToday, -1);
		Date theBefore2 = DateUtil.addDays(theToday, -2);
		Date theBefore3 = DateUtil.addDays(theToday, -3);
		
		// Days are built with the same system time zone as the collection, so each Date maps to
		// the intended calendar day.
		theSeries.add(new Day(theBefore3, TimeZones.systemTimeZone(), TLContext.getLocale()), 2);
		theSeries.add(new Day(theBefore2, TimeZones.systemTimeZone(), TLContext.getLocale()), 2);
		theSeries.add(new Day(theBefore1, TimeZones.systemTimeZone(), TLContext.getLocale()), 2);

		// Values for the three previous days are not enough; only a value for today (next step)
		// makes the result true.
		assertFalse(ReportUtil.isCurrentVerionsVisible(theCollection));

		theSeries.add(new Day(theToday, TimeZones.systemTimeZone(), TLContext.getLocale()), 2);
		
		assertTrue(ReportUtil.isCurrentVerionsVisible(theCollection));
	}
	
    public static Test suite() {	
        TestSuite suite = new TestSuite("Risk - com.top_logic.risk.base.report");  
        
		suite.addTestSuite(TestReportUtil.class);

		return RiskTestSetup.createRiskTestSetup(suite);
	}
}
