package com.top_logic.risk.base;

import com.top_logic.knowledge.wrap.Wrapper;
import com.top_logic.util.error.TopLogicException;

import java.util.Date;
import java.util.List;

/**
 * The common type of goals, risks, issues and activities; items sort by their creation.
 */
public interface RiskItem extends Wrapper {

	/** The name of this item. */
	String getName();

	/** Sets the name of this item; IllegalArgumentException for null or "". */
	void setName(String aName) throws IllegalArgumentException, TopLogicException;

	/** The description of this item. */
	String getDescription();

	/** Sets the description of this item. */
	void setDescription(String aDesc) throws TopLogicException;

	/** The state of this item, {@link #getStateOpened()} or {@link #getStateClosed()}. */
	String getStatus();

	/** Sets the state of this item; IllegalArgumentException for another state than opened or closed. */
	void setStatus(String aState) throws IllegalArgumentException, TopLogicException;

	/** The state of an open item, the state of a new item. */
	String getStateOpened();

	/** The state of a closed item. */
	String getStateClosed();

	/** The date this item was closed, or null while it is not closed. */
	Date getDateClosed();

	/** The holders that hold this item. */
	List<RiskItemHolder> getHolders();
}
