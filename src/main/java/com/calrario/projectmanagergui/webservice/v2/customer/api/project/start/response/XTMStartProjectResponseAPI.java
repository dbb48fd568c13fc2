/*
 * Top-level holder for the outcome of starting projects, with one XTMProjectStartResponseAPI per
 * project; JAXB writes the list as repeated projects elements.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.start.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Contains information about what projects was started.
 */
@XmlType(propOrder = { "projects" })
public class XTMStartProjectResponseAPI implements Serializable {

    /** represents information about what projects was started. */
    private List<XTMProjectStartResponseAPI> projects;

    public List<XTMProjectStartResponseAPI> getProjects() {
        return projects;
    }

    public void setProjects(List<XTMProjectStartResponseAPI> projects) {
        this.projects = projects;
    }

    @Override
    public String toString() {
        // List.toString expands each element through its own toString, so the output nests project
        // and job details, such as projects=[XTMProjectStartResponseAPI [jobs=null, ...]].
        return "XTMStartProjectResponseAPI [projects=" + projects + "]";
    }
}
