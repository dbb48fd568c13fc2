/*
 * Request options for obtaining a project editor link. It holds one PMProjectEditorOptions value
 * behind a getter and setter so it can be bound as an XML type and serialized.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.projecteditor;

import com.calrario.webapps.preparators.projectmanager.projectEditor.PMProjectEditorOptions;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder name must match a bound property, so renaming the accessors without updating this
 * list breaks JAXB binding.
 */
@XmlType(propOrder = { "projectEditorOptions" })
public class XTMObtainPMProjectEditorLinkOptionsAPI implements Serializable {


    private PMProjectEditorOptions projectEditorOptions;


    public PMProjectEditorOptions getProjectEditorOptions() {
        return projectEditorOptions;
    }

    public void setProjectEditorOptions(PMProjectEditorOptions projectEditorOptions) {
        this.projectEditorOptions = projectEditorOptions;
    }

    @Override
    public String toString() {
        return "XTMObtainPMProjectEditorLinkOptionsAPI [projectEditorOptions=" + projectEditorOptions + "]";
    }

}
