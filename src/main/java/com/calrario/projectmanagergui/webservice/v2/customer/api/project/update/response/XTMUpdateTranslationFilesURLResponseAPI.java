/*
 * Response bean for a URL-based translation-file update. Its single project property has the same
 * XTMProjectResponseAPI type that the MTOM counterpart and the new-project response use.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response.XTMProjectResponseAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response received from XTM contains full data of updated translation files. 
 */

@XmlType(propOrder = { "project" })
public class XTMUpdateTranslationFilesURLResponseAPI
        implements Serializable {

    // Null until the setter is called, and toString then prints "project=null" without failing.
    private XTMProjectResponseAPI project;

    /**
     * @return Full data of the newly updated translation files.
     */
    public XTMProjectResponseAPI getProject( ) {
        return project;
    }

    public void setProject( XTMProjectResponseAPI project ) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "XTMUpdateTranslationFilesURLResponseAPI [project=" + project + "]";
    }

}
