package com.top_logic.risk.base.version;

/**
 * Describes a version of the risk items of a {@link RiskItemVersionManager}.
 */
public class VersionDescriptor {

	private final int id;

	private final int number;

	private final RiskItemVersionHolder holder;

	/**
	 * Creates a descriptor.
	 *
	 * @param anID     The identifier of the version, -1 where it has none.
	 * @param aNumber  The number of the version, 0 for the current one.
	 * @param aHolder  The holder of the version's risk items.
	 */
	public VersionDescriptor(int anID, int aNumber, RiskItemVersionHolder aHolder) {
		this.id = anID;
		this.number = aNumber;
		this.holder = aHolder;
	}

	/** The holder of the version's risk items. */
	public RiskItemVersionHolder getHolder() {
		return this.holder;
	}

	@Override
	public String toString() {
		return "Version " + this.number + " (" + this.id + ")";
	}
}
