/*
 * Reference materials returned as MTOM attachments.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of downloadReferenceMaterialsMTOM.
 */
@XmlType(propOrder = {"referenceMaterials"})
public class XTMDownloadReferenceMaterialsMTOMResponseAPI implements Serializable {

    /** The reference materials. */
    private List<XTMReferenceMaterialsMTOMResponseAPI> referenceMaterials;

    // No-argument constructor used by JAXB when unmarshalling; referenceMaterials starts as null,
    // not as an empty list.
    public XTMDownloadReferenceMaterialsMTOMResponseAPI() {
    }

    // Returns the stored list itself, not a copy, so adding or removing entries through it changes
    // this response; callers should check for null first.
    public List<XTMReferenceMaterialsMTOMResponseAPI> getReferenceMaterials() {
        return referenceMaterials;
    }

    public void setReferenceMaterials(List<XTMReferenceMaterialsMTOMResponseAPI> referenceMaterials) {
        this.referenceMaterials = referenceMaterials;
    }

    @Override
    public String toString() {
        // Each entry is printed through the list's own toString, and a null list appears as
        // "referenceMaterials=null".
        return "XTMDownloadReferenceMaterialsMTOMResponseAPI [referenceMaterials=" + referenceMaterials + "]";
    }
}
