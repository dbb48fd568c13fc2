/*
 * Holds one point of a license usage chart, a time in seconds and a license count, filled by
 * Hibernate's alias-to-bean transformer in DBLicenseUsageLogService.
 */
package com.calrario.xtmcommon.statistics.hibernate.entities;

import javax.persistence.Transient;

public class LicenseUsageSampleData {

    private Long id;
    private Number unixTime;
    /**
     * The misspelled name must stay, because the queries alias their count column as
     * numberOfLicesne and the transformer looks up the matching setter.
     */
    private Number numberOfLicesne;

    public LicenseUsageSampleData(final Number unixTime, final Number numberOfLicense) {
        super();
        this.unixTime = unixTime;
        this.numberOfLicesne = numberOfLicense;
    }

    public LicenseUsageSampleData() {

    }

    public Number getUnixTime() {
        return unixTime;
    }

    @Transient
    public Long getTimestamp() {
        // Converts seconds to milliseconds, so 90 becomes 90000; throws NullPointerException while
        // unixTime is unset.
        return unixTime.longValue() * 1000;

    }

    public void setUnixTime(final Number unixTime) {
        this.unixTime = unixTime;
    }

    public Number getNumberOfLicesne() {
        return numberOfLicesne;
    }

    public Long getNumberUsers() {
        // Returns the same count as getNumberOfLicesne, narrowed to a long; fails on null.
        return numberOfLicesne.longValue();

    }

    public void setNumberOfLicesne(final Number numberOfLicesne) {
        this.numberOfLicesne = numberOfLicesne;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("LicenseUsageSampleData [unixTime=");
        builder.append(unixTime);
        builder.append(", numberOfLicesne=");
        builder.append(numberOfLicesne);
        builder.append("]");
        return builder.toString();
    }

}
