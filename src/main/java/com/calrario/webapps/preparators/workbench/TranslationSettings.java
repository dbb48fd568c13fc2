/*
 * Holds one immutable set of settings for translating a file: two flags plus enums and nested
 * setting objects that control locking, comments, forwarding, autosave and conversion. Lombok
 * makes the class a final value type with getters, equals, hashCode and toString, and generates a
 * builder that collects the values one by one and then passes them all to the private constructor
 * in build(). Jackson reads JSON through that same builder, so each JSON property name must match
 * a field name. A property missing from the input leaves its field at the builder default: false
 * for the two flags and null for every other setting.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.common.text.AllowEmptyTargetsEnum;
import com.calrario.tm.api.dto.TextFormattingSettings;
import com.calrario.tm.api.dto.autoConversion.AutoConvertionOptions;
import com.calrario.tmapi.CustomPropsSegmentSettings;
import com.calrario.tmapi.EditorCorrectorForwardStatusProcessingEnum;
import com.calrario.tmapi.EditorLinguistForwardStatusProcessingEnum;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.xtmcommon.editorapi.MarkAsLockedMatchTypeEnum;
import com.calrario.xtmcommon.editorapi.SegmentCommentsEnum;
import com.calrario.xtmcommon.editorapi.WorkflowStepNamesVisibilityEnum;
import com.calrario.xtmcommon.tmapi.SaveAutoTimingEnum;

import java.io.Serializable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.Value;

/** Данные, определяющие перевод файла - процесс, в котором переводчик изменяет текст таргета */
@Value
@Builder
@JsonDeserialize(builder = TranslationSettings.TranslationSettingsBuilder.class)
@EqualsAndHashCode
@ToString
public class TranslationSettings implements Serializable {

    /**
     * Fixed at 1 so that streams written before a field is added still deserialize, and the added
     * field then takes its Java default (false or null).
     */
    private static final long serialVersionUID = 1L;

    /** Признак отображения описания пользователя */
    private final boolean showUserDescription;

    /** Возможность удаления таргета */
    private final AllowEmptyTargetsEnum allowEmptyTargets;

    /** Настройки форматирования текста */
    private final TextFormattingSettings textFormattingSettings;

    /** Статус XLIFF-документа, при котором сегмент помечается как заблокированный */
    private final XliffDocTranslationStatusEnum markAsLockedFromXliffDocStatus;

    /** Тип совпадения с Translation Memory (MT/100%), при котором сегмент помечается как заблокированный */
    private final MarkAsLockedMatchTypeEnum markAsLockedForMatchType;

    /** Возможность изменения CustomProps в интерфейсе Editor */
    private final CustomPropsSegmentSettings customPropsSegmentSettings;

    /** Настройка, кто сможет переносить сегменты на редактирование в статус "Editor: Corrector" */
    private final EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing;

    /** Настройка, кто сможет переносить сегменты на редактирование в статус "Editor: Linguist" */
    private final EditorLinguistForwardStatusProcessingEnum linguistForwardStatusProcessing;

    /** Возможность работы в интерфейсе Editor с комментариями сегментов */
    private final SegmentCommentsEnum commentsRights;

    /** Видимость названий шагов Workflow в интерфейсе Editor */
    private final WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility;

    /** Признак, что в интерфейсе Editor открыты файлы для всего проекта */
    private final boolean editorOpenedForAllFilesInProject;

    /** Настройка автоматического сохранения изменений */
    private final SaveAutoTimingEnum saveAutoTiming;

    /** Настройки автоматической конвертации сегментов */
    private final AutoConvertionOptions autoConversionOptions;

    /**
     * The generated builder's build() calls this constructor with the fields in their declaration
     * order, so the parameter order must match the field order. The nested builder can reach it
     * even though it is private. Swapping the two boolean parameters, showUserDescription and
     * editorOpenedForAllFilesInProject, would still compile but would quietly exchange their
     * values.
     */
    private TranslationSettings(
        boolean showUserDescription,
        AllowEmptyTargetsEnum allowEmptyTargets,
        TextFormattingSettings textFormattingSettings,
        XliffDocTranslationStatusEnum markAsLockedFromXliffDocStatus,
        MarkAsLockedMatchTypeEnum markAsLockedForMatchType,
        CustomPropsSegmentSettings customPropsSegmentSettings,
        EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing,
        EditorLinguistForwardStatusProcessingEnum linguistForwardStatusProcessing,
        SegmentCommentsEnum commentsRights,
        WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility,
        boolean editorOpenedForAllFilesInProject,
        SaveAutoTimingEnum saveAutoTiming,
        AutoConvertionOptions autoConversionOptions
    )
    {
        // Every argument is stored exactly as passed, with no copying or null check, so a null
        // from the builder or from JSON becomes a null setting.
        this.showUserDescription = showUserDescription;
        this.allowEmptyTargets = allowEmptyTargets;
        this.textFormattingSettings = textFormattingSettings;
        this.markAsLockedFromXliffDocStatus = markAsLockedFromXliffDocStatus;
        this.markAsLockedForMatchType = markAsLockedForMatchType;
        this.customPropsSegmentSettings = customPropsSegmentSettings;
        this.correctorForwardProcessing = correctorForwardProcessing;
        this.linguistForwardStatusProcessing = linguistForwardStatusProcessing;
        this.commentsRights = commentsRights;
        this.workflowStepNamesVisibility = workflowStepNamesVisibility;
        this.editorOpenedForAllFilesInProject = editorOpenedForAllFilesInProject;
        this.saveAutoTiming = saveAutoTiming;
        this.autoConversionOptions = autoConversionOptions;
    }

    /**
     * Lombok fills in this empty class. The empty prefix makes Jackson look for builder methods
     * named exactly like the JSON properties, such as saveAutoTiming, rather than
     * withSaveAutoTiming, and then call build().
     */
    @JsonPOJOBuilder(withPrefix="")
    public static final class TranslationSettingsBuilder {}


}
