/* Stand-in for the platform's structure factory (stubs/): root types come from the settings. */
package com.top_logic.element.structured;

import com.top_logic.basic.Settings;
import com.top_logic.dob.DataObjectException;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.service.KnowledgeBase;
import com.top_logic.knowledge.service.KnowledgeBaseFactory;
import com.top_logic.knowledge.wrap.WrapperFactory;

/**
 * Serves the root of a structure that the settings name ("structure." keys, valued with the root's type).
 */
public final class StructuredElementFactory {

	private final String structure;

	private final String rootType;

	private StructuredElementFactory(String aStructure, String aRootType) {
		this.structure = aStructure;
		this.rootType = aRootType;
	}

	/** The factory of the given structure. */
	public static StructuredElementFactory getInstanceForStructure(String aStructure) {
		String theRootType = Settings.get("structure." + aStructure);
		if (theRootType == null) {
			throw new IllegalArgumentException("No structure " + aStructure);
		}
		return new StructuredElementFactory(aStructure, theRootType);
	}

	/** The root of the structure in the default knowledge base, made on first use. */
	public StructuredElement getRoot() {
		KnowledgeBase theKB = KnowledgeBaseFactory.getInstance().getDefaultKnowledgeBase();
		for (KnowledgeObject theObject : theKB.getAllKnowledgeObjects(this.rootType)) {
			StructuredElement theElement = (StructuredElement) WrapperFactory.getWrapper(theObject);
			if (theElement.getParent() == null) {
				return theElement;
			}
		}
		try {
			StructuredElement theRoot = (StructuredElement) WrapperFactory.getWrapper(theKB.createKnowledgeObject(this.rootType));
			theRoot.setValue(StructuredElementWrapper.NAME, this.structure);
			return theRoot;
		}
		catch (DataObjectException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
