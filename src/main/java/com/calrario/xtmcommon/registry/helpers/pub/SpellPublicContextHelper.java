/*
 * Gives spell-checking components their settings from the registry context: whether authentication
 * is used, the MySpell, XML-file and home dictionary folders, and an optional Voikko dictionaries
 * path. Each getter is a single, independent lookup.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class SpellPublicContextHelper extends AContextHelper implements
        PublicContextHelperConstants {

    private static final long serialVersionUID = 4432403785584127837L;

    public SpellPublicContextHelper(IRegistryContext registryContext) {
        super(registryContext);

    }

    public boolean useAuthentication() {
        // Authentication stays on unless use-auth is explicitly false.
        boolean result = context.getBooleanSilently("use-auth", true);
        return result;
    }

    /**
     * @return The MySpell Dictionaries Folder
     */
    public String getDictionariesMySpell() throws NotFoundException {
        // The three folder getters have no default, so a missing key throws NotFoundException.
        String result = context.getString("dictionaries/myspell");
        return result;
    }

    /**
     * @return The XML files Dictionaries Folder
     */
    public String getDictionariesXmlFiles() throws NotFoundException {
        String result = context.getString("dictionaries/xmlfiles");
        return result;
    }

    /**
     * @return The Dictionaries Home Folder
     */
    public String getDictionariesHome() throws NotFoundException {
        String result = context.getString("dictionaries/home");
        return result;
    }

    public String getVoikkoDictionaries() {
        // Optional setting that returns null when absent instead of throwing.
        String result = context.getStringSilently(
                "voikko/dictionaries", null);
        return result;
    }
    
}
