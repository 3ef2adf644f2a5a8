package test.com.top_logic.risk.base.kpi;

import com.top_logic.risk.base.kpi.KPCategory;
import com.top_logic.risk.base.kpi.KPFactory;

import junit.framework.Test;
import junit.framework.TestSuite;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.risk.RiskTestSetup;

/**
 * Testing the KP numbers that the KPI structure suite leaves open.
 */
public class TestKPNumbers extends BasicTestCase {

	/** Creates this test case. */
	public TestKPNumbers(String aTest) {
		super(aTest);
	}

	/** The next number follows the last child's number as a number, not as a string, and so does the order. */
	public void testGuessAfterTen() {
		// Ten children numbered 1 to 10, so the last child's number has two digits.
		KPCategory theRoot = KPFactory.getRootCategory();
		for (int theNr = 1; theNr <= 10; theNr++) {
			KPFactory.getInstance().newKPCategory(theRoot, "Category", Integer.toString(theNr));
		}
		// The last part "10" is parsed and incremented as a number, giving "11".
		assertEquals("11", KPFactory.guessNextKPNr(theRoot));
		// With no earlier children, indices 1 and 9 hold "2" and "10"; as text "10" would sort
		// first.
		assertTrue(KPFactory.DEFAULT_COMPARATOR.compare(theRoot.getChildren().get(1), theRoot.getChildren().get(9)) < 0);
	}

	/** Creates the test suite. */
	public static Test suite() {
		return RiskTestSetup.createRiskTestSetup(new TestSuite(TestKPNumbers.class));
	}
}
