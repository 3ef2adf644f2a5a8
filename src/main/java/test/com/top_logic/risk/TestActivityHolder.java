/*
 * Checks how activity holders create, list, add, move and remove activities. getActivityHolder
 * lazily builds and caches one holder per test instance from a new goal and risk under the goal
 * structure's root. getActivityHolder2 and getActivityHolder3 instead build a fresh goal and risk
 * on every call, which gives the move, add and remove tests the distinct holders they need.
 * getTestingActivity creates each activity with a fixed date and name and asserts that both come
 * back unchanged. The suite runs each method in its own instance, wrapped by RiskTestSetup.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.basic.time.CalendarUtil;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.activities.Activity;
import com.top_logic.risk.base.activities.ActivityHolder;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.risks.RiskHolder;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Tester for the activity holder.
 * 
 */
public class TestActivityHolder extends BasicTestCase {

    /**
     * Cache for getActivityHolder; testRemoveActivity sets it back to null once it finishes.
     */
    private ActivityHolder activityHolder;

    public TestActivityHolder(String someArgs) {
        super(someArgs);
    }

    /**
     * Testing the creation of a new activity.
     */
    public void testCreateActivity() throws Exception {
		ActivityHolder theHolder   = getActivityHolder();
		Activity       theActivity = getTestingActivity(theHolder);
		// A newly created activity must report exactly one holder, and it must be the very object
		// that created it, not just an equal one.
		List           theHolders  = theActivity.getHolders();
        
        assertNotNull("List of holders of a activity is null", theHolders);
		assertEquals("List of holders contains not only one holder", 1, theHolders.size());
		assertSame("Holder of activity is not the correct one", theHolder, theHolders.get(0));
    }

    /**
     * Testing whether a activity is attached to one holder.
     */
    public void testIsOnlyHolder() throws Exception {
		ActivityHolder theHolder   = getActivityHolder();
		Activity       theActivity = getTestingActivity(theHolder);

        // isOnlyHolder is expected to be true because the activity was just created and added
        // nowhere else; testAddActivity is where an activity gains a second holder.
        assertTrue("New created activity is attached to more than one holder", theHolder.isOnlyHolder(theActivity));
    }

    /**
     * Testing the retrieval of a activity.
     */
    public void testGetActivities() throws Exception {
		ActivityHolder theHolder   = getActivityHolder();
		Activity       theActivity = getTestingActivity(theHolder);
        Collection     theGoals    = theHolder.getActivities();

        assertNotNull("Getting activities from holder returns null", theGoals);
        // The size check allows more than one entry, so it also holds if the holder already had
        // activities before this one.
        assertTrue("List of activities contains no activity", 1 <= theGoals.size());
        assertTrue("List of activities contains not the new created activity", theGoals.contains(theActivity));
    }

    /**
     * Testing moving an activity between holders.
     */
    public void testMoveActivity() throws Exception {
		ActivityHolder theHolder = getActivityHolder();
		ActivityHolder theChild1 = getActivityHolder2();
		ActivityHolder theChild2 = getActivityHolder3();
		Activity       theActivity = getTestingActivity(theChild1);

		// A null target is expected to surface as an AssertionError rather than the
		// IllegalArgumentException checked elsewhere.
		try {
			theChild1.moveRiskItem(theActivity, null);
			fail("Move with target null succeeds");
		}
		catch(AssertionError exc) {
		}

		// moveRiskItem returns false when source and target are the same holder and when the
		// called holder does not hold the activity (theHolder never received it); only the last
		// call, from its real holder to another one, returns true.
		assertFalse("Moving activity to same holder returns true", theChild1.moveRiskItem(theActivity, theChild1));
		assertFalse("Moving activity from wrong holder returns true", theHolder.moveRiskItem(theActivity, theChild1));
		assertTrue("Moving activity to another holder returns false", theChild1.moveRiskItem(theActivity, theChild2));
    }

    /**
     * Testing adding an activity to a holder.
     */
    public void testAddActivity() throws Exception {
		ActivityHolder theChild1 = getActivityHolder2();
		ActivityHolder theChild2 = getActivityHolder3();
		Activity       theActivity = getTestingActivity(theChild1);
		// The count is read before the add so that the expected size afterwards is theSize + 1,
		// for example 0 before and 1 after for a fresh holder.
		int            theSize     = theChild2.getActivities().size();

		// Adding to the holder that created the activity returns false because it already holds
		// it; after the second call both holders hold the activity.
		assertFalse("Adding activity to same holder returns true", theChild1.addActivity(theActivity));
		assertTrue("Adding activity to another holder returns false", theChild2.addActivity(theActivity));
		assertEquals("Number of children invalid after addGoal()", theSize + 1, theChild2.getActivities().size());
    }

    /**
     * Testing removing an activity from a holder.
     */
    public void testRemoveActivity() throws Exception {
		ActivityHolder theHolder   = getActivityHolder();
		ActivityHolder theChild1   = getActivityHolder2();
		ActivityHolder theChild2   = getActivityHolder3();
		Activity       theActivity = getTestingActivity(theChild1);
		// Both sizes are read after the activity already exists in theChild1, so theSize1 includes
		// it; for fresh holders theSize1 is 1 and theSize2 is 0.
		int            theSize1    = theChild1.getActivities().size();
		int            theSize2    = theChild2.getActivities().size();

		assertTrue("Adding activity to another holder returns false", theChild2.addActivity(theActivity));
		assertEquals("Number of children invalid after removeGoal()", theSize2 + 1, theChild2.getActivities().size());
		// Removing from theChild2 brings its count back to theSize2 while the activity stays in
		// theChild1, which the later removal from theChild1 relies on.
		theChild2.removeRiskItem(theActivity);
		assertEquals("Number of children invalid after removeGoal()", theSize2, theChild2.getActivities().size());

		try {
			// theHolder never held the activity, so removing it from there must throw
			// IllegalArgumentException rather than silently do nothing.
			theHolder.removeRiskItem(theActivity);
			fail("Removing activity from wrong holder didn't throw an IllegalArgumentException");
		}
		catch(IllegalArgumentException exc) {
			// excpected
		}

		theChild1.removeRiskItem(theActivity);
		// Removal from the creating holder lowers its count to theSize1 - 1, for example from 1 to
		// 0; a second removal then finds nothing and must throw.
		assertEquals("Number of children invalid after removeGoal()", theSize1 - 1, theChild1.getActivities().size());

		try {
			theChild1.removeRiskItem(theActivity);
			fail("Removing activity for a second time must fail.");
		}
		catch(IllegalArgumentException exc) {
			// OK
		}

		// Reset the cached holder.
		activityHolder = null;
    }

    /**
     * Testing calls with illegal arguments.
     */
    public void testExceptions() throws Exception {
		ActivityHolder theHolder = getActivityHolder();

		assertNotNull("Holder to be tested is null", theHolder);

        // Each invalid argument set has its own try block so that one rejected call does not skip
        // the checks after it; a null date, a null name and an empty name must all be refused by
        // createActivity.
        try { 
			theHolder.createActivity(null, null);
			fail("Create activity with (null, null) succeeds.");
		}
		catch(IllegalArgumentException exc) {
		}

        try { 
			theHolder.createActivity(new Date(), null);
			fail("Create activity with (new Date(), null) succeeds.");
		}
		catch(IllegalArgumentException exc) {
		}

        try { 
			theHolder.createActivity(new Date(), "");
			fail("Create activity with (new Date(), \"\") succeeds.");
		}
		catch(IllegalArgumentException exc) {
		}

        try { 
			theHolder.addActivity(null);
			fail("Add activity with (null) succeeds.");
		}
		catch(IllegalArgumentException exc) {
		}
    }

    /**
     * Creates a new activity in the given holder and checks its initial data.
     */
    protected Activity getTestingActivity(ActivityHolder aHolder) throws Exception {
		// The planned date is parsed from a fixed string, so the equality check below compares
		// against a known value at minute precision rather than the current time.
		Date theDate = CalendarUtil.newSimpleDateFormat("yyyyMMdd HH:mm").parse("20100101 12:00");
        String theName = "Testobject for ActivityHolderGoal";

		assertNotNull("Holder to be tested is null", aHolder);

        Activity theActivity = aHolder.createActivity(theDate, theName);

        assertNotNull("Created activity is null", theActivity);
        // The date passed to createActivity is expected back from getPlannedDate, and the name is
        // expected back unchanged.
        assertEquals("Date opened is not the expected one", theDate, theActivity.getPlannedDate());
        assertEquals("Name of activity is not the expected one", theName, theActivity.getName());

        return theActivity;
    }

    /**
     * Method for returning the activity holder.
     */
    protected ActivityHolder getActivityHolder() throws Exception {
        // Only the first call in an instance builds a goal and a risk; later calls return that
        // same holder, so a test that also calls getActivityHolder2 and getActivityHolder3 works
        // with three distinct holders.
        if (activityHolder == null) {
        	GoalHolder theGoalHolder = createGoalHolder();
            RiskHolder theGoal = (RiskHolder) theGoalHolder.createGoal(new Date(), "Testobject for ActivityHolder");

            activityHolder =
                (ActivityHolder) theGoal.createRisk("Test risk for activities", "A test object for testing activities");
        }
        return activityHolder;
    }

    /**
     * Creates a new activity holder.
     */
    protected ActivityHolder getActivityHolder2() throws Exception {
        // Nothing is cached: every call creates a new goal and risk, so repeated calls return
        // different holders.
        RiskHolder theGoal = (RiskHolder) createGoalHolder().createGoal(new Date(), "Testobject for ActivityHolder");

		return (ActivityHolder) theGoal.createRisk("Test risk for activities", "A test object for testing activities");
    }

    /**
     * Creates a new activity holder.
     */
    protected ActivityHolder getActivityHolder3() throws Exception {
        // Built the same way as getActivityHolder2, and likewise returns a new holder on each
        // call.
        RiskHolder theGoal = (RiskHolder) createGoalHolder().createGoal(new Date(), "Testobject for ActivityHolder");

		return (ActivityHolder) theGoal.createRisk("Test risk for activities", "A test object for testing activities");
    }

	/**
	 * Returns the root goal holder of the goal structure.
	 */
	protected GoalHolder createGoalHolder() throws Exception {
		return (GoalHolder)StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
	}

	public static Test suite() {
		// The suite is named after this class and runs the methods in the order listed, each in a
		// new instance, before RiskTestSetup wraps it.
		TestSuite suite = new TestSuite(TestActivityHolder.class.getName());

		suite.addTest(new TestActivityHolder("testExceptions"));
		suite.addTest(new TestActivityHolder("testCreateActivity"));
		suite.addTest(new TestActivityHolder("testIsOnlyHolder"));
        suite.addTest(new TestActivityHolder("testGetActivities"));
        suite.addTest(new TestActivityHolder("testMoveActivity"));
        suite.addTest(new TestActivityHolder("testAddActivity"));
        suite.addTest(new TestActivityHolder("testRemoveActivity"));

        return RiskTestSetup.createRiskTestSetup(suite);
    }

    public static void main(String[] args) {
        // Turns on timing output, sends logging to standard output and runs the wrapped suite in
        // the text runner.
        TestActivityHolder.SHOW_TIME = true;
        Logger.configureStdout();
        TestRunner.run(suite());
    }
}
