package com.top_logic.risk.base.risks;

import com.top_logic.risk.base.RiskItemHolder;

import java.util.List;

/**
 * A holder of risks.
 */
public interface RiskHolder extends RiskItemHolder {

	/** Creates a risk held here; IllegalArgumentException for no name. */
	Risk createRisk(String aName, String aDescription);

	/** Holds the given risk too; false where it is held here already, IllegalArgumentException for null. */
	boolean addRisk(Risk aRisk);

	/** The risks held here. */
	List<Risk> getRisks();
}
