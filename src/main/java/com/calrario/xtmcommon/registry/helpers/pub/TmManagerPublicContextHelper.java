/*
 * Supplies TM manager components with the TM import sample path, an authentication flag, a
 * web-service timeout, display and batch limits, and the NLP alignment language list, all read
 * from the registry context. No getter here throws for a missing key: a missing sample path is
 * logged and returned as null, and the others use defaults.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

import java.util.List;

public class TmManagerPublicContextHelper extends AContextHelper implements
        PublicContextHelperConstants {

    private static final long serialVersionUID = -4512462531561659228L;

    /**
     * Used only by getTmImportSampleFilePath to log a missing key.
     */
    private static XTMLogger logger = new XTMLogger(
            TmManagerPublicContextHelper.class);

    public TmManagerPublicContextHelper(IRegistryContext registryContext) {
        super(registryContext);

    }


    /**
     * @return The physical path of the TM import sample files
     */
    public String getTmImportSampleFilePath(){

        String value = null;
        try {
            // NotFoundException is caught and logged with its stack trace, so callers get null
            // instead of an exception.
            value = context
                    .getString("tm-import-sample-files");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return value;
    }


    public boolean useAuthentication() {
        // Unlike the use-auth getters in the other helpers, this one defaults to false.
        boolean result = context.getBooleanSilently("use-auth", false);
        return result;
    }

    public int getTMConnectionTimeout() {
        int result = 0;
        // Unset gives 10.
        result = context.getInteger(
                "tm_webservice_timeout", 10);
        return result;
    }

    public int getTaskHistoryMaxDisplayEntriesNumber() {
        int result = 0;
        result = context.getInteger(
                "task-history-max-display-entries", 1000);
        return result;
    }

    public List<String> getNlpAlignLanguages() {
        // Splits the comma-separated value with no trimming. Unset gives "", which splits to a
        // one-element list holding "". String.split drops trailing empty pieces, so "de,fr," gives
        // [de, fr].
        String languages = context.getString("nlp-align-languages", "");

        List<String> result = Lists.newArrayList(languages.split(","));

        return result;
    }

    public int getTMSearchBatchSize() {
        // Delegates with a fallback of 2000.
        return getTMSearchBatchSize(2000);
    }

    public int getTMSearchBatchSize(int fallback) {
        // Returns the caller's fallback when tm-search-batch-size is unset.
        int result = context.getInteger("tm-search-batch-size", fallback);
        return result;
    }

}
