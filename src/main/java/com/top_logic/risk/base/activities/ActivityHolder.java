package com.top_logic.risk.base.activities;

import com.top_logic.risk.base.RiskItemHolder;

import java.util.Date;
import java.util.List;

/**
 * A holder of activities.
 */
public interface ActivityHolder extends RiskItemHolder {

	/** Creates an activity held here; IllegalArgumentException for a null date or no name. */
	Activity createActivity(Date aPlanned, String aName);

	/** Holds the given activity too; false where it is held here already, IllegalArgumentException for null. */
	boolean addActivity(Activity anActivity);

	/** The activities held here. */
	List<Activity> getActivities();
}
