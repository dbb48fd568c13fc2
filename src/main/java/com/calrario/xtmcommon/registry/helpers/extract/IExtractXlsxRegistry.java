/*
 * Declares the Excel settings that ExtractXLSXMultiSubContextHelper implements: hidden sheet
 * translation, bilingual and multilingual configuration, and the handling of segments that are
 * already translated.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import org.w3c.dom.Element;

public interface IExtractXlsxRegistry {

    boolean getHiddenSheetsTranslation();

    IExcelBilingualRegistrySettings getExcelBilingualRegistrySettings();

    Element getMultilingualExcelConfig();

    boolean isBilingualConfigured();

    ExtractXlfMultiSubContextHelper.TranslateNoAction getTranslatedSegmentAction();

    ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType getTranslatedSegmentMatchType();

    boolean getIsSegmentWithSameTargetAndSourceAsTranslated();
}
