/* Stand-in for the platform's mutable integer (stubs/). */
package com.top_logic.basic.col;

/**
 * An int that can be changed, such as a counter shared between objects.
 */
public class MutableInteger {

	private int value;

	/** Adds one; returns the new value. */
	public int inc() {
		return ++this.value;
	}

	/** Takes one away; returns the new value. */
	public int dec() {
		return --this.value;
	}
}
