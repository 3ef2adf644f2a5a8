package com.top_logic.risk.base.activities;

import com.top_logic.risk.base.RiskItem;

import java.util.Date;

/**
 * An activity: a risk item planned for a date, with a forecast date.
 */
public interface Activity extends RiskItem {

	/** The date this activity is planned for. */
	Date getPlannedDate();

	/** Sets the date this activity is planned for; IllegalArgumentException for null. */
	void setPlannedDate(Date aDate);

	/** The date this activity is forecast to end, null on a new activity. */
	Date getForeCastDate();

	/** Sets the date this activity is forecast to end. */
	void setForeCastDate(Date aDate);
}
