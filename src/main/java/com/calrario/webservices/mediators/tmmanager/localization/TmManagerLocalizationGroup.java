/*
 * Holds string constants used as localization values: two group names, an ALL marker, and a run of
 * message keys named after failed operations or tag-structure problems. The class has no state or
 * methods beyond these public static final fields.
 */
package com.calrario.webservices.mediators.tmmanager.localization;

public class TmManagerLocalizationGroup {
	
	/**
	 * The Java name TM_LOCALIZATION_GROUP holds the value COMMON, so here the constant name and
	 * its string differ, unlike the keys below.
	 */
	public static final String TM_LOCALIZATION_GROUP = "COMMON";
	public static final String LANGUAGE_CODE_GROUP = "LANGUAGE_CODE";
	
	/**
	 * ProjectsComparator keeps its own list of spellings of all and does not read this constant.
	 */
	public static final String ALL = "ALL";

	/**
	 * From here on each value is spelled exactly as its constant name, so searching for either
	 * form finds both the declaration and any literal use.
	 */
	public static final String CANNOT_OBTAIN_HISTORY = "CANNOT_OBTAIN_HISTORY";
    public static final String CANNOT_PARSE_RESPONSE_FOR_MEMORY_DOCUMENTS = "CANNOT_PARSE_RESPONSE_FOR_MEMORY_DOCUMENTS";
    public static final String CANNOT_PARSE_RESPONSE_FOR_MEMOERY_UNITS = "CANNOT_PARSE_RESPONSE_FOR_MEMOERY_UNITS";
    public static final String CANNOT_OBTAIN_DOCUMENTS = "CANNOT_OBTAIN_DOCUMENTS";
	public static final String CANNOT_DELETE_UNITS = "CANNOT_DELETE_UNITS";
	public static final String CANNOT_APPROVE_MEMORY = "CANNOT_APPROVE_MEMORY";
	public static final String CANNOT_OBTAIN_UNITS = "CANNOT_OBTAIN_UNITS";
    public static final String CANNOT_MODIFY_UNIT = "CANNOT_MODIFY_UNIT";
    public static final String ODD_NUMBER_OF_TAGS = "ODD_NUMBER_OF_TAGS";
    public static final String TOO_MANY_CLOSING_TAGS = "TOO_MANY_CLOSING_TAGS";
    public static final String CANNOT_CHANGE_STATE = "CANNOT_CHANGE_STATE";
    public static final String CANNOT_UPDATE_MEMORY = "CANNOT_UPDATE_MEMORY";
    public static final String CANNOT_ADD_UNIT_TO_MEMORY = "CANNOT_ADD_UNIT_TO_MEMORY";
    public static final String CANNOT_CREATE_MEMORY = "CANNOT_CREATE_MEMORY";
    public static final String CANNOT_IMPORT_MEMORY = "CANNOT_IMPORT_MEMORY";
    public static final String CANNOT_EXPORT_MEMORY = "CANNOT_EXPORT_MEMORY";
    public static final String CANNOT_APLY_MEMORY = "CANNOT_APLY_MEMORY";
    public static final String CANNOT_DISPLAY_BACKGROUND_TASKS = "CANNOT_DISPLAY_BACKGROUND_TASKS";
    public static final String CANNOT_LOGIN_TO_THE_SERVICE = "CANNOT_LOGIN_TO_THE_SERVICE";
    public static final String CANNOT_CHANGE_XLIFF_DOC = "CANNOT_CHANGE_XLIFF_DOC";
    public static final String CANNOT_UPDATE_TAGS = "CANNOT_UPDATE_TAGS";
    public static final String CANNOT_DELETE_DOCDESCRIPTION = "CANNOT_DELETE_DOCDESCRIPTION";
	public static final String CANNOT_ALIGN = "CANNOT_ALIGN";

}
