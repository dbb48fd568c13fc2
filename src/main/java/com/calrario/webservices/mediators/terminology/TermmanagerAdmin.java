package com.calrario.webservices.mediators.terminology;

/**
 * Class for storing constants related to Terminology Services administration.
 */
public class TermmanagerAdmin {

    /**
     * Name of request attribute or error message if any occurred during Termmanager administration
     */
    public static final String TERMINOLOGYERROR = "TerminologyError";

    /**
     * Name of request attribute or error message if center has no head
     */
    public static final String TERMINOLOGY_NOHEAD_ERROR = "TerminologyNoheadError";

    /**
     * Name of request attribute or error message if any occurred during importing terminology
     * into Termmanager database
     */
    public static final String IMPORTERROR = "terminologyImportError";

    /**
     * Name of request attribute holding a comment on importing terminology
     * into Termmanager database
     */
    public static final String IMPORTCOMMENT = "terminologyImportComment";

    /**
     * Name of request attribute containing information about Terminology.
     */
    public static final String TERMINOLOGY = "terminology";
}
