/*
 * Immutable holder for one concordance metadata entry: a field name, its localized label, a
 * display value and a raw value. The constructor is private, so instances come only from the
 * factory, which reads the name and label from a form listing element.
 */
package com.calrario.webappcommon.concordance.dto;

import com.calrario.xtmcommon.configuration.to.FormListingElement;

public class ConcordanceMetadataItem {
    private final String name;
    private final String localizedName;
    private final String value;
    private final String rawValue;

    private ConcordanceMetadataItem(String name, String localizedName, String value, String rawValue) {
        this.name = name;
        this.localizedName = localizedName;
        this.value = value;
        this.rawValue = rawValue;
    }

    /**
     * Takes getName and getLocalizedLabel from the listing element; the two value strings are
     * stored exactly as passed in.
     */
    public static ConcordanceMetadataItem createFromListingElement(FormListingElement listingElem, String itemValue, String itemRawValue) {
        return new ConcordanceMetadataItem(listingElem.getName(), listingElem.getLocalizedLabel(), itemValue, itemRawValue);
    }

    public String getName() {
        return name;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getValue() {
        return value;
    }

    public String getRawValue() {
        return rawValue;
    }
}
