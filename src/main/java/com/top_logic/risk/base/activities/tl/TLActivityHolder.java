/*
 * Default activity handling for any holder. createActivity checks the planned date, creates a held
 * "Activity" item through createRiskItem and then sets the date. addActivity and getActivities
 * reuse the generic link and type filter of TLRiskItemHolder.
 */
package com.top_logic.risk.base.activities.tl;

import com.top_logic.risk.base.activities.Activity;
import com.top_logic.risk.base.activities.ActivityHolder;
import com.top_logic.risk.base.tl.TLRiskItem;
import com.top_logic.risk.base.tl.TLRiskItemHolder;

import java.util.Date;
import java.util.List;

/**
 * An {@link ActivityHolder} by the rules of {@link TLRiskItemHolder}.
 */
public interface TLActivityHolder extends ActivityHolder, TLRiskItemHolder {

	@Override
	default Activity createActivity(Date aPlanned, String aName) {
		// Checked first, so a null planned date throws IllegalArgumentException before any object
		// is created and linked to this holder.
		TLRiskItem.require(aPlanned, "planned date");
		Activity theActivity = (Activity) createRiskItem(TLActivity.KO_TYPE, aName);
		theActivity.setPlannedDate(aPlanned);
		return theActivity;
	}

	@Override
	default boolean addActivity(Activity anActivity) {
		return addRiskItem(anActivity);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	default List<Activity> getActivities() {
		// getDirectRiskItems returns a new list filtered by knowledge object type, and the raw
		// cast only retypes it as activities.
		return (List) getDirectRiskItems(TLActivity.KO_TYPE);
	}
}
