/*
 * Reads Excel extraction settings from the multi-XML configuration and serves them through
 * IExtractXlsxRegistry. The top-level getters answer sheet-level and segment-handling questions,
 * two of them by delegating to inherited overloads with a fixed argument. Settings for bilingual
 * spreadsheets, where source and target sit in different columns, live in the inner
 * ExcelBilingualRegistrySettings. It reads the bilingual element and its translation and
 * excludedSheets children through the outer helper's configuration. Nothing is cached: every
 * getter queries the configuration again, so results always follow the configuration the helper
 * holds.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.google.common.collect.Lists;
import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.w3c.dom.Element;

public class ExtractXLSXMultiSubContextHelper extends ExtractBilingualSubContextHelper implements IExtractXlsxRegistry {

    private static final long serialVersionUID = -9168023811395059140L;

    public static final String TAG_SYMBOLS_MAPPINGS_CONTAINER = "symbol-font-mapping";

    private static final String TAG_BILINGUAL = "bilingual";
    private static final String TAG_TRANSLATION = "translation";

    private static final String TAG_EXCLUDED_SHEETS = "excludedSheets";
    private static final String TAG_EXCLUDED_SHEET_NAME = "name";
    private static final String TAG_EXCLUDED_SHEET_NUMBER = "number";

    private static final String ATTR_SOURCE_COLUMN = "sourceColumn";
    private static final String ATTR_TARGET_COLUMN = "targetColumn";
    private static final String ATTR_FIRST_ROW_AFFECTED = "firstAffectedRow";
    private static final String ATTR_LANGUAGE_CODE_ROW = "languageCodeRow";
    private static final String ATTR_ONLY_TRANSLATABLE = "onlyTranslatable";
    private static final String ATTR_AUTO_CONFIG_ENABLED = "autoConfigEnabled";
    private static final String ATTR_LANGUAGE = "language";
    private static final String ATTR_COLUMN = "column";

    private static final String IS_PRESERVE_TARGET_CELL_STYLE = "preserve-target-cell-style";

    /**
     * There is one instance per helper. Because it is an inner class, it reads through the
     * enclosing helper's getMultiXMLConf and needs no configuration of its own.
     */
    private final IExcelBilingualRegistrySettings bilingualExcelRegistrySettings = new ExcelBilingualRegistrySettings();

    public ExtractXLSXMultiSubContextHelper() {
    }

    public ExtractXLSXMultiSubContextHelper(MultiXMLConf multiXMLConf) {
        super(multiXMLConf);
    }

    @Override
    public boolean getHiddenSheetsTranslation() {
        boolean decision = false;
        String decisionStr =
            getMultiXMLConf().findElementAttributeByTagName("hiddenSheetsTranslation", "decision");
        // The result comes entirely from TextUtils.isTrue, including when the attribute is missing
        // and the value is null.
        decision = TextUtils.isTrue(decisionStr);
        return decision;
    }

    @Override
    public IExcelBilingualRegistrySettings getExcelBilingualRegistrySettings() {
        return bilingualExcelRegistrySettings;
    }

    @Override
    public boolean isBilingualConfigured() {
        boolean isBilingualConfigured =
            getMultiXMLConf().findElementByTagName(TAG_BILINGUAL) != null || getMultilingualExcelConfig() != null;
        return isBilingualConfigured;
    }
    
    @Override
    public ExtractXlfMultiSubContextHelper.TranslateNoAction getTranslatedSegmentAction() {
        // Same lookup as the inherited overload, with HIDE supplied as its argument.
        return getTranslatedSegmentAction(ExtractXlfMultiSubContextHelper.TranslateNoAction.HIDE);
    }

    @Override
    public ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType getTranslatedSegmentMatchType() {
        // Same lookup as the inherited overload, with UNMATCHED supplied as its argument.
        return getTranslatedSegmentMatchType(ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType.UNMATCHED);
    }

    @Override
    public boolean getIsSegmentWithSameTargetAndSourceAsTranslated() {
        // This decision and the one below both go through the inherited findDecision, keyed by
        // element name.
        return findDecision("segment-with-same-target-and-source-as-translated");
    }

    public boolean isPreserveTargetCellStyle() {
        boolean isPreserveTargetCellStyle = findDecision(IS_PRESERVE_TARGET_CELL_STYLE);
        return isPreserveTargetCellStyle;
    }

    /**
     * Each method reads one attribute or child list of the bilingual element. Absent values come
     * back as null, an empty collection or false, depending on the method.
     */
    protected class ExcelBilingualRegistrySettings implements IExcelBilingualRegistrySettings {

        @Override
        public String getSourceBilingualColumn() {
            // Returns the raw attribute text, or null when it is absent; no letter-to-number
            // conversion happens here.
            String result = getMultiXMLConf().findElementAttributeByTagName(TAG_BILINGUAL, ATTR_SOURCE_COLUMN);
            return result;
        }

        @Override
        public String getTargetBilingualColumn() {
            String result = getMultiXMLConf().findElementAttributeByTagName(TAG_BILINGUAL, ATTR_TARGET_COLUMN);
            return result;
        }

        @Override
        public Integer getBilingualFirstRowAffected() {
            Integer result = null;
            String firstRowAffectedFromConfig =
                getMultiXMLConf().findElementAttributeByTagName(TAG_BILINGUAL, ATTR_FIRST_ROW_AFFECTED);
            // A missing attribute, or a value TextUtils.isPositiveInteger rejects, gives null; "5"
            // gives 5.
            if (firstRowAffectedFromConfig != null && TextUtils.isPositiveInteger(firstRowAffectedFromConfig)) {
                result = Integer.parseInt(firstRowAffectedFromConfig);
            }
            return result;
        }

        @Override
        public Integer getLanguageCodeRow() {
            Integer result = null;
            String languageCodeRow =
                getMultiXMLConf().findElementAttributeByTagName(TAG_BILINGUAL, ATTR_LANGUAGE_CODE_ROW);
            // Same rule as the first affected row: a missing or rejected value gives null.
            if (languageCodeRow != null && TextUtils.isPositiveInteger(languageCodeRow)) {
                result = Integer.parseInt(languageCodeRow);
            }
            return result;
        }

        @Override
        public Boolean isBilingualOnlyTranslatableColumn() {
            Boolean result = null;
            String onlyTranslatableColumnFromConfig =
                getMultiXMLConf().findElementAttributeByTagName(TAG_BILINGUAL, ATTR_ONLY_TRANSLATABLE);
            // Three states are possible. A missing value gives null, "true" in any case gives
            // TRUE, and any other text, such as "yes", gives FALSE, because Boolean.valueOf
            // accepts only true.
            if (TextUtils.isNotEmpty(onlyTranslatableColumnFromConfig)) {
                result = Boolean.valueOf(onlyTranslatableColumnFromConfig);
            }
            return result;
        }

        @Override
        public Map<String, String> getTargetLanguageColumns() {
            Map<String, String> columnMapping = new HashMap<String, String>();
            Element bilingual = getMultiXMLConf().findElementByTagName(TAG_BILINGUAL);
            if (bilingual != null) {
                List<Element> translations = XMLUtils.findAllChildElementsWithName(bilingual, TAG_TRANSLATION);
                for (Element translation : translations) {
                    // A repeated language keeps the column of its last translation element, and a
                    // missing attribute is stored as an empty string.
                    String language = translation.getAttribute(ATTR_LANGUAGE);
                    String column = translation.getAttribute(ATTR_COLUMN);
                    columnMapping.put(language, column);
                }
            }
            return columnMapping;
        }

        @Override
        public boolean isAutoConfigEnabled() {
            boolean decision = false;
            String decisionStr = getMultiXMLConf().findElementAttributeByTagName(TAG_BILINGUAL, ATTR_AUTO_CONFIG_ENABLED);
            // As with hidden sheets, TextUtils.isTrue decides the result, even for a null
            // attribute value.
            decision = TextUtils.isTrue(decisionStr);
            return decision;
        }

        @Override
        public List<Integer> getExcludedSheetIndices() {
            List<Integer> excludedSheetIndices = Lists.newLinkedList();
            Element bilingual = getMultiXMLConf().findElementByTagName(TAG_BILINGUAL);
            if (bilingual != null) {
                // Only the first excludedSheets child is read; any further ones are ignored.
                Element excludedSheets = XMLUtils.findFirstChildElementWithName(bilingual, TAG_EXCLUDED_SHEETS);
                if (excludedSheets != null) {
                    List<Element> numberElements = XMLUtils.findAllChildElementsWithName(excludedSheets, TAG_EXCLUDED_SHEET_NUMBER);
                    for (Element numberElement : numberElements) {
                        String sheetNumber = numberElement.getTextContent();
                        // Entries that NumberUtils.isNumber rejects are skipped. Sheet "3" is
                        // stored as index 2.
                        if (NumberUtils.isNumber(sheetNumber)) {
                            try {
                                excludedSheetIndices.add(Integer.parseInt(sheetNumber) - 1); // In excel index starts with 1, but xtm starts with 0
                            } catch (NumberFormatException e) {
                                // Not a plain integer, so the entry is skipped.
                            }
                        }
                    }
                }
            }
            return excludedSheetIndices;
        }

        @Override
        public List<String> getExcludedSheetNames() {
            // A linked list keeps the names in document order. Each name's text is added as it is,
            // without trimming.
            List<String> excludedSheetNames = Lists.newLinkedList();
            Element bilingual = getMultiXMLConf().findElementByTagName(TAG_BILINGUAL);
            if (bilingual != null) {
                // As with indices, only the first excludedSheets child is consulted.
                Element excludedSheets = XMLUtils.findFirstChildElementWithName(bilingual, TAG_EXCLUDED_SHEETS);
                if (excludedSheets != null) {
                    List<Element> nameElements = XMLUtils.findAllChildElementsWithName(excludedSheets, TAG_EXCLUDED_SHEET_NAME);
                    for (Element nameElement : nameElements) {
                        String sheetName = nameElement.getTextContent();
                        excludedSheetNames.add(sheetName);
                    }
                }
            }
            return excludedSheetNames;
        }
    }

}
