/*
 * Default issue handling for any holder. createIssue checks the planned date, creates and links an
 * "Issue" item, and then stores its date and priority. addIssue and getIssues delegate to the
 * generic holder rules with the issue type.
 */
package com.top_logic.risk.base.issues.tl;

import com.top_logic.risk.base.issues.Issue;
import com.top_logic.risk.base.issues.IssueHolder;
import com.top_logic.risk.base.tl.TLRiskItem;
import com.top_logic.risk.base.tl.TLRiskItemHolder;

import java.util.Date;
import java.util.List;

/**
 * An {@link IssueHolder} by the rules of {@link TLRiskItemHolder}.
 */
public interface TLIssueHolder extends IssueHolder, TLRiskItemHolder {

	@Override
	default Issue createIssue(Date aPlanned, String aName, int aPriority) {
		// A null planned date fails here, before an item is created and held.
		TLRiskItem.require(aPlanned, "planned date");
		Issue theIssue = (Issue) createRiskItem(TLIssue.KO_TYPE, aName);
		theIssue.setPlannedDate(aPlanned);
		// Setting the priority at creation keeps getPriority from unboxing null on a new issue.
		theIssue.setPriority(aPriority);
		return theIssue;
	}

	@Override
	default boolean addIssue(Issue anIssue) {
		return addRiskItem(anIssue);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	default List<Issue> getIssues() {
		return (List) getDirectRiskItems(TLIssue.KO_TYPE);
	}
}
