/*
 * Holds the paging, search and echo parameters of a server-side table request, with plain
 * accessors and no validation of the values set.
 */
package com.calrario.xtmcommon.configuration.to;

public class DataTableRequestTO {
    /**
     * used for paging
     */
    private Integer displayStart;

    /**
     * used for paging
     */
    private Integer displayLength;

    /**
     * used for searching
     */
    private String sSearch;

    /**
     * used by server side dataTables
     */
    private Integer sEcho;

    /**
     * Defaults to false, so order is not reversed unless a caller sets it.
     */
    private boolean sortDown = false;

    /**
     * Starts paging at the first row with sEcho 0; displayLength stays null, so no page size
     * exists until a caller supplies one, and sSearch stays null.
     */
    public DataTableRequestTO() {
        displayStart = 0;
        displayLength = null;
        sEcho = 0;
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

    public String getsSearch() {
        return sSearch;
    }

    public void setsSearch(String sSearch) {
        this.sSearch = sSearch;
    }

    public Integer getsEcho() {
        return sEcho;
    }

    public void setsEcho(Integer sEcho) {
        this.sEcho = sEcho;
    }

    public boolean isSortDown() {
        return sortDown;
    }

    public void setSortDown(boolean sortDown) {
        this.sortDown = sortDown;
    }

}
