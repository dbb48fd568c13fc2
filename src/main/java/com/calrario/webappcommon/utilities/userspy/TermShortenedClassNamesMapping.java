/*
 * A fixed two-way lookup between servlet and action class names and short codes, filled once when
 * the class loads. The two static getters expose the same backing map from either side: one keyed
 * by class name, one keyed by code. Both views share one instance, so a put through either is seen
 * by every caller of both.
 */
package com.calrario.webappcommon.utilities.userspy;

import java.util.Map;

import org.apache.commons.collections15.BidiMap;
import org.apache.commons.collections15.bidimap.DualHashBidiMap;

public class TermShortenedClassNamesMapping {

    /**
     * Values must stay unique as well as keys, because putting a code already used by another
     * class drops that earlier class's entry. That is why clashing codes take a numeric suffix,
     * e.g. LogoutAction gets LA and LuceneAction gets LA1.
     */
    private static BidiMap<String, String> mapping =
            new DualHashBidiMap<String, String>();

    static {
        
		mapping.put("GeneralTermAction", "GTA");
		mapping.put("GeneralTermDownloadServlet", "GTDS");
		mapping.put("GeneralTermImageServlet", "GTIS");
		mapping.put("GeneralTermJSONServlet", "GTJSONS");
		mapping.put("GeneralTermServlet", "GTS");
		mapping.put("LogoutAction", "LA");
		mapping.put("LuceneAction", "LA1");
		mapping.put("SessionExpiredAction", "SEA");
		mapping.put("StartStandardCheckRequestAction", "SSCRA");
		mapping.put("StartTerminologyAction", "STA");
		mapping.put("StartTestCheckRequestAction", "STCRA");
		mapping.put("TerminologyWsExceptionAction", "TWEA");
		mapping.put("ExportTerminologyAction", "ETA");
		mapping.put("ExportTerminologyPageAction", "ETPA");
		mapping.put("DownloadExportedTermServlet", "DETS");
		mapping.put("TerminologyExportServlet", "TES");
		mapping.put("ImportTerminologyAction", "ITA");
		mapping.put("ImportTerminologyPageAction", "ITPA");
		mapping.put("GetTermHistoryServlet", "GTHS");
		mapping.put("ManageTerminologyPageAction", "MTPA");
		mapping.put("RemoveTerminologyAction", "RTA");
		mapping.put("ChangeCustomerServlet", "CCS");
		mapping.put("DeleteTermsServlet", "DTS");
		mapping.put("ExistenceTermCheckerServlet", "ETCS");
		mapping.put("GetTermDataServlet", "GTDS1");
		mapping.put("ImageServlet", "IS");
		mapping.put("SearchTermsServlet", "STS");
		mapping.put("UpdateTerminologyAction", "UTA");
		

        
    }

    public static Map<String, String> getClassesToShortcutsMapping() {
        return mapping;
    }

    public static Map<String, String> getShortcutsToClassesMapping() {
        return mapping.inverseBidiMap();
    }
}
