package com.calrario.webappcommon.urlrestriction;

/**
 * Term administration rights abbreviations.
 *
 */
public abstract class TermRightsAbbreviations {
	/**
	 * Abbreviation of all rights
	 */
	public static final String ALL_RIGHTS = "allRights";
	/**
	 * Abbreviation of adding right for term library.
	 */
	public static final String ADD = "ADD";
	/**
	 * Abbreviation of viewing right for term library.
	 */
	public static final String VIEW = "VIEW";
	/**
	 * Abbreviation of importing right for term library.
	 */
	public static final String IMPORT = "IMPORT";
	/**
	 * Abbreviation of exporting right for term library.
	 */
	public static final String EXPORT = "EXPORT";
	/**
	 * Abbreviation of deletion right for term library.
	 */
	public static final String DELETE = "DELETE";
	/**
	 * Abbreviation of suggesting right for term library.
	 */
	public static final String SUGGEST = "SUGGEST";
	/**
	 * Abbreviation of update and approve right for term library.
	 */
	public static final String UPDATE_APPROVE = "UPDT_APPRE";

	/**
	 * Abbreviation of modifying right for term library.
	 */
	@Deprecated
	public static final String MODIFY = "MODIFY";
	/**
	 * Abbreviation of approving right for term library.
	 */
	@Deprecated
	public static final String APPROVE = "APPROVE";
	/**
	 * Abbreviation of editing right for term library.
	 */
	@Deprecated
	public static final String EDIT = "EDIT";
	
	/**
	 * Abbreviations for all rights.
	 */
	public static final String ALL_TERM_RIGHTS[] = new String[] { ADD, VIEW,
			IMPORT, EXPORT,  UPDATE_APPROVE, DELETE, SUGGEST };
	/**
	 * Abbreviations for all rights without suggest.
	 */
	public static final String ALL_TERM_RIGHTS_WITHOUT_SUGGEST[] = new String[] { ADD, VIEW,
			IMPORT, EXPORT,  UPDATE_APPROVE, DELETE };

}
