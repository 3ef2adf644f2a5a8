/* Stand-in for the platform's remove command (stubs/). */
package com.top_logic.element.layout.structured;

import com.top_logic.element.structured.StructuredElement;
import com.top_logic.element.structured.StructuredElementWrapper;

import java.util.List;

/**
 * The command that removes an element from its structure.
 */
public class StructuredElementRemoveHandler {

	/** Deletes the given element and takes it from its parent. */
	public void removeElement(StructuredElement anElement) {
		anElement.tDelete();
		StructuredElement theParent = anElement.getParent();
		if (theParent != null) {
			List<? extends StructuredElement> theChildren = theParent.getChildren();
			theChildren.remove(anElement);
			theParent.setValue(StructuredElementWrapper.CHILDREN, theChildren);
		}
	}
}
