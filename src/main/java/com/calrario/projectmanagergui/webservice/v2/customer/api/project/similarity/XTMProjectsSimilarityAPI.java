/*
 * Wraps a list of project pairs to compare for similarity. The setter keeps the caller's list by
 * reference, so later changes to that list show through the getter.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectsPairs" })
public class XTMProjectsSimilarityAPI implements Serializable {


    private List<XTMProjectsSimilarityPairAPI> projectsPairs;


    public List<XTMProjectsSimilarityPairAPI> getProjectsPairs() {
        return projectsPairs;
    }

    public void setProjectsPairs(List<XTMProjectsSimilarityPairAPI> projectsPairs) {
        this.projectsPairs = projectsPairs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMProjectsSimilarityAPI [projectsPairs=");
        // A null list appends as the text null; otherwise each pair is printed through its own
        // toString.
        builder.append(projectsPairs);
        builder.append("]");
        return builder.toString();
    }

}
