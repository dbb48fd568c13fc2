/*
 * Pagination of a list response: the page returned, the page size and the total number of items.
 */
package com.calrario.projectmanagergui.webservice.v2.pm.api.pagination;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Pagination details of a response.
 */
@XmlType(propOrder = {"page", "pageSize", "total"})
public class XTMPaginationDetailsResponseAPI implements Serializable {

    /** Number of the page. */
    private Integer page;

    /** Number of items on a page. */
    private Integer pageSize;

    /** Total number of items. */
    private Long total;

    public XTMPaginationDetailsResponseAPI() {
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "XTMPaginationDetailsResponseAPI [page=" + page + ", pageSize=" + pageSize + ", total=" + total
                + "]";
    }
}
