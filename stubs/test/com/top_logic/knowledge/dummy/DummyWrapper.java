/* Stand-in for the platform's dummy wrapper (stubs/). */
package test.com.top_logic.knowledge.dummy;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.wrap.AbstractWrapper;

/**
 * A wrapper of an object in no knowledge base.
 */
public class DummyWrapper extends AbstractWrapper {

	/** Creates a wrapper of the given object. */
	public DummyWrapper(KnowledgeObject anObject) {
		super(anObject);
	}
}
