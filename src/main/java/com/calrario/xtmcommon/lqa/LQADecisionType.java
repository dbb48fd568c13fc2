/*
 * Four LQA modes that answer two questions: whether LQA is active and whether new errors may be
 * recorded.
 */
package com.calrario.xtmcommon.lqa;

public enum LQADecisionType {

	/**
     * LQA is disabled
     */
    NO,

    /**
     * LQA is enabled, found errors are saved for the user
     */
    YES_SAVING_RESULTS_FOR_USER,

    /**
     * LQA is enabled, but results are not saved for the user
     */
    YES_NOT_SAVING_RESULTS_FOR_USER,

    /**
     * Existing errors are shown, but no new errors can be added
     */
    NO_SHOW_EXISTING_ERRORS,

    ;
    
    /**
     * True for every mode but NO, so NO_SHOW_EXISTING_ERRORS counts as enabled.
     */
    public boolean isLqaEnabled() {
    	boolean result = this == YES_NOT_SAVING_RESULTS_FOR_USER || this == YES_SAVING_RESULTS_FOR_USER ||
    			this == NO_SHOW_EXISTING_ERRORS;
    	return result;
    }
    
    /**
     * True only for the two YES modes, so NO_SHOW_EXISTING_ERRORS is enabled yet read-only.
     */
    public boolean canAddErrors() {
    	boolean result = this == YES_NOT_SAVING_RESULTS_FOR_USER || this == YES_SAVING_RESULTS_FOR_USER;
    	return result;
    }

}
