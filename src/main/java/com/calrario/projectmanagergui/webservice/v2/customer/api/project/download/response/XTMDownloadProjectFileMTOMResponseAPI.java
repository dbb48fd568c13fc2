/*
 * Project files returned as MTOM attachments.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of downloadProjectFileMTOM.
 */
@XmlType(propOrder = {"files"})
public class XTMDownloadProjectFileMTOMResponseAPI implements Serializable {

    /** The project files. */
    private List<XTMProjectFileMTOMAPI> files;

    // No-argument constructor for JAXB; files starts as null, not an empty list, until setFiles is
    // called.
    public XTMDownloadProjectFileMTOMResponseAPI() {
    }

    // Returns the stored list itself, so changes made through it change this response; it may be
    // null.
    public List<XTMProjectFileMTOMAPI> getFiles() {
        return files;
    }

    // Keeps the given list by reference without copying or checking it, so null is accepted.
    public void setFiles(List<XTMProjectFileMTOMAPI> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        // Each file is printed through the list's own toString; prints "null" when no list is set.
        return "XTMDownloadProjectFileMTOMResponseAPI [files=" + files + "]";
    }
}
