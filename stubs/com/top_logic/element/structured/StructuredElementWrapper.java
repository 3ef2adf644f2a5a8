/* Stand-in for the platform's structured element class (stubs/): children types come from the settings. */
package com.top_logic.element.structured;

import com.top_logic.basic.Settings;
import com.top_logic.dob.DataObjectException;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.wrap.AbstractWrapper;
import com.top_logic.knowledge.wrap.WrapperFactory;
import com.top_logic.model.TLClass;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link StructuredElement} whose children may have the types the settings name ("children." keys).
 */
public class StructuredElementWrapper extends AbstractWrapper implements StructuredElement {

	/** The attribute holding the name. */
	public static final String NAME = "name";

	/** The attribute holding the parent. */
	public static final String PARENT = "parent";

	/** The attribute holding the list of children. */
	public static final String CHILDREN = "children";

	/** Creates a wrapper of the given object. */
	public StructuredElementWrapper(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<StructuredElement> getChildren() {
		List<StructuredElement> theChildren = (List<StructuredElement>) getValue(CHILDREN);
		return theChildren == null ? new ArrayList<>() : new ArrayList<>(theChildren);
	}

	@Override
	public StructuredElement getParent() {
		return (StructuredElement) getValue(PARENT);
	}

	@Override
	public List<TLClass> getChildrenTypes() {
		List<TLClass> theTypes = new ArrayList<>();
		String theNames = Settings.get("children." + getKnowledgeObject().getType());
		if (theNames != null) {
			for (String theName : theNames.split(",")) {
				theTypes.add(new TLClass(theName.trim()));
			}
		}
		return theTypes;
	}

	@Override
	public StructuredElement createChild(String aName, TLClass aType) {
		if (getChildrenTypes().stream().noneMatch(theType -> theType.getName().equals(aType.getName()))) {
			throw new IllegalArgumentException("No child of type " + aType.getName() + " allowed below " + this);
		}
		StructuredElement theChild;
		try {
			theChild = (StructuredElement) WrapperFactory.getWrapper(getKnowledgeBase().createKnowledgeObject(aType.getName()));
		}
		catch (DataObjectException ex) {
			throw new IllegalArgumentException(ex);
		}
		theChild.setValue(NAME, aName);
		theChild.setValue(PARENT, this);
		List<StructuredElement> theChildren = getChildren();
		theChildren.add(theChild);
		setValue(CHILDREN, theChildren);
		return theChild;
	}
}
