package com.top_logic.risk.base.goals;

import com.top_logic.risk.base.RiskItem;

import java.util.Date;
import java.util.List;

/**
 * A goal: a risk item planned for a date, with sub goals.
 */
public interface Goal extends RiskItem {

	/** The date this goal is planned for. */
	Date getPlannedDate();

	/** Sets the date this goal is planned for; IllegalArgumentException for null. */
	void setPlannedDate(Date aDate);

	/** The sub goals of this goal. */
	List<Goal> getSubGoals();

	/** Adds the given goal (not null) as a sub goal; false where it is one already. */
	boolean addSubGoal(Goal aGoal);

	/** Removes the given sub goal (not null); IllegalArgumentException where it is none. */
	boolean removeSubGoal(Goal aGoal);

	/** The goals this goal is a sub goal of. */
	List<Goal> getParentGoals();
}
