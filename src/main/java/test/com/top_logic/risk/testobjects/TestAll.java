/*
 * Builds a JUnit suite from the tests that BasicTestCase.createTests finds in this package,
 * passing it a LogProtocol tied to this class, then applies TestUtils.rearrange before returning
 * the suite.
 */
package test.com.top_logic.risk.testobjects;

import com.top_logic.basic.LogProtocol;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.TestUtils;

/**
 * Collects all tests in this package.
 */
final public class TestAll {

	public static Test suite () {
		// The package name is read from the class at runtime, so the suite keeps scanning the
		// right package if the class is moved.
		final String testPackageName = TestAll.class.getPackage().getName();
		final LogProtocol log        = new LogProtocol(TestAll.class);
		final Test        result     = BasicTestCase.createTests (testPackageName, log, true);
		TestUtils.rearrange(result);
		return result;
	}
	
	
}
