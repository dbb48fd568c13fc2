/*
 * Mutable holder for the last opened project's name, file name, language code, unit number,
 * deprecated segment filter and LQA flag. The five-argument constructor sets everything except the
 * LQA flag in one call. The no-argument constructor leaves the field defaults for the setters to
 * fill.
 */
package com.calrario.webapps.preparators.editor.configuration;

/**
 * Contains information about the last opened project.
 * 
 * 
 */
public class ConfigurationProject {
    /**
     * Null until set, so getters return null on an instance built with the no-argument
     * constructor.
     */
    private String projectName = null;
    private String fileName;
    private String projectLanguageCode = null;
    /**
     * Here -1 means no unit number has been assigned. The no-argument constructor keeps it, and
     * the full constructor always overwrites it.
     */
    private int unitNumber = -1;
    /**
     * Defaults to an empty string rather than null, but the five-argument constructor stores
     * whatever it is given, null included.
     */
    @Deprecated
    private String segmentFilter = "";
    /**
     * Neither constructor sets this, so it starts false until setLaActive is called.
     */
    private boolean lqaActive;
    
    public ConfigurationProject(final String projectName, final String fileName, final String projectLanguageCode,
            final int unitNumber, final String segmentFilter) {
        super();
        this.projectName = projectName;
        this.fileName = fileName;
        this.projectLanguageCode = projectLanguageCode;
        this.unitNumber = unitNumber;
        this.segmentFilter = segmentFilter;
    }

    public ConfigurationProject() {
    }

    /**
     * @return language code of the last opened project.
     */
    public String getProjectLanguageCode() {
        return projectLanguageCode;
    }
    /**
     * @param projectLanguageCode sets project language code.
     */
    public void setProjectLanguageCode(final String projectLanguageCode) {
        this.projectLanguageCode = projectLanguageCode;
    }
    /**
     * @return name of the last opened project.
     */
    public String getProjectName() {
        return projectName;
    }
    /**
     * @param projectName sets project name.
     */
    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }
    /**
     * @return number of unit of the last opened project.
     */
    public int getUnitNumber() {
        return unitNumber;
    }
    /**
     * @param unitNumber sets unit number of the last opened project.
     */
    public void setUnitNumber(final int unitNumber) {
        this.unitNumber = unitNumber;
    }
    /**
     * @return file name.
     */
    public String getFileName() {
        return fileName;
    }
    /**
     * @param fileName sets file name.
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return segment filter for the last opened project.
     */
    @Deprecated
    public String getSegmentFilter() {
        return segmentFilter;
    }
    /**
     * @param segmentFilter sets segment filter for the last opened project.
     */
    @Deprecated
    public void setSegmentFilter(final String segmentFilter) {
        this.segmentFilter = segmentFilter;
    }

    /**
     * Setter for lqaActive despite the shorter name; isLqaActive reads the same field.
     */
    public void setLaActive(final boolean lqaActive) {
        this.lqaActive = lqaActive;
    }

    public boolean isLqaActive() {
        return lqaActive;
    }

}
