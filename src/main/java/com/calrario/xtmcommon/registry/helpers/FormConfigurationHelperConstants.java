package com.calrario.xtmcommon.registry.helpers;

/**
 * This class will contain all form constants used in Registration Form configuration and Estimates Content configuration
 */
public interface FormConfigurationHelperConstants {

    /** Consists data to populate the Estimates Content section/how the Estimates sheet */
    public static final String ESTIMATES_CONTENT = "estimates-content";

    /** Declares the Registration Form data */
    public static final String REGISTRATION_FORM = "registration-form";
}
