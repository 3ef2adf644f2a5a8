package com.top_logic.risk.base.statusreport;

import com.top_logic.knowledge.wrap.Wrapper;

/**
 * A holder of one status report.
 */
public interface RiskItemStatusreportHolder extends Wrapper {

	/** Creates a new report, from now on this holder's. */
	RiskItemStatusreport createRiskItemStatusreport();

	/** The report of this holder, or null. */
	RiskItemStatusreport getRiskItemStatusreport();

	/** Makes the given report this holder's, taking it from its former holder; true. */
	boolean setRiskItemStatusreport(RiskItemStatusreport aReport);
}
