package com.top_logic.risk.base.statusreport.tl;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.wrap.AbstractWrapper;
import com.top_logic.risk.base.statusreport.RiskItemStatusreport;
import com.top_logic.risk.base.statusreport.RiskItemStatusreportHolder;

/**
 * A {@link RiskItemStatusreport}.
 */
public class TLRiskItemStatusreport extends AbstractWrapper implements RiskItemStatusreport {

	/** The KnowledgeItem type. */
	public static final String KO_TYPE = "RiskItemStatusreport";

	/** The attribute holding the holder. */
	public static final String HOLDER = "holder";

	/** Creates a wrapper of the given object. */
	public TLRiskItemStatusreport(KnowledgeObject anObject) {
		super(anObject);
	}

	@Override
	public RiskItemStatusreportHolder getRiskItemStatusreportHolder() {
		return (RiskItemStatusreportHolder) getValue(HOLDER);
	}
}
