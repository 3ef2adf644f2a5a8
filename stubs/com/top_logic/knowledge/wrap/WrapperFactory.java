/* Stand-in for the platform's wrapper factory (stubs/): classes are bound to types by the settings. */
package com.top_logic.knowledge.wrap;

import com.top_logic.basic.Settings;
import com.top_logic.knowledge.objects.KnowledgeObject;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Gives the one wrapper of an object, of the class the settings bind to its type ("type." keys).
 */
public final class WrapperFactory {

	private static final Map<KnowledgeObject, Wrapper> WRAPPERS = new IdentityHashMap<>();

	/** The wrapper of the given object. */
	public static synchronized Wrapper getWrapper(KnowledgeObject anObject) {
		Wrapper theWrapper = WRAPPERS.get(anObject);
		if (theWrapper == null) {
			String theClass = Settings.get("type." + anObject.getType());
			try {
				theWrapper = (Wrapper) Class.forName(theClass).getConstructor(KnowledgeObject.class).newInstance(anObject);
			}
			catch (ReflectiveOperationException ex) {
				throw new IllegalStateException("No wrapper class for type " + anObject.getType(), ex);
			}
			WRAPPERS.put(anObject, theWrapper);
		}
		return theWrapper;
	}
}
