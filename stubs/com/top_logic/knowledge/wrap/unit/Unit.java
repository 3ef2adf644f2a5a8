/* Stand-in for the platform's unit (stubs/). */
package com.top_logic.knowledge.wrap.unit;

/**
 * A unit of measure.
 */
public interface Unit {

	/** The number of decimals a value of this unit shows. */
	int getDecimals();
}
