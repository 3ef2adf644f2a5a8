/*
 * Checks that taking a risk item version stores copies of the manager's goals and risks. The test
 * builds a manager through the default knowledge base, adds three goals and one risk shared by two
 * of them, and records a version. It then renames the original risk to show that the copy is
 * separate, and checks that a descriptor the manager never issued is refused.
 */
package test.com.top_logic.risk;

import com.top_logic.knowledge.service.KnowledgeBaseFactory;
import com.top_logic.knowledge.wrap.WrapperFactory;
import com.top_logic.risk.base.RiskItem;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.risks.RiskHolder;
import com.top_logic.risk.base.version.RiskItemVersionHolder;
import com.top_logic.risk.base.version.VersionDescriptor;

import java.util.Date;

import junit.framework.Test;
import junit.framework.TestSuite;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.risk.testobjects.RiskItemVersionManagerTestHelper;

/**
 * Testing that a version holds copies of the manager's risk items.
 */
public class TestRiskItemVersionCopies extends BasicTestCase {

	/** Creates this test case. */
	public TestRiskItemVersionCopies(String aTest) {
		super(aTest);
	}

	/** An item held twice is copied once; the copies keep their values when the originals change. */
	public void testVersionCopies() throws Exception {
		// The manager is a raw knowledge object of the helper's type wrapped by the wrapper
		// factory, so the cast holds only if that type maps to the helper class.
		RiskItemVersionManagerTestHelper theManager = (RiskItemVersionManagerTestHelper) WrapperFactory.getWrapper(
			KnowledgeBaseFactory.getInstance().getDefaultKnowledgeBase().createKnowledgeObject(RiskItemVersionManagerTestHelper.KO_TYPE));
		Goal theGoal1 = theManager.createGoal(new Date(), "G1");
		Goal theGoal2 = theManager.createGoal(new Date(), "G2");
		theManager.createGoal(new Date(), "G3");
		// One risk, created under the first goal and then added to the second, so it has two
		// holders when the version is taken.
		Risk theRisk = ((RiskHolder) theGoal1).createRisk("R", null);
		((RiskHolder) theGoal2).addRisk(theRisk);

		VersionDescriptor theDescriptor = theManager.createRiskItemVersion();
		RiskItemVersionHolder theVersion = theManager.getRiskItemVersionHolder(theDescriptor);
		// Renaming after the version is made shows whether the version shares the live object or
		// holds its own copy.
		theRisk.setName("Renamed");

		assertSame(theManager, theVersion.getResponsibleManager());
		// The three goals are the direct items; G3 has no risks but still counts.
		assertEquals(3, theVersion.getDirectRiskItems(null).size());
		// Three goal copies plus one risk copy: the shared risk is copied once, not once per
		// holder, so the count is 4 rather than 5.
		assertEquals(4, theVersion.getAllRiskItems(null).size());
		RiskItem theCopy = theVersion.getAllRiskItems("Risk").iterator().next();
		assertNotSame(theRisk, theCopy);
		assertEquals("R", theCopy.getName());
		// The single copy keeps links to both goal holders.
		assertEquals(2, theCopy.getHolders().size());
		try {
			// A descriptor that names no version of this manager must raise an
			// IllegalArgumentException instead of giving a holder.
			theManager.getRiskItemVersionHolder(new VersionDescriptor(-1, 1, theVersion));
			fail("A descriptor of no version of the manager gives a holder.");
		}
		catch (IllegalArgumentException ex) {
			// expected
		}
	}

	/** Creates the test suite. */
	public static Test suite() {
		return RiskTestSetup.createRiskTestSetup(new TestSuite(TestRiskItemVersionCopies.class));
	}
}
