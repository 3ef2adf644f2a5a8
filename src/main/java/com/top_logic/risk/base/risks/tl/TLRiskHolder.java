/*
 * Default risk handling for any holder. createRisk creates and links a "Risk" item with the given
 * name and then sets its description. Unlike the goal, issue and activity holders, it takes no
 * planned date.
 */
package com.top_logic.risk.base.risks.tl;

import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.risks.RiskHolder;
import com.top_logic.risk.base.tl.TLRiskItemHolder;

import java.util.List;

/**
 * A {@link RiskHolder} by the rules of {@link TLRiskItemHolder}.
 */
public interface TLRiskHolder extends RiskHolder, TLRiskItemHolder {

	@Override
	default Risk createRisk(String aName, String aDescription) {
		Risk theRisk = (Risk) createRiskItem(TLRisk.KO_TYPE, aName);
		// The description goes in unchecked, so null is accepted here, unlike the name, which
		// createRiskItem requires.
		theRisk.setDescription(aDescription);
		return theRisk;
	}

	@Override
	default boolean addRisk(Risk aRisk) {
		return addRiskItem(aRisk);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	default List<Risk> getRisks() {
		return (List) getDirectRiskItems(TLRisk.KO_TYPE);
	}
}
