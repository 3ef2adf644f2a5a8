/*
 * JUnit suite checking risk item rules on the "goalElement" structure. One test creates a goal on
 * a structure child, puts a risk, an issue and an activity under it, and reads back their values
 * and holders. Other tests cover the risk index arithmetic and the closing date set when a goal is
 * closed. Every item is built through the holder create methods, and suite() hands the tests to
 * RiskTestSetup.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.shared.collection.CollectionUtilShared;
import com.top_logic.element.structured.StructuredElement;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.risk.base.activities.Activity;
import com.top_logic.risk.base.activities.ActivityHolder;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.issues.Issue;
import com.top_logic.risk.base.issues.IssueHolder;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.risks.RiskHolder;

import java.util.Date;

import junit.framework.Test;
import junit.framework.TestSuite;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Testing the rules of risk items that the other suites leave open.
 */
public class TestRiskItemRules extends BasicTestCase {

	/** Creates this test case. */
	public TestRiskItemRules(String aTest) {
		super(aTest);
	}

	/** A goal on a child of the goal structure, with a risk, an issue and an activity, keeps their values. */
	public void testItemsOnStructureChild() throws Exception {
		StructuredElement theRoot = StructuredElementFactory.getInstanceForStructure("goalElement").getRoot();
		// Creates the child with the first children type the root offers; the cast requires that
		// child to be a GoalHolder, as TLGoalElement is.
		GoalHolder theChild = (GoalHolder) theRoot.createChild("Child", CollectionUtilShared.getFirst(theRoot.getChildrenTypes()));
		// A fixed date of 1000 ms after the epoch keeps the equality checks below independent of
		// the clock.
		Date theDate = new Date(1000);
		Goal theGoal = theChild.createGoal(theDate, "Goal");
		Risk theRisk = ((RiskHolder) theGoal).createRisk("Risk", "Risk description");
		Issue theIssue = ((IssueHolder) theGoal).createIssue(theDate, "Issue", 3);
		Activity theActivity = ((ActivityHolder) theGoal).createActivity(theDate, "Activity");
		theRisk.setProbability(50);
		theIssue.setSolution("Solution");
		theActivity.setForeCastDate(theDate);

		// The goal was created and linked by the child, so the child is its first and only holder.
		assertSame(theChild, theGoal.getHolders().get(0));
		assertEquals("Goal", theGoal.getName());
		assertEquals(theDate, theGoal.getPlannedDate());
		assertEquals("Risk description", theRisk.getDescription());
		assertEquals(50., theRisk.getProbability(), 0.);
		assertEquals(3, theIssue.getPriority());
		assertEquals("Solution", theIssue.getSolution());
		assertEquals(theDate, theActivity.getForeCastDate());
		// The goal holds exactly the risk, issue and activity created on it; with a null type
		// nothing is filtered, so the list has three entries.
		assertEquals(3, ((RiskHolder) theGoal).getDirectRiskItems(null).size());
	}

	/** The risk index is probability times impact divided by 100. */
	public void testRiskIndex() throws Exception {
		// A null description is accepted, because createRisk passes it to setDescription
		// unchecked.
		Risk theRisk = ((RiskHolder) createGoal()).createRisk("Risk", null);
		theRisk.setProbability(50);
		theRisk.setImpact(40);
		// 50 * 40 / 100 = 20; the delta absorbs floating-point rounding.
		assertEquals(20., theRisk.getRiskIndex(), 0.001);
	}

	/** Closing an item sets its date closed. */
	public void testDateClosed() throws Exception {
		Goal theGoal = createGoal();
		// A new goal's status reads as opened, so closing is a real change, and setStatus stores
		// the current time as the closing date.
		theGoal.setStatus(theGoal.getStateClosed());
		assertNotNull(theGoal.getDateClosed());
	}

	/**
	 * Each call adds a fresh goal to the structure root, so goals from earlier calls stay held
	 * there.
	 */
	private Goal createGoal() {
		return ((GoalHolder) StructuredElementFactory.getInstanceForStructure("goalElement").getRoot()).createGoal(new Date(), "Goal");
	}

	/** Creates the test suite. */
	public static Test suite() {
		return RiskTestSetup.createRiskTestSetup(new TestSuite(TestRiskItemRules.class));
	}
}
