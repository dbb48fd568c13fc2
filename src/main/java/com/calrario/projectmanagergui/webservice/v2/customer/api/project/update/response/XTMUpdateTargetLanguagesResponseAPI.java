/*
 * Response bean for a target-language update. It reuses XTMProjectResponseAPI from the newproject
 * response package rather than declaring its own project type, so its contents match the
 * new-project response.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response.XTMProjectResponseAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response received from XTM contains full data of updated target languages. 
 */

@XmlType(propOrder = { "project" })
public class XTMUpdateTargetLanguagesResponseAPI
        implements Serializable {

    // Null until the setter is called; toString then prints "project=null".
    private XTMProjectResponseAPI project;

    /**
     * @return full data of updated target languages
     */
    public XTMProjectResponseAPI getProject( ) {
        return project;
    }

    public void setProject( XTMProjectResponseAPI project ) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "XTMUpdateTargetLanguagesResponseAPI [project=" + project + "]";
    }
}
