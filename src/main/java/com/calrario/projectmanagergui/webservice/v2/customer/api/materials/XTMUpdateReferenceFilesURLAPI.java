/*
 * Reference files to be updated, each given by the URL it is fetched from.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials;

import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.file.XTMBaseFileURLAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Stores the reference files to be updated through URL.
 */
@XmlType(propOrder = {"files"})
public class XTMUpdateReferenceFilesURLAPI extends XTMUpdateReferenceFilesAPI implements Serializable {

    /** The reference files. */
    private List<XTMBaseFileURLAPI> files;

    public XTMUpdateReferenceFilesURLAPI() {
    }

    public List<XTMBaseFileURLAPI> getFiles() {
        return files;
    }

    public void setFiles(List<XTMBaseFileURLAPI> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return "XTMUpdateReferenceFilesURLAPI [files=" + files
                + ", XTMUpdateReferenceFilesAPI=" + super.toString() + "]";
    }
}
