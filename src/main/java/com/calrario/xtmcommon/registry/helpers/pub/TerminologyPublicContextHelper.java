/*
 * Supplies terminology components with their Freemarker template directory, term files path, pager
 * page length and web-service timeout from the registry context. The first three must be
 * configured and throw NotFoundException when absent. The timeout falls back to 10.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class TerminologyPublicContextHelper extends AContextHelper
        implements PublicContextHelperConstants {

    private static final long serialVersionUID = -8748264582958450937L;

    public TerminologyPublicContextHelper(IRegistryContext registryContext) {
        super(registryContext);
    }

    

    /**
     * @return The Freemarker template directory.
     */
    public String getFreemarkerTemplateDirectory() throws NotFoundException {
        String value = context
                .getString("freemarker-template-directory");
        return value;
    }


    /**
     * @return The path to the term files.
     */
    public String getTermFilesDirectory() throws NotFoundException {
        String value = context.getString("term-files-path");
        return value;
    }


    /**
     * @return Page length value for the pager.
     */
    public Integer getTermPager() throws NotFoundException {
        // Required, with no default, so an unset page length throws NotFoundException rather than
        // choosing a size.
        Integer value = context.getInteger("term-pager");
        return value;
    }

    public int getTermConnectionTimeout() {
        int result = 0;
        // The key uses underscores, unlike the hyphenated keys above. When it is unset, 10 is
        // returned.
        result = context.getInteger(
                "term_webservice_timeout", 10);
        return result;
    }

}
