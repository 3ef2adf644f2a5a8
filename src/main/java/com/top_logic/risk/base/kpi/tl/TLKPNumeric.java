/*
 * Wraps a numeric node of a structured element tree that holds a unit. getFormat builds a number
 * format for the context locale with exactly as many fraction digits as the unit's decimals.
 * getCategoryParent climbs the ancestors to the nearest category.
 */
package com.top_logic.risk.base.kpi.tl;

import com.top_logic.element.structured.StructuredElement;
import com.top_logic.element.structured.StructuredElementWrapper;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.wrap.unit.Unit;
import com.top_logic.knowledge.wrap.unit.UnitWrapper;
import com.top_logic.risk.base.kpi.KPCategory;
import com.top_logic.risk.base.kpi.KPNumeric;
import com.top_logic.util.TLContext;

import java.text.NumberFormat;

/**
 * A {@link KPNumeric}.
 */
public class TLKPNumeric extends StructuredElementWrapper implements KPNumeric {

	private static final String UNIT = "unit";

	/** Creates a wrapper of the given object. */
	public TLKPNumeric(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public Unit getUnit() {
		Unit theUnit = (Unit) getValue(UNIT);
		// Where no unit is stored, falls back to the unit registered as "piece0", so getFormat
		// always has a unit to read decimals from.
		return theUnit == null ? UnitWrapper.getInstance("piece0") : theUnit;
	}

	@Override
	public void setUnit(Unit aUnit) {
		setValue(UNIT, aUnit);
	}

	@Override
	public NumberFormat getFormat() {
		NumberFormat theFormat = NumberFormat.getNumberInstance(TLContext.getLocale());
		int theDecimals = getUnit().getDecimals();
		// Setting the minimum and maximum to the same value fixes the digit count. With 2
		// decimals, in an English locale, 3 shows as "3.00" and 3.456 shows as "3.46".
		theFormat.setMinimumFractionDigits(theDecimals);
		theFormat.setMaximumFractionDigits(theDecimals);
		return theFormat;
	}

	@Override
	public KPCategory getCategoryParent() {
		StructuredElement theParent = getParent();
		// Starts at the parent, so the node itself is never returned even if it is a category, and
		// climbs until an ancestor is a KPCategory.
		while (!(theParent instanceof KPCategory)) {
			theParent = theParent.getParent();
		}
		return (KPCategory) theParent;
	}
}
