package com.top_logic.risk.base.kpi;

import com.top_logic.element.structured.StructuredElement;
import com.top_logic.element.structured.StructuredElementFactory;
import com.top_logic.model.TLClass;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the categories and indicators of the KPI structure, and numbers them.
 */
public final class KPFactory {

	/** The attribute holding the KP number. */
	public static final String KP_NR = "kpNr";

	/** Orders elements by their KP number, part by part, numeric parts as numbers ("1.2" before "1.10"). */
	public static final Comparator<StructuredElement> DEFAULT_COMPARATOR = (anElement, anOther) -> compareKPNr(getKPNr(anElement), getKPNr(anOther));

	private static final KPFactory INSTANCE = new KPFactory();

	/** The single instance. */
	public static KPFactory getInstance() {
		return INSTANCE;
	}

	/** The root of the KPI structure. */
	public static KPCategory getRootCategory() {
		return (KPCategory) StructuredElementFactory.getInstanceForStructure("kpi").getRoot();
	}

	/** Creates a category below the given one. */
	public KPCategory newKPCategory(KPCategory aParent, String aName, String aKPNr) {
		return (KPCategory) newElement(aParent, aName, "KPCategory", aKPNr);
	}

	/** Creates an indicator of the given type below the given category. */
	public KPNumeric newKPIndicator(KPCategory aParent, String aName, String aType, String aKPNr) {
		return (KPNumeric) newElement(aParent, aName, aType, aKPNr);
	}

	/**
	 * Takes the first allowed child type of the given name and sets the KP number only after the
	 * child is made. A name that is not among the parent's child types throws before anything is
	 * made.
	 */
	private StructuredElement newElement(KPCategory aParent, String aName, String aType, String aKPNr) {
		for (TLClass theType : aParent.getChildrenTypes()) {
			if (theType.getName().equals(aType)) {
				StructuredElement theElement = aParent.createChild(aName, theType);
				theElement.setValue(KP_NR, aKPNr);
				return theElement;
			}
		}
		throw new IllegalArgumentException("No " + aType + " allowed below " + aParent);
	}

	/** The KP number of the given element ("" for none). */
	public static String getKPNr(StructuredElement anElement) {
		// An element without a number counts as "", so the comparator and guessNextKPNr never see
		// null.
		String theNr = (String) anElement.getValue(KP_NR);
		return theNr == null ? "" : theNr;
	}

	private static int compareKPNr(String aNr, String anOtherNr) {
		// split drops trailing empty parts, and "" gives a single empty part, which sorts before
		// any digit part, so the root's "" comes before "1".
		String[] theParts = aNr.split("\\.");
		String[] theOtherParts = anOtherNr.split("\\.");
		for (int theIndex = 0; theIndex < Math.min(theParts.length, theOtherParts.length); theIndex++) {
			String thePart = theParts[theIndex];
			String theOtherPart = theOtherParts[theIndex];
			// Digit parts compare as BigInteger, so parts too long for a long cannot overflow, and
			// "01" equals "1" here. A digit part against a non-digit part compares as text: "9"
			// comes before "a".
			int theResult = thePart.matches("\\d+") && theOtherPart.matches("\\d+")
				? new BigInteger(thePart).compareTo(new BigInteger(theOtherPart)) : thePart.compareTo(theOtherPart);
			if (theResult != 0) {
				return theResult;
			}
		}
		// On equal leading parts the shorter number comes first ("1" before "1.1"). The final text
		// comparison puts "01" before "1" and gives 0 only for equal strings.
		int theResult = Integer.compare(theParts.length, theOtherParts.length);
		return theResult != 0 ? theResult : aNr.compareTo(anOtherNr);
	}

	/** Every category by its KP number, the root's included. */
	public static Map<String, KPCategory> getByKPNr() {
		KPCategory theRoot = getRootCategory();
		Map<String, KPCategory> theResult = new HashMap<>();
		// The root goes in first, so a category with the root's number, or any later duplicate
		// number, replaces the earlier entry.
		theResult.put(theRoot.getKPNr(), theRoot);
		for (KPCategory theCategory : theRoot.getAllCategories()) {
			theResult.put(theCategory.getKPNr(), theCategory);
		}
		return theResult;
	}

	/**
	 * The KP number for the next child of the given element: without children its number + ".1" ("1"
	 * for an empty number), else after its last child's number: that number's last part plus one where
	 * the part is a number, else that number + ".1".
	 */
	public static String guessNextKPNr(StructuredElement anElement) {
		List<? extends StructuredElement> theChildren = anElement.getChildren();
		if (theChildren.isEmpty()) {
			String theNr = getKPNr(anElement);
			return theNr.isEmpty() ? "1" : theNr + ".1";
		}
		// This is the last child in creation order, not the one with the highest number: after
		// "1", "5", "3" the guess is "4".
		String theLast = getKPNr(theChildren.get(theChildren.size() - 1));
		int thePart = theLast.lastIndexOf('.') + 1;
		try {
			// "10" gives "11" and "1.3" gives "1.4". A last part such as "b", "" or one beyond int
			// range throws and falls to the catch: "1.b" gives "1.b.1" and "" gives ".1".
			return theLast.substring(0, thePart) + (Integer.parseInt(theLast.substring(thePart)) + 1);
		}
		catch (NumberFormatException ex) {
			return theLast + ".1";
		}
	}
}
