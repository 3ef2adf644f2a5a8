package com.top_logic.risk.base;

import com.top_logic.knowledge.wrap.Wrapper;

import java.util.Collection;
import java.util.List;

/**
 * An object holding risk items; an item may be held by several holders at once.
 */
public interface RiskItemHolder extends Wrapper {

	/**
	 * Moves the given item from this holder to the given one (not null); false where the target is
	 * this holder or this holder does not hold the item.
	 */
	boolean moveRiskItem(RiskItem anItem, RiskItemHolder aTarget);

	/** Takes the given item from this holder; IllegalArgumentException where it is not held here. */
	void removeRiskItem(RiskItem anItem);

	/** Whether this holder is the only one holding the given item. */
	boolean isOnlyHolder(RiskItem anItem);

	/** The items this holder holds, of the given type (null: of every type). */
	List<RiskItem> getDirectRiskItems(String aType);

	/** The items this holder holds and those that they hold in turn, each once, of the given type (null: of every type). */
	Collection<RiskItem> getAllRiskItems(String aType);
}
