package com.top_logic.risk.base.issues;

import com.top_logic.risk.base.RiskItem;

import java.util.Date;

/**
 * An issue: a risk item planned for a date, with a priority and a solution.
 */
public interface Issue extends RiskItem {

	/** The date this issue is planned for. */
	Date getPlannedDate();

	/** Sets the date this issue is planned for; IllegalArgumentException for null. */
	void setPlannedDate(Date aDate);

	/** The solution of this issue, null on a new issue. */
	String getSolution();

	/** Sets the solution of this issue; IllegalArgumentException for null or "". */
	void setSolution(String aSolution);

	/** The priority of this issue. */
	int getPriority();

	/** Sets the priority of this issue. */
	void setPriority(int aPriority);
}
