/* Stand-in for the platform's application test setup (stubs/): starting the application reads the settings. */
package test.com.top_logic.layout.scripting;

import com.top_logic.basic.Settings;
import com.top_logic.basic.col.MutableInteger;

import junit.framework.Test;

import test.com.top_logic.basic.RearrangableThreadContextSetup;

/**
 * Starts the application around tests.
 */
public class ApplicationTestSetup extends RearrangableThreadContextSetup {

	private static final MutableInteger SETUP_CNT = new MutableInteger();

	private ApplicationTestSetup(Test aTest) {
		super(aTest, SETUP_CNT);
	}

	/** The given test, run in the started application. */
	public static Test wrap(Test aTest) {
		return new ApplicationTestSetup(aTest);
	}

	@Override
	protected void doSetUp() throws Exception {
		Settings.start();
	}

	@Override
	protected void doTearDown() {
		Settings.stop();
	}
}
