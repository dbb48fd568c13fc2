/*
 * Describes a project for the workbench and stays unchanged after building, except
 * currentLanguage, which can be set later to choose the active language. Lombok generates the
 * getters, equals, hashCode, toString and builder, and Jackson reads JSON through that builder.
 * The two derived getters go from currentLanguage to that language's file list, then to the
 * selected file.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.tm2.document.TransUnitStatusSettings;
import com.calrario.tmapi.TranslationLengthSettings;
import com.calrario.webapps.preparators.editor.v2.FileGeneralData;
import com.calrario.webapps.preparators.editor.v2.FileStructureEditorInfoTO;
import com.calrario.webapps.preparators.editor.v2.LanguageToFileGeneralData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Setter;
import lombok.Value;
import lombok.experimental.NonFinal;

import java.beans.Transient;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

@Value
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonDeserialize(builder = WorkbenchProjectData.WorkbenchProjectDataBuilder.class)
public final class WorkbenchProjectData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<LanguageToFileGeneralData> filesData;
    private final String sourceLanguage;
    @NonFinal
    @Setter
    private String currentLanguage;
    private final Long customerId;
    private final Long projectId;
    private final String projectName;
    private final String projectReferenceId;
    private final String filterTemplateId;
    private final FileStructureEditorInfoTO fileStructureInfo;
    private final Collection<TermTMCustomer> termCustomers;
    private final TranslationLengthSettings transLengthSettings;
    private final TransUnitStatusSettings statusSettings;
    private final MatchingPenaltiesTO matchingPenaltiesTO;
    private final String segmentIdImagesDirectory;

    @Transient
    public LanguageToFileGeneralData getCurrentLanguageFilesData() {
        LanguageToFileGeneralData currentLanguageFilesData = filesData
                .stream()
                .filter(data -> currentLanguage.equals(data.getLanguage()))
                .findFirst().get();
        return currentLanguageFilesData;
    }

    @Transient
    public FileGeneralData getCurrentFileData() {
        LanguageToFileGeneralData currentLanguageFilesData = getCurrentLanguageFilesData();
        // A null current-file index falls back to 0, the first file. For example, currentFile 2
        // picks the third file, and an index past the list's end throws IndexOutOfBoundsException.
        Integer currentFile = Optional.ofNullable(currentLanguageFilesData.getCurrentFile()).orElse(0);
        FileGeneralData currentFileData = currentLanguageFilesData.getFiles().get(currentFile);
        return currentFileData;
    }

    /**
     * Lombok fills this class with the builder methods; declaring it here lets the annotation tell
     * Jackson to call them by plain property name.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class WorkbenchProjectDataBuilder {
    }

}
