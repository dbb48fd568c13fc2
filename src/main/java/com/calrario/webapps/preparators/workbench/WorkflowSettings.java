/*
 * An immutable, serializable value object that carries a workflow's settings: the reject/finish
 * option, the finish messages, the consistency-check switches and message, and how step names are
 * shown. Lombok generates the getters, equals/hashCode, toString, a package-private all-args
 * constructor and the builder's fields, setters and build method. Jackson creates instances from
 * JSON through that builder. Callers outside the package can only get an instance from builder()
 * followed by build().
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.xtmcommon.editorapi.WorkflowRejectFinishOptionsEnum;
import com.calrario.xtmcommon.editorapi.WorkflowStepNamesVisibilityEnum;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Data class describing workflow settings.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode
@ToString
@JsonDeserialize(builder = WorkflowSettings.WorkflowSettingsBuilder.class)
public final class WorkflowSettings implements Serializable {
    /**
     * The serialization id is fixed. Java serialization can then still read older streams after
     * compatible field changes, and any field absent from the stream gets its default value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Defines actions to perform when rejecting or finishing a task.
     */
    private final WorkflowRejectFinishOptionsEnum rejectFinishOption;

    /**
     * Text of the message shown when a task is finished.
     */
    private final String finishTaskMessage;

    /**
     * Text of the message shown when the task of the last step is finished.
     */
    private final String finishTaskLastStepMessage;


    // consistency check
    
    /**
     * true if the consistency check is enabled, false otherwise.
     */
    private final boolean consistencyCheckEnabled;

    /**
     * Whether fuzzy matches are treated as translations by the consistency check.
     */
    private final boolean consistencyCheckFuzzyMatchAsTranslation;

    /**
     * Whether segments with the same source but a different translation are checked.
     */
    private final boolean consistencyCheckSameSourceDifferentTranslation;

    /**
     * Whether segments with the same translation but a different source are checked.
     */
    private final boolean consistencyCheckDifferentSourceSameTranslation;

    /**
     * Whether segments with invalid inlines are checked.
     */
    private final boolean consistencyCheckInvalidInlines;


    /**
     * Whether incomplete segments are checked.
     */
    private final boolean consistencyCheckIncompleteSegments;

    /**
     * Whether segments with QA warnings are checked.
     */
    private final boolean consistencyCheckQAWarnings;

    /**
     * Message of the consistency check.
     */
    private final String consistencyCheckMessage;


    /**
     * Visibility of the workflow step's names.
     */
    private final WorkflowStepNamesVisibilityEnum stepNamesVisibility;

    /**
     * Each call returns a fresh builder. Lombok does not generate its own builder() because this
     * one exists. A setting that is never set keeps its default: booleans are false and enums and
     * strings are null.
     */
    public static WorkflowSettingsBuilder builder() {
        return new WorkflowSettingsBuilder();
    }

    /**
     * An empty prefix maps JSON names straight onto the builder methods. For example,
     * "consistencyCheckEnabled": true calls consistencyCheckEnabled(true), and build() then
     * creates the object. Lombok fills this class because it has the default builder name.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class WorkflowSettingsBuilder {


        /**
         * This toString is hand-written, so Lombok does not generate one. Any new field must be
         * added here by hand or it will be left out.
         */
        @Override
        public String toString() {
            // Fields appear in declaration order, and unset strings or enums print as null.
            return "WorkflowSettings.WorkflowSettingsBuilder(rejectFinishOption=" + this.rejectFinishOption +
                    ", finishTaskMessage=" + this.finishTaskMessage + ", finishTaskLastStepMessage=" + this.finishTaskLastStepMessage +
                    ", consistencyCheckEnabled=" + this.consistencyCheckEnabled + ", " +
                    "consistencyCheckFuzzyMatchAsTranslation=" + this.consistencyCheckFuzzyMatchAsTranslation +
                    ", consistencyCheckSameSourceDifferentTranslation=" + this.consistencyCheckSameSourceDifferentTranslation +
                    ", consistencyCheckDifferentSourceSameTranslation=" + this.consistencyCheckDifferentSourceSameTranslation +
                    ", consistencyCheckInvalidInlines=" + this.consistencyCheckInvalidInlines +
                    ", consistencyCheckIncompleteSegments=" + this.consistencyCheckIncompleteSegments +
                    ", consistencyCheckQAWarnings=" + this.consistencyCheckQAWarnings +
                    ", consistencyCheckMessage=" + this.consistencyCheckMessage +
                    ", stepNamesVisibility=" + this.stepNamesVisibility + ")";
        }
    }
}
