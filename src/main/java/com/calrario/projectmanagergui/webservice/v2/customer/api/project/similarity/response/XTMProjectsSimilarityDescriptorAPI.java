/*
 * Links one project pair to one similarity descriptor for the generate response. The fields are
 * declared descriptor first, but propOrder writes projectsPair first in XML, while toString prints
 * the descriptor first.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMSimilarityDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.XTMProjectsSimilarityPairAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectsPair", "similarityDescriptor" })
public class XTMProjectsSimilarityDescriptorAPI implements Serializable {


    // Either field may be left null, since nothing here requires both to be set before
    // serialization.
    private XTMSimilarityDescriptorAPI   similarityDescriptor;
    private XTMProjectsSimilarityPairAPI projectsPair;


    public XTMSimilarityDescriptorAPI getSimilarityDescriptor() {
        return similarityDescriptor;
    }

    public void setSimilarityDescriptor(XTMSimilarityDescriptorAPI similarityDescriptor) {
        this.similarityDescriptor = similarityDescriptor;
    }

    public XTMProjectsSimilarityPairAPI getProjectsPair() {
        return projectsPair;
    }

    public void setProjectsPair(XTMProjectsSimilarityPairAPI projectsPair) {
        this.projectsPair = projectsPair;
    }

    @Override
    public String toString() {
        // Output has the shape XTMProjectsSimilarityDescriptorAPI [similarityDescriptor=...,
        // projectsPair=...], with nested objects rendered by their own toString.
        StringBuilder builder = new StringBuilder();
        builder.append("XTMProjectsSimilarityDescriptorAPI [similarityDescriptor=");
        builder.append(similarityDescriptor);
        builder.append(", projectsPair=");
        builder.append(projectsPair);
        builder.append("]");
        return builder.toString();
    }

}
