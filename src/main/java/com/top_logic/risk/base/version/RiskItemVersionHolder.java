package com.top_logic.risk.base.version;

import com.top_logic.risk.base.RiskItemHolder;

/**
 * A holder of the risk items of one version.
 */
public interface RiskItemVersionHolder extends RiskItemHolder {

	/** The descriptor of the current version, the one a manager itself holds. */
	VersionDescriptor CURRENT_VERSION = new VersionDescriptor(-1, 0, null);

	/** The descriptor of the version held here. */
	VersionDescriptor getRiskItemVersionDescriptor();

	/** The manager this version belongs to. */
	RiskItemVersionManager getResponsibleManager();
}
