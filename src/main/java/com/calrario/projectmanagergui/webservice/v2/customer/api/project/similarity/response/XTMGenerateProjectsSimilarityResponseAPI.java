/*
 * Response for generating project similarity: a list of XTMProjectsSimilarityDescriptorAPI
 * entries, each pairing two projects with a similarity descriptor, bound to XML under
 * similarityDescriptors.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * The single bound property, whose name must match the getter and setter pair.
 */
@XmlType(propOrder = { "similarityDescriptors" })
public class XTMGenerateProjectsSimilarityResponseAPI implements Serializable {


    // Kept by reference as set; null stays null and prints as null in toString.
    private List<XTMProjectsSimilarityDescriptorAPI> similarityDescriptors;


    public List<XTMProjectsSimilarityDescriptorAPI> getSimilarityDescriptors() {
        return similarityDescriptors;
    }

    public void setSimilarityDescriptors(List<XTMProjectsSimilarityDescriptorAPI> similarityDescriptors) {
        this.similarityDescriptors = similarityDescriptors;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMGenerateProjectsSimilarityResponseAPI [similarityDescriptors=");
        builder.append(similarityDescriptors);
        builder.append("]");
        return builder.toString();
    }

}
