/* Stand-in for the platform's dummy object (stubs/). */
package test.com.top_logic.knowledge.dummy;

import com.top_logic.knowledge.objects.KnowledgeObject;

/**
 * An object in no knowledge base.
 */
public class DummyKnowledgeObject extends KnowledgeObject {

	private DummyKnowledgeObject() {
		super(null, "item");
	}

	/** A new object in no knowledge base. */
	public static KnowledgeObject item() {
		return new DummyKnowledgeObject();
	}
}
