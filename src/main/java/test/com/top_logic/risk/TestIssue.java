/*
 * Tests an Issue's attributes, its ordering and its rejection of invalid arguments, using issues
 * created on a goal. That goal is itself created under the root of the "goalElement" structure and
 * cast to IssueHolder. getIssueHolder creates this goal once per test instance and caches it. A
 * nested subclass reruns TestActivityHolder's tests with issues as the activity holders: each of
 * its three holder factories creates a new goal under the root and an issue on it, and the first
 * result is cached. suite joins both sets of tests and wraps them with RiskTestSetup.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.activities.ActivityHolder;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.issues.Issue;
import com.top_logic.risk.base.issues.IssueHolder;

import java.util.Date;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Test the model of issue.
 */
public class TestIssue extends BasicTestCase {

	/** Variable issueHolder holds the holder for the test issue */
	private IssueHolder issueHolder;

	public TestIssue(String aTest) { super(aTest); }
	
	/** Test all attributes of the class "Issue". */
	public void testAttributes() throws Exception {
        // Created with priority 1, so setting 5 later is a visible change.
        Issue  theIssue = this.getIssueHolder().createIssue(new Date(), "Test Issue", 1);
		String theName  = "Test name";
		String theDesc  = "A test description";
		String theSolu  = "A test solution";
		int    thePrio  = 5;

		Assert.assertNotNull("Created issue is null", theIssue);
		Assert.assertNotNull("toString() of issue is null", theIssue.toString());
		
		// Each new value is first checked to differ from the current one, so the assertion after
		// the setter proves that the setter took effect.
		Assert.assertTrue("Name is the same as the test want's to set", !theName.equals(theIssue.getName()));
		theIssue.setName(theName);
        Assert.assertEquals("Found name is not the expected one", theName, theIssue.getName());

		Assert.assertTrue("Description is the same as the test want's to set", !theDesc.equals(theIssue.getDescription()));
        theIssue.setDescription(theDesc);
        Assert.assertEquals("Found description is not the expected one", theDesc, theIssue.getDescription());

		// A new issue has no solution.
		Assert.assertNull("Solution of a new created issue is not null", theIssue.getSolution());
        theIssue.setSolution(theSolu);
        Assert.assertEquals("Found solution is not the expected one", theSolu, theIssue.getSolution());

		Assert.assertTrue("Priority is the same as the test want's to set", (thePrio != theIssue.getPriority()));
		theIssue.setPriority(thePrio);
        Assert.assertEquals("Found priority is not the expected one", thePrio, theIssue.getPriority());
        
		// A new issue starts in the opened state and has no closed date.
		Assert.assertEquals("Status of issue is not the expected one", theIssue.getStateOpened(), theIssue.getStatus());
		Assert.assertNull("Date closed is set without closing the issue item", theIssue.getDateClosed());
		// The closed state is read from the issue itself, not written as a literal.
		theIssue.setStatus(theIssue.getStateClosed());
        Assert.assertEquals("Status of issue is not the expected one", theIssue.getStateClosed(), theIssue.getStatus());
    }

	/** Test the ordering of issues. */
	@SuppressWarnings("unchecked")
    public void testComparable() throws Exception {
    	IssueHolder theHolder = this.getIssueHolder();
        Issue theIssue1 = theHolder.createIssue(new Date(), "Test Issue 1", 1);
        // The half-second pause gives the two issues different creation times; the assertions
        // below expect the earlier issue to compare smaller.
        this.sleep(500);
        Issue theIssue2 = theHolder.createIssue(new Date(), "Test Issue 2", 1);

        Assert.assertNotNull("Created issue is null", theIssue1);
        Assert.assertNotNull("Created issue is null", theIssue2);

        try {
            // Comparing with null is expected to throw NullPointerException, as the Comparable
            // contract describes.
            theIssue1.compareTo(null);
            this.fail("Expected NullPointerException");
        }
        catch (NullPointerException ex) {}

        // An issue compared with itself must give exactly 0.
        int theResult = theIssue1.compareTo(theIssue1);
        assertEquals("Activity1 is not equal to itself (result: " + theResult + ")!", 0, theResult);
        
        theResult = theIssue1.compareTo(theIssue2);
        // Earlier against later must be negative, and the reverse order at the next check must be
        // positive.
        Assert.assertTrue("Activity1 is not smaller than Activity2 (result: " + theResult + ")", (0 > theResult));

        theResult = theIssue2.compareTo(theIssue1);
        Assert.assertTrue("Activity2 is not greate than Activity1 (result: " + theResult + ")", (0 < theResult));
	}

	/** Test all invalid parameters of Issue. */
	public void testExceptions() throws Exception {
        // A throwaway issue; each invalid setter call below must throw IllegalArgumentException.
        Issue theIssue = this.getIssueHolder().createIssue(new Date(), "Test Issue 1", 1);

        Assert.assertNotNull("Created issue is null", theIssue);

        try {
        	theIssue.setName(null);
			Assert.fail("Set name with (null) succeeds.");
		}
		catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
        
        try {
        	// An empty name is rejected just like null.
        	theIssue.setName("");
			Assert.fail("Set name with (\"\") succeeds.");
		}
		catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
        
        try {
        	theIssue.setPlannedDate(null);
			Assert.fail("Set planned date with (null) succeeds.");
		}
		catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
        
        try {
        	// Null and empty solutions are both rejected, even though a new issue reports its
        	// solution as null.
        	theIssue.setSolution(null);
			Assert.fail("Set solution with (null) succeeds.");
		}
		catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
        
        try {
        	theIssue.setSolution("");
			Assert.fail("Set solution with (\"\") succeeds.");
		}
		catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
        
        try { // Set status with strange value.
        	// The sum of the closed and opened state values is used as a status that is expected
        	// to be neither state.
        	theIssue.setStatus(theIssue.getStateClosed() + theIssue.getStateOpened()); 
			Assert.fail("Set status with strange value succeeds.");
		}
		catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
        
        try { // Known bug: a priority below the minimum is accepted.
        	theIssue.setPriority(-1);
		}
        catch (IllegalArgumentException ex) { 
			Assert.fail("Test should fail due to the known bug in ticket #20764: Set priority to -1 succeeds, whereas minimum is 1.");
		}

        try { // Known bug: a priority above the maximum is accepted.
        	theIssue.setPriority(11);
		}
        catch (IllegalArgumentException ex) { 
			Assert.fail("Test should fail due to the known bug in ticket #20764: Set priority to 11 succeeds, whereas maximum is 10.");
		}
    }

	/** This method creates a goal. It is used to attach issues to. */
	protected IssueHolder getIssueHolder() throws Exception {
        // The goal is created with the current date and cast to IssueHolder, which assumes that
        // goals implement that interface.
        if (this.issueHolder == null) {
	        GoalHolder theGoalHolder = createGoalHolder();
			this.issueHolder = (IssueHolder) theGoalHolder.createGoal(new Date(), "Testobject for IssueHolder");
        }
        return this.issueHolder;
	}
	
	/** Returns the root of the goal structure. */
	protected GoalHolder createGoalHolder() throws Exception {
		// The cast assumes the root of the "goalElement" structure implements GoalHolder.
		return (GoalHolder) StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
	}
	
	private void sleep(long aMilli) {
        try {
            // Any exception is swallowed, so an interrupted sleep just ends the pause early.
            Thread.sleep(aMilli);
        } catch (Exception ex) {}
    }

	/** Activity holder tests using issues as holders. */
	private static class TestActivityHolderIssue extends TestActivityHolder {
	    /**	Variable activityHolder holds the holder for the test activities */
		private ActivityHolder activityHolder;

        /** Create an instance with the given name. */
        public TestActivityHolderIssue(String aTest) { super(aTest); }
        
        // Overrides of TestActivityHolder
        @Override
		protected ActivityHolder getActivityHolder() throws Exception {
	        // Chain: root, then a new goal, then an issue on it; the issue is cast to
	        // ActivityHolder and cached for the rest of this test instance.
	        if (this.activityHolder == null) {
	        	GoalHolder theGoalHolder = createGoalHolder();
		        IssueHolder theGoal = (IssueHolder) theGoalHolder.createGoal(new Date(), "Testobject for ActivityHolder");
				this.activityHolder = (ActivityHolder) theGoal.createIssue(new Date(), "Test issue for activities", 1);
		    }
			return this.activityHolder;
		}

        @Override
	    protected ActivityHolder getActivityHolder2() throws Exception {
        	// Unlike the first holder, the second and third are built anew on each call, each
        	// under its own new goal, so they are distinct from the first holder and from each
        	// other.
        	IssueHolder theGoal = (IssueHolder) createGoalHolder().createGoal(new Date(), "Testobject for ActivityHolder");
        	return (ActivityHolder) theGoal.createIssue(new Date(), "Second Test issue for activities", 1);
	    }

        @Override
	    protected ActivityHolder getActivityHolder3() throws Exception {
        	IssueHolder theGoal = (IssueHolder) createGoalHolder().createGoal(new Date(), "Testobject for ActivityHolder");
        	return (ActivityHolder) theGoal.createIssue(new Date(), "Third Test issue for activities", 1);
	    }
	}
    
	/** Create test suite. */
	public static Test suite() {
		TestSuite suite = new TestSuite();
        // Issue tests first, then TestActivityHolder's tests by name, run against issue-based
        // holders.
        suite.addTest (new TestIssue("testExceptions"));
        suite.addTest (new TestIssue("testAttributes"));
        suite.addTest (new TestIssue("testComparable"));

        suite.addTest (new TestActivityHolderIssue("testExceptions"));
        suite.addTest (new TestActivityHolderIssue("testCreateActivity"));
		suite.addTest (new TestActivityHolderIssue("testIsOnlyHolder"));
		suite.addTest (new TestActivityHolderIssue("testGetActivities"));
		suite.addTest (new TestActivityHolderIssue("testMoveActivity"));
		suite.addTest (new TestActivityHolderIssue("testAddActivity"));
		suite.addTest (new TestActivityHolderIssue("testRemoveActivity"));
		return RiskTestSetup.createRiskTestSetup(suite);
	}

	public static void main (String[] args) {
		// The inherited SHOW_TIME flag is set before logging is configured and the suite runs.
		SHOW_TIME = true;
		Logger.configureStdout();
        TestRunner.run (suite());
	}

}
