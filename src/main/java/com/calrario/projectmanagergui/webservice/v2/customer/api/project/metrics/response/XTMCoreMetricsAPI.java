/*
 * Core metrics of a job or project: the word, character, unit and white space counts of each match
 * category, as CoreMetricsBase holds them.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import com.calrario.tm.api.xml.xliff.metrics.CoreMetricsBase;

import java.io.Serializable;

/**
 * Core metrics.
 */
public class XTMCoreMetricsAPI extends CoreMetricsBase implements Serializable {

    @Override
    public String toString() {
        return "XTMCoreMetricsAPI [CoreMetricsBase=" + super.toString() + "]";
    }
}
