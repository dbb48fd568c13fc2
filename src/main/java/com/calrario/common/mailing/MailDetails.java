/*
 * Adds To, CC and BCC recipient arrays and a locale code to the inherited localized mail details,
 * with plain accessors.
 */
package com.calrario.common.mailing;

public class MailDetails extends MailLocalizedDetails {

    /**
     * The arrays are stored and returned as the same references, so changes made by the caller are
     * seen here.
     */
    public String[] getAddresses() {
        return addresses;
    }

    public void setAddresses(String[] addresses) {
        this.addresses = addresses;
    }

    public String[] getAddressesCC() {
        return addressesCC;
    }

    public void setAddressesCC(String[] addressesCC) {
        this.addressesCC = addressesCC;
    }

    /**
     * getLanguage and setLanguage read and write the localeCode field.
     */
    public String getLanguage() {
        return localeCode;
    }

    public void setLanguage(String localeCode) {
        this.localeCode = localeCode;
    }

    public String[] getAddressesBCC() {
        return addressesBCC;
    }

    public void setAddressesBCC(String[] addressesBCC) {
        this.addressesBCC = addressesBCC;
    }

    private String[] addresses;
    private String[] addressesCC;
    private String[] addressesBCC;
    private String localeCode;
}
