/*
 * Plain holder for three nullable Integer limits on file history: a minimum and a maximum history
 * value and a maximum file size, filled through the full constructor or the setters.
 */
package com.calrario.xtmcommon.filehistory;

public class FileHistoryLimitTO {

    private Integer minFileHistory;
    private Integer maxFileHistory;
    private Integer maxFileSizeLimit;

    /**
     * Stores the arguments as given, with no checks, so null is allowed for each limit and the
     * minimum is never compared with the maximum.
     */
    public FileHistoryLimitTO(Integer minFileHistory, Integer maxFileHistory, Integer maxFileSizeLimit) {
        super();
        this.minFileHistory = minFileHistory;
        this.maxFileHistory = maxFileHistory;
        this.maxFileSizeLimit = maxFileSizeLimit;
    }

    /**
     * Leaves all three limits null until the setters are called.
     */
    public FileHistoryLimitTO() {
    }

    public Integer getMinFileHistory() {
        return minFileHistory;
    }

    public void setMinFileHistory(Integer minFileHistory) {
        this.minFileHistory = minFileHistory;
    }

    public Integer getMaxFileHistory() {
        return maxFileHistory;
    }

    public void setMaxFileHistory(Integer maxFileHistory) {
        this.maxFileHistory = maxFileHistory;
    }

    public Integer getMaxFileSizeLimit() {
        return maxFileSizeLimit;
    }

    public void setMaxFileSizeLimit(Integer maxFileSizeLimit) {
        this.maxFileSizeLimit = maxFileSizeLimit;
    }

}
