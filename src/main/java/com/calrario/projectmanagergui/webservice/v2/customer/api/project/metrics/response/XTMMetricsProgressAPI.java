/*
 * Progress metrics of a job or project in one workflow step: the counts done, to be done, checked
 * and corrected, as MetricsProgressBase holds them.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import com.calrario.tm.api.xml.xliff.metrics.MetricsProgressBase;

import java.io.Serializable;

/**
 * Metrics progress.
 */
public class XTMMetricsProgressAPI extends MetricsProgressBase implements Serializable {

    @Override
    public String toString() {
        return "XTMMetricsProgressAPI [MetricsProgressBase=" + super.toString() + "]";
    }
}
