package com.calrario.xtmcommon.registry.helpers.extract;

import java.util.List;
import java.util.Map;

/**
 * Easy access to Excel Files translation module settings, related to bilingual files with target language column.
 * 
 */
public interface IExcelBilingualRegistrySettings {

    /**
     * @return the settings which column should be taken as source one. Column can be identified by A,B,C letters or by
     *         number 1,2,3
     */
    public String getSourceBilingualColumn();

    /**
     * @return the settings which column should be taken as target one. To be any target column should be specified for
     *         each target language separately
     */
    public String getTargetBilingualColumn();

    /**
     * @return the settings whether only the translatable column should be taken for prepared translation, or null if
     *         not configured
     */
    public Boolean isBilingualOnlyTranslatableColumn();

    /**
     * @return the settings where translatable cell section starts. Could be null, then all cell values will be
     *         translatable
     */
    public Integer getBilingualFirstRowAffected();

    /**
     * @return the target language - target bilingual column mapping
     */
    public Map<String, String> getTargetLanguageColumns();

    /**
     * @return the settings if data can be extracted only with such target language columns, which are corresponded to
     *         target languages selected by translator
     */
    public boolean isAutoConfigEnabled();

    /**
     * returns the excluded sheet indices
     * 
     * @return the list of excluded sheetIndices
     */
    public List<Integer> getExcludedSheetIndices();

    /**
     * returns the excluded sheet names
     * 
     * @return the list of excluded sheet names
     */
    public List<String> getExcludedSheetNames();

    /**
     * Gets the language code row index.
     * 
     * @return the language code row index.
     */
    public Integer getLanguageCodeRow();
}
