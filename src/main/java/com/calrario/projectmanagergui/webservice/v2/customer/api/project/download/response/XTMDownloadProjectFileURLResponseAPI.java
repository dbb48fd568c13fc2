/*
 * Project files returned as download URLs.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of downloadProjectFileURL.
 */
@XmlType(propOrder = {"files"})
public class XTMDownloadProjectFileURLResponseAPI implements Serializable {

    /** The project files. */
    private List<XTMProjectFileURLAPI> files;

    // No-argument constructor for JAXB; files is null, not an empty list, until setFiles is
    // called.
    public XTMDownloadProjectFileURLResponseAPI() {
    }

    // Returns the stored list itself, not a copy, so edits through it show in this response; it
    // may be null.
    public List<XTMProjectFileURLAPI> getFiles() {
        return files;
    }

    // Stores the list by reference with no check, so null or an empty list are both kept as given.
    public void setFiles(List<XTMProjectFileURLAPI> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        // Uses the list's toString for each file, or prints "null" when no list has been set.
        return "XTMDownloadProjectFileURLResponseAPI [files=" + files + "]";
    }
}
