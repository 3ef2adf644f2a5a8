/* Stand-in for the platform's stored object (stubs/): it lives in memory. */
package com.top_logic.knowledge.objects;

import com.top_logic.knowledge.service.KnowledgeBase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An object of a named type holding attribute values, kept by a knowledge base.
 */
public class KnowledgeObject {

	private static long nextId;

	private final long id = nextId++;

	private final KnowledgeBase knowledgeBase;

	private final String type;

	private final Map<String, Object> values = new HashMap<>();

	/** Creates an object of the given type in the given knowledge base (null for none). */
	public KnowledgeObject(KnowledgeBase aKB, String aType) {
		this.knowledgeBase = aKB;
		this.type = aType;
	}

	/** The number of this object, rising in the order objects are made. */
	public long getId() {
		return this.id;
	}

	/** The knowledge base keeping this object, or null. */
	public KnowledgeBase getKnowledgeBase() {
		return this.knowledgeBase;
	}

	/** The name of this object's type. */
	public String getType() {
		return this.type;
	}

	/** The names of the attributes set on this object. */
	public Set<String> getAttributeNames() {
		return this.values.keySet();
	}

	/** The value of the given attribute, or null. */
	public Object getValue(String anAttribute) {
		return this.values.get(anAttribute);
	}

	/** Sets the value of the given attribute. */
	public void setValue(String anAttribute, Object aValue) {
		this.values.put(anAttribute, aValue);
	}
}
