/*
 * Lists the columns an extended table can include, each tied to the key that names it in the JSON
 * settings. fromJsonValue turns such a key back into its constant.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.extendedtable;

import java.util.Arrays;

/**
 * Extended table fields available to generation.
 *
 */
public enum ExtendedTableFieldEnum {
    UNIT_ID("unitId"),
    SEGMENT_KEY("segmentKey"),
    SOURCE_TEXT("sourceText"),
    TARGET_TEXT("targetText"),
    XLIFF_DOC_STATUS("xliffDocStatus"),
    COMMENTS("comments"),
    CHARACTER_LIMIT("characterLimit"),
    XTM_STATUS("xtmStatus"),
    XTM_STATUS_MATCH_TYPE("xtmStatus_matchType"),
    MATCHES("matches"),
    REVISIONS("revisions"),
    LAST_REVISION("lastRevision"),
    QA_WARNINGS("qaWarnings"),
    CORRECTOR_CHANGES("correctorChanges"),
    DATE_CREATED("dateCreated"),
    DATE_MODIFIED("dateModified"),
    LAST_MOD_BY("lastModBy"),
    FILENAME("filename"),
    LQA_ERRORS("lqa_errors");

    /**
     * The exact key used in the settings JSON, such as "xtmStatus_matchType" or "lqa_errors". The
     * mixed casing must stay as it is to match incoming data.
     */
    private String jsonValue;

    public static ExtendedTableFieldEnum fromJsonValue(String jsonValue) {
        // No two constants share a key, so at most one can match. An unknown key, a differently
        // cased key or a null key gives null, and the deserializer drops those entries.
        ExtendedTableFieldEnum result = Arrays.stream(ExtendedTableFieldEnum.values())
                                            .filter(field -> field.jsonValue.equals(jsonValue))
                                            .findAny().orElse(null);
        return result;
    }

    ExtendedTableFieldEnum(String jsonValue) {
        this.jsonValue = jsonValue;
    }
}
