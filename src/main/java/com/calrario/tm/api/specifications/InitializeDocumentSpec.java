/*
 * Mutable holder of the inputs for initializing a document: registry context, customer, file id,
 * file groups, and the XLIFF and source files. It has only the implicit no-argument constructor
 * and no checks, so every field is null until its setter is called, and callers must set whatever
 * the consuming code needs before passing it on. Setters store references as given, so a list or
 * File passed in is shared with the caller.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.cfg.IRegistryContext;

import java.io.File;
import java.util.List;

public class InitializeDocumentSpec {

    private IRegistryContext tmContext;

    private String customer;

    private String fileId;

    /**
     * Stored by reference. Changes the caller makes to the list after setFileGroups are visible
     * through getFileGroups.
     */
    private List<String> fileGroups;

    /**
     * Only a File handle is kept here. Nothing in this class checks that the file exists or can be
     * read.
     */
    private File xliffFile;

    /**
     * Also a bare File handle, with no existence or readability check.
     */
    private File sourceFile;

    /**
     * @return the tmContext
     */
    public IRegistryContext getTmContext() {
        return tmContext;
    }

    /**
     * @param tmContext
     *            the tmContext to set
     */
    public void setTmContext(IRegistryContext tmContext) {
        this.tmContext = tmContext;
    }

    /**
     * @return the customer
     */
    public String getCustomer() {
        return customer;
    }

    /**
     * @param customer
     *            the customer to set
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * @return the fileId
     */
    public String getFileId() {
        return fileId;
    }

    /**
     * @param fileId
     *            the fileId to set
     */
    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    /**
     * @return the fileGroups
     */
    public List<String> getFileGroups() {
        return fileGroups;
    }

    /**
     * @param fileGroups
     *            the fileGroups to set
     */
    public void setFileGroups(List<String> fileGroups) {
        this.fileGroups = fileGroups;
    }

    /**
     * @return the xliffFile
     */
    public File getXliffFile() {
        return xliffFile;
    }

    /**
     * @param xliffFile
     *            the xliffFile to set
     */
    public void setXliffFile(File xliffFile) {
        this.xliffFile = xliffFile;
    }

    /**
     * @return the sourceFile
     */
    public File getSourceFile() {
        return sourceFile;
    }

    /**
     * @param sourceFile
     *            the sourceFile to set
     */
    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

}
