/* Stand-in for the platform's knowledge base test setup (stubs/). */
package test.com.top_logic.knowledge;

import com.top_logic.basic.col.MutableInteger;
import com.top_logic.knowledge.service.KnowledgeBaseFactory;

import junit.framework.Test;

import test.com.top_logic.basic.RearrangableThreadContextSetup;

/**
 * Runs tests on a fresh default knowledge base.
 */
public class KBSetup extends RearrangableThreadContextSetup {

	private static final MutableInteger SETUP_CNT = new MutableInteger();

	private KBSetup(Test aTest) {
		super(aTest, SETUP_CNT);
	}

	/** The given test, run on a fresh default knowledge base. */
	public static Test getSingleKBTest(Test aTest) {
		return new KBSetup(aTest);
	}

	@Override
	protected void doSetUp() {
		KnowledgeBaseFactory.getInstance().resetDefaultKnowledgeBase();
	}

	@Override
	protected void doTearDown() {
		KnowledgeBaseFactory.getInstance().resetDefaultKnowledgeBase();
	}
}
