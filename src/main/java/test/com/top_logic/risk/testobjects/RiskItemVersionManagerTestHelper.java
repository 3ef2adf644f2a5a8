package test.com.top_logic.risk.testobjects;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.risk.base.version.RiskItemVersionHolder;
import com.top_logic.risk.base.version.RiskItemVersionManager;
import com.top_logic.risk.base.version.VersionDescriptor;
import com.top_logic.risk.base.version.tl.TLRiskItemVersionHolder;
import com.top_logic.risk.base.version.tl.TLVersionManagerDelegator;

import java.util.Collection;
import java.util.List;

/**
 * Helper class providing the Version Component for Testing
 */
public class RiskItemVersionManagerTestHelper extends TLRiskItemVersionHolder implements RiskItemVersionManager {

  /** The KnowledgeItem type. */
  public static final String KO_TYPE = "testRiskItemRoot";

  /** The Delegator */
  private TLVersionManagerDelegator riskItemVersionDelegator;
  
  /** creates a new Instance */
  public RiskItemVersionManagerTestHelper(KnowledgeObject ko) {
    super(ko);
    riskItemVersionDelegator = new TLVersionManagerDelegator(this);
  }

  /* (non-Javadoc)
   * @see com.top_logic.risk.base.version.tl.TLRiskItemVersionHolder#getRiskItemVersionDescriptor()
   */
  public synchronized VersionDescriptor getRiskItemVersionDescriptor() {
     return CURRENT_VERSION;
  }
  
  /* (non-Javadoc)
   * @see com.top_logic.risk.base.version.RiskItemVersionHolder#getResponsibleManager()
   */
  @Override
  public RiskItemVersionManager getResponsibleManager() {
    return this;
  }
  
  /** 
   * Creates a new Version on the Holder-Company and returns the VersionDescriptor of this Version.
   */
  public VersionDescriptor createRiskItemVersion() {
    return riskItemVersionDelegator.createRiskItemVersion();
  }
  
  /**
   * Returns the RiskItem-VersionDescriptors for the Company Holding the Descriptors.
   * 
   * @return  the List with the Descriptors.
   */
  public List getRiskItemVersionDescriptors() {
    return riskItemVersionDelegator.getRiskItemVersionDescriptors();
  }
  
  /**
   * Returns the RiskItemVersionHolder corresponding to the given descriptor.
   * The returned holder is either the Company, that holds the descriptor or 
   * a RiskItem-Version of this Company. This is determined by {@link #getRiskItemVersionDescriptor()} 
   * of the returned holder, which is required to return the same <tt>aVersion</tt> object as passed in.
   * 
   * @param aVersion  Specifies for which version/descriptor the holder is needed.
   * @return          RiskItemVersionHolder.
   */
  public RiskItemVersionHolder getRiskItemVersionHolder(final VersionDescriptor aVersion) {
    return riskItemVersionDelegator.getRiskItemVersionHolder(aVersion);
  }

  @Override
	public Collection getCurrentRiskItems(String aType) {
  	return riskItemVersionDelegator.getCurrentRiskItems(aType);
  }

}
