/*
 * Serializable response bean that returns the analysis templates found by a search as one list.
 * XML binding writes it through the getter and setter, and toString prints the whole list.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate.XTMAnalysisTemplateAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"analysisTemplates",})
public class XTMFindAnalysisTemplatesResponseAPI implements Serializable {

    //~ Instance variables ------------------------------------------------------------------------------------

    private List<XTMAnalysisTemplateAPI> analysisTemplates;

    //~ Methods -----------------------------------------------------------------------------------------------

    public List<XTMAnalysisTemplateAPI> getAnalysisTemplates() {
        return analysisTemplates;
    }

    // Keeps the caller's list reference without a copy. A null list stays null, and toString then
    // prints analysisTemplates=null.
    public void setAnalysisTemplates(List<XTMAnalysisTemplateAPI> analysisTemplates) {
        this.analysisTemplates = analysisTemplates;
    }

    @Override
    public String toString() {
        return "XTMFindAnalysisTemplatesResponseAPI{" + "analysisTemplates=" + analysisTemplates + '}';
    }

}
