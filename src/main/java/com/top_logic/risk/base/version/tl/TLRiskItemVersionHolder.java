/*
 * Wraps a version holder. It holds goals, risks, issues and activities through the holder default
 * methods, and carries its VersionDescriptor and the manager it belongs to. It also holds a status
 * report, linked both ways: the holder stores it under "statusreport", and the report points back
 * under its HOLDER attribute. setRiskItemStatusreport keeps both sides consistent when a report
 * moves between holders. createRiskItemStatusreport makes a new report in the same knowledge base
 * and attaches it through that method.
 */
package com.top_logic.risk.base.version.tl;

import com.top_logic.knowledge.objects.KnowledgeObject;
import com.top_logic.knowledge.wrap.AbstractWrapper;
import com.top_logic.risk.base.activities.tl.TLActivityHolder;
import com.top_logic.risk.base.goals.tl.TLGoalHolder;
import com.top_logic.risk.base.issues.tl.TLIssueHolder;
import com.top_logic.risk.base.risks.tl.TLRiskHolder;
import com.top_logic.risk.base.statusreport.RiskItemStatusreport;
import com.top_logic.risk.base.statusreport.RiskItemStatusreportHolder;
import com.top_logic.risk.base.statusreport.tl.TLRiskItemStatusreport;
import com.top_logic.risk.base.tl.TLRiskItem;
import com.top_logic.risk.base.version.RiskItemVersionHolder;
import com.top_logic.risk.base.version.RiskItemVersionManager;
import com.top_logic.risk.base.version.VersionDescriptor;

/**
 * A {@link RiskItemVersionHolder} holding goals, risks, issues, activities and a status report.
 */
public class TLRiskItemVersionHolder extends AbstractWrapper
		implements RiskItemVersionHolder, RiskItemStatusreportHolder, TLGoalHolder, TLRiskHolder, TLIssueHolder, TLActivityHolder {

	/** The KnowledgeItem type. */
	public static final String KO_TYPE = "RiskItemVersionHolder";

	/** The attribute holding the responsible manager. */
	public static final String MANAGER = "manager";

	private static final String VERSION = "version";

	private static final String STATUSREPORT = "statusreport";

	/** Creates a wrapper of the given object. */
	public TLRiskItemVersionHolder(KnowledgeObject anObject) {
		super(anObject);
	}

	/** Sets the descriptor of the version held here. */
	public void setVersion(VersionDescriptor aVersion) {
		// The descriptor is stored as the attribute value itself; getRiskItemVersionDescriptor
		// casts it back.
		setValue(VERSION, aVersion);
	}

	@Override
	public VersionDescriptor getRiskItemVersionDescriptor() {
		return (VersionDescriptor) getValue(VERSION);
	}

	@Override
	public RiskItemVersionManager getResponsibleManager() {
		return (RiskItemVersionManager) getValue(MANAGER);
	}

	@Override
	public RiskItemStatusreport createRiskItemStatusreport() {
		// The new report has no holder yet, so setRiskItemStatusreport only has to detach any
		// report held here so far.
		RiskItemStatusreport theReport = (RiskItemStatusreport) TLRiskItem.newWrapper(getKnowledgeBase(), TLRiskItemStatusreport.KO_TYPE);
		setRiskItemStatusreport(theReport);
		return theReport;
	}

	@Override
	public RiskItemStatusreport getRiskItemStatusreport() {
		return (RiskItemStatusreport) getValue(STATUSREPORT);
	}

	@Override
	public boolean setRiskItemStatusreport(RiskItemStatusreport aReport) {
		// Clears the report's previous holder first, so two holders never name the same report.
		// Where the report is already held here, this clears this holder's own entry, the next
		// step then finds nothing, and the link is simply written again.
		RiskItemStatusreportHolder theFormer = aReport.getRiskItemStatusreportHolder();
		if (theFormer != null) {
			theFormer.setValue(STATUSREPORT, null);
		}
		// The report held here so far loses its back link; otherwise it would still name this
		// holder after being replaced.
		RiskItemStatusreport theOld = getRiskItemStatusreport();
		if (theOld != null) {
			theOld.setValue(TLRiskItemStatusreport.HOLDER, null);
		}
		// Both sides are written last, so the report and this holder reference each other; the
		// method returns true whenever it completes.
		setValue(STATUSREPORT, aReport);
		aReport.setValue(TLRiskItemStatusreport.HOLDER, this);
		return true;
	}
}
