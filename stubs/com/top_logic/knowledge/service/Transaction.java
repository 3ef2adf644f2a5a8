/* Stand-in for the platform's transaction (stubs/). */
package com.top_logic.knowledge.service;

/**
 * A transaction on a knowledge base.
 */
public class Transaction {

	private final KnowledgeBase knowledgeBase;

	/** Creates a transaction on the given knowledge base. */
	Transaction(KnowledgeBase aKB) {
		this.knowledgeBase = aKB;
	}

	/** Commits the transaction. */
	public void commit() {
		this.knowledgeBase.commit();
	}
}
