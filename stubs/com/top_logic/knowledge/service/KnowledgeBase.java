/* Stand-in for the platform's knowledge base (stubs/): it keeps its objects in memory. */
package com.top_logic.knowledge.service;

import com.top_logic.basic.Settings;
import com.top_logic.dob.DataObjectException;
import com.top_logic.knowledge.objects.KnowledgeObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates, keeps and deletes the objects of the types the settings name ("type." keys).
 * Changes apply at once, inside a transaction or not; transactions may nest.
 */
public class KnowledgeBase {

	private final Set<KnowledgeObject> objects = new LinkedHashSet<>();

	/** Creates a new object of the given type. */
	public KnowledgeObject createKnowledgeObject(String aType) throws DataObjectException {
		if (Settings.get("type." + aType) == null) {
			throw new DataObjectException("Unknown type: " + aType);
		}
		KnowledgeObject theObject = new KnowledgeObject(this, aType);
		this.objects.add(theObject);
		return theObject;
	}

	/** The objects of the given type, in the order they were made. */
	public List<KnowledgeObject> getAllKnowledgeObjects(String aType) {
		List<KnowledgeObject> theResult = new ArrayList<>();
		for (KnowledgeObject theObject : this.objects) {
			if (theObject.getType().equals(aType)) {
				theResult.add(theObject);
			}
		}
		return theResult;
	}

	/** Deletes the given object. */
	public void delete(KnowledgeObject anObject) {
		this.objects.remove(anObject);
	}

	/** Begins a transaction. */
	public Transaction beginTransaction() {
		return new Transaction(this);
	}

	/** Commits the changes made; true on success. */
	public boolean commit() {
		return true;
	}
}
