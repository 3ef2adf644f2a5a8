/*
 * Wraps an activity knowledge object and keeps its forecast date under the "foreCastDate"
 * attribute. The name, status, holders and planned date all come from TLRiskItem, whose
 * constructor receives the object.
 */
package com.top_logic.risk.base.activities.tl;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.activities.Activity;
import com.top_logic.risk.base.tl.TLRiskItem;

import java.util.Date;

/**
 * An {@link Activity}.
 */
public class TLActivity extends TLRiskItem implements Activity {

	/** The KnowledgeItem type. */
	public static final String KO_TYPE = "Activity";

	private static final String FORECAST_DATE = "foreCastDate";

	/** Creates a wrapper of the given object. */
	public TLActivity(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public Date getForeCastDate() {
		// Returns null where no forecast date has been set yet.
		return (Date) getValue(FORECAST_DATE);
	}

	@Override
	public void setForeCastDate(Date aDate) {
		setValue(FORECAST_DATE, aDate);
	}
}
