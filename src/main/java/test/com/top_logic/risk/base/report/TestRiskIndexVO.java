/*
 * Checks that RiskIndexVO returns the label and the object it was constructed with. RiskMock is a
 * minimal Risk built on a dummy knowledge object. Its numeric getters return 0, its object and
 * date getters return null, and its setters do nothing. Three state getters are the exception and
 * return fixed resource keys. The suite is wrapped in RiskTestSetup.
 */
package test.com.top_logic.risk.base.report;

import com.top_logic.contact.business.PersonContact;
import com.top_logic.knowledge.wrap.WebFolder;
import com.top_logic.knowledge.wrap.list.FastListElement;
import com.top_logic.risk.base.RiskItemHolder;
import com.top_logic.risk.base.report.RiskIndexVO;
import com.top_logic.risk.base.risks.Risk;
import com.top_logic.risk.base.version.RiskItemVersionHolder;
import com.top_logic.util.error.TopLogicException;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import junit.framework.Test;
import junit.framework.TestSuite;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.knowledge.dummy.DummyKnowledgeObject;
import test.com.top_logic.knowledge.dummy.DummyWrapper;
import test.com.top_logic.risk.RiskTestSetup;

public class TestRiskIndexVO extends BasicTestCase {

	public void testRiskIndexVO() {
		String theLabel = "Hello";
		RiskMock theMock = new RiskMock();
		// A single mock instance is shared, so the getObject check below can compare against the
		// exact object that was passed in.
		RiskIndexVO theVO = new RiskIndexVO(theLabel, theMock);
		
		assertEquals(theLabel, theVO.getLabel());
		assertEquals(theMock, theVO.getObject());
	}
		
    public static Test suite() {	
        TestSuite suite = new TestSuite("Risk - com.top_logic.risk.base.report");  
        
		suite.addTestSuite(TestRiskIndexVO.class);

		return RiskTestSetup.createRiskTestSetup(suite);
	}
	
	/**
	 * Declared as an inner, non-static class, so each instance also holds a reference to the
	 * enclosing test instance.
	 */
	private class RiskMock extends DummyWrapper implements Risk {

		public RiskMock() {
			// DummyKnowledgeObject.item() supplies the backing object that DummyWrapper needs.
			super(DummyKnowledgeObject.item());
		}
		@Override
		public Object clone() {
			// RiskMock declares no fields, so a new instance is equivalent to a copy.
			return new RiskMock();
		}

		/**
		 * Impact, probability and risk index all return 0, and their setters discard the value.
		 */
		@Override
		public double getImpact() {
			return 0;
		}

		@Override
		public double getProbability() {
			return 0;
		}

		@Override
		public double getRiskIndex() {
			return 0;
		}

		@Override
		public void setImpact(double anImpact) throws IllegalArgumentException {
		}

		@Override
		public void setProbability(double aProbability) throws IllegalArgumentException {
		}

		public void appliedToCalculation() {			
		}

		public Date getCalculationDate() {
			return null;
		}

		@Override
		public Date getDateClosed() {
			return null;
		}

		public Date getDateOpen() {
			return null;
		}

		@Override
		public String getDescription() {
			return null;
		}

		@Override
		public List<RiskItemHolder> getHolders() {
			return null;
		}

		public String getI18NKeyForState(String aState) {
			return null;
		}

		@Override
		public String getName() {
			return null;
		}

		public long getPrimarySortOrder() {
			return 0;
		}

		public PersonContact getResponsible() {
			return null;
		}

		public RiskItemVersionHolder getRiskItemVersionHolder() {
			return null;
		}

		public Collection getStates() {
			return null;
		}

		@Override
		public String getStatus() {
			return null;
		}

		public FastListElement getState() {
			return null;
		}


		/**
		 * Returns null for any key; setValue below discards what it is given, so a value that was
		 * set is never read back.
		 */
		public Object getValue(String aKey) {
			return null;
		}

		public String getVersionId() {
			return null;
		}

		public boolean isScheduledForCalculation() {
			return false;
		}

		public boolean isFinalState() {
			return false;
		}

		public boolean isDismissed() {
			return false;
		}

		@Override
		public void setDescription(String aDesc) throws TopLogicException {
		}

		@Override
		public void setName(String aName) throws IllegalArgumentException, TopLogicException {
		}

		public void setResponsible(PersonContact aPerson) {
		}

		public void setScheduledForCalculation(boolean aFlag) {
		}
		
		@Override
        public void setStatus(String aState) throws IllegalArgumentException, TopLogicException {
		}

		public void setValue(String aName, Object aValue) {
		}

		public WebFolder getWebFolder() {
			return null;
		}

		/**
		 * The closed, opened and dismissed state getters are the only members that return non-null
		 * strings: fixed keys in the riskItem.state namespace.
		 */
		@Override
		public String getStateClosed() {
			return "riskItem.state.closed";
		}

		@Override
		public String getStateOpened() {
			return "riskItem.state.opened";
		}

		public String getStateDismissed() {
			return "riskItem.state.dismissed";
		}
	}
}
