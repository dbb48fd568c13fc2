package com.calrario.webappcommon.utilities.formconfiguration;

import com.google.gson.ExclusionStrategy;
import com.calrario.common.text.JsonUtils;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;
import com.calrario.xtmcommon.configuration.to.FormListingElement;
import com.calrario.xtmcommon.configuration.to.FormListingLightweightExclusionStrategy;

/**
 * Abstract base class for 'listing' providers.
 */
public abstract class GeneralListingProvider {
    /**
     * Method to transform listing configuration to JSON string.
     * @param listingConf listing configuration
     * @return string with JSON
     */
    public static String toJSON(final FormListingConfiguration listingConf) {
        final String listingConfJSON;
        if (listingConf != null) {
            //fetch localization for groups and elements
            listingConf.getFormListingGroup().getLocalizedLabel();
            listingConf.getFormListingGroup().getFormListingElements().forEach(FormListingElement::getLocalizedLabel);

            listingConfJSON = JsonUtils.toGsonWithExclusionStrategy(listingConf,
                                                                    new ExclusionStrategy[]{new FormListingLightweightExclusionStrategy()});
        } else {
            listingConfJSON = "{}";
        }
        return listingConfJSON;
    }

}
