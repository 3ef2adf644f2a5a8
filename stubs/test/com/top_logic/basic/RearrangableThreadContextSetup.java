/* Stand-in for the platform's shared test setup (stubs/). */
package test.com.top_logic.basic;

import com.top_logic.basic.col.MutableInteger;

import junit.extensions.TestSetup;
import junit.framework.Test;

/**
 * A setup run once however deeply setups sharing its counter are nested.
 */
public abstract class RearrangableThreadContextSetup extends TestSetup {

	private final MutableInteger setupCount;

	/** Creates a setup around the given test, counting its nesting in the given counter. */
	public RearrangableThreadContextSetup(Test aTest, MutableInteger aSetupCount) {
		super(aTest);
		this.setupCount = aSetupCount;
	}

	@Override
	protected final void setUp() throws Exception {
		if (this.setupCount.inc() == 1) {
			doSetUp();
		}
	}

	@Override
	protected final void tearDown() throws Exception {
		if (this.setupCount.dec() == 0) {
			doTearDown();
		}
	}

	/** Sets up what the tests need. */
	protected abstract void doSetUp() throws Exception;

	/** Tears down what {@link #doSetUp()} set up. */
	protected abstract void doTearDown() throws Exception;
}
