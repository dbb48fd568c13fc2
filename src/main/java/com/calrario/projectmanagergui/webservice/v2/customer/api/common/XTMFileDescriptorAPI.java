/*
 * Identifies a file of a project or job by its ID.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for file.
 */
@XmlType(propOrder = {"fileId"})
public class XTMFileDescriptorAPI implements Serializable {

    /** ID of the file. */
    private Long fileId;

    public XTMFileDescriptorAPI() {
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    @Override
    public String toString() {
        return "XTMFileDescriptorAPI [fileId=" + fileId + "]";
    }
}
