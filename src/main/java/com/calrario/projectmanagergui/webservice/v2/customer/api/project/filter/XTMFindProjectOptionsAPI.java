/*
 * Options of findProject: the page of results to return and its size.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Stores the options for finding projects.
 */
@XmlType(propOrder = {"page", "pageSize"})
public class XTMFindProjectOptionsAPI implements Serializable {

    /** Number of the page to return. */
    private Integer page;

    /** Number of projects on a page. */
    private Integer pageSize;

    public XTMFindProjectOptionsAPI() {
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

    @Override
    public String toString() {
        return "XTMFindProjectOptionsAPI [page=" + page + ", pageSize=" + pageSize + "]";
    }
}
