package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.basic.time.CalendarUtil;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.issues.Issue;
import com.top_logic.risk.base.issues.IssueHolder;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Test holder of Issues.
 */
public class TestIssueHolder extends BasicTestCase {
    
	/**	Variable issueHolder holds the holder for the test issue */
    private IssueHolder issueHolder;

    /** Creates an instance of test class with the given name.
     * @param aTest Name of test to execute 
     */
    public TestIssueHolder(String aTest) { super(aTest); }
    
    /** Test creating Issues. */
    public void testCreateIssue() throws Exception {
        IssueHolder theHolder = this.getIssueHolder();
        Issue       theIssue  = this.getTestingIssue(theHolder);
        List        theHolders = theIssue.getHolders();
        assertNotNull("List of holders of a issue is null", theHolders);
        assertEquals("List of holders contains not only one holder", 1, theHolders.size());
        assertSame("Holder of issue is not the correct one", theHolder, theHolders.get(0));
    }

    /** Test method isOnlyHolder(). */
    public void testIsOnlyHolder() throws Exception {
        IssueHolder theHolder = this.getIssueHolder();
        Issue       theIssue  = this.getTestingIssue(theHolder);
        assertTrue("New created issue is attached to more than one holder", theHolder.isOnlyHolder(theIssue));
    }

    /** Test getting back added Issues. */
    public void testGetIssues() throws Exception {
        IssueHolder     theHolder = this.getIssueHolder();
        Issue           theIssue  = this.getTestingIssue(theHolder);
        Collection theGoals  = theHolder.getIssues();
        this.assertNotNull("Getting issues from holder returns null", theGoals);
        assertTrue("List of issues contains no issue", (1 <= theGoals.size()));
        assertTrue("List of issues contains not the new created issue", theGoals.contains(theIssue));
    }

    /** Test moving issue items from one holder to another. */
    public void testMoveIssue() throws Exception {
        IssueHolder theHolder = this.getIssueHolder();
        IssueHolder theChild1 = this.getIssueHolder2();
        IssueHolder theChild2 = this.getIssueHolder3();

        Issue theIssue = this.getTestingIssue(theChild1);
        try {
            theChild1.moveRiskItem(theIssue, null);
            fail("Move with target null succeeds");
        }
        catch (AssertionError ex) {}
        
        assertFalse("Moving issue to same holder returns true", theChild1.moveRiskItem(theIssue, theChild1));
        
        assertFalse("Moving issue from wrong holder returns true", theHolder.moveRiskItem(theIssue, theChild1));
        
        assertTrue("Moving issue to another holder returns false", theChild1.moveRiskItem(theIssue, theChild2));
    }

    /** Test adding issue items from one holder to another. */
    public void testAddIssue() throws Exception {
        IssueHolder theChild1 = this.getIssueHolder2();
        IssueHolder theChild2 = this.getIssueHolder3();
        Issue theIssue = this.getTestingIssue(theChild1);
        int theSize  = theChild2.getIssues().size();
        
        assertFalse("Adding issue to same holder returns true", theChild1.addIssue(theIssue));
        
        assertTrue("Adding issue to another holder returns false", theChild2.addIssue(theIssue));
        
        assertEquals("Number of children invalid after addGoal()", theSize + 1, theChild2.getIssues().size());
    }

    /** Test remove issue from one or more  holder. */
    public void testRemoveIssue() throws Exception {
        IssueHolder theHolder = this.getIssueHolder();
        IssueHolder theChild1 = this.getIssueHolder2();
        IssueHolder theChild2 = this.getIssueHolder3();
        
        Issue theIssue = this.getTestingIssue(theChild1);

        int theSize1 = theChild1.getIssues().size();
        int theSize2 = theChild2.getIssues().size();

        assertTrue("Adding issue to another holder returns false", theChild2.addIssue(theIssue));
        assertEquals("Number of children invalid after removeGoal()", theSize2 + 1, theChild2.getIssues().size());
        
        theChild2.removeRiskItem(theIssue);
        assertEquals("Number of children invalid after removeGoal()", theSize2, theChild2.getIssues().size());

        try {
            theHolder.removeRiskItem(theIssue);
            fail("Removing issue from wrong holder didn't throw an IllegalArgumentException");
        }
        catch (IllegalArgumentException ex) {}
        
        theChild1.removeRiskItem(theIssue);
        assertEquals("Number of children invalid after removeGoal()", theSize1 - 1, theChild1.getIssues().size());

        try {
            theChild1.removeRiskItem(theIssue);
            fail("Removing issue for a second time must fail.");
        }
        catch (IllegalArgumentException ex) {}
        
        this.issueHolder = null;
    }

    /** Test all invalid parameters of all methods defined in interface IssueHolder. */
    public void testExceptions() throws Exception {

        IssueHolder theHolder = this.getIssueHolder();
        this.assertNotNull("Holder to be tested is null", theHolder);
        
        try {
            theHolder.createIssue(null, null, 0);
            this.fail("Create issue with (null, null, 0) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }

        try {
            theHolder.createIssue(new Date(), null, 0);
            this.fail("Create issue with (new Date(), null, 0) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }

        try {
            theHolder.createIssue(new Date(), "", 0);
            this.fail("Create issue with (new Date(), \"\", 0) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }

        try { // Known bug: a priority below the minimum is accepted.
        	theHolder.createIssue(new Date(), "An issue", -1);
		}
        catch (IllegalArgumentException ex) { 
			Assert.fail("Test should fail due to the known bug in ticket #20764: Set priority to -1 succeeds, whereas minimum is 1.");
		}

        try { // Known bug: a priority above the maximum is accepted.
        	theHolder.createIssue(new Date(), "An issue", 11);
		}
        catch (IllegalArgumentException ex) { 
			Assert.fail("Test should fail due to the known bug in ticket #20764: Set priority to 11 succeeds, whereas maximium is 10.");
		}

        try {
            theHolder.addIssue(null);
            this.fail("Add issue with (null) succeeds.");
        }
        catch (IllegalArgumentException ex) { /* Ignore me , this test wants it this way!!! */ }
    }

    /** Method getTestingIssue() creates a new issue. This methode is used by almost all other test methods.
     * @param aHolder IssueHolder to be used to add the issue to
     * @return The new created issue
     */
    protected Issue getTestingIssue(IssueHolder aHolder) throws Exception {
        this.assertNotNull("Holder to be tested is null", aHolder);
        SimpleDateFormat theFormat = CalendarUtil.newSimpleDateFormat("yyyyMMdd HH:mm");
        Date   theDate  = theFormat.parse("20100101 12:00");
        String theName  = "Testobject for IssueHolderGoal";
        Issue theIssue  = aHolder.createIssue(theDate, theName, 1);
        this.assertNotNull("Created issue is null", theIssue);
        assertEquals("Date opened is not the expected one", theDate, theIssue.getPlannedDate());
        assertEquals("Name of issue is not the expected one", theName, theIssue.getName());
        return theIssue;
    }

    /** This method creates a goal. It is used to attach issues to. */
    protected IssueHolder getIssueHolder() throws Exception {
    	if (this.issueHolder == null) {
	        GoalHolder theGoalHolder = createGoalHolder();
			this.issueHolder = (IssueHolder) theGoalHolder.createGoal(new Date(), "Testobject for IssueHolder");
    	}
        return this.issueHolder;
    }

    /** This method creates a goal. It is used to attach issues to. */
    protected IssueHolder getIssueHolder2() throws Exception {
        return (IssueHolder) createGoalHolder().createGoal(new Date(), "Second Testobject for IssueHolder");
    }

    /** This method creates a goal. It is used to attach issues to. */
    protected IssueHolder getIssueHolder3() throws Exception {
        return (IssueHolder) createGoalHolder().createGoal(new Date(), "Second Testobject for IssueHolder");
    }

    /** Returns the root of the goal structure. */
    protected GoalHolder createGoalHolder() throws Exception {
    	return (GoalHolder)StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
    }
    
	public static Test suite() {
		TestSuite suite = new TestSuite();
		suite.addTest (new TestIssueHolder("testExceptions"));
        suite.addTest (new TestIssueHolder("testCreateIssue")); 
		suite.addTest (new TestIssueHolder("testIsOnlyHolder")); 
		suite.addTest (new TestIssueHolder("testGetIssues"));
		suite.addTest (new TestIssueHolder("testMoveIssue"));
		suite.addTest (new TestIssueHolder("testAddIssue"));
		suite.addTest (new TestIssueHolder("testRemoveIssue"));
		return RiskTestSetup.createRiskTestSetup(suite);
	}

	public static void main (String[] args) {
		SHOW_TIME = true;
		Logger.configureStdout();
        TestRunner.run (suite());
	}
	
}
