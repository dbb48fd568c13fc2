/*
 * Base of a returned reference material: its file name. The URL and MTOM subclasses add the
 * content.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Base of a reference material response.
 */
@XmlType(propOrder = {"fileName"})
public class XTMReferenceMaterialsBaseResponseAPI implements Serializable {

    /** Name of the file. */
    private String fileName;

    public XTMReferenceMaterialsBaseResponseAPI() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "XTMReferenceMaterialsBaseResponseAPI [fileName=" + fileName + "]";
    }
}
