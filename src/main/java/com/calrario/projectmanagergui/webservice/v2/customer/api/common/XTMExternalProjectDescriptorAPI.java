/*
 * Holds a project's external identifiers for XML binding, in the same way as the job descriptor.
 * Setting the numeric externalId also overwrites the textual integrationId, so setter order
 * decides what integrationId holds.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for project (XTMProjectAPI) according to external ID.
 * 
 */
@XmlType(propOrder={"externalId", "integrationId"})
public class XTMExternalProjectDescriptorAPI implements Serializable {

    /** External ID of the project. */
    @Deprecated
    private Long externalId;
    
    /** Integration ID of the project; also set from the external ID. */
    private String integrationId;

    public XTMExternalProjectDescriptorAPI() {
    }

    public Long getExternalId() {
        return externalId;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
        // For example, setExternalId(7L) makes integrationId "7". Passing null changes only
        // externalId and leaves the earlier integrationId as it was.
        integrationId = (externalId != null) ? externalId.toString() : integrationId;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    // Does not touch externalId. Calling setExternalId with a non-null value after this replaces
    // the value stored here.
    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("XTMExternalProjectDescriptorAPI [externalId=");
        sb.append(externalId);
        sb.append(", integrationId=");
        sb.append(integrationId);
        sb.append("]");
        return sb.toString();
    }
}
