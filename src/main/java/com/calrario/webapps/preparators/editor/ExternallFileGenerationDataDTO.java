/*
 * Carries the outcome of generating external files for three output kinds: PDF, HTML and xbench.
 * For each kind it holds a list of destination files and a map of extra data. It is a plain
 * mutable bean. Every setter stores the caller's list or map reference as is, and every getter
 * hands that same reference back, so changes made through either side are seen by both. All six
 * fields are null until set.
 */
package com.calrario.webapps.preparators.editor;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExternallFileGenerationDataDTO implements Serializable
{

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1;

    /**
     * Null until setPdfDestinationFiles is called; nothing here checks for null or replaces it
     * with an empty list.
     */
    private List<File> pdfDestinationFiles;

    /**
     * Values are typed Serializable so the extra data can travel with the object when it is
     * serialized; keys are free-form strings with no format checked here.
     */
    private Map<String, Serializable> additionalPDFInfo;

    private List<File> htmlDestinationFiles;

    private Map<String, Serializable> additionalHTMLInfo;

    /**
     * Same pairing as the PDF and HTML fields: the file list and the additionalXbenchInfo map are
     * set independently, so one may be null while the other is not.
     */
    private List<File> xbenchDestinationFiles;

    private Map<String, Serializable> additionalXbenchInfo;

    /**
     * @return the pdfDestinationFiles
     */
    public List<File> getPdfDestinationFiles()
    {
        return pdfDestinationFiles;
    }

    /**
     * @param pdfDestinationFiles the pdfDestinationFiles to set
     */
    public void setPdfDestinationFiles(List<File> pdfDestinationFiles)
    {
        this.pdfDestinationFiles = pdfDestinationFiles;
    }

    /**
     * @return the htmlDestinationFiles
     */
    public List<File> getHtmlDestinationFiles()
    {
        return htmlDestinationFiles;
    }

    /**
     * @param htmlDestinationFiles the htmlDestinationFiles to set
     */
    public void setHtmlDestinationFiles(List<File> htmlDestinationFiles)
    {
        this.htmlDestinationFiles = htmlDestinationFiles;
    }

    /**
     * @return the additionalPDFInfo
     */
    public Map<String, Serializable> getAdditionalPDFInfo()
    {
        return additionalPDFInfo;
    }

    /**
     * @param additionalPDFInfo the additionalPDFInfo to set
     */
    public void setAdditionalPDFInfo(Map<String, Serializable> additionalPDFInfo)
    {
        this.additionalPDFInfo = additionalPDFInfo;
    }

    /**
     * @return the additionalHTMLInfo
     */
    public Map<String, Serializable> getAdditionalHTMLInfo()
    {
        return additionalHTMLInfo;
    }

    /**
     * @param additionalHTMLInfo the additionalHTMLInfo to set
     */
    public void setAdditionalHTMLInfo(Map<String, Serializable> additionalHTMLInfo)
    {
        this.additionalHTMLInfo = additionalHTMLInfo;
    }

    /**
     * @return the xbenchDestinationFiles
     */
    public List<File> getXbenchDestinationFiles()
    {
        return xbenchDestinationFiles;
    }

    /**
     * @param xbenchDestinationFiles the xbenchDestinationFiles to set
     */
    public void setXbenchDestinationFiles(List<File> xbenchDestinationFiles)
    {
        this.xbenchDestinationFiles = xbenchDestinationFiles;
    }

    /**
     * @return the additionalXbenchInfo
     */
    public Map<String, Serializable> getAdditionalXbenchInfo()
    {
        return additionalXbenchInfo;
    }

    /**
     * @param additionalXbenchInfo the additionalXbenchInfo to set
     */
    public void setAdditionalXbenchInfo(Map<String, Serializable> additionalXbenchInfo)
    {
        this.additionalXbenchInfo = additionalXbenchInfo;
    }

}
