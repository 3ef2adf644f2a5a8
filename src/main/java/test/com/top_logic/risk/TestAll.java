/*
 * Collects the tests of this package through BasicTestCase.createTests, logging to a LogProtocol
 * for this class, then reorders them with TestUtils.rearrange before returning the suite.
 */
package test.com.top_logic.risk;

import com.top_logic.basic.LogProtocol;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.TestUtils;

/**
 * Master test suite.
 * 
 */
public final class TestAll {

	public static Test suite() {
		String testPackageName = TestAll.class.getPackage().getName();
		LogProtocol log = new LogProtocol(TestAll.class);
		Test result = BasicTestCase.createTests(testPackageName, log, true);
		TestUtils.rearrange(result);
        return result;
    }
}
