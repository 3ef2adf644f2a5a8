/*
 * Builds one test for every test class in this package through BasicTestCase.createTests,
 * reporting problems to a LogProtocol. It then reorders the result with TestUtils.rearrange.
 */
package test.com.top_logic.risk.base.report;

import com.top_logic.basic.LogProtocol;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.TestUtils;

/**
 * Test-Suite for <code>com.top_logic.risk.base.report</code>
 */
public final class TestAll {

	public static Test suite() {
    	String                 testPackageName = TestAll.class.getPackage().getName();
    	LogProtocol            log             = new LogProtocol(TestAll.class);
		Test                   allTests        = BasicTestCase.createTests(testPackageName, log, true);
		TestUtils.rearrange(allTests);
		return allTests;
	}
}
