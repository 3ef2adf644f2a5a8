/* Stand-in for the platform's units (stubs/): the units are those the settings name. */
package com.top_logic.knowledge.wrap.unit;

import com.top_logic.basic.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The units the settings name ("unit." keys, valued with their decimals), one instance per name.
 */
public final class UnitWrapper implements Unit {

	private static final Map<String, UnitWrapper> UNITS = new HashMap<>();

	private final String name;

	private final int decimals;

	private UnitWrapper(String aName, int aDecimals) {
		this.name = aName;
		this.decimals = aDecimals;
	}

	/** The unit of the given name, or null where the settings name none. */
	public static synchronized Unit getInstance(String aName) {
		UnitWrapper theUnit = UNITS.get(aName);
		String theDecimals = Settings.get("unit." + aName);
		if (theUnit == null && theDecimals != null) {
			theUnit = new UnitWrapper(aName, Integer.parseInt(theDecimals.trim()));
			UNITS.put(aName, theUnit);
		}
		return theUnit;
	}

	@Override
	public int getDecimals() {
		return this.decimals;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
