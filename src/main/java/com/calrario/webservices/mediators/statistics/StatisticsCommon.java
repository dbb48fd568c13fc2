/*
 * Holds workflow task name constants. The translate task name is the same as its prefix, and the
 * two review names add 1 and 2 to the review prefix, giving for example review1.
 */
package com.calrario.webservices.mediators.statistics;

public class StatisticsCommon {

    //------------------------------------------------------------
    // ------------------- CONSTANTS BLOCK -----------------------

    public static final String TASK_TRANSLATE_PREFIX = "translate";

    public static final String TASK_TRANSLATE = TASK_TRANSLATE_PREFIX;
    public static final String TASK_REVIEW_PREFIX = "review";
    public static final String TASK_REVIEW1 = TASK_REVIEW_PREFIX + "1";
    public static final String TASK_REVIEW2 = TASK_REVIEW_PREFIX + "2";
}
