/*
 * Exercises goals created under the root holder of the goal structure: getters and setters,
 * linking and unlinking sub goals together with their parent lists, ordering through compareTo,
 * and rejection of illegal arguments. getGoalHolder fetches the root once per test instance, and
 * every test creates its goals there. A null passed to addSubGoal or removeSubGoal is expected to
 * raise AssertionError, while bad names, dates and states are expected to raise
 * IllegalArgumentException. The suite is wrapped by RiskTestSetup.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.goals.GoalHolder;

import java.util.Date;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Testing the all fields and behavior of goals.
 * 
 */
public class TestGoal extends BasicTestCase {

	/**
	 * Root holder cached by getGoalHolder; null until its first call in this instance.
	 */
	private GoalHolder goalHolder;

	public TestGoal(String aTest) {
		super(aTest);
	}

    /**
     * Creates an goal and tests all get and set methods.
     */
	public void testAttributes() throws Exception {
		Goal   theGoal = getGoalHolder().createGoal(new Date(), "Test Goal");
		Date   theDate = new Date(1000);
		String theName = "Test name";
		String theDesc = "A test description";
        
		assertNotNull("Created goal is null", theGoal);
        assertNotNull("toString() of goal is null", theGoal.toString());
        // Each getter is first checked to differ from the value about to be set, so the equality
        // check after the setter proves the value was taken.
        assertTrue("Name is the same as the test want's to set", ! theName.equals(theGoal.getName()));
		theGoal.setName(theName);
		assertEquals("Found name is not the expected one", theName, theGoal.getName());
		assertTrue("Description is the same as the test want's to set", ! theDesc.equals(theGoal.getDescription()));
		theGoal.setDescription(theDesc);
		assertEquals("Found description is not the expected one", theDesc, theGoal.getDescription());
		assertTrue("Date is the same as the test want's to set", ! theDate.equals(theGoal.getPlannedDate()));
		theGoal.setPlannedDate(theDate);
		assertEquals("Found date is not the expected one", theDate, theGoal.getPlannedDate());
		// A new goal is expected to be open and to have no closing date.
		assertEquals("Status of goal is not the expected one", theGoal.getStateOpened(), theGoal.getStatus());
		assertNull("Date closed is set without closing the risk item", theGoal.getDateClosed());
		theGoal.setStatus(theGoal.getStateClosed());
		assertEquals("Status of goal is not the expected one", theGoal.getStateClosed(), theGoal.getStatus());
	}

    /**
     * Tests adding and removing sub goals.
     */
	public void testSubGoals() throws Exception {
		GoalHolder theHolder   = getGoalHolder();
		Goal       theGoal1    = theHolder.createGoal(new Date(), "Test Goal 1");
		sleep(500);
		Goal       theGoal2    = theHolder.createGoal(new Date(), "Test Goal 2");

		assertNotNull("Created goal is null", theGoal1);
		assertNotNull("Created goal is null", theGoal2);

		// The sub goal list from before linking; the later size checks read theList.size() again
		// after the add, so they hold only if getSubGoals returns a list that does not follow
		// later changes.
		List theList = theGoal1.getSubGoals();
		 
		assertNotNull("List of sub goals is null", theList);

		List theParentGoals = theGoal2.getParentGoals();

		// A newly created goal is expected to have no parent goals.
		assertEquals("List of parent goals has invalid size", 0, theParentGoals.size());
		assertTrue("Unable to add Goal2 to Goal1", theGoal1.addSubGoal(theGoal2));
		assertEquals("List of sub goals has invalid size after add", theList.size() + 1, theGoal1.getSubGoals().size());
		theParentGoals = theGoal2.getParentGoals();
		// Linking must be visible from both sides: Goal2 then lists exactly one parent, and that
		// parent is Goal1.
		assertEquals("List of parent goals has invalid size", 1, theParentGoals.size());
		assertEquals("Parent goal of Goal2 is invalid", theGoal1, theParentGoals.get(0));

		try {
			// Goal1 is the parent of Goal2, not its sub goal, so removing it from Goal2 must throw
			// IllegalArgumentException.
			theGoal2.removeSubGoal(theGoal1);
			fail("No error when removing Goal1 from its own sub goal Goal2");
		}
		catch(IllegalArgumentException exc) {
		}

		// removeSubGoal returns true for an existing link, and the count drops back to the size
		// from before the add.
		assertTrue("Unable to remove Goal2 from Goal1", theGoal1.removeSubGoal(theGoal2));
		assertEquals("List of sub goals has invalid size after remove", theList.size(), theGoal1.getSubGoals().size());
	}

	/**
	 * This method tests the not invertable methods of Comparable on Goal.
	 */
	public void testComparable() throws Exception {
		GoalHolder theHolder = getGoalHolder();
		Goal       theGoal1       = theHolder.createGoal(new Date(), "Test Goal 1");
		// The pause makes the two creation dates differ; the asserts below expect the goal created
		// first to compare smaller and each goal to compare equal to itself.
		sleep(500);
		Goal       theGoal2       = theHolder.createGoal(new Date(), "Test Goal 2");

		assertNotNull("Created goal is null", theGoal1);
		assertNotNull("Created goal is null", theGoal2);

		try {
			// compareTo must throw NullPointerException for null; returning normally reaches fail.
			theGoal1.compareTo(null);
			fail("Expected NullPointerException");
		}
		catch(NullPointerException exc) {
		}

		int theResult = theGoal1.compareTo(theGoal1);
		
		assertEquals("Activity1 is not equal to itself (result: " + theResult + ")!",0, theResult);

		theResult = theGoal1.compareTo(theGoal2);
		assertTrue("Activity1 is not smaller than Activity2 (result: " + theResult + ")", theResult < 0);

		theResult = theGoal2.compareTo(theGoal1);
		assertTrue("Activity2 is not greate than Activity1 (result: " + theResult + ")", theResult > 0);
	}

	/**
	 * Tests setting fields to illegal values.
	 */
	public void testExceptions() throws Exception {
        Goal theGoal = getGoalHolder().createGoal(new Date(), "Test Goal");

        assertNotNull("Created goal is null", theGoal);

        try {
        	// For a null sub goal the expected error is AssertionError, unlike the
        	// IllegalArgumentException expected for the names, dates and states below.
        	theGoal.addSubGoal(null);
        	fail("Add sub goal with (null) succeeds.");
        }
        catch(AssertionError exc) {
		}

        try {
        	theGoal.setName(null);
        	fail("Set name with (null) succeeds.");
        }
        catch (IllegalArgumentException exc){
        	// OK
		}

		try {
			theGoal.setName("");
			fail("Set with empty name succeeds.");
		}
		catch (IllegalArgumentException exc){
			// OK
		}

		try {
			theGoal.setPlannedDate(null);
			fail("Set planned date with (null) succeeds.");
		}
		catch (IllegalArgumentException exc){
			// OK
		}

		try {
			// The sum of the closed and opened state values serves as a status the goal must
			// reject.
			theGoal.setStatus(theGoal.getStateClosed() + theGoal.getStateOpened());
			fail("Set status with strange value succeeds.");
		}
		catch (IllegalArgumentException exc){
			// OK
		}

		try {
			theGoal.removeSubGoal(null);
			fail("Remove sub goal with (null) succeeds.");
		}
		catch (AssertionError exc){
			// OK
		}
	}

	/**
	 * Method for returning the goal holder.
	 */
	protected GoalHolder getGoalHolder() throws Exception {
		// The root is fetched once per instance; the suite builds one instance per test method, so
		// each test fetches it again.
		if(goalHolder == null) {
			goalHolder = createGoalHolder();
		}
		return goalHolder;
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
		// Tests run in the order listed: exceptions, attributes, comparable, then sub goals, each
		// in its own instance.
		TestSuite suite = new TestSuite();

		suite.addTest(new TestGoal("testExceptions"));
		suite.addTest(new TestGoal("testAttributes"));
		suite.addTest(new TestGoal("testComparable"));
		suite.addTest(new TestGoal("testSubGoals"));

		return RiskTestSetup.createRiskTestSetup(suite);
	}

    public static void main(String[] args) {
        // Turns on timing output, sends logging to standard output and runs the wrapped suite in
        // the text runner.
        TestGoal.SHOW_TIME = true;
        Logger.configureStdout();
        TestRunner.run(suite());
    }
}
