/*
 * Exercises the KPI model against the running knowledge base: suggested numbers for new entries,
 * category tree counts and lookups, and numeric indicators with units and number formats. Each
 * test gets the root category from KPFactory, builds a few categories or indicators under it, and
 * checks them. It then deletes what it built through the "elementRemove" command handler, children
 * before their parents. testKPCategory and testKPIndicator wrap creation and removal in
 * knowledge-base transactions, while testGuessNextKPNR does not. suite() runs every test inside
 * RiskTestSetup.
 */
package test.com.top_logic.risk.base.kpi;

import com.top_logic.basic.Logger;
import com.top_logic.element.layout.structured.StructuredElementRemoveHandler;
import com.top_logic.element.structured.StructuredElement;
import com.top_logic.knowledge.service.KnowledgeBase;
import com.top_logic.knowledge.service.Transaction;
import com.top_logic.knowledge.wrap.unit.Unit;
import com.top_logic.knowledge.wrap.unit.UnitWrapper;
import com.top_logic.risk.base.kpi.KPCategory;
import com.top_logic.risk.base.kpi.KPFactory;
import com.top_logic.risk.base.kpi.KPNumeric;
import com.top_logic.tool.boundsec.CommandHandlerFactory;
import com.top_logic.util.TLContext;

import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Map;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.risk.RiskTestSetup;

/**
 * Test default structure of the KPI model.
 * 
 */
public class TestKPStructure extends BasicTestCase {
	
	/** Create new <code>TestKPStructure</code> instance.
	 * 
	 * @param test	Test-method to call.
	 */
	public TestKPStructure(String test) {
		super(test);
	}

    /**
     * Expected numbers are computed from the root's current child count, so the test also holds
     * when the root already has children. For example, with 2 existing children the root suggests
     * "3", then "4" once "3" exists, then "5".
     */
    public void testGuessNextKPNR() throws Exception {
    	KPNumeric einsA = null;
	    KPFactory kpf = KPFactory.getInstance();
	    assertNotNull(kpf);

	    KPCategory root = KPFactory.getRootCategory();
	    assertNotNull(root);

	    List<? extends StructuredElement> theChildren = root.getChildren();
    	int theSize = theChildren.size();
	    // Runs only when the root already has a child. The test expects that child to carry number
	    // "1", so with 3 grandchildren the suggestion is "1.4".
	    if (theSize > 0) {
	    	KPCategory theChild = (KPCategory) theChildren.get(0);
	    	List<? extends StructuredElement> theChildChildren = theChild.getChildren();
    		String theFirstNo = KPFactory.guessNextKPNr(theChild);
    		assertEquals("1." + (theChildChildren.size() + 1), theFirstNo);

	    	einsA = kpf.newKPIndicator(theChild, "Eins", "KPNumeric", theFirstNo);
    		// A freshly created indicator has no children, so the suggestion below "1.4" is
    		// "1.4.1".
    		assertEquals(theFirstNo + ".1", KPFactory.guessNextKPNr(einsA));
	    }

	    String theFirstNo = KPFactory.guessNextKPNr(root);
	    assertEquals(Integer.toString(theSize + 1), theFirstNo);
	    
	    KPCategory eins = kpf.newKPCategory(root, "Eins", theFirstNo);
	    assertEquals(theFirstNo + ".1", KPFactory.guessNextKPNr(eins));
	    
    	String theSecondNo = KPFactory.guessNextKPNr(root);
    	assertEquals(Integer.toString(theSize + 2), theSecondNo);

        KPCategory zwei = kpf.newKPCategory(root, "Zwei", theSecondNo);
        String theChildNo = KPFactory.guessNextKPNr(zwei);
        assertEquals(theSecondNo + ".1", theChildNo);
	    
        KPCategory zweiKind = kpf.newKPCategory(zwei, "Zwei Kind", theChildNo);
        String theChildChildNo = KPFactory.guessNextKPNr(zweiKind);
        assertEquals(theChildNo + ".1", theChildChildNo);

    	String theThirdNo = KPFactory.guessNextKPNr(root);
    	assertEquals(Integer.toString(theSize + 3), theThirdNo);

    	// The category gets the non-numeric number "A". The test then expects "A.1" both below it
    	// and from the root itself.
    	KPCategory a = kpf.newKPCategory(root, "A", "A");
	    assertEquals("A.1", KPFactory.guessNextKPNr(a));
	    
	    assertEquals("A.1", KPFactory.guessNextKPNr(root));

	    // The handler is looked up by the id "elementRemove" and cast, so any other handler type
	    // registered under that id throws ClassCastException here.
	    StructuredElementRemoveHandler handler = (StructuredElementRemoveHandler) CommandHandlerFactory.getInstance().getHandler("elementRemove");

	    // Remove stuff
	    handler.removeElement(a);
	    handler.removeElement(zweiKind);
	    handler.removeElement(zwei);
	    handler.removeElement(eins);
	    // einsA was created only when the root had a child at the start.
	    if (einsA != null) {
	    	handler.removeElement(einsA);
	    }
    }
	
    /**
     * Builds the chain eins > zwei > drei, with two leaves vier and vier2 under drei that share
     * the same name and number, giving 5 new categories.
     */
    public void testKPCategory() throws Exception {
    	KPFactory kpf = KPFactory.getInstance();
    	assertNotNull(kpf);
    	
	    KPCategory root = KPFactory.getRootCategory();
	    assertNotNull(root);

	    KnowledgeBase kBase = root.getKnowledgeBase();
		Transaction tx = kBase.beginTransaction();
		
		// Taken inside the transaction, before anything is created, so the later "+ 5" checks
		// count only this test's categories.
		int theInitSize = root.getAllCategories().size();
		
	    KPCategory eins = kpf.newKPCategory(root, "Eins", "01");
    	KPCategory zwei = kpf.newKPCategory(eins, "Zwei", "01.01");
        KPCategory drei = kpf.newKPCategory(zwei, "Drei", "01.01.01");
        KPCategory vier = kpf.newKPCategory(drei, "Vier", "01.01.01.01");
        KPCategory vier2 = kpf.newKPCategory(drei, "Vier", "01.01.01.01");
        
        String desc = "Erste Zahl der natürlichen Zahlen auf Deutsch";
		eins.setDescription(desc);
		
		// The committed values are read back afterwards, so the checks below see stored state.
		tx.commit();
		
		assertEquals(desc, eins.getDescription());
		
		assertEquals("01.01.01.01", vier.getKPNr());
		
		assertEquals(theInitSize + 5, root.getAllCategories().size());
	    // getAllCategories counts descendants without the category itself: eins has zwei, drei,
	    // vier and vier2, which makes 4, while drei has 2 and the leaves have 0.
	    assertEquals(4, eins.getAllCategories().size());
	    assertEquals(3, zwei.getAllCategories().size());
	    assertEquals(2, drei.getAllCategories().size());
	    assertEquals(0, vier.getAllCategories().size());
	    assertEquals(0, vier2.getAllCategories().size());

	    assertEquals(0, root.getAllNumeric().size());
	    assertEquals(0, vier.getAllNumeric().size());
	    
	    // For a category, getCategoryParent is expected to return the category itself; for an
	    // indicator it returns its enclosing category.
	    assertSame(vier, vier.getCategoryParent());
	    assertEquals(0, KPFactory.DEFAULT_COMPARATOR.compare(vier, vier));
	    assertTrue(KPFactory.DEFAULT_COMPARATOR.compare(eins, vier2) != 0);
	    assertTrue(KPFactory.DEFAULT_COMPARATOR.compare(eins, zwei)  < 0);
	    assertTrue(KPFactory.DEFAULT_COMPARATOR.compare(zwei, eins) > 0);
	    
	    Map<String, KPCategory> kpByNr = KPFactory.getByKPNr();
		assertEquals(theInitSize + 5, kpByNr.size());
		assertSame(root, kpByNr.get(""));
	    assertSame(eins, kpByNr.get("01"));
	    assertSame(drei, kpByNr.get("01.01.01"));

	    // drei still has children and reports a delete veto, while the leaf vier has none. This is
	    // why the removal below starts with the leaves.
	    assertTrue(drei.tDeleteVeto().isPresent());
	    assertFalse(vier.tDeleteVeto().isPresent());
	    
	    assertNotNull(vier.toString());
	    
	    StructuredElementRemoveHandler handler = (StructuredElementRemoveHandler) CommandHandlerFactory.getInstance().getHandler("elementRemove");

	    tx = kBase.beginTransaction();

	    // Remove stuff
	    handler.removeElement(vier2);
	    handler.removeElement(vier);
	    handler.removeElement(drei);
	    handler.removeElement(zwei);
	    handler.removeElement(eins);

	    tx.commit();
    }

    /**
     * A new indicator is expected to start with the unit "piece0" until setUnit replaces it.
     */
    public void testKPIndicator() throws Exception {
    	KPFactory kpf = KPFactory.getInstance();
    	assertNotNull(kpf);
    	
	    KPCategory root = KPFactory.getRootCategory();
	    assertNotNull(root);

	    KnowledgeBase kBase = root.getKnowledgeBase();
		Transaction tx = kBase.beginTransaction();
		
	    KPCategory global = kpf.newKPCategory(root, "Globale Größen", "1");
	    assertNotNull(global);
	    
	    KPNumeric gewicht = kpf.newKPIndicator(global, "Gewicht", "KPNumeric", "1.1");
	    assertNotNull(gewicht);
	    
	    Unit kg = UnitWrapper.getInstance("kg");
	    assertNotNull("No Unit 'kg' ?", kg);
	    
	    Unit piece0 = UnitWrapper.getInstance("piece0");
	    assertNotNull("No Unit 'piece0' ?", piece0);

	    assertSame(piece0, gewicht.getUnit());
		assertNotNull(gewicht.getFormat());
	    gewicht.setUnit(kg);
	    assertSame(kg, gewicht.getUnit());

		// The separator comes from the context locale, so the expected strings match in any
		// locale. The format shows two decimals, so 17.432 becomes "17.43" and 17.4 becomes
		// "17.40" with a dot separator.
		char decimalSeparator = DecimalFormatSymbols.getInstance(TLContext.getLocale()).getDecimalSeparator();
	    assertEquals("17" + decimalSeparator + "43", gewicht.getFormat().format(17.432));
	    assertEquals("17" + decimalSeparator + "40", gewicht.getFormat().format(17.4));
	    
	    tx.commit();
	    
	    assertSame(global, gewicht.getCategoryParent());
	    assertSame(kg, gewicht.getUnit());
	    
	    assertSame(global, global.getCategoryParent());
	    
	    assertSame(gewicht, gewicht.asCurrent());
	    
	    // Expects exactly one indicator in the whole tree, namely gewicht, so no other numeric may
	    // exist under the root at this point.
	    assertEquals(1, root.getAllNumeric().size());
	    
	    StructuredElementRemoveHandler handler = (StructuredElementRemoveHandler) CommandHandlerFactory.getInstance().getHandler("elementRemove");

	    tx = kBase.beginTransaction();

	    // Remove stuff
	    handler.removeElement(gewicht);
	    handler.removeElement(global);
	    
	    tx.commit();

    }

    /** Create the Test-Suite for this class.
	 * 
	 * @return The Test-Suite for the KPI structure.
	 */
	public static Test suite() {
        TestSuite suite = new TestSuite(TestKPStructure.class);
        
        return RiskTestSetup.createRiskTestSetup(suite);
	}
	
	/**
	 * Sends log output to stdout, then runs the wrapped suite with the text runner.
	 */
	public static void main(String[] args) {
		Logger.configureStdout();
		TestRunner.run(suite());
	}
}
