/*
 * A fixed two-way lookup between controller class names and short codes, built in the static
 * block. It is read through two static getters that return the same map and its inverse view.
 */
package com.calrario.webappcommon.utilities.userspy;

import java.util.Map;

import org.apache.commons.collections15.BidiMap;
import org.apache.commons.collections15.bidimap.DualHashBidiMap;

public class XCShortenedClassNamesMapping {

    private static BidiMap<String, String> mapping =
            new DualHashBidiMap<String, String>();

    static {
        
		// Codes must be unique across the map, so a repeated abbreviation gets a numeric suffix.
		// For example XCClientController maps to XCCC and XCCompaniesController to XCCC1, and
		// XCMyDetailsController maps to XCMDC and XCMetricsDownloadController to XCMDC1.
		mapping.put("XCClientController", "XCCC");
		mapping.put("XCCompaniesController", "XCCC1");
		mapping.put("XCFilesController", "XCFC");
		mapping.put("XCFreelancersController", "XCFC1");
		mapping.put("MainController", "MC");
		mapping.put("XCClientTabController", "XCCTC");
		mapping.put("XCDefinitionsController", "XCDC");
		mapping.put("XCGeneralController", "XCGC");
		mapping.put("XCTabController", "XCTC");
		mapping.put("XCLoginCheckerController", "XCLCC");
		mapping.put("XCMyDetailsController", "XCMDC");
		mapping.put("XCRemindPasswordController", "XCRPC");
		mapping.put("XCUpdateToFullAccountController", "XCUTFAC");
		mapping.put("XCBidsController", "XCBC");
		mapping.put("XCMetricsDownloadController", "XCMDC1");
		mapping.put("XCProjectsController", "XCPC");
		mapping.put("XCExchangeRatesController", "XCERC");
		mapping.put("XCReferenceController", "XCRC");
		

        
    }

    public static Map<String, String> getClassesToShortcutsMapping() {
        return mapping;
    }

    public static Map<String, String> getShortcutsToClassesMapping() {
        return mapping.inverseBidiMap();
    }
}
