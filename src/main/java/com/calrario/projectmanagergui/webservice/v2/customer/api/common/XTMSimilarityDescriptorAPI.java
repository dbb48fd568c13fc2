/*
 * Identifies a projects similarity that generateProjectsSimilarity produced.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for projects similarity.
 */
@XmlType(propOrder = {"id"})
public class XTMSimilarityDescriptorAPI implements Serializable {

    /** ID of the similarity. */
    private Long id;

    public XTMSimilarityDescriptorAPI() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "XTMSimilarityDescriptorAPI [id=" + id + "]";
    }
}
