/*
 * Finds the engine id for a translation by asking each selector in turn and keeping the first
 * non-empty answer. It throws MachineTranslationException when no selector finds an engine.
 */
package com.calrario.webappcommon.machinetranslation.selectors;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;

import java.util.List;

public class CdecEngineFinder {

    /**
     * The order sets the precedence: an engine tied to the client and customer beats a generic
     * engine for the same language pair.
     */
    private static List<ICdecEngineSelector> selectors = Lists.newArrayList(
            new CdecClientCustomerSelector(),
            new GenericCdecEngineSelector()
    );
    private static XTMLogger logger = new XTMLogger(CdecEngineFinder.class);

    public static String findEngine(CdecMachineTranslationSettings settings) throws MachineTranslationException {
        logger.info("XTMMT Settings: " + settings.toString());
        String engineID = "";
        // engineID stays "" if every selector returns empty, which is what triggers the exception
        // below.
        for (ICdecEngineSelector selector : selectors) {
            engineID = selector.selectCdecEngine(settings);
            if (TextUtils.isNotEmpty(engineID)) {
                break;
            }
        }
        if (TextUtils.isEmpty(engineID)) {
            throw new MachineTranslationException("No XTM MT enigne can be applied for this translation!");
        }
        return engineID;
    }
}
