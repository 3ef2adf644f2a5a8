/*
 * Wraps a category node of a structured element tree, with a description and a number computed by
 * KPFactory. getAllCategories and getAllNumeric share one recursive helper that walks the whole
 * subtree and collects the children of a requested class. The category vetoes its own deletion
 * while it has children, and it prints as its number followed by its name.
 */
package com.top_logic.risk.base.kpi.tl;

import com.top_logic.element.structured.StructuredElement;
import com.top_logic.element.structured.StructuredElementWrapper;
import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.kpi.KPCategory;
import com.top_logic.risk.base.kpi.KPFactory;
import com.top_logic.risk.base.kpi.KPNumeric;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * A {@link KPCategory}; it may not be deleted while it has children.
 */
public class TLKPCategory extends StructuredElementWrapper implements KPCategory {

	private static final String DESCRIPTION = "description";

	/** Creates a wrapper of the given object. */
	public TLKPCategory(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public String getKPNr() {
		return KPFactory.getKPNr(this);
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
	public List<KPCategory> getAllCategories() {
		return getAll(this, KPCategory.class, new ArrayList<>());
	}

	@Override
	public List<KPNumeric> getAllNumeric() {
		return getAll(this, KPNumeric.class, new ArrayList<>());
	}

	/**
	 * Visits in pre-order: each matching child is added before its own descendants. For A with
	 * children B (holding C) and D, the result is B, C, D. The starting node itself is never
	 * included, and the one list passed in collects every match.
	 */
	private static <T> List<T> getAll(StructuredElement anElement, Class<T> aType, List<T> aResult) {
		for (StructuredElement theChild : anElement.getChildren()) {
			if (aType.isInstance(theChild)) {
				aResult.add(aType.cast(theChild));
			}
			// Recurses into every child, even one of another class, so a match below a
			// non-matching node is still found.
			getAll(theChild, aType, aResult);
		}
		return aResult;
	}

	@Override
	public KPCategory getCategoryParent() {
		// A category is its own category parent; TLKPNumeric climbs the tree until it reaches such
		// a node.
		return this;
	}

	@Override
	public Optional<String> tDeleteVeto() {
		// Only direct children count; an empty Optional lets the deletion go ahead, while a
		// present message blocks it.
		return getChildren().isEmpty() ? Optional.empty() : Optional.of(this + " has children.");
	}

	@Override
	public String toString() {
		return getKPNr() + " " + getValue(NAME);
	}
}
