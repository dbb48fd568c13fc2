/*
 * Carries the sort and paging choices for one listing request: the column to sort, a page window
 * given by start and length, the direction, a comparator type or custom comparator, a localization
 * provider and group, a projection provider and a providerSort flag. It holds state only and runs
 * no logic. Every field starts null or false until its setter is called, and toString renders all
 * of them for logging.
 */
package com.calrario.xtmcommon.listingprojection.to;

import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.listingprojection.helpers.IXTMListingProjectionProvider;
import com.calrario.xtmcommon.listingprojection.operations.comparators.AXTMListingProjectionCustomComparator;
import com.calrario.xtmcommon.listingprojection.operations.comparators.XTMListingProjectionComparatorType;

public class XTMListingProjectionSorter {

    private String columnName;
    /**
     * Boxed, so null can mean no start was given; unboxing it while null throws
     * NullPointerException.
     */
    private Integer displayStart;
    /**
     * Also boxed; null here is distinct from zero, so readers must check it before unboxing.
     */
    private Integer displayLength;
    private XTMListingProjectionComparatorType comparatorType;
    /**
     * Primitive, so an unset direction reads as false rather than null.
     */
    private boolean sortDown;
    private ILocalizationProvider localizationProvider;
    private String localizationGroup;
    /**
     * May stay null alongside comparatorType; this class does not check that either one is
     * present.
     */
    private AXTMListingProjectionCustomComparator customComparator;
    private IXTMListingProjectionProvider xtmProjectionProvider;
    /**
     * Primitive flag that reads false unless set, and it is independent of xtmProjectionProvider,
     * which may be set while this stays false.
     */
    private boolean providerSort;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Integer getDisplayStart() {
        return displayStart;
    }

    public void setDisplayStart(Integer displayStart) {
        this.displayStart = displayStart;
    }

    public Integer getDisplayLength() {
        return displayLength;
    }

    public void setDisplayLength(Integer displayLength) {
        this.displayLength = displayLength;
    }

    public XTMListingProjectionComparatorType getComparatorType() {
        return comparatorType;
    }

    public void setComparatorType(XTMListingProjectionComparatorType comparatorType) {
        this.comparatorType = comparatorType;
    }

    public boolean isSortDown() {
        return sortDown;
    }

    public void setSortDown(boolean sortDown) {
        this.sortDown = sortDown;
    }

    public ILocalizationProvider getLocalizationProvider() {
        return localizationProvider;
    }

    public void setLocalizationProvider(ILocalizationProvider localizationProvider) {
        this.localizationProvider = localizationProvider;
    }

    public String getLocalizationGroup() {
        return localizationGroup;
    }

    public void setLocalizationGroup(String localizationGroup) {
        this.localizationGroup = localizationGroup;
    }

    public AXTMListingProjectionCustomComparator getCustomComparator() {
        return customComparator;
    }

    public void setCustomComparator(AXTMListingProjectionCustomComparator customComparator) {
        this.customComparator = customComparator;
    }

    public IXTMListingProjectionProvider getXtmProjectionProvider() {
        return xtmProjectionProvider;
    }

    public void setXtmProjectionProvider(IXTMListingProjectionProvider xtmProjectionProvider) {
        this.xtmProjectionProvider = xtmProjectionProvider;
    }

    public boolean isProviderSort() {
        return providerSort;
    }

    public void setProviderSort(boolean providerSort) {
        this.providerSort = providerSort;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, since StringBuilder.append accepts null, and the
        // providers and comparator print through their own toString.
        final StringBuilder sb = new StringBuilder("XTMListingProjectionSorter{");
        sb.append("columnName='").append(columnName).append('\'');
        sb.append(", displayStart=").append(displayStart);
        sb.append(", displayLength=").append(displayLength);
        sb.append(", comparatorType=").append(comparatorType);
        sb.append(", sortDown=").append(sortDown);
        sb.append(", localizationProvider=").append(localizationProvider);
        sb.append(", localizationGroup='").append(localizationGroup).append('\'');
        sb.append(", customComparator=").append(customComparator);
        sb.append(", xtmProjectionProvider=").append(xtmProjectionProvider);
        sb.append(", providerSort=").append(providerSort);
        sb.append('}');
        return sb.toString();
    }
}
