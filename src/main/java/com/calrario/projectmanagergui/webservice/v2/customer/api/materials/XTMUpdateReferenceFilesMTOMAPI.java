/*
 * Reference files to be updated, each carried as an MTOM attachment.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials;

import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.file.XTMBaseFileMTOMAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Stores the reference files to be updated through MTOM.
 */
@XmlType(propOrder = {"files"})
public class XTMUpdateReferenceFilesMTOMAPI extends XTMUpdateReferenceFilesAPI implements Serializable {

    /** The reference files. */
    private List<XTMBaseFileMTOMAPI> files;

    public XTMUpdateReferenceFilesMTOMAPI() {
    }

    public List<XTMBaseFileMTOMAPI> getFiles() {
        return files;
    }

    public void setFiles(List<XTMBaseFileMTOMAPI> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return "XTMUpdateReferenceFilesMTOMAPI [files=" + files
                + ", XTMUpdateReferenceFilesAPI=" + super.toString() + "]";
    }
}
