/*
 * Reads integration switches from the registry context kept by the base class, one key per getter,
 * each with a default so a missing key gives false or NONE. The boolean getters default to false.
 * nonTransAsDone and leverageAsDone turn a stored constant name into a WorkflowStepUsageEnum.
 * Three enum getters return fixed constants and never read the context.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.tmapi.WorkflowStepUsageEnum;

public class XTRFIntegrationContextHelper extends AContextHelper {
	private static final long serialVersionUID = -8090497417608581995L;

	public XTRFIntegrationContextHelper(IRegistryContext context) {
		super(context);
	}

	public boolean alwaysPropagatesRepetitions() {
		return getContext().getBoolean("alwaysPropagatesRepetitions", false);
	}

	public boolean repetitionsAsDone() {
		return getContext().getBoolean("repetitionsAsDone", false);
	}
	
	public boolean boderInlinesInLeverageScore() {
		return getContext().getBoolean("boderInlinesInLeverageScore", false);
	}
	
	/**
	 * An empty or missing value keeps NONE. Any other value must match a constant name exactly,
	 * case included, or valueOf throws IllegalArgumentException, so "all_steps" fails where
	 * "ALL_STEPS" works.
	 */
	public WorkflowStepUsageEnum nonTransAsDone() { 
		WorkflowStepUsageEnum result = WorkflowStepUsageEnum.NONE; 
		String value = getContext().getString("nonTransAsDone", "");
		if (!"".equals(value))
			result = WorkflowStepUsageEnum.valueOf(value) ;		
		return result;
	}
	

	public WorkflowStepUsageEnum leverageAsDone() { 
		WorkflowStepUsageEnum result = WorkflowStepUsageEnum.NONE; 
		String value = getContext().getString("leverageAsDone", "");
		if (!"".equals(value))
			result = WorkflowStepUsageEnum.valueOf(value) ;		
		return result;
	}

	/**
	 * Fixed result: no registry key is read, so configuration cannot change it.
	 */
	public WorkflowStepUsageEnum notApprovedLeverageAsDone() { 
		return WorkflowStepUsageEnum.NONE;
	}
	
	public WorkflowStepUsageEnum notApprovedExactMatchesAsDone() { 
		return WorkflowStepUsageEnum.ALL_STEPS;
	}

	public WorkflowStepUsageEnum mtMatchesAsDone() { 
		return WorkflowStepUsageEnum.NONE;
	}
	
	public boolean nonTransToNoMatching() {
		return getContext().getBoolean("nonTransToNoMatching", false);
	}
	
	public boolean dateBeforeQualifier() {
		return getContext().getBoolean("dateBeforeQualifier", false);
	}
}
