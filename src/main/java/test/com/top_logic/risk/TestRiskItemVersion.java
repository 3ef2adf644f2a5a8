/*
 * Tests that a snapshot version of a tree of risk items can be created under a shared root. A
 * nested setup creates the root inside a committed transaction before the suite runs and deletes
 * it afterwards. It publishes the root through a static field, which the tests read.
 * testCreateRiskItems fills the root with activities, issues, a risk and a goal and links them
 * across holders. testCreateVersion then creates a version, commits, and compares the version's
 * item counts with the root's. It depends on the items the first test created, so the suite order
 * matters.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.basic.col.MutableInteger;
import com.top_logic.dob.DataObjectException;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.service.KnowledgeBase;
import com.top_logic.knowledge.service.KnowledgeBaseFactory;
import com.top_logic.knowledge.service.Transaction;
import com.top_logic.knowledge.wrap.WrapperFactory;
import com.top_logic.risk.base.activities.Activity;
import com.top_logic.risk.base.activities.ActivityHolder;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.issues.Issue;
import com.top_logic.risk.base.issues.IssueHolder;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.risks.RiskHolder;
import com.top_logic.risk.base.version.RiskItemVersionHolder;
import com.top_logic.risk.base.version.VersionDescriptor;

import java.util.Date;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.RearrangableThreadContextSetup;
import test.com.top_logic.risk.testobjects.RiskItemVersionManagerTestHelper;

/**
 * Testing the creation of risk item versions.
 * 
 * 
 */
public class TestRiskItemVersion extends BasicTestCase {

	/**
     * Creates this test case.
     */
    public TestRiskItemVersion(String aTest) {
        super(aTest);
    }
	
	/**
	 * Returns the root built by the nested setup, which is null until doSetUp has run, so these
	 * tests only work when run through suite().
	 */
	protected RiskItemVersionManagerTestHelper getRootElement() throws Exception {
		return TestRiskItemVersionSetup._rootElement;
	}
	
	public void testCreateRiskItems() throws Exception {
		Activity a1 = ((ActivityHolder) getRootElement()).createActivity(new Date(),"A1");
		// The pauses make sure that each later new Date() passed to a create method differs from
		// the one before.
		Thread.sleep(10);
		Issue i1 = ((IssueHolder) getRootElement()).createIssue(new Date(),"I1", 1);
		Thread.sleep(10);
		// The risk is later cast to ActivityHolder and the goal to RiskHolder, so those casts
		// throw ClassCastException if the created items do not implement those interfaces.
		Risk r1 = ((RiskHolder) getRootElement()).createRisk("R1", "RD1");
		Thread.sleep(10);
		Goal g1 = ((GoalHolder) getRootElement()).createGoal(new Date(),"G1");
		Thread.sleep(10);
		((ActivityHolder) r1).createActivity(new Date(),"A2R1");
		((ActivityHolder) r1).addActivity(a1);
		Thread.sleep(10);
		((ActivityHolder) i1).createActivity(new Date(),"A3I1");
		((ActivityHolder) i1).addActivity(a1);
		Thread.sleep(10);
		((ActivityHolder) g1).createActivity(new Date(),"A4G1");
		((ActivityHolder) g1).addActivity(a1);
		((RiskHolder) g1).addRisk(r1);
	}

    
    public void testCreateVersion() throws Exception {
        // Exactly one descriptor is expected before versioning, and the check further down expects
        // two after one version has been added.
        assertTrue(getRootElement().getRiskItemVersionDescriptors().size() == 1);

        VersionDescriptor newVersionDesc = getRootElement().createRiskItemVersion();
        
        // The version holder is looked up only after the default knowledge base reports a
        // successful commit.
        assertTrue(KnowledgeBaseFactory.getInstance().getDefaultKnowledgeBase().commit());
        
        RiskItemVersionHolder aVersionHolder = getRootElement().getRiskItemVersionHolder(newVersionDesc);
        
        // The snapshot must report the same number of direct items and of all items as the live
        // root.
        assertTrue(getRootElement().getDirectRiskItems(null).size() ==
            aVersionHolder.getDirectRiskItems(null).size());
        assertTrue(getRootElement().getAllRiskItems(null).size() ==
            aVersionHolder.getAllRiskItems(null).size());
        
        assertTrue(getRootElement().getRiskItemVersionDescriptors().size() == 2);

        
    }

    /**
     * Creates the test suite.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
     	suite.addTest(new TestRiskItemVersion("testCreateRiskItems"));
        suite.addTest(new TestRiskItemVersion("testCreateVersion"));
        // The version setup is passed as the test that createRiskTestSetup wraps.
        return RiskTestSetup.createRiskTestSetup(new TestRiskItemVersionSetup(suite));
    }

    private static class TestRiskItemVersionSetup extends RearrangableThreadContextSetup {

        /**
         * Static, because the test instances are separate objects from this setup and read the
         * root from here.
         */
        public static RiskItemVersionManagerTestHelper _rootElement;
        private static final MutableInteger SETUP_CNT = new MutableInteger();

        private KnowledgeBase _kb;
        
        public TestRiskItemVersionSetup(Test test) {
            super(test, SETUP_CNT);
        }
        
        @Override
        protected void doSetUp() throws Exception {
            _kb = KnowledgeBaseFactory.getInstance().getDefaultKnowledgeBase();
            _rootElement = createRoot();
        }

        /**
         * The knowledge object is created and committed in its own transaction before it is
         * wrapped. The cast assumes that the wrapper for this type is the test helper class.
         */
        private RiskItemVersionManagerTestHelper createRoot() throws DataObjectException {
            Transaction tx = _kb.beginTransaction();
            KnowledgeObject ko = _kb.createKnowledgeObject("testRiskItemRoot");
            tx.commit();
            return (RiskItemVersionManagerTestHelper) WrapperFactory.getWrapper(ko);
        }

        @Override
        protected void doTearDown() throws Exception {
            deleteRoot(_rootElement);
        }

        /**
         * Deletion also runs in its own committed transaction, taken from the root's own knowledge
         * base.
         */
        private void deleteRoot(RiskItemVersionManagerTestHelper root) {
            Transaction tx = root.getKnowledgeBase().beginTransaction();
            root.tDelete();
            tx.commit();
        }
    }

    public static void main(String[] args) {
    	Logger.configureStdout();
        TestRunner.run(suite());
    }

}
