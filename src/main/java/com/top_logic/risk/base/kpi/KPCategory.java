package com.top_logic.risk.base.kpi;

import com.top_logic.element.structured.StructuredElement;

import java.util.List;

/**
 * A category of the KPI structure, holding categories and numeric indicators.
 */
public interface KPCategory extends StructuredElement {

	/** The KP number of this category ("" for the root). */
	String getKPNr();

	/** The description of this category. */
	String getDescription();

	/** Sets the description of this category. */
	void setDescription(String aDesc);

	/** The categories below this one, itself not. */
	List<KPCategory> getAllCategories();

	/** The numeric indicators below this category. */
	List<KPNumeric> getAllNumeric();

	/** This category. */
	KPCategory getCategoryParent();
}
