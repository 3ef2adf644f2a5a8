package com.top_logic.risk.base.issues;

import com.top_logic.risk.base.RiskItemHolder;

import java.util.Date;
import java.util.List;

/**
 * A holder of issues.
 */
public interface IssueHolder extends RiskItemHolder {

	/** Creates an issue held here; IllegalArgumentException for a null date or no name. */
	Issue createIssue(Date aPlanned, String aName, int aPriority);

	/** Holds the given issue too; false where it is held here already, IllegalArgumentException for null. */
	boolean addIssue(Issue anIssue);

	/** The issues held here. */
	List<Issue> getIssues();
}
