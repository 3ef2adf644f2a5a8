/*
 * Default goal handling for any holder. createGoal checks the planned date, creates a held "Goal"
 * item via createRiskItem and sets the date. addGoal and getGoals delegate to the generic holder
 * rules with the goal type.
 */
package com.top_logic.risk.base.goals.tl;

import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.goals.GoalHolder;
import com.top_logic.risk.base.tl.TLRiskItem;
import com.top_logic.risk.base.tl.TLRiskItemHolder;

import java.util.Date;
import java.util.List;

/**
 * A {@link GoalHolder} by the rules of {@link TLRiskItemHolder}.
 */
public interface TLGoalHolder extends GoalHolder, TLRiskItemHolder {

	@Override
	default Goal createGoal(Date aPlanned, String aName) {
		// Validated before createRiskItem, so a missing date throws without leaving a new, already
		// linked goal behind.
		TLRiskItem.require(aPlanned, "planned date");
		Goal theGoal = (Goal) createRiskItem(TLGoal.KO_TYPE, aName);
		theGoal.setPlannedDate(aPlanned);
		return theGoal;
	}

	@Override
	default boolean addGoal(Goal aGoal) {
		return addRiskItem(aGoal);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	default List<Goal> getGoals() {
		return (List) getDirectRiskItems(TLGoal.KO_TYPE);
	}
}
