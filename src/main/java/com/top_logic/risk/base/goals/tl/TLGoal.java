package com.top_logic.risk.base.goals.tl;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.activities.tl.TLActivityHolder;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.issues.tl.TLIssueHolder;
import com.top_logic.risk.base.risks.tl.TLRiskHolder;
import com.top_logic.risk.base.tl.TLRiskItem;

import java.util.List;

/**
 * A {@link Goal}, holding risks, issues and activities.
 */
public class TLGoal extends TLRiskItem implements Goal, TLRiskHolder, TLIssueHolder, TLActivityHolder {

	/** The KnowledgeItem type. */
	public static final String KO_TYPE = "Goal";

	/** The attribute holding the list of sub goals. */
	private static final String SUB_GOALS = "subGoals";

	/** The attribute holding the list of parent goals. */
	private static final String PARENT_GOALS = "parentGoals";

	/** Creates a wrapper of the given object. */
	public TLGoal(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public List<Goal> getSubGoals() {
		return getList(this, SUB_GOALS);
	}

	@Override
	public boolean addSubGoal(Goal aGoal) {
		assert aGoal != null : "No sub goal to add.";
		return link(this, SUB_GOALS, aGoal, PARENT_GOALS);
	}

	@Override
	public boolean removeSubGoal(Goal aGoal) {
		assert aGoal != null : "No sub goal to remove.";
		if (!unlink(this, SUB_GOALS, aGoal, PARENT_GOALS)) {
			throw new IllegalArgumentException(aGoal + " is no sub goal of " + this);
		}
		return true;
	}

	@Override
	public List<Goal> getParentGoals() {
		return getList(this, PARENT_GOALS);
	}
}
