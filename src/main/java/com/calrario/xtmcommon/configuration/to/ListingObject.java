/*
 * Pairs a listing configuration with listing data of any type. Both start as null and are filled
 * through the setters.
 */
package com.calrario.xtmcommon.configuration.to;

public class ListingObject {
    private FormListingConfiguration listing;
    private Object listingData;

    public ListingObject() {
    }

    public FormListingConfiguration getListing() {
        return listing;
    }

    public void setListing(FormListingConfiguration listing) {
        this.listing = listing;
    }

    public Object getListingData() {
        return listingData;
    }

    public void setListingData(Object listingData) {
        this.listingData = listingData;
    }
}
