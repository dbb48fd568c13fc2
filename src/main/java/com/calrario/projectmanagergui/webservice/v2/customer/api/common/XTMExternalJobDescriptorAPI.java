/*
 * Holds a job's external identifiers for XML binding. The numeric externalId is also written into
 * the textual integrationId whenever it is set. The value held at the end depends on the order the
 * setters run.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for job (Job) according to external ID.
 * 
 */
@XmlType(propOrder={"externalId", "integrationId"})
public class XTMExternalJobDescriptorAPI implements Serializable {

    /** External ID of the job. */
    @Deprecated
    private Long externalId;
    
    /** Integration ID of the job; also set from the external ID. */
    private String integrationId;

    public XTMExternalJobDescriptorAPI() {
    }

    public Long getExternalId() {
        return externalId;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
        // A non-null ID is stored as its decimal text, so 42L gives "42". A null keeps the
        // previous integrationId, so clearing externalId never clears it.
        integrationId = (externalId != null) ? externalId.toString() : integrationId;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    // Leaves externalId untouched, so the two fields can disagree afterwards. Whichever setter
    // runs last decides integrationId.
    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("XTMExternalJobDescriptorAPI [externalId=");
        sb.append(externalId);
        sb.append(", integrationId=");
        sb.append(integrationId);
        sb.append("]");
        return sb.toString();
    }
}
