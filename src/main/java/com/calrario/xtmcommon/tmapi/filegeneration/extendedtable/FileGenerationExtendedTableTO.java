/*
 * Carries the settings for generating an extended table: five boolean switches and the ordered set
 * of columns to include. ExtendedTableSettingsDeserializer fills instances through the setters.
 * Any field whose JSON key is absent keeps its Java default. Being Serializable, instances can be
 * written with Java serialization.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.extendedtable;

import java.io.Serializable;
import java.util.LinkedHashSet;

/**
 * Extended table generation settings.
 *
 */
public class FileGenerationExtendedTableTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialised forms readable while the fields stay compatible.
     */
    private static final long serialVersionUID = -3671507937882189574L;

    /**
     * Show QA warnings in a comma separated list and keep them in the same column (default is false).
     */
    private boolean qaWarningsOnly;

    /**
     * Populate target column with source text if target is empty (default is false).
     */
    private boolean populateTargetWithSource;

    /**
     * Generate one branch file containing XLIFFs with same source and target language (default is false).
     */
    private boolean allInOneFile;

    /**
     * Show usernames for comments, revisions and QA warnings (default is false).
     */
    private boolean showUsernames;

    /**
     * Generate branch file containing XLIFFs with more than one target language (default is false).
     */
    private boolean multilingual;

    /**
     * List of fields set for generation (default is empty).
     */
    private LinkedHashSet<ExtendedTableFieldEnum> fieldsToGenerate = new LinkedHashSet<>();

    public boolean isQaWarningsOnly() {
        return qaWarningsOnly;
    }

    public void setQaWarningsOnly(boolean qaWarningsOnly) {
        this.qaWarningsOnly = qaWarningsOnly;
    }

    public boolean isPopulateTargetWithSource() {
        return populateTargetWithSource;
    }

    public void setPopulateTargetWithSource(boolean populateTargetWithSource) {
        this.populateTargetWithSource = populateTargetWithSource;
    }

    public boolean isAllInOneFile() {
        return allInOneFile;
    }

    public void setAllInOneFile(boolean allInOneFile) {
        this.allInOneFile = allInOneFile;
    }

    public boolean isShowUsernames() {
        return showUsernames;
    }

    public void setShowUsernames(boolean showUsernames) {
        this.showUsernames = showUsernames;
    }

    public boolean isMultilingual() {
        return multilingual;
    }

    public void setMultilingual(boolean multilingual) {
        this.multilingual = multilingual;
    }

    /**
     * Returns the stored set itself, not a copy, so adding to it changes these settings. Its
     * iteration order is the column order.
     */
    public LinkedHashSet<ExtendedTableFieldEnum> getFieldsToGenerate() {
        return fieldsToGenerate;
    }

    /**
     * Stores the given set as it is. Passing null replaces the empty default, and the getter then
     * returns null.
     */
    public void setFieldsToGenerate(LinkedHashSet<ExtendedTableFieldEnum> fieldsToGenerate) {
        this.fieldsToGenerate = fieldsToGenerate;
    }

    /**
     * Prints every flag and then the columns in order, so two settings with the same columns in a
     * different order print differently.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FileGenerationExtendedTableTO [qaWarningsOnly=");
        builder.append(qaWarningsOnly);
        builder.append(", populateTargetWithSource=");
        builder.append(populateTargetWithSource);
        builder.append(", allInOneFile=");
        builder.append(allInOneFile);
        builder.append(", showUsernames=");
        builder.append(showUsernames);
        builder.append(", multilingual=");
        builder.append(multilingual);
        builder.append(", fieldsToGenerate=");
        builder.append(fieldsToGenerate);
        builder.append("]");
        return builder.toString();
    }
}
