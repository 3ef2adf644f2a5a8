package com.top_logic.risk.base.report;

import com.top_logic.risk.base.risks.Risk;

/**
 * A risk with the label it shows in a risk index report.
 */
public class RiskIndexVO {

	private final String label;

	private final Risk object;

	/** Creates the value of the given risk with the given label. */
	public RiskIndexVO(String aLabel, Risk aRisk) {
		this.label = aLabel;
		this.object = aRisk;
	}

	/** The label of the risk. */
	public String getLabel() {
		return this.label;
	}

	/** The risk. */
	public Risk getObject() {
		return this.object;
	}
}
