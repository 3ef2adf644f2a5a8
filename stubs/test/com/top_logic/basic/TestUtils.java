/* Stand-in for the platform's test helpers (stubs/). */
package test.com.top_logic.basic;

import junit.framework.Test;

/**
 * Test helpers.
 */
public final class TestUtils {

	/**
	 * Rearranges the setups of the given test so that tests sharing a setup share one run of it. Here
	 * each setup already runs once around all of its tests, so the order stays as it is.
	 */
	public static void rearrange(Test aTest) {
		// Nothing to rearrange.
	}
}
