/* Stand-in for the platform's base wrapper (stubs/). */
package com.top_logic.knowledge.wrap;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.service.KnowledgeBase;

import java.util.Optional;

/**
 * A {@link Wrapper} keeping its values on its {@link KnowledgeObject}; wrappers sort in the order their objects were made.
 */
public abstract class AbstractWrapper implements Wrapper {

	private final KnowledgeObject knowledgeObject;

	/** Creates a wrapper of the given object. */
	protected AbstractWrapper(KnowledgeObject anObject) {
		this.knowledgeObject = anObject;
	}

	@Override
	public KnowledgeObject getKnowledgeObject() {
		return this.knowledgeObject;
	}

	@Override
	public KnowledgeBase getKnowledgeBase() {
		return this.knowledgeObject.getKnowledgeBase();
	}

	@Override
	public Object getValue(String anAttribute) {
		return this.knowledgeObject.getValue(anAttribute);
	}

	@Override
	public void setValue(String anAttribute, Object aValue) {
		this.knowledgeObject.setValue(anAttribute, aValue);
	}

	@Override
	public void tDelete() {
		Optional<String> theVeto = tDeleteVeto();
		if (theVeto.isPresent()) {
			throw new IllegalStateException(theVeto.get());
		}
		getKnowledgeBase().delete(this.knowledgeObject);
	}

	@Override
	public Optional<String> tDeleteVeto() {
		return Optional.empty();
	}

	@Override
	public Wrapper asCurrent() {
		return this;
	}

	@Override
	public int compareTo(Object anOther) {
		return Long.compare(this.knowledgeObject.getId(), ((Wrapper) anOther).getKnowledgeObject().getId());
	}
}
