package com.top_logic.risk.base.kpi;

import com.top_logic.element.structured.StructuredElement;
import com.top_logic.knowledge.wrap.unit.Unit;

import java.text.NumberFormat;

/**
 * A numeric indicator of the KPI structure.
 */
public interface KPNumeric extends StructuredElement {

	/** The unit of this indicator, "piece0" on a new one. */
	Unit getUnit();

	/** Sets the unit of this indicator. */
	void setUnit(Unit aUnit);

	/** A format of this indicator's values, with its unit's decimals in the user's locale. */
	NumberFormat getFormat();

	/** The category this indicator stands in. */
	KPCategory getCategoryParent();
}
