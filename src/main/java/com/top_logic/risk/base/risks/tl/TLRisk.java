/*
 * Wraps a risk knowledge object with probability and impact values, both read as 0 when unset, and
 * derives the risk index from them. Through TLActivityHolder it can also hold activities.
 */
package com.top_logic.risk.base.risks.tl;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.activities.tl.TLActivityHolder;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.tl.TLRiskItem;

/**
 * A {@link Risk}, holding activities.
 */
public class TLRisk extends TLRiskItem implements Risk, TLActivityHolder {

	/** The KnowledgeItem type. */
	public static final String KO_TYPE = "Risk";

	private static final String PROBABILITY = "probability";

	private static final String IMPACT = "impact";

	/** Creates a wrapper of the given object. */
	public TLRisk(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public double getProbability() {
		Double theValue = (Double) getValue(PROBABILITY);
		// Null means never set; returning 0 keeps the unboxing, and getRiskIndex, from failing on
		// a new risk.
		return theValue == null ? 0 : theValue;
	}

	@Override
	public void setProbability(double aProbability) {
		setValue(PROBABILITY, aProbability);
	}

	@Override
	public double getImpact() {
		Double theValue = (Double) getValue(IMPACT);
		return theValue == null ? 0 : theValue;
	}

	@Override
	public void setImpact(double anImpact) {
		setValue(IMPACT, anImpact);
	}

	@Override
	public double getRiskIndex() {
		// Treats probability as a percentage: probability 50 and impact 40 give 50 * 40 / 100 =
		// 20. An unset value makes the index 0.
		return getProbability() * getImpact() / 100;
	}
}
