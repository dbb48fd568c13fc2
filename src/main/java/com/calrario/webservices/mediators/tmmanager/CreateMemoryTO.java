/*
 * A mutable holder for the values of one create-memory call: a source document with its language,
 * a target document with its language, and the name of the memory to build, kept in projectName.
 * The values match by name the string arguments of createMemory in ITmManagerWebserviceMethods.
 * The getters and setters are plain pass-throughs with no validation, so each field is null until
 * it is set, and empty or null strings are kept as given.
 */
package com.calrario.webservices.mediators.tmmanager;

/**
 * The TO used to pass the parameters of a create memory webservice call
 */
public class CreateMemoryTO
{
    /**
     * The document containing the source language unit
     */
    private String srcDoc;

    /**
     * The source language
     */
    private String srcLang;

    /**
     * The document containing the target language unit
     */
    private String tgtDoc;

    /**
     * The target language
     */
    private String tgtLang;

    /**
     * The name of the memory to be created
     */
    private String projectName;

    /**
     * Returns the document containing the source language unit
     * @return String
     */
    public String getSrcDoc()
    {
        return srcDoc;
    }

    /**
     * Sets the document containing the source language unit
     * @param srcDoc String
     */
    public void setSrcDoc(String srcDoc)
    {
        // The document is held as one String, with no parsing or size check, so a large document
        // stays in memory for as long as this object is reachable.
        this.srcDoc = srcDoc;
    }

    /**
     * Returns the source language
     * @return String
     */
    public String getSrcLang()
    {
        return srcLang;
    }

    /**
     * Sets the source language
     * @param srcLang String
     */
    public void setSrcLang(String srcLang)
    {
        // Nothing ties srcLang to srcDoc. Setting one of them without the other leaves the pair
        // inconsistent, and this class does not notice.
        this.srcLang = srcLang;
    }

    /**
     * Returns the document containing the target language unit
     * @return String
     */
    public String getTgtDoc()
    {
        return tgtDoc;
    }

    /**
     * Sets the document containing the target language unit
     * @param tgtDoc String
     */
    public void setTgtDoc(String tgtDoc)
    {
        this.tgtDoc = tgtDoc;
    }

    /**
     * Returns the target language
     * @return String
     */
    public String getTgtLang()
    {
        return tgtLang;
    }

    /**
     * Sets the target language
     * @param tgtLang String
     */
    public void setTgtLang(String tgtLang)
    {
        // Source and target languages are stored independently, so nothing here stops both from
        // holding the same code.
        this.tgtLang = tgtLang;
    }

    /**
     * Returns the name of the memory
     * @return String
     */
    public String getProjectName()
    {
        return projectName;
    }

    /**
     * Sets the name of the memory to be created
     * @param projectName String
     */
    public void setProjectName(String projectName)
    {
        // Overwrites any earlier name. Only the last call counts.
        this.projectName = projectName;
    }
}
