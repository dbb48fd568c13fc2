package com.calrario.webappcommon.urlrestriction;

/**
 * Rights administration categories, used to correctly define url using AuthorizeRequest annotation
 *
 */
public class RightsCategories {
    /**
     * Terminology administration category
     */
    public static final String TERMINOLOGY = "TERMINOLOGY";
    /**
     * TM administration category
     */
    public static final String TM_MANAGER = "TM_MANAGER";

}
