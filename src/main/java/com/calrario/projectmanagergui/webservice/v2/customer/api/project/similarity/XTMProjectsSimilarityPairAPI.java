/*
 * Pairs two project descriptors, a base project and one compared against it, as an XML-bound type.
 * Order matters, because the two are kept in separate named fields rather than a symmetric set.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Serializes the base project first, then the compared project.
 */
@XmlType(propOrder = { "baseProject", "projectToCompare" })
public class XTMProjectsSimilarityPairAPI implements Serializable {


    private XTMProjectDescriptorAPI baseProject;
    private XTMProjectDescriptorAPI projectToCompare;


    public XTMProjectDescriptorAPI getBaseProject() {
        return baseProject;
    }

    public void setBaseProject(XTMProjectDescriptorAPI baseProject) {
        this.baseProject = baseProject;
    }

    public XTMProjectDescriptorAPI getProjectToCompare() {
        return projectToCompare;
    }

    public void setProjectToCompare(XTMProjectDescriptorAPI projectToCompare) {
        this.projectToCompare = projectToCompare;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMProjectSimilarityAPI [baseProject=");
        // Each descriptor prints through its own toString, and a null one prints as null.
        builder.append(baseProject);
        builder.append(", projectToCompare=");
        builder.append(projectToCompare);
        builder.append("]");
        return builder.toString();
    }

}
