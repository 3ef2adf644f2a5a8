/*
 * Exercises the goal-holding behaviour of the root element of the "goalElement" structure through
 * JUnit 3 tests, run as a fixed suite wrapped by RiskTestSetup. Each test gets the root through
 * getGoalHolder, which caches it in a field of its own test instance. Most tests then create a
 * fresh goal through getTestingGoal, which also checks the new goal's planned date and name. The
 * move, add and remove tests create two children under the root from its first children type and
 * shift one goal between them, comparing goal counts before and after. testExceptions expects
 * IllegalArgumentException for null or empty creation arguments and for adding null.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.basic.shared.collection.CollectionUtilShared;
import com.top_logic.basic.time.CalendarUtil;
import com.top_logic.element.structured.StructuredElement;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.goals.GoalHolder;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Test holder of goals.
 */
public class TestGoalHolder extends BasicTestCase {
    
	/**	Variable goalHolder holds the holder for the test goals */
    private GoalHolder goalHolder;

    /** Creates an instance of test class with the given name.
     * @param aTest Name of test to execute 
     */
    public TestGoalHolder(String aTest) { super(aTest); }
    
    /** Test creating goals. */
    public void testCreateGoal() throws Exception {
        GoalHolder theHolder = this.getGoalHolder();
        Goal       theGoal   = this.getTestingGoal(theHolder);
        // A newly created goal must list exactly one holder, and assertSame requires it to be the
        // very holder object that created it, not merely an equal one.
        List       theHolders = theGoal.getHolders();
        this.assertNotNull("List of holders of a goal is null", theHolders);
        assertEquals("List of holders contains not only one holder", 1, theHolders.size());
        assertSame("Holder of goal is not the correct one", theHolder, theHolders.get(0));
    }

    /** Test method isOnlyHolder(). */
    public void testIsOnlyHolder() throws Exception {
        GoalHolder theHolder = this.getGoalHolder();
        Goal       theGoal   = this.getTestingGoal(theHolder);
        // The goal was just created here and not added anywhere else, so this holder is expected
        // to be its only one.
        assertTrue("New created goal is attached to more than one holder", theHolder.isOnlyHolder(theGoal));
    }

    /** Test getting back added goals. */
    public void testGetGoals() throws Exception {
        GoalHolder       theHolder = this.getGoalHolder();
        Goal             theGoal = this.getTestingGoal(theHolder);
        Collection theGoals = theHolder.getGoals();
        this.assertNotNull("Getting goals from holder returns null", theGoals);
        // Only "at least one" is required, because the root may already hold goals created by
        // other tests; what matters is that the new goal is contained.
        assertTrue("List of goals contains no goal", (1 <= theGoals.size()));
        assertTrue("List of goals contains not the new created goal", theGoals.contains(theGoal));
    }

    /** Test moving goal items from one holder to another. */
    public void testMoveGoal() throws Exception {
        GoalHolder theHolder = this.getGoalHolder();
        StructuredElement theElement = (StructuredElement) theHolder;
        // The casts assume that the root is both a StructuredElement and a GoalHolder, and that
        // children made from its first children type are GoalHolders too.
        GoalHolder theChild1 = (GoalHolder) theElement.createChild("Child 1", CollectionUtilShared.getFirst(theElement.getChildrenTypes()));
        GoalHolder theChild2 = (GoalHolder) theElement.createChild("Child 2", CollectionUtilShared.getFirst(theElement.getChildrenTypes()));

        // The goal is created under child 1, so child 1 is its sole holder when the move checks
        // start.
        Goal theGoal = this.getTestingGoal(theChild1);
        try {
            theChild1.moveRiskItem(theGoal, null);
            fail("Move with target null succeeds");
        }
        catch (AssertionError ex) {}
        // Moving to the holder the goal already sits in is expected to report false.
        assertFalse("Moving goal to same holder returns true", theChild1.moveRiskItem(theGoal, theChild1));
        // The root does not hold this goal, so a move requested through the root must report
        // false.
        assertFalse("Moving goal from wrong holder returns true", theHolder.moveRiskItem(theGoal, theChild1));
        // The successful move comes last, because afterwards child 1 no longer holds the goal and
        // the checks above would no longer test what they claim.
        assertTrue("Moving goal to another holder returns false", theChild1.moveRiskItem(theGoal, theChild2));
    }

    /** Test adding goal items from one holder to another. */
    public void testAddGoal() throws Exception {
        GoalHolder theHolder = this.getGoalHolder();
        StructuredElement theElement = (StructuredElement) theHolder;
        GoalHolder theChild1 = (GoalHolder) theElement.createChild("Child 1", CollectionUtilShared.getFirst(theElement.getChildrenTypes()));
        GoalHolder theChild2 = (GoalHolder) theElement.createChild("Child 2", CollectionUtilShared.getFirst(theElement.getChildrenTypes()));

        Goal theGoal = this.getTestingGoal(theChild1);

        // The count is taken before adding, so child 2 may already hold other goals; e.g. 0 before
        // means 1 is expected after.
        int theSize  = theChild2.getGoals().size();

        // Adding a goal to a holder that already holds it must return false and leave it held only
        // once.
        assertFalse("Adding goal to same holder returns true", theChild1.addGoal(theGoal));

        assertTrue("Adding goal to another holder returns false", theChild2.addGoal(theGoal));

        assertEquals("Number of children invalid after addGoal()", theSize + 1, theChild2.getGoals().size());
    }

    /** Test remove goal from one or more  holder. */
    public void testRemoveGoal() throws Exception {
        GoalHolder theHolder = this.getGoalHolder();
        StructuredElement theElement = (StructuredElement) theHolder;
        GoalHolder theChild1 = (GoalHolder) theElement.createChild("Child 1", CollectionUtilShared.getFirst(theElement.getChildrenTypes()));
        GoalHolder theChild2 = (GoalHolder) theElement.createChild("Child 2", CollectionUtilShared.getFirst(theElement.getChildrenTypes()));

        Goal theGoal = this.getTestingGoal(theChild1);

        // Sizes are taken after creation, so theSize1 already includes the new goal.
        int theSize1 = theChild1.getGoals().size();
        int theSize2 = theChild2.getGoals().size();

        // After this add the goal has two holders, child 1 and child 2.
        assertTrue("Adding goal to another holder returns false", theChild2.addGoal(theGoal));
        assertEquals("Number of children invalid after removeGoal()", theSize2 + 1, theChild2.getGoals().size());
        
        // Removing from child 2 only drops that link; the goal stays with child 1, which the
        // following steps rely on.
        theChild2.removeRiskItem(theGoal);
        assertEquals("Number of children invalid after removeGoal()", theSize2, theChild2.getGoals().size());

        try {
            // The root never held this goal, so removal through it must throw
            // IllegalArgumentException.
            theHolder.removeRiskItem(theGoal);
            fail("Removing goal from wrong holder didn't throw an IllegalArgumentException");
        }
        catch (IllegalArgumentException ex) {}
        
        theChild1.removeRiskItem(theGoal);
        // Example: theSize1 is 1 right after creation, so child 1 is expected to hold 0 goals once
        // the goal is removed.
        assertEquals("Number of children invalid after removeGoal()", theSize1 - 1, theChild1.getGoals().size());

        try {
            // The goal is no longer held by child 1, so a repeated removal must throw as well.
            theChild1.removeRiskItem(theGoal);
            fail("Removing goal for a second time must fail.");
        }
        catch (IllegalArgumentException ex) {}
        
        // Clears the cached holder, so a further getGoalHolder call on this instance fetches the
        // root again.
        this.goalHolder = null;
    }

    /** Test all invalid parameters of all methods defined in interface GoalHolder. */
    public void testExceptions() throws Exception {

        GoalHolder theHolder = this.getGoalHolder();
        assertNotNull("Holder to be tested is null", theHolder);
        
        try {
            // Both arguments null, then a null name alone, then an empty name: each must be
            // rejected.
            theHolder.createGoal(null, null);
            this.fail("Add goal with (null, null) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }

        try {
            theHolder.createGoal(new Date(), null);
            this.fail("Add goal with (new Date(), null) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }

        try {
            theHolder.createGoal(new Date(), "");
            this.fail("Add goal with (new Date(), \"\") succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }

        try {
            // Adding null must throw as well rather than return false.
            theHolder.addGoal(null);
            this.fail("Add goal with (null) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
    }

    /** Method getTestingGoal() creates a new goal. This methode is used by almost all other test methods.
     * @param aHolder GoalHolder to be used to add the goal to
     * @return The new created goal
     */
    protected Goal getTestingGoal(GoalHolder aHolder) throws Exception {
        this.assertNotNull("Holder to be tested is null", aHolder);
        // A fixed date parsed with minute precision, instead of the current time, gives a known
        // value to compare getPlannedDate against.
        SimpleDateFormat theFormat = CalendarUtil.newSimpleDateFormat("yyyyMMdd HH:mm");
        Date   theDate  = theFormat.parse("20100101 12:00");
        String theName  = "Test Goal";
        Goal   theGoal  = aHolder.createGoal(theDate, theName);
        this.assertNotNull("Created goal is null", theGoal);
        // The date passed at creation must come back as the planned date.
        assertEquals("Date opened is not the expected one", theDate, theGoal.getPlannedDate());
        assertEquals("Name is not the expected one", theName, theGoal.getName());
        return theGoal;
    }

    /** Returns the goal holder under test, fetching it on first use. */
    protected GoalHolder getGoalHolder() throws Exception {
    	// Lazy creation; since the suite builds a separate instance for each test name, the cache
    	// lasts for a single test only.
    	if (this.goalHolder == null) {
    		this.goalHolder = this.createGoalHolder();
    	}
    	return this.goalHolder;
    }

    /** Returns the root of the goal structure. */
    protected GoalHolder createGoalHolder() throws Exception {
    	// The cast assumes the root of the "goalElement" structure implements GoalHolder.
    	return (GoalHolder)StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
    }
    
	public static Test suite() {
		TestSuite suite = new TestSuite();
		// Each test name gets its own instance, so no cached holder is shared between tests, and
		// the whole suite is returned wrapped by RiskTestSetup.createRiskTestSetup.
		suite.addTest (new TestGoalHolder("testExceptions"));
        suite.addTest (new TestGoalHolder("testCreateGoal")); 
		suite.addTest (new TestGoalHolder("testIsOnlyHolder")); 
		suite.addTest (new TestGoalHolder("testGetGoals"));
		suite.addTest (new TestGoalHolder("testMoveGoal"));
		suite.addTest (new TestGoalHolder("testAddGoal"));
		suite.addTest (new TestGoalHolder("testRemoveGoal"));
		return RiskTestSetup.createRiskTestSetup(suite);
	}

	public static void main (String[] args) {
		// Logging goes to standard output before the suite runs in the text runner.
		Logger.configureStdout();
        TestRunner.run (suite());
	}
	
}
