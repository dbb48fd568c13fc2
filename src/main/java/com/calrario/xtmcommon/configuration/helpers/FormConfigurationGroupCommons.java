/*
 * Shared string constants naming the localization and configuration groups used by the form
 * configuration helpers; for example, FormMultiValues uses the multivalues group as its default.
 * Classes implementing this interface inherit the constants as plain static fields.
 */
package com.calrario.xtmcommon.configuration.helpers;

public interface FormConfigurationGroupCommons {
	
	public static final String FORM_CONFIGURATION_STATEMENTS_GROUP = "FORM_CONFIGURATION_STATEMENTS";
	public static final String FORM_CONFIGURATION_TOOLTIP_GROUP = "FORM_CONFIGURATION_TOOLTIP";
	public static final String FORM_CONFIGURATION_MULTIVALUES_GROUP = "FORM_CONFIGURATION_MULTIVALUES";
	public static final String PROJECT_EDITOR_REFERENCE_MATERIALS_GROUP = "REFERENCE_MATERIALS";
	public static final String PROJECT_EDITOR_GENERAL_INFO = "GENERAL_INFO";
	
    public static final String CUSTOM_FIELDS = "CUSTOM_FIELDS";
    
    public static final String TOOLTIP = "CUSTOM_FIELDS";
    
    public static final String MACHINE_TRANSLATION = "GENERAL_INFO";
}
