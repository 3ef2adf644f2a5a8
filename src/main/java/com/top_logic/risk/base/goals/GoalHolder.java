package com.top_logic.risk.base.goals;

import com.top_logic.risk.base.RiskItemHolder;

import java.util.Date;
import java.util.List;

/**
 * A holder of goals.
 */
public interface GoalHolder extends RiskItemHolder {

	/** Creates a goal held here; IllegalArgumentException for a null date or no name. */
	Goal createGoal(Date aPlanned, String aName);

	/** Holds the given goal too; false where it is held here already, IllegalArgumentException for null. */
	boolean addGoal(Goal aGoal);

	/** The goals held here. */
	List<Goal> getGoals();
}
