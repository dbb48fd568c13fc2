/*
 * Reference materials returned as download URLs.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of downloadReferenceMaterialsURL.
 */
@XmlType(propOrder = {"referenceMaterials"})
public class XTMDownloadReferenceMaterialsURLResponseAPI implements Serializable {

    /** The reference materials. */
    private List<XTMReferenceMaterialsURLResponseAPI> referenceMaterials;

    // Leaves referenceMaterials null until JAXB or a caller sets it, so an absent list and an
    // empty one stay distinguishable.
    public XTMDownloadReferenceMaterialsURLResponseAPI() {
    }

    public List<XTMReferenceMaterialsURLResponseAPI> getReferenceMaterials() {
        return referenceMaterials;
    }

    // Keeps the caller's list reference rather than copying it, so later changes to that list show
    // up in this response.
    public void setReferenceMaterials(List<XTMReferenceMaterialsURLResponseAPI> referenceMaterials) {
        this.referenceMaterials = referenceMaterials;
    }

    @Override
    public String toString() {
        // A null list prints as "referenceMaterials=null"; otherwise the list's own toString
        // prints each entry.
        return "XTMDownloadReferenceMaterialsURLResponseAPI [referenceMaterials=" + referenceMaterials + "]";
    }
}
