package com.top_logic.risk.base.goals.tl;

import com.top_logic.element.structured.StructuredElementWrapper;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.activities.tl.TLActivityHolder;
import com.top_logic.risk.base.issues.tl.TLIssueHolder;
import com.top_logic.risk.base.risks.tl.TLRiskHolder;

/**
 * A node of the goal structure "goalElement", holding goals, risks, issues and activities.
 */
public class TLGoalElement extends StructuredElementWrapper implements TLGoalHolder, TLRiskHolder, TLIssueHolder, TLActivityHolder {

	/** Creates a wrapper of the given object. */
	public TLGoalElement(KnowledgeObject anObject) {
		super(anObject);
	}
}
