/*
 * Target languages to be added to a project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

/**
 * Target languages to add.
 */
public class XTMAddTargetLanguagesAPI extends XTMTargetLanguagesAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMAddTargetLanguagesAPI [XTMTargetLanguagesAPI=" + super.toString() + "]";
    }
}
