/*
 * Target languages to be deleted from a project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;

/**
 * Target languages to delete.
 */
public class XTMDeleteTargetLanguagesAPI extends XTMTargetLanguagesAPI implements Serializable {

    @Override
    public String toString() {
        return "XTMDeleteTargetLanguagesAPI [XTMTargetLanguagesAPI=" + super.toString() + "]";
    }
}
