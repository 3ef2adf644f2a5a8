package com.top_logic.risk.base.statusreport;

import com.top_logic.knowledge.wrap.Wrapper;

/**
 * The status report of a holder of risk items.
 */
public interface RiskItemStatusreport extends Wrapper {

	/** The holder of this report, or null. */
	RiskItemStatusreportHolder getRiskItemStatusreportHolder();
}
