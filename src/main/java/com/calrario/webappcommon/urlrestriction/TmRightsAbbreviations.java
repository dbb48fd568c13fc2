package com.calrario.webappcommon.urlrestriction;

/**
 * TM administration rights abbreviations.
 *
 */
public abstract class TmRightsAbbreviations
{
    /**
     * Abbreviation of all rights
     */
    public static final String ALL_RIGHTS = "allRights";
    /**
     * Abbreviation of administration right for TM library.
     */
    @Deprecated
    public static final String MANAGE_TM = "MANAGE_TM";
    /**
     * Abbreviation of modifying right for TM library.
     */
    public static final String MODIFY_TM = "MODIFY_TM";
    /**
     * Abbreviation of viewing right for TM library.
     */
    public static final String VIEW_TM = "VIEW_TM";
    /**
     * Abbreviation of importing right for TM library.
     */
    public static final String IMPORT_TM = "IMPORT_TM";
    /**
     * Abbreviation of exporting right for TM library.
     */
    public static final String EXPORT_TM = "EXPORT_TM";
    /**
     * Abbreviation of deletion right for TM library.
     */
    public static final String DELETE_TM = "DELETE_TM";
    /**
     * Abbreviation of alignment right for TM library.
     */
    public static final String ALIGN_TM = "ALIGN_TM";

    /**
     * Abbreviations for all rights.
     */
    public static final String ALL_TM_RIGHTS[] = new String[]{MODIFY_TM, VIEW_TM, IMPORT_TM, EXPORT_TM, DELETE_TM, ALIGN_TM};

}
