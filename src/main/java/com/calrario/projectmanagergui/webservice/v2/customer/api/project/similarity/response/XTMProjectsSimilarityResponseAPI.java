/*
 * Per-pair result for obtaining project similarity, bundling a similarity descriptor, the project
 * pair it applies to and the counts in XTMProjectsSimilarityMetricsAPI. propOrder writes metrics,
 * projectsPair, then similarityDescriptor in XML, while toString prints descriptor, pair, then
 * metrics. Compared with XTMProjectsSimilarityDescriptorAPI, it adds only the metrics field.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMSimilarityDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.XTMProjectsSimilarityPairAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "metrics", "projectsPair", "similarityDescriptor" })
public class XTMProjectsSimilarityResponseAPI implements Serializable {


    private XTMSimilarityDescriptorAPI   similarityDescriptor;
    private XTMProjectsSimilarityPairAPI projectsPair;
    // Stays null unless the caller sets it, and toString then prints null for it.
    private XTMProjectsSimilarityMetricsAPI metrics;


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

    public XTMProjectsSimilarityMetricsAPI getMetrics() {
        return metrics;
    }

    public void setMetrics(XTMProjectsSimilarityMetricsAPI metrics) {
        this.metrics = metrics;
    }

    // (begin) - Overriding methods

    @Override
    public String toString() {
        // Nested objects print through their own toString, so metrics appears in its short r, i,
        // l, t form.
        StringBuilder builder = new StringBuilder();
        builder.append("XTMProjectsSimilarityResponseAPI [similarityDescriptor=");
        builder.append(similarityDescriptor);
        builder.append(", projectsPair=");
        builder.append(projectsPair);
        builder.append(", metrics=");
        builder.append(metrics);
        builder.append("]");
        return builder.toString();
    }

    // (end) - Overriding methods

}
