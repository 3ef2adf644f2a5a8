/* Stand-in for the platform's knowledge base factory (stubs/). */
package com.top_logic.knowledge.service;

/**
 * Serves the default knowledge base.
 */
public final class KnowledgeBaseFactory {

	private static final KnowledgeBaseFactory INSTANCE = new KnowledgeBaseFactory();

	private KnowledgeBase defaultKB;

	/** The single instance. */
	public static KnowledgeBaseFactory getInstance() {
		return INSTANCE;
	}

	/** The default knowledge base, made on first use. */
	public synchronized KnowledgeBase getDefaultKnowledgeBase() {
		if (this.defaultKB == null) {
			this.defaultKB = new KnowledgeBase();
		}
		return this.defaultKB;
	}

	/** Drops the default knowledge base: the next use gets a fresh one. */
	public synchronized void resetDefaultKnowledgeBase() {
		this.defaultKB = null;
	}
}
