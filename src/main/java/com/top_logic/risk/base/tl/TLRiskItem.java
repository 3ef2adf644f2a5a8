package com.top_logic.risk.base.tl;

import com.top_logic.dob.DataObjectException;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.service.KnowledgeBase;
import com.top_logic.knowledge.wrap.AbstractWrapper;
import com.top_logic.knowledge.wrap.Wrapper;
import com.top_logic.knowledge.wrap.WrapperFactory;
import com.top_logic.risk.base.RiskItem;
import com.top_logic.risk.base.RiskItemHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A {@link RiskItem} keeping its values on its knowledge object.
 */
public abstract class TLRiskItem extends AbstractWrapper implements RiskItem {

	/** The attribute holding the list of holders. */
	public static final String HOLDERS = "holders";

	private static final String NAME = "name";

	private static final String DESCRIPTION = "description";

	private static final String STATUS = "status";

	private static final String DATE_CLOSED = "dateClosed";

	private static final String PLANNED_DATE = "plannedDate";

	private static final String STATE_OPENED = "riskItem.state.opened";

	private static final String STATE_CLOSED = "riskItem.state.closed";

	/** Creates a wrapper of the given object. */
	protected TLRiskItem(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public String getName() {
		return (String) getValue(NAME);
	}

	@Override
	public void setName(String aName) {
		setValue(NAME, require(aName, "name"));
	}

	@Override
	public String getDescription() {
		return (String) getValue(DESCRIPTION);
	}

	@Override
	public void setDescription(String aDesc) {
		setValue(DESCRIPTION, aDesc);
	}

	@Override
	public String getStatus() {
		String theStatus = (String) getValue(STATUS);
		return theStatus == null ? STATE_OPENED : theStatus;
	}

	@Override
	public void setStatus(String aState) {
		if (!STATE_OPENED.equals(aState) && !STATE_CLOSED.equals(aState)) {
			throw new IllegalArgumentException("No state of a risk item: " + aState);
		}
		if (!aState.equals(getStatus())) {
			setValue(DATE_CLOSED, STATE_CLOSED.equals(aState) ? new Date() : null);
			setValue(STATUS, aState);
		}
	}

	@Override
	public String getStateOpened() {
		return STATE_OPENED;
	}

	@Override
	public String getStateClosed() {
		return STATE_CLOSED;
	}

	@Override
	public Date getDateClosed() {
		return (Date) getValue(DATE_CLOSED);
	}

	@Override
	public List<RiskItemHolder> getHolders() {
		return getList(this, HOLDERS);
	}

	/** The date this item is planned for (goals, issues and activities have one). */
	public Date getPlannedDate() {
		return (Date) getValue(PLANNED_DATE);
	}

	/** Sets the date this item is planned for; IllegalArgumentException for null. */
	public void setPlannedDate(Date aDate) {
		setValue(PLANNED_DATE, require(aDate, "planned date"));
	}

	@Override
	public String toString() {
		return getKnowledgeObject().getType() + " " + getName();
	}

	/** The given value; IllegalArgumentException where it is null or "". */
	public static <T> T require(T aValue, String aWhat) {
		if (aValue == null || "".equals(aValue)) {
			throw new IllegalArgumentException("No " + aWhat + " given.");
		}
		return aValue;
	}

	/** The wrapper of a new object of the given type in the given knowledge base. */
	public static Wrapper newWrapper(KnowledgeBase aKB, String aType) {
		try {
			return WrapperFactory.getWrapper(aKB.createKnowledgeObject(aType));
		}
		catch (DataObjectException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/** A new list of the objects the given wrapper keeps under the given attribute. */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getList(Wrapper aWrapper, String anAttribute) {
		List<T> theList = (List<T>) aWrapper.getValue(anAttribute);
		return theList == null ? new ArrayList<>() : new ArrayList<>(theList);
	}

	/**
	 * Links two objects both ways: aTo into the list of aFrom under aFromKey, aFrom into the list of aTo
	 * under aToKey; false where they are linked already.
	 */
	public static boolean link(Wrapper aFrom, String aFromKey, Wrapper aTo, String aToKey) {
		return change(aFrom, aFromKey, aTo, true) && change(aTo, aToKey, aFrom, true);
	}

	/** Takes back a {@link #link(Wrapper, String, Wrapper, String)}; false where they are not linked. */
	public static boolean unlink(Wrapper aFrom, String aFromKey, Wrapper aTo, String aToKey) {
		return change(aFrom, aFromKey, aTo, false) && change(aTo, aToKey, aFrom, false);
	}

	private static boolean change(Wrapper anOwner, String anAttribute, Wrapper aMember, boolean anAdd) {
		List<Wrapper> theList = getList(anOwner, anAttribute);
		if (theList.contains(aMember) == anAdd) {
			return false;
		}
		if (anAdd) {
			theList.add(aMember);
		}
		else {
			theList.remove(aMember);
		}
		anOwner.setValue(anAttribute, theList);
		return true;
	}
}
