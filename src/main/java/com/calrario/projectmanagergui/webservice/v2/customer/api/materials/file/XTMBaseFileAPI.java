/*
 * Base of a reference file: its name. The URL and MTOM subclasses add the content.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.file;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Base of a reference file.
 */
@XmlType(propOrder = {"fileName"})
public class XTMBaseFileAPI implements Serializable {

    /** Name of the file. */
    private String fileName;

    public XTMBaseFileAPI() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "XTMBaseFileAPI [fileName=" + fileName + "]";
    }
}
