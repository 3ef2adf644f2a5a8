/*
 * Wraps an issue knowledge object and adds a solution text and an integer priority to the
 * TLRiskItem values. Through TLActivityHolder it can also hold activities.
 */
package com.top_logic.risk.base.issues.tl;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.activities.tl.TLActivityHolder;
import com.top_logic.risk.base.issues.Issue;
import com.top_logic.risk.base.tl.TLRiskItem;

/**
 * An {@link Issue}, holding activities.
 */
public class TLIssue extends TLRiskItem implements Issue, TLActivityHolder {

	/** The KnowledgeItem type. */
	public static final String KO_TYPE = "Issue";

	private static final String SOLUTION = "solution";

	private static final String PRIORITY = "priority";

	/** Creates a wrapper of the given object. */
	public TLIssue(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public String getSolution() {
		return (String) getValue(SOLUTION);
	}

	@Override
	public void setSolution(String aSolution) {
		// require rejects both null and "" with IllegalArgumentException, so this setter can never
		// clear a solution once it is set.
		setValue(SOLUTION, require(aSolution, "solution"));
	}

	@Override
	public int getPriority() {
		// Unboxing throws NullPointerException where no priority was ever stored; issues made by
		// createIssue always get one.
		return (Integer) getValue(PRIORITY);
	}

	@Override
	public void setPriority(int aPriority) {
		setValue(PRIORITY, aPriority);
	}
}
