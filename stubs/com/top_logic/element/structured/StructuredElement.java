/* Stand-in for the platform's structured element (stubs/). */
package com.top_logic.element.structured;

import com.top_logic.knowledge.wrap.Wrapper;
import com.top_logic.model.TLClass;

import java.util.List;

/**
 * A node of a named structure.
 */
public interface StructuredElement extends Wrapper {

	/** The children of this node, in the order they were made. */
	List<? extends StructuredElement> getChildren();

	/** The parent of this node, or null for the root. */
	StructuredElement getParent();

	/** The types the children of this node may have. */
	List<TLClass> getChildrenTypes();

	/** Creates a child of the given name and type; IllegalArgumentException for a type not allowed here. */
	StructuredElement createChild(String aName, TLClass aType);
}
