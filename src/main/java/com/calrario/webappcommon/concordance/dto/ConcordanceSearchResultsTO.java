/*
 * Wraps a concordance search result table with its source and target language codes and a
 * right-to-left flag for each language. Each flag is whatever LocaleUtils.isRTL returns for its
 * code. Both are computed once in the constructor, so they cannot drift from the stored codes.
 */
package com.calrario.webappcommon.concordance.dto;

import com.calrario.common.locale.LocaleUtils;
import com.calrario.xtmcommon.configuration.to.DataTableTO;

public class ConcordanceSearchResultsTO {

    private final String srcLang;
    private final Boolean sourceRTLLanguage;
    private final String tgtLang;
    private final Boolean targetRTLLanguage;
    private final DataTableTO tableData;

    public ConcordanceSearchResultsTO(final String srcLang, final String tgtLang, final DataTableTO tableData) {
        this.srcLang = srcLang;
        this.sourceRTLLanguage = LocaleUtils.isRTL(srcLang);
        this.tgtLang = tgtLang;
        this.targetRTLLanguage = LocaleUtils.isRTL(tgtLang);
        this.tableData = tableData;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getTgtLang() {
        return tgtLang;
    }

    public DataTableTO getTableData() {
        return tableData;
    }

    /**
     * Returns a boxed Boolean taken from the constructor's call to LocaleUtils.isRTL(srcLang).
     */
    public Boolean isSourceRTLLanguage() {
        return this.sourceRTLLanguage;
    }

    public Boolean isTargetRTLLanguage() {
        return this.targetRTLLanguage;
    }
}
