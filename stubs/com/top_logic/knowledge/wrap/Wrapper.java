/* Stand-in for the platform's wrapper (stubs/). */
package com.top_logic.knowledge.wrap;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.service.KnowledgeBase;

import java.util.Optional;

/**
 * The object view of a {@link KnowledgeObject}.
 */
@SuppressWarnings("rawtypes")
public interface Wrapper extends Comparable {

	/** The wrapped object. */
	KnowledgeObject getKnowledgeObject();

	/** The knowledge base keeping the wrapped object. */
	KnowledgeBase getKnowledgeBase();

	/** The value of the given attribute, or null. */
	Object getValue(String anAttribute);

	/** Sets the value of the given attribute. */
	void setValue(String anAttribute, Object aValue);

	/** Deletes the wrapped object; IllegalStateException where {@link #tDeleteVeto()} says no. */
	void tDelete();

	/** Why this object may not be deleted; empty where it may. */
	Optional<String> tDeleteVeto();

	/** This object as it is now. */
	Wrapper asCurrent();
}
