/*
 * Specialises WebappPreparator for the analysis manager, passing the application URL, action and
 * stored object unchanged to its constructor.
 */
package com.calrario.webapps.preparators.analysismanager;

import com.calrario.webapps.preparators.WebappPreparator;

public class AnalysisManagerPreparator extends WebappPreparator {
        public AnalysisManagerPreparator(String applicationURL, String action, Object objectToStore) {
            super(applicationURL, action, objectToStore);
        }
}
