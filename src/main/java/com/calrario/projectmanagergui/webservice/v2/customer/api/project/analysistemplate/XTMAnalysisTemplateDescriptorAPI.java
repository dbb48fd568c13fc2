/*
 * Identifies an analysis template by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for analysis template.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMAnalysisTemplateDescriptorAPI implements Serializable {

    /** ID of the analysis template. */
    private Long id;

    /** Name of the analysis template. */
    private String name;

    public XTMAnalysisTemplateDescriptorAPI() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "XTMAnalysisTemplateDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
