package com.top_logic.risk.base.tl;

import com.top_logic.risk.base.RiskItem;
import com.top_logic.risk.base.RiskItemHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The holding rules of every {@link RiskItemHolder}, kept on the holder's knowledge object.
 */
public interface TLRiskItemHolder extends RiskItemHolder {

	/** The attribute holding the list of held items. */
	String RISK_ITEMS = "riskItems";

	@Override
	default boolean moveRiskItem(RiskItem anItem, RiskItemHolder aTarget) {
		assert aTarget != null : "No holder to move to.";
		if (aTarget == this || !getDirectRiskItems(null).contains(anItem)) {
			return false;
		}
		removeRiskItem(anItem);
		((TLRiskItemHolder) aTarget).addRiskItem(anItem);
		return true;
	}

	@Override
	default void removeRiskItem(RiskItem anItem) {
		if (!TLRiskItem.unlink(this, RISK_ITEMS, anItem, TLRiskItem.HOLDERS)) {
			throw new IllegalArgumentException(anItem + " is not held by " + this);
		}
	}

	@Override
	default boolean isOnlyHolder(RiskItem anItem) {
		return anItem.getHolders().equals(Collections.singletonList(this));
	}

	@Override
	default List<RiskItem> getDirectRiskItems(String aType) {
		return ofType(TLRiskItem.getList(this, RISK_ITEMS), aType);
	}

	@Override
	default Collection<RiskItem> getAllRiskItems(String aType) {
		Set<RiskItem> theItems = new LinkedHashSet<>();
		collectRiskItems(theItems);
		return ofType(theItems, aType);
	}

	private static <C extends Collection<RiskItem>> C ofType(C someItems, String aType) {
		if (aType != null) {
			someItems.removeIf(theItem -> !aType.equals(theItem.getKnowledgeObject().getType()));
		}
		return someItems;
	}

	private void collectRiskItems(Set<RiskItem> someItems) {
		for (RiskItem theItem : getDirectRiskItems(null)) {
			if (someItems.add(theItem) && theItem instanceof TLRiskItemHolder) {
				((TLRiskItemHolder) theItem).collectRiskItems(someItems);
			}
		}
	}

	/** Holds the given item; false where it is held here already, IllegalArgumentException for null. */
	default boolean addRiskItem(RiskItem anItem) {
		return TLRiskItem.link(this, RISK_ITEMS, TLRiskItem.require(anItem, "item"), TLRiskItem.HOLDERS);
	}

	/** Creates an item of the given type and name, held by this holder; IllegalArgumentException for no name. */
	default TLRiskItem createRiskItem(String aType, String aName) {
		TLRiskItem.require(aName, "name");
		TLRiskItem theItem = (TLRiskItem) TLRiskItem.newWrapper(getKnowledgeBase(), aType);
		theItem.setName(aName);
		addRiskItem(theItem);
		return theItem;
	}
}
