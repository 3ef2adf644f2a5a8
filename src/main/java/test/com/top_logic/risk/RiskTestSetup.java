/*
 * Prepares a test for the risk suite by passing it through the application test setup and then
 * through the single knowledge base setup.
 */
package test.com.top_logic.risk;

import junit.framework.Test;

import test.com.top_logic.knowledge.KBSetup;
import test.com.top_logic.layout.scripting.ApplicationTestSetup;

/**
 * Risk test suite setup.
 * 
 */
public class RiskTestSetup {

	public static Test createRiskTestSetup(Test aTest) {
		Test theApplicationBasedTest = ApplicationTestSetup.wrap(aTest);
		// The knowledge base setup gets the already application-wrapped test, so the two are
		// applied in that order.
		return KBSetup.getSingleKBTest(theApplicationBasedTest);
	}
}
