/*
 * Mutable, serializable holder for an external application session id and three recall application
 * DTOs, accessed through Lombok getters and setters; every field starts as null.
 */
package com.calrario.webapps.preparators.workbench;

import com.calrario.webapps.preparators.editor.GeneralRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.LicenseRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExternalServicesSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    private String externalApplicationSessionId;

    /**
     * The three recall fields are independent; setting one neither sets nor clears the others.
     */
    private RecallApplicationDTO recallApplication;

    private LicenseRecallApplicationDTO licenseRecallApplication;

    private GeneralRecallApplicationDTO generalRecallApplication;

}
