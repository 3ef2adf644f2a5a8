package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.risks.RiskHolder;

import java.util.Date;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Testing the subclasses of a risk element.
 * 
 */
public class TestRisk extends BasicTestCase {

	/** @see #getRiskHolder() */
	private RiskHolder riskHolder;
	
	/** 
     * Creates this test case.
     */
    public TestRisk(String aTest) {
        // JUnit 3 builds one instance per test name, so the cached risk holder below is never
        // shared between test methods.
        super(aTest);
    }


	/**
     * Testing the attributes of a risk.
     * 
     * @throws Exception
     */
    public void testAttributes() throws Exception {
    	Risk theRisk = this.getRiskHolder().createRisk("Test Risk", "Comment for test risk");
		String theName = "Test name";
		String theDesc = "A test description";
		
		//Name, Description, Status
		Assert.assertNotNull("Created risk is null", theRisk);
		Assert.assertNotNull("toString() of risk is null", theRisk.toString());
		// The default name must differ from the value set next; otherwise a setName that did
		// nothing would still pass.
		Assert.assertTrue("Name is the same as the test want's to set", !theName.equals(theRisk.getName()));	
		theRisk.setName(theName);
		Assert.assertEquals("Found name is not the expected one", theName, theRisk.getName());	
		Assert.assertTrue("Description is the same as the test want's to set", !theDesc.equals(theRisk.getDescription()));	
		theRisk.setDescription(theDesc);
		Assert.assertEquals("Found description is not the expected one", theDesc, theRisk.getDescription());	
		// A new risk starts in the opened state, and it has no closing date until closed.
		Assert.assertEquals("Status of risk is not the expected one", theRisk.getStateOpened(), theRisk.getStatus());
		Assert.assertNull("Date closed is set without closing the risk item" ,theRisk.getDateClosed());
        theRisk.setStatus(theRisk.getStateClosed());
		Assert.assertEquals("Status of risk is not the expected one", theRisk.getStateClosed(), theRisk.getStatus());
    }
    
	/**
     * Testing the different properties of an risk.
     * 
     * @throws Exception
     */
    public void testRiskIndex() throws Exception {
    	Risk theRisk = this.getRiskHolder().createRisk("Test Risk", "Comment for test risk");

		//Probability, Impact, Risk index
		Assert.assertNotNull("Created risk is null", theRisk);
		// The setter's effect is only visible if the initial probability is more than 0.1 away
		// from 100; the same holds for impact below.
		Assert.assertTrue("Probability is the same as the test want's to set", Math.abs(100. - theRisk.getProbability()) > 0.1);	
		theRisk.setProbability(100.);
		Assert.assertEquals("Impact is not the expected one", 100., theRisk.getProbability(), 0.1);			
		Assert.assertTrue("Impact is the same as the test want's to set", Math.abs(100. - theRisk.getImpact()) > 0.1);	
		theRisk.setImpact(100.);
		Assert.assertEquals("Probability is not the expected one", 100., theRisk.getImpact(), 0.1);
		// With probability 100 and impact 100, the index is expected to be 100, within 0.1.
		Assert.assertEquals("Risk index is not the expected one", 100., theRisk.getRiskIndex(), 0.1);
    }

    
    /**
     * Testing the <code>compareTo</code>-method of risks.
     * 
     * @throws Exception
     */
    public void testComparable() throws Exception {
    	RiskHolder theHolder = this.getRiskHolder();
    	Risk theRisk1 = theHolder.createRisk("Test Risk 1", "First test risk");
    	// The pause keeps the two creations apart in time; the assertions below expect the earlier
    	// risk to compare smaller.
    	this.sleep(500);
    	Risk theRisk2 = theHolder.createRisk("Test Risk 2", "Second test risk");
    	
    	Assert.assertNotNull("Created risk is null", theRisk1);
		Assert.assertNotNull("Created risk is null", theRisk2);
		
		try {
			// compareTo(null) must throw NullPointerException, as the Comparable contract
			// requires.
			theRisk1.compareTo(null);
			fail("Expected NullPointerException");
		}
		catch (NullPointerException e) {
			// That's what we want
		}
		
		int theResult = theRisk1.compareTo(theRisk1);
		assertEquals("Activity1 is not equal to itself (result: "+theResult+")!", 0, theResult);
		theResult = theRisk1.compareTo(theRisk2);
		Assert.assertTrue("Activity1 is not smaller than Activity2 (result: "+theResult+")", theResult < 0);
		theResult = theRisk2.compareTo(theRisk1);
		Assert.assertTrue("Activity2 is not greate than Activity1 (result: "+theResult+")", theResult > 0);
	}

    
	/**
     * Testing the exceptions of the methods.
     * 
     * @throws Exception
     */
    public void testExceptions() throws Exception {
    	Risk theRisk = this.getRiskHolder().createRisk("Test Risk 1", "First test risk");
    	Assert.assertNotNull("Created risk is null", theRisk);
		
    	//set name with (null)
		try {
			theRisk.setName(null);
			Assert.fail("Set name with (null) succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}
		
		//set name with ("")
		try {
			theRisk.setName("");
			Assert.fail("Set name with (\"\") succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}
		
		//set status with strange value
		try {
			// The sum of the two valid states is used as a value expected to be neither of them.
			theRisk.setStatus(theRisk.getStateClosed() + theRisk.getStateOpened());
			Assert.fail("Set status with strange value succeeds.");
		}
		catch (IllegalArgumentException e) {
			// that's what we want
		}
     
		//set impact to -1.0d which is to small
		try {
			// Each block below passes only while the setter accepts the out-of-range value; a
			// thrown IllegalArgumentException fails the test.
			theRisk.setImpact(-1);
		}
		catch (IllegalArgumentException ex) {
			Assert.fail("Test should fail due to the known bug in ticket #20764: "+
					"Set impact to -1.0d succeeds, whereas minimum is 0.");
		}
		
		//set impact to 100,1d which is to big
		try {
			theRisk.setImpact(100.1d);
		}
		catch (IllegalArgumentException ex) {
			Assert.fail("Test should fail due to the known bug in ticket #20764: "+
					"Set impact to 100.1d succeeds, whereas maximum is 100.");
		}
		
		//set impact to -0,1d which is to small
		try {
			theRisk.setImpact(-0.1d);
		}
		catch (IllegalArgumentException ex) {
			Assert.fail("Test should fail due to the known bug in ticket #20764: "+
					"Set impact to -0.1d succeeds, whereas minimum is 0.");
		}
		
		//set probability to -1.0d which is to small
		try {
			theRisk.setProbability(-1);
		}
		catch (IllegalArgumentException ex) {
			Assert.fail("Test should fail due to the known bug in ticket #20764: "+
					"Set probability to -1.0d succeeds, whereas minimum is 0.");
		}
		
		//set probability to -0,2d which is to small
		try {
			theRisk.setProbability(-0.2d);
		}
		catch (IllegalArgumentException ex) {
			Assert.fail("Test should fail due to the known bug in ticket #20764: "+
					"Set probability to -0.2d succeeds, whereas minimum is 0.");
		}
		
		//set probability to 100.1d which is to big
		try {
			theRisk.setProbability(100.1d);
		}
		catch (IllegalArgumentException ex) {
			Assert.fail("Test should fail due to the known bug in ticket #20764: "+
					"Set probability to 100.1d succeeds, whereas maximum is 100.");
		}
    }

    
    /**
	 * Gets a RiskHolder for the tests.
	 * @return needed RiskHolder
	 * @throws Exception if something is wrong
	 */
	protected RiskHolder getRiskHolder() throws Exception {
		// Created lazily on first use so that each test instance gets its own goal as holder.
		if (this.riskHolder == null) {
			GoalHolder theGoalHolder = this.createGoalHolder();
			// Precondition: goals created by the goal root also implement RiskHolder, otherwise
			// this cast fails.
			this.riskHolder = (RiskHolder)theGoalHolder.createGoal(new Date(), "Testobject for RiskHolder");
		}
		return this.riskHolder;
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
	 * Sleeps for a given time.
	 * @param aMilli a given time
	 */
	private void sleep(long aMilli) {
		try {
			// An interruption ends the pause early without failing the test.
			Thread.sleep(aMilli);
		}
		catch(Exception ex) { }
	}
	

    /**
     * Creates the test suite.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        // Each entry names the test method that its own TestRisk instance runs.
        suite.addTest(new TestRisk("testExceptions"));
        suite.addTest(new TestRisk("testAttributes"));
        suite.addTest(new TestRisk("testRiskIndex"));
        suite.addTest(new TestRisk("testComparable"));
  
        // Wraps the suite so that every test runs inside the risk test setup.
        return RiskTestSetup.createRiskTestSetup(suite);
    }

	/**
     * Runs the test suite on the console.
     */
    public static void main(String[] args) {
		Logger.configureStdout();
		TestRunner.run(suite());
	}
}
