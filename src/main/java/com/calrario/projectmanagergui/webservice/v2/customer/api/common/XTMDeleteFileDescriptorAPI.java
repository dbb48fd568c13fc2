/*
 * Names a translation file to be deleted from a project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for a file to delete.
 */
@XmlType(propOrder = {"fileName"})
public class XTMDeleteFileDescriptorAPI implements Serializable {

    /** Name of the file. */
    private String fileName;

    public XTMDeleteFileDescriptorAPI() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "XTMDeleteFileDescriptorAPI [fileName=" + fileName + "]";
    }
}
