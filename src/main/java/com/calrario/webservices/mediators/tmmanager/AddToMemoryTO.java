/*
 * A mutable holder for the five string values of one add-to-memory call: the source language and
 * source unit text, the target language and target unit text, and the memory name, which is kept
 * in projectName. The values match by name the separate string arguments of addToMemory in
 * ITmManagerWebserviceMethods. Each field is read and written through plain accessors that do no
 * validation, trimming or copying. Every field is therefore null until its setter runs, and any
 * string, including empty or null, is stored and returned exactly as given.
 */
package com.calrario.webservices.mediators.tmmanager;

/**
 *The TO used to pass the parameters of the Add To Memory webservice call
 */
public class AddToMemoryTO
{

   /**
    * The source language of the unit to be added to a memory
    */
    private String srcLang;

    /**
     * The source unit of the unit to be added to a memory
     */
    private String srcUnit;

    /**
     * The target language of the unit to be added to a memory
     */
    private String tgtLang;

    /**
     * The target unit of the unit to be added to a memory
     */
    private String tgtUnit;

    /**
     * The name of the memory to add the unit
     */
    private String projectName;

    /**
     * Returns the source language of the unit to be added to a memory
     * @return String
     */
    public String getSrcLang()
    {
        // Returns whatever setSrcLang last stored, or null if it was never called, because the
        // field has no default.
        return srcLang;
    }

    /**
     * Returns the source unit of the unit to be added to a memory
     * @return String
     */
    public String getSrcUnit()
    {
        return srcUnit;
    }

    /**
     * Returns the target language of the unit to be added to a memory
     * @return String
     */
    public String getTgtLang()
    {
        return tgtLang;
    }

    /**
     * Returns the target unit of the unit to be added to a memory
     * @return String
     */
    public String getTgtUnit()
    {
        return tgtUnit;
    }

    /**
     * Returns the name of the memory to add the unit
     * @return String
     */
    public String getProjectName()
    {
        return projectName;
    }

    /**
     * Sets the source language of the unit to be added to a memory
     * @param srcLang String
     */
    public void setSrcLang(String srcLang)
    {
        // No check is made that the value is a language code. A malformed or empty string is kept
        // as it is and only shows up wherever the value is later used.
        this.srcLang = srcLang;
    }


    /**
     * Sets the source unit of the unit to be added to a memory
     * @param srcUnit String
     */
    public void setSrcUnit(String srcUnit)
    {
        // The unit text is stored whole, with no length limit and no escaping, so any markup
        // inside it reaches later readers unchanged.
        this.srcUnit = srcUnit;
    }

    /**
     * Sets the target language of the unit to be added to a memory
     * @param tgtLang String
     */
    public void setTgtLang(String tgtLang)
    {
        this.tgtLang = tgtLang;
    }

    /**
     * Sets the target unit of the unit to be added to a memory
     * @param tgtUnit String
     */
    public void setTgtUnit(String tgtUnit)
    {
        this.tgtUnit = tgtUnit;
    }

    /**
     * Sets the name of the memory to add the unit
     * @param projectName String
     */
    public void setProjectName(String projectName)
    {
        // Only the last value set is kept. Calling this twice replaces the earlier name, and the
        // object holds no other reference to which memory is meant.
        this.projectName = projectName;
    }
}
