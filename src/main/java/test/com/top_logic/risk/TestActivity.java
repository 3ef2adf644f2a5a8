/*
 * Exercises activities created in a risk that hangs below a goal of the goal structure's root:
 * attribute getters and setters, ordering through compareTo, and rejection of illegal values.
 * Every test gets its holder through getActivityHolder, which builds a new goal and risk on first
 * use and keeps the result in a field. The suite gives each test method its own instance, so that
 * cache lasts only for one test. The whole suite is wrapped by RiskTestSetup before it runs.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.activities.Activity;
import com.top_logic.risk.base.activities.ActivityHolder;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.risks.RiskHolder;

import java.util.Date;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Testing the all fields and behavior of activities.
 * 
 */
public class TestActivity extends BasicTestCase {

    /**
     * Null until the first getActivityHolder call in this test instance, then reused by later
     * calls in the same instance.
     */
    private ActivityHolder activityHolder;

    public TestActivity(String aTest) {
        super(aTest);
    }

    /**
     * Creates an activity and tests all get and set methods.
     */
	public void testAttributes() throws Exception {
		Activity theActivity = getActivityHolder().createActivity(new Date(), "Test Activity");
		String    theName     = "Test name";
		String    theDesc     = "A test description";
		Date      theDate     = new Date(1000);

		Assert.assertNotNull("Created activity is null", theActivity);
        Assert.assertNotNull("toString() of activity is null", theActivity.toString());
        // Checking that the initial name differs from theName makes the following setName
        // observable; if they matched, the getName check after it would pass even if the setter
        // did nothing.
        Assert.assertTrue("Name is the same as the test want's to set", ! theName.equals(theActivity.getName()));
		theActivity.setName(theName);
		Assert.assertEquals("Found name is not the expected one", theName, theActivity.getName());
		Assert.assertTrue("Description is the same as the test want's to set", ! theDesc.equals(theActivity.getDescription()));
		theActivity.setDescription(theDesc);
		Assert.assertEquals("Found description is not the expected one", theDesc, theActivity.getDescription());
		// A new activity is expected to have no forecast date until one is set explicitly.
		Assert.assertNull("Forecast date is not null in new created activity", theActivity.getForeCastDate());
		theActivity.setForeCastDate(theDate);
		Assert.assertEquals("Found description is not the expected one", theDate, theActivity.getForeCastDate());
		// The opened and closed state values are read from the activity itself, so the test holds
		// whatever values the activity uses for them.
		Assert.assertEquals("Status of activity is not the expected one", theActivity.getStateOpened(), theActivity.getStatus());
		Assert.assertNull("Date closed is set without closing the activity item", theActivity.getDateClosed());
		theActivity.setStatus(theActivity.getStateClosed());
		Assert.assertEquals("Status of activity is not the expected one", theActivity.getStateClosed(), theActivity.getStatus());
	}

	/**
	 * This method tests the not invertable methods of Comparable on Activity.
	 * Tests if Activity1 greater Activity1 or smaller.
	 */
	public void testComparable() throws Exception {
		ActivityHolder theHolder    = getActivityHolder();
		Activity       theActivity1 = theHolder.createActivity(new Date(), "Test Activity 1");
		// The half-second pause makes the second new Date() differ from the first; the asserts
		// below expect the activity created first to compare smaller.
		sleep(500);
		Activity       theActivity2 = theHolder.createActivity(new Date(), "Test Activity 2");

		Assert.assertNotNull("Created activity is null", theActivity1);
		Assert.assertNotNull("Created activity is null", theActivity2);

		try {
			// compareTo must throw NullPointerException on null; returning normally reaches fail
			// and ends the test.
			theActivity1.compareTo(null);
			fail("Expected NullPointerException");
		}
		catch(NullPointerException exc) {
		}

		int theResult = theActivity1.compareTo(theActivity1);
		
		assertEquals("Activity1 is not equal to itself (result: " + theResult + ")!",0, theResult);

		theResult = theActivity1.compareTo(theActivity2);
		Assert.assertTrue("Activity1 is not smaller than Activity2 (result: " + theResult + ")", theResult < 0);

		theResult = theActivity2.compareTo(theActivity1);
		Assert.assertTrue("Activity2 is not greate than Activity1 (result: " + theResult + ")", theResult > 0);
	}

	/**
	 * Tests setting fields to illegal values.
	 */
	public void testExceptions() throws Exception {
        Activity theActivity = getActivityHolder().createActivity(new Date(), "Test Activity 1");

        Assert.assertNotNull("Created activity is null", theActivity);

        try {
        	theActivity.setName(null);
        	Assert.fail("Set name with (null) succeeds.");
        }
        catch (IllegalArgumentException exc){
        	// OK
		}

		try {
			theActivity.setName("");
			Assert.fail("Set name with (\"\") succeeds.");
		}
		catch (IllegalArgumentException exc){
			// OK
		}

		try {
			theActivity.setPlannedDate(null);
			Assert.fail("Set planned date with (null) succeeds.");
		}
		catch (IllegalArgumentException exc){
			// OK
		}

		try {
			// The sum of the closed and opened state values serves as a status the activity must
			// refuse; the check depends on that sum matching neither accepted state.
			theActivity.setStatus(theActivity.getStateClosed() + theActivity.getStateOpened());
			Assert.fail("Set status with strange value succeeds.");
		}
		catch (IllegalArgumentException exc){
			// OK
		}
	}

    /**
     * Method for returning the activity holder.
     */
    protected ActivityHolder getActivityHolder() throws Exception {
        // The created goal is cast to RiskHolder and its new risk to ActivityHolder, so a
        // ClassCastException here means the created objects lack those interfaces.
        if (activityHolder == null) {
            GoalHolder theGoalHolder = createGoalHolder();
            RiskHolder theGoal = (RiskHolder) theGoalHolder.createGoal(new Date(), "Testobject for ActivityHolder");

            activityHolder =
                (ActivityHolder) theGoal.createRisk("Test risk for activities", "A test object for testing activities");
        }
        return activityHolder;
    }

	/**
	 * Returns the root goal holder of the goal structure.
	 */
	protected GoalHolder createGoalHolder() throws Exception {
		return (GoalHolder)StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
	}

    /**
     * Puts the thread into sleep.
     */
    private void sleep(long aMilli) {
		try {
			// Any exception, including an interruption, is swallowed and the test simply
			// continues.
			Thread.sleep(aMilli);
		}
		catch(Exception ex) {
			// Ignore
		}
	}

	public static Test suite() {
		// Tests run in the order listed: exceptions, attributes, then comparable, each in a new
		// instance and therefore with a new holder.
		TestSuite suite = new TestSuite();
        suite.addTest(new TestActivity("testExceptions"));
        suite.addTest(new TestActivity("testAttributes"));
        suite.addTest(new TestActivity("testComparable"));
        
        return RiskTestSetup.createRiskTestSetup(suite);
    }

    public static void main(String[] args) {
        // Turns on timing output, sends logging to standard output and runs the wrapped suite in
        // the text runner.
        TestActivity.SHOW_TIME = true;
        Logger.configureStdout();
        TestRunner.run(suite());
    }
}
