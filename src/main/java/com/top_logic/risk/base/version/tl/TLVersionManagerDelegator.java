package com.top_logic.risk.base.version.tl;

import com.top_logic.risk.base.RiskItem;
import com.top_logic.risk.base.goals.Goal;
import com.top_logic.risk.base.tl.TLRiskItem;
import com.top_logic.risk.base.tl.TLRiskItemHolder;
import com.top_logic.risk.base.version.RiskItemVersionHolder;
import com.top_logic.risk.base.version.RiskItemVersionManager;
import com.top_logic.risk.base.version.VersionDescriptor;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the work of a {@link RiskItemVersionManager}: a version holds copies of the manager's risk items.
 */
public class TLVersionManagerDelegator {

	/** The attribute of the manager holding the descriptors of the versions made. */
	private static final String VERSIONS = "versions";

	private final RiskItemVersionManager manager;

	/** Creates a delegator doing the work of the given manager. */
	public TLVersionManagerDelegator(RiskItemVersionManager aManager) {
		this.manager = aManager;
	}

	/**
	 * Makes a new version holder holding copies of the manager's risk items, each copied once with its
	 * values, held items and sub goals; returns its descriptor.
	 */
	public VersionDescriptor createRiskItemVersion() {
		TLRiskItemVersionHolder theVersion = (TLRiskItemVersionHolder) TLRiskItem.newWrapper(this.manager.getKnowledgeBase(), TLRiskItemVersionHolder.KO_TYPE);
		List<VersionDescriptor> theDescriptors = getRiskItemVersionDescriptors();
		VersionDescriptor theDescriptor = new VersionDescriptor(-1, theDescriptors.size(), theVersion);
		theVersion.setVersion(theDescriptor);
		theVersion.setValue(TLRiskItemVersionHolder.MANAGER, this.manager);
		Map<RiskItem, RiskItem> theCopies = new HashMap<>();
		for (RiskItem theItem : this.manager.getDirectRiskItems(null)) {
			theVersion.addRiskItem(copy(theItem, theCopies));
		}
		List<VersionDescriptor> theVersions = TLRiskItem.getList(this.manager, VERSIONS);
		theVersions.add(theDescriptor);
		this.manager.setValue(VERSIONS, theVersions);
		return theDescriptor;
	}

	private RiskItem copy(RiskItem anItem, Map<RiskItem, RiskItem> someCopies) {
		RiskItem theCopy = someCopies.get(anItem);
		if (theCopy == null) {
			theCopy = (RiskItem) TLRiskItem.newWrapper(this.manager.getKnowledgeBase(), anItem.getKnowledgeObject().getType());
			someCopies.put(anItem, theCopy);
			for (String theAttribute : anItem.getKnowledgeObject().getAttributeNames()) {
				Object theValue = anItem.getValue(theAttribute);
				if (!(theValue instanceof List)) { // Lists link to other items: the copy links to their copies.
					theCopy.setValue(theAttribute, theValue);
				}
			}
			if (anItem instanceof TLRiskItemHolder) {
				for (RiskItem theHeld : ((TLRiskItemHolder) anItem).getDirectRiskItems(null)) {
					((TLRiskItemHolder) theCopy).addRiskItem(copy(theHeld, someCopies));
				}
			}
			if (anItem instanceof Goal) {
				for (Goal theSubGoal : ((Goal) anItem).getSubGoals()) {
					((Goal) theCopy).addSubGoal((Goal) copy(theSubGoal, someCopies));
				}
			}
		}
		return theCopy;
	}

	/** The descriptor of the current version, then one per version made. */
	public List<VersionDescriptor> getRiskItemVersionDescriptors() {
		List<VersionDescriptor> theDescriptors = TLRiskItem.getList(this.manager, VERSIONS);
		theDescriptors.add(0, this.manager.getRiskItemVersionDescriptor());
		return theDescriptors;
	}

	/** The manager or the version whose descriptor is the given one; IllegalArgumentException for another. */
	public RiskItemVersionHolder getRiskItemVersionHolder(VersionDescriptor aVersion) {
		if (aVersion == this.manager.getRiskItemVersionDescriptor()) {
			return this.manager;
		}
		if (!TLRiskItem.getList(this.manager, VERSIONS).contains(aVersion)) {
			throw new IllegalArgumentException("No version of " + this.manager + ": " + aVersion);
		}
		return aVersion.getHolder();
	}

	/** The manager's risk items of the given type (null: of every type). */
	public Collection<RiskItem> getCurrentRiskItems(String aType) {
		return this.manager.getAllRiskItems(aType);
	}
}
