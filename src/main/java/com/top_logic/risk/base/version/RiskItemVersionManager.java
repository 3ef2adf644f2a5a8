package com.top_logic.risk.base.version;

import com.top_logic.risk.base.RiskItem;

import java.util.Collection;
import java.util.List;

/**
 * A holder of the current risk items, making versions of them.
 */
public interface RiskItemVersionManager extends RiskItemVersionHolder {

	/** Makes a new version of the current risk items; returns its descriptor. */
	VersionDescriptor createRiskItemVersion();

	/** The descriptor of the current version, then one per version made. */
	List<VersionDescriptor> getRiskItemVersionDescriptors();

	/** The holder whose {@link #getRiskItemVersionDescriptor()} is the given descriptor. */
	RiskItemVersionHolder getRiskItemVersionHolder(VersionDescriptor aVersion);

	/** The current risk items of the given type (null: of every type). */
	Collection<RiskItem> getCurrentRiskItems(String aType);
}
