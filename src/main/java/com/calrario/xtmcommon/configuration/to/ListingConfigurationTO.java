/*
 * Pairs a listing configuration with free-form extra data. Both are set in the constructor and can
 * be replaced through the setters.
 */
package com.calrario.xtmcommon.configuration.to;

public class ListingConfigurationTO {
    private FormListingConfiguration listing;
    /**
     * Typed as Object, so any payload fits, including null.
     */
    private Object additionalData;

    public ListingConfigurationTO(FormListingConfiguration listing, Object additionalData) {
        this.listing = listing;
        this.additionalData = additionalData;
    }

    public FormListingConfiguration getListing() {
        return listing;
    }

    public void setListing(FormListingConfiguration listing) {
        this.listing = listing;
    }

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }
}
