/*
 * Names two independent keys that control whether the skeleton is included, one for rendered XLIFF
 * and one for analysis XLIFF, so setting one leaves the other unaffected.
 */
package com.calrario.xtmcommon.registry.constants;

@SuppressWarnings("unused")
public interface XTMProcessesCommonContextConstants {
    /**
     * If {@code "true"} then skeleton part will be included in rendered XLIFF file.
     */
    String SHOULD_INCLUDE_SKELETON_IN_RENDERED_XLIFF = "should-include-skeleton-in-rendered-xliff";

    /**
     * If {@code "true"} then skeleton part will be included in analysis XLIFF file.
     */
    String SHOULD_INCLUDE_SKELETON_IN_ANALYSIS_XLIFF = "should-include-skeleton-in-analysis-xliff";

}
