package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.risks.RiskHolder;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Testing the class <code>RiskHolder</code>.
 * 
 * 
 */
public class TestRiskHolder extends BasicTestCase {

	/** 
	 * @see #getRiskHolder()
	 */
	private RiskHolder riskHolder;
	
	/** 
     * Creates this test case.
     */
    public TestRiskHolder(String aTest) {
        super(aTest);
    }

    
	/**
     * Testing the method <code>createRisk(String, String)</code> of the abstract classes <code>RiskHolder</code> 
     * and <code>Risk</code>.
     * 
     * @throws Exception
     */
    public void testCreateRisk() throws Exception {
    	RiskHolder theHolder = this.getRiskHolder();
    	Risk theRisk = this.getTestingRisk(theHolder);
    	List theHolders = theRisk.getHolders();
    	Assert.assertNotNull("List of holders of a risk is null", theHolders);
    	Assert.assertEquals("List of holders contains not only one holder", 1, theHolders.size());
    	Assert.assertSame("Holder of risk is not the correct one", theHolder, theHolders.get(0));
    }
    
    
    /**
     * Checks that a newly created risk is attached to exactly one holder.
     * @throws Exception
     */
    public void testIsOnlyHolder() throws Exception {
    	RiskHolder theHolder = this.getRiskHolder();
    	Risk theRisk = this.getTestingRisk(theHolder);
    	Assert.assertTrue("New created risk is attached to more than one holder", theHolder.isOnlyHolder(theRisk));
    }
    
    
    
    /**
     * Testing the method <code>getRisks</code> of the abstract class <code>RiskHolder</code>.
     * 
     * @throws Exception
     */
    public void testGetRisks() throws Exception {
    	RiskHolder theHolder = this.getRiskHolder();
    	Risk theRisk = this.getTestingRisk(theHolder);
    	Collection theGoals = theHolder.getRisks();
    	Assert.assertNotNull("Getting risks from holder returns null", theGoals);
    	Assert.assertTrue("List of risks contains no risk", 1 <= theGoals.size());
    	Assert.assertTrue("List of risks contains not the new created risk", theGoals.contains(theRisk));
    }
    
    /**
     * Testing the method <code>moveRiskItem</code> of the abstract class
     * <code>RiskHolder</code>.
     * 
     * @throws Exception
     */
    public void testMoveRisk() throws Exception {
        RiskHolder theHolder = this.getRiskHolder();
        RiskHolder theChild1 = this.getRiskHolder2();
        RiskHolder theChild2 = this.getRiskHolder3();
        Risk theRisk = this.getTestingRisk(theChild1);

        //move with target null
        try {
            theChild1.moveRiskItem(theRisk, null);
            Assert.fail("Move with target null succeeds");
        }
        catch (AssertionError e) {
            //that's what we want
        }

        //move with target same holder
        Assert.assertFalse("Moving risk to same holder returns true",
                theChild1.moveRiskItem(theRisk, theChild1));

        //move from wrong child
        Assert.assertFalse("Moving risk from wrong holder returns true",
        theHolder.moveRiskItem(theRisk, theChild1));

        //move successfully
        Assert.assertTrue("Moving risk to another holder returns false",
        theChild1.moveRiskItem(theRisk, theChild2));
    }
    
    
    /**
     * Testing the method <code>addRisk</code> of the class <code>RiskHolder</code>.
     * 
     * @throws Exception
     */
    public void testAddRisk() throws Exception {
    	RiskHolder theChild1 = this.getRiskHolder2();
    	RiskHolder theChild2 = this.getRiskHolder3();
    	Risk theRisk = this.getTestingRisk(theChild1);
    	int theSize = theChild2.getRisks().size();
    	//risk's parent is set to theChild1 by getTestingRisk
    	Assert.assertFalse("Adding risk to same holder returns true", theChild1.addRisk(theRisk));
    	Assert.assertTrue("Adding risk to another holder returns false", theChild2.addRisk(theRisk));
    	Assert.assertEquals("Number of children invalid after addGoal()", theSize + 1, theChild2.getRisks().size());
    }
    
    
    /**
     * Testing the method <code>removeRiskItem</code> of the abstract class <code>RiskHolder</code>.
     * 
     * @throws Exception
     */
    public void testRemoveRisk() throws Exception {
    	RiskHolder theHolder = this.getRiskHolder();
    	RiskHolder theChild1 = this.getRiskHolder2();
    	RiskHolder theChild2 = this.getRiskHolder3();
    	Risk theRisk = this.getTestingRisk(theChild1);
    	int theSize1 = theChild1.getRisks().size();
    	int theSize2 = theChild2.getRisks().size();

        //add theRisk to theChild2 and remove it from there again
    	Assert.assertTrue("Adding risk to another holder returns false", theChild2.addRisk(theRisk));
		Assert.assertEquals("Number of children invalid after removeGoal()", theSize2 + 1, theChild2.getRisks().size());
    	theChild2.removeRiskItem(theRisk);
		Assert.assertEquals("Number of children invalid after removeGoal()", theSize2, theChild2.getRisks().size());

    	//remove from wrong holder
    	try {
    		theHolder.removeRiskItem(theRisk);
    		Assert.fail("Removing risk from wrong holder didn't throw an IllegalArgumentException");
    	}
    	catch (IllegalArgumentException e) {
    		// That's what we want
    	}
    	
    	//remove successfully
    	theChild1.removeRiskItem(theRisk);
		Assert.assertEquals("Number of children invalid after removeGoal()", theSize1 - 1, theChild1.getRisks().size());
    	
		//remove again, now with parent null
    	try {
    		theChild1.removeRiskItem(theRisk);
    		Assert.fail("Removing risk for a second time must fail.");
    	}
    	catch (IllegalArgumentException e) {
    		// that's what we want
    	}
		
		this.riskHolder = null;
    }
    
    
    /**
     * Testing of forbidden arguments
     * @throws Exception if something is wrong
     */
    public void testExceptions() throws Exception {
		RiskHolder theHolder = this.getRiskHolder();
		Assert.assertNotNull("Holder to be tested is null", theHolder);
		
		//create risk with (null, null)
		try {
			theHolder.createRisk(null, null);
			Assert.fail("Create risk with (null, null) succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}
		
		//create risk with ("", null)
		try {
			theHolder.createRisk("", null);
			Assert.fail("Create risk with (\"\", null) succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}

		//create risk with ("", "Comment")
		try {
			theHolder.createRisk("", "A comment");
			Assert.fail("Create risk with (\"\", \"A comment\") succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}

		//add null risk
		try {
			theHolder.addRisk(null);
			Assert.fail("Add risk with (null) succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}
    }
          
    /**
     * Creates an risk with the given <code>RiskHolder</code>.
     * 
     * @param aHolder the given <code>RiskHolder</code>
     */
    protected Risk getTestingRisk(RiskHolder aHolder) throws Exception{
		Assert.assertNotNull("Holder to be tested is null", aHolder);
		String theName = "Testobject for RiskHolderGoal";
		String theDescription = "This risk will be used in the TestRiskHolder";
    	
		Risk theRisk = aHolder.createRisk(theName, theDescription);
    	Assert.assertNotNull("Created risk is null", theRisk);
    	Assert.assertEquals("Description of risk is not the expected one", theDescription, theRisk.getDescription());
    	Assert.assertEquals("Name of risk is not the expected one", theName, theRisk.getName());
    	return theRisk;
    }
    
	/**
	 * Gets a RiskHolder for the tests.
	 * @return needed RiskHolder
	 * @throws Exception if something is wrong
	 */
	protected RiskHolder getRiskHolder() throws Exception {
		if (this.riskHolder == null) {
			GoalHolder theGoalHolder = this.createGoalHolder();
			this.riskHolder = (RiskHolder)theGoalHolder.createGoal(new Date(), "Testobject for RiskHolder");
		}
		return this.riskHolder;
	}
	
	/**
	 * Gets a RiskHolder for the tests.
	 * @return needed RiskHolder
	 * @throws Exception if something is wrong
	 */
	protected RiskHolder getRiskHolder2() throws Exception {
		return (RiskHolder)this.createGoalHolder().createGoal(new Date(), "Second Testobject for RiskHolder");
	}

	/**
	 * Gets a RiskHolder for the tests.
	 * @return needed RiskHolder
	 * @throws Exception if something is wrong
	 */
	protected RiskHolder getRiskHolder3() throws Exception {
		return (RiskHolder)this.createGoalHolder().createGoal(new Date(), "Second Testobject for RiskHolder");
	}
	
	/**
	 * Gets a GoalHolder for the tests.
	 * @return needed GoalHolder
	 * @throws Exception if something is wrong
	 */
	protected GoalHolder createGoalHolder() throws Exception {
		return (GoalHolder)StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
	}

    
    /**
     * Creates the test suite.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
     	suite.addTest(new TestRiskHolder("testExceptions"));
        suite.addTest(new TestRiskHolder("testCreateRisk"));
		suite.addTest(new TestRiskHolder("testIsOnlyHolder"));
		suite.addTest(new TestRiskHolder("testGetRisks"));
		suite.addTest(new TestRiskHolder("testMoveRisk"));
		suite.addTest(new TestRiskHolder("testAddRisk"));
		suite.addTest(new TestRiskHolder("testRemoveRisk"));
		
        return RiskTestSetup.createRiskTestSetup(suite);
    }

    public static void main(String[] args) {
    	SHOW_TIME = true;
    	
		Logger.configureStdout();
        TestRunner.run(suite());
    }
 
}
