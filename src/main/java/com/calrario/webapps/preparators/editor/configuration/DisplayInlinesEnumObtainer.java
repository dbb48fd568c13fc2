/*
 * Reads the display-inlines setting from the editor public context helper and converts it to a
 * DisplayInlinesEnum. Callers always get a value, because NO is preset and is kept when the read
 * fails.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.PublicContextHelpers;

public class DisplayInlinesEnumObtainer {

    private static XTMLogger logger = new XTMLogger(DisplayInlinesEnumObtainer.class);

    public static DisplayInlinesEnum fromEditorPublicConf() {
        DisplayInlinesEnum displayInlinesEnum = DisplayInlinesEnum.NO;
        try {
            String displayInlinesAsString = PublicContextHelpers.getEditorPublicContextHelper().getDisplayInlines();
            // Unknown or empty strings also end up as NO here, through getDisplayInlinesEnum's own
            // fallback.
            displayInlinesEnum = DisplayInlinesEnum.getDisplayInlinesEnum(displayInlinesAsString);
        } catch (ProcessorException e) {
            // The ProcessorException is logged with its stack trace and not rethrown, so the
            // preset NO is returned.
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return displayInlinesEnum;
    }
}
