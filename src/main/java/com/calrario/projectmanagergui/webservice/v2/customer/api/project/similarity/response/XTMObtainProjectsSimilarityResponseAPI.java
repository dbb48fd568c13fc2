/*
 * Response for obtaining project similarities: a list of XTMProjectsSimilarityResponseAPI entries,
 * each holding metrics, a project pair and a descriptor, exposed as XML under
 * projectsSimilarities.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectsSimilarities" })
public class XTMObtainProjectsSimilarityResponseAPI implements Serializable {


    // Held by reference as set, so the caller's list and this object share later changes; it may
    // be null or empty.
    private List<XTMProjectsSimilarityResponseAPI> projectsSimilarities;


    public List<XTMProjectsSimilarityResponseAPI> getProjectsSimilarities() {
        return projectsSimilarities;
    }

    public void setProjectsSimilarities(List<XTMProjectsSimilarityResponseAPI> projectsSimilarities) {
        this.projectsSimilarities = projectsSimilarities;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMObtainProjectsSimilarityResponseAPI [projectsSimilarities=");
        builder.append(projectsSimilarities);
        builder.append("]");
        return builder.toString();
    }

}
