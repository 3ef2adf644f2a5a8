/*
 * Tests creating a status report on a risk item version holder and then moving that report to a
 * second holder. A static root holder is created lazily and committed, and it is shared by the
 * separately constructed test instances. The suite runs create, move and cleanup in that order,
 * because the move test needs the report the create test left on the root.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.Logger;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.service.KnowledgeBaseFactory;
import com.top_logic.knowledge.wrap.Wrapper;
import com.top_logic.knowledge.wrap.WrapperFactory;
import com.top_logic.risk.base.statusreport.RiskItemStatusreport;
import com.top_logic.risk.base.statusreport.RiskItemStatusreportHolder;
import com.top_logic.risk.base.version.VersionDescriptor;
import com.top_logic.risk.base.version.tl.TLRiskItemVersionHolder;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Testing whether the creation of a statusreport on a riskholder goes well.
 */
public class TestRiskItemStatusreport extends BasicTestCase {

	/**
	 * Static so that state survives between the separate test instances of one suite run; cleanup
	 * resets it to null.
	 */
	static RiskItemStatusreportHolder myRootParent;

	/**
	 * Creates this test case.
	 */
	public TestRiskItemStatusreport(String aTest) {
		super(aTest);
	}

	/**
	 * Creates and commits the root only on first use, so later tests see the same committed holder
	 * and its report.
	 */
	protected RiskItemStatusreportHolder getRootParent() throws Exception {
		if (myRootParent == null) {
			myRootParent = createRootParent();
			assertTrue(((Wrapper)myRootParent).getKnowledgeBase().commit());
		}
		return myRootParent;
	}

	protected RiskItemStatusreportHolder createRootParent() throws Exception {
		KnowledgeObject aKO =
			KnowledgeBaseFactory.getInstance()
				.getDefaultKnowledgeBase()
				.createKnowledgeObject("RiskItemVersionHolder");
		TLRiskItemVersionHolder theNewVersionHolder =
			(TLRiskItemVersionHolder) WrapperFactory.getWrapper(aKO);
		VersionDescriptor theVersionDesc = new VersionDescriptor(-1, 1, theNewVersionHolder);
		theNewVersionHolder.setVersion(theVersionDesc);
		theNewVersionHolder.setValue("name", "TestRiskItemStatusreport");
		return theNewVersionHolder;
	}

	/** Test the creation of an statusreport */
	public void testCreateStatusReport() throws Exception {
		RiskItemStatusreport theNewReport = getRootParent().createRiskItemStatusreport();
		assertNotNull(theNewReport);
		assertNotNull(theNewReport.getRiskItemStatusreportHolder());
		assertTrue(
			((Wrapper)theNewReport).getKnowledgeBase().commit());
	}

	/** Test the moving of an statusreport to version */
	public void testMoveStatusReportToVersion() throws Exception {
		RiskItemStatusreport theReport = getRootParent().getRiskItemStatusreport();
		assertNotNull("Report does not exist", theReport);
		// A fresh, uncommitted holder that serves as the target of the move; it must start without
		// a report.
		RiskItemStatusreportHolder theVersionElement = createRootParent();
		assertNull(theVersionElement.getRiskItemStatusreport());
		assertTrue(theVersionElement.setRiskItemStatusreport(theReport));
		// The move takes the report away from the root, which therefore has none afterwards and
		// can create a new one.
		assertNull(getRootParent().getRiskItemStatusreport());
		assertNotNull(theVersionElement.getRiskItemStatusreport());
		assertNotNull(getRootParent().createRiskItemStatusreport());
		
	}

	/**
	 * Runs as the last suite entry; clearing the field lets a later run build a new root.
	 */
	public void cleanup() {
		if (myRootParent != null) {
			((Wrapper) myRootParent).tDelete();
		}
		myRootParent = null;
	}

	/**
	 * Creates the test suite.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite(TestRiskItemStatusreport.class.getName());
		suite.addTest(new TestRiskItemStatusreport("testCreateStatusReport"));
		suite.addTest(new TestRiskItemStatusreport("testMoveStatusReportToVersion"));
		// Order matters: the move test reads the report created earlier on the shared root.
		suite.addTest(new TestRiskItemStatusreport("cleanup"));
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
