package com.top_logic.risk.base.risks;

import com.top_logic.risk.base.RiskItem;

/**
 * A risk: a risk item of a probability and an impact.
 */
public interface Risk extends RiskItem {

	/** The probability of this risk, 0 on a new risk. */
	double getProbability();

	/** Sets the probability of this risk. */
	void setProbability(double aProbability) throws IllegalArgumentException;

	/** The impact of this risk, 0 on a new risk. */
	double getImpact();

	/** Sets the impact of this risk. */
	void setImpact(double anImpact) throws IllegalArgumentException;

	/** The probability times the impact, divided by 100. */
	double getRiskIndex();
}
