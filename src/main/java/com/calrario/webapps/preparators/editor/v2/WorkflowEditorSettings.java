/*
 * Holds the workflow-wide editor settings: a reject/finish option, two finish-task messages, a
 * consistency-check message, and a set of consistency-check flags under one master switch. The
 * copy constructor duplicates every field. setAllExcludingConsistencyCheckOptions copies only the
 * option and the messages, so a caller can refresh those from another instance and keep its own
 * check flags. getCanRejectFinishWorkflow derives a yes/no answer from the option. All other
 * members are plain accessors with no validation.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.xtmcommon.editorapi.WorkflowRejectFinishOptionsEnum;

import java.io.Serializable;

/**
 * Holds group of settings applicable for all Workflow steps.
 *
 */
public class WorkflowEditorSettings implements Serializable {

    /**
     * Instances are Serializable, and keeping this id fixed lets previously serialized data still
     * be read after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public WorkflowEditorSettings() {
        // Default constructor.
    }

    /**
     * Copy constructor.
     * @param workflowEditorSettings Workflow settings.
     */
    public WorkflowEditorSettings(final WorkflowEditorSettings workflowEditorSettings) {
        // A null source yields an instance with every field at its default: null option and
        // messages, and all flags false. So new WorkflowEditorSettings(null) behaves like the
        // default constructor instead of throwing.
        if (workflowEditorSettings != null) {
            // Values are copied by reference. Strings cannot change and enum constants are shared
            // singletons, so the new instance stays independent of the source.
            this.rejectFinishOption = workflowEditorSettings.rejectFinishOption;
            this.finishTaskMessage = workflowEditorSettings.finishTaskMessage;
            this.finishTaskLastStepMessage = workflowEditorSettings.finishTaskLastStepMessage;
            // Unlike setAllExcludingConsistencyCheckOptions, this copies the master switch and all
            // six check flags. A new field must be added here to survive copying, and to that
            // method too if it belongs with the option and messages.
            this.consistencyCheckEnabled = workflowEditorSettings.consistencyCheckEnabled;
            this.consistencyCheckFuzzyMatchAsTranslation = workflowEditorSettings.consistencyCheckFuzzyMatchAsTranslation;
            this.consistencyCheckSameSourceDifferentTranslation = workflowEditorSettings.consistencyCheckSameSourceDifferentTranslation;
            this.consistencyCheckDifferentSourceSameTranslation = workflowEditorSettings.consistencyCheckDifferentSourceSameTranslation;
            this.consistencyCheckInvalidInlines = workflowEditorSettings.consistencyCheckInvalidInlines;
            this.consistencyCheckIncompleteSegments = workflowEditorSettings.consistencyCheckIncompleteSegments;
            this.consistencyCheckQAWarnings = workflowEditorSettings.consistencyCheckQAWarnings;
            this.consistencyCheckMessage = workflowEditorSettings.consistencyCheckMessage;
        }
    }

    /**
     * @return <code>true</code> in case when Workflow could be finished with Reject option.
     */
    public boolean getCanRejectFinishWorkflow() {
        // Worked cases: null gives false, DISABLED gives false, and any other constant gives true.
        // Enum equals is identity, so once null is ruled out this is the same as comparing against
        // DISABLED with !=.
        return (rejectFinishOption != null && !rejectFinishOption.equals(WorkflowRejectFinishOptionsEnum.DISABLED));
    }

    /**
     * Copies the reject/finish option, the finish task messages and the consistency check message from the provided instance.
     * The consistency check flags are left unchanged.
     * @param workflowEditorSettings provided {@link WorkflowEditorSettings}
     */
    public void setAllExcludingConsistencyCheckOptions(final WorkflowEditorSettings workflowEditorSettings) {
        // The argument is dereferenced without a null check, so passing null throws
        // NullPointerException on this first read, before any field of the target changes.
        this.rejectFinishOption = workflowEditorSettings.rejectFinishOption;
        this.finishTaskMessage = workflowEditorSettings.finishTaskMessage;
        this.finishTaskLastStepMessage = workflowEditorSettings.finishTaskLastStepMessage;
        // The failure-dialog message travels with the option and messages even though the flags do
        // not. An instance can therefore end up with its message from one source and its flags
        // from another.
        this.consistencyCheckMessage = workflowEditorSettings.consistencyCheckMessage;
    }

    /**
     * Holds value for 'Reject + Finish task' functionality.
     */
    private WorkflowRejectFinishOptionsEnum rejectFinishOption;

    /**
     * Message which is used when finishing task using Finish button.
     */
    private String finishTaskMessage;

    /**
     * Message which is used when finishing task on the last Workflow step.
     */
    private String finishTaskLastStepMessage;

    /**
     * Consistency Check enabled in case when all other fields should be taken into account.
     */
    private boolean consistencyCheckEnabled;

    /**
     * Consistency Check 'Fuzzy Match as Translation' property.
     */
    private boolean consistencyCheckFuzzyMatchAsTranslation;

    /**
     * Consistency Check 'Same Source Different Translation' property.
     */
    private boolean consistencyCheckSameSourceDifferentTranslation;

    /**
     * Consistency Check 'Different Source Same Translation' property.
     */
    private boolean consistencyCheckDifferentSourceSameTranslation;

    /**
     * Consistency Check 'Invalid Inlines' property.
     */
    private boolean consistencyCheckInvalidInlines;

    /**
     * Consistency Check 'Incomplete Segments' property.
     */
    private boolean consistencyCheckIncompleteSegments;

    /**
     * Holds value if consistency checker should check segments that contain QAs
     */
    private boolean consistencyCheckQAWarnings;

    /**
     * Message displayed within consistency check failure dialog.
     */
    private String consistencyCheckMessage;

    /**
     * @return the rejectFinishOption
     */
    public WorkflowRejectFinishOptionsEnum getRejectFinishOption() {
        // May be null when never set or when copied from an instance that had none;
        // getCanRejectFinishWorkflow treats null the same as DISABLED.
        return rejectFinishOption;
    }

    /**
     * @param rejectFinishOption the rejectFinishOption to set
     */
    public void setRejectFinishOption(final WorkflowRejectFinishOptionsEnum rejectFinishOption) {
        // Accepts null or any constant with no cross-check against the messages.
        this.rejectFinishOption = rejectFinishOption;
    }

    /**
     * @return the finishTaskMessage
     */
    public String getFinishTaskMessage() {
        // Null until set or copied; no fallback text is supplied here.
        return finishTaskMessage;
    }

    /**
     * @param finishTaskMessage the finishTaskMessage to set
     */
    public void setFinishTaskMessage(final String finishTaskMessage) {
        this.finishTaskMessage = finishTaskMessage;
    }

    /**
     * @return the finishTaskLastStepMessage
     */
    public String getFinishTaskLastStepMessage() {
        // Null until set or copied, independently of finishTaskMessage.
        return finishTaskLastStepMessage;
    }

    /**
     * @param finishTaskLastStepMessage the finishTaskLastStepMessage to set
     */
    public void setFinishTaskLastStepMessage(final String finishTaskLastStepMessage) {
        this.finishTaskLastStepMessage = finishTaskLastStepMessage;
    }

    /**
     * @return the consistencyCheckEnabled
     */
    public boolean getConsistencyCheckEnabled() {
        // The other flags are not cleared or masked when this switch is off. Each flag getter
        // returns its stored value, so combining them with the switch is left to callers.
        return consistencyCheckEnabled;
    }

    /**
     * @param consistencyCheckEnabled the consistencyCheckEnabled to set
     */
    public void setConsistencyCheckEnabled(final boolean consistencyCheckEnabled) {
        this.consistencyCheckEnabled = consistencyCheckEnabled;
    }

    /**
     * @return the consistencyCheckFuzzyMatchAsTranslation
     */
    public boolean getConsistencyCheckFuzzyMatchAsTranslation() {
        // Stored independently of the master switch and reads false until set or copied.
        return consistencyCheckFuzzyMatchAsTranslation;
    }

    /**
     * @param consistencyCheckFuzzyMatchAsTranslation the consistencyCheckFuzzyMatchAsTranslation to set
     */
    public void setConsistencyCheckFuzzyMatchAsTranslation(final boolean consistencyCheckFuzzyMatchAsTranslation) {
        this.consistencyCheckFuzzyMatchAsTranslation = consistencyCheckFuzzyMatchAsTranslation;
    }

    /**
     * @return the consistencyCheckSameSourceDifferentTranslation
     */
    public boolean getConsistencyCheckSameSourceDifferentTranslation() {
        return consistencyCheckSameSourceDifferentTranslation;
    }

    /**
     * @param consistencyCheckSameSourceDifferentTranslation the consistencyCheckSameSourceDifferentTranslation to set
     */
    public void setConsistencyCheckSameSourceDifferentTranslation(final boolean consistencyCheckSameSourceDifferentTranslation) {
        this.consistencyCheckSameSourceDifferentTranslation = consistencyCheckSameSourceDifferentTranslation;
    }

    /**
     * @return the consistencyCheckDifferentSourceSameTranslation
     */
    public boolean getConsistencyCheckDifferentSourceSameTranslation() {
        return consistencyCheckDifferentSourceSameTranslation;
    }

    /**
     * @param consistencyCheckDifferentSourceSameTranslation the consistencyCheckDifferentSourceSameTranslation to set
     */
    public void setConsistencyCheckDifferentSourceSameTranslation(final boolean consistencyCheckDifferentSourceSameTranslation) {
        this.consistencyCheckDifferentSourceSameTranslation = consistencyCheckDifferentSourceSameTranslation;
    }

    /**
     * @return the consistencyCheckInvalidInlines
     */
    public boolean getConsistencyCheckInvalidInlines() {
        return consistencyCheckInvalidInlines;
    }

    /**
     * @param consistencyCheckInvalidInlines the consistencyCheckInvalidInlines to set
     */
    public void setConsistencyCheckInvalidInlines(final boolean consistencyCheckInvalidInlines) {
        this.consistencyCheckInvalidInlines = consistencyCheckInvalidInlines;
    }

    /**
     * @return the consistencyCheckIncompleteSegments
     */
    public boolean getConsistencyCheckIncompleteSegments() {
        return consistencyCheckIncompleteSegments;
    }

    /**
     * @param consistencyCheckIncompleteSegments the consistencyCheckIncompleteSegments to set
     */
    public void setConsistencyCheckIncompleteSegments(final boolean consistencyCheckIncompleteSegments) {
        this.consistencyCheckIncompleteSegments = consistencyCheckIncompleteSegments;
    }

    /**
     * @return true if consistencyCheckQAWarnings is enabled
     */
    public boolean isConsistencyCheckQAWarnings() {
        // Uses the is prefix, unlike the get prefix on the other flag getters. Both are valid
        // JavaBeans boolean accessors, so the bean property name is consistencyCheckQAWarnings
        // either way.
        return consistencyCheckQAWarnings;
    }

    /**
     * Method to set Consistency Check QAWarnings setting
     * @param consistencyCheckQAWarnings
     */
    public void setConsistencyCheckQAWarnings(boolean consistencyCheckQAWarnings) {
        this.consistencyCheckQAWarnings = consistencyCheckQAWarnings;
    }

    /**
     * @return the consistencyCheckMessage
     */
    public String getConsistencyCheckMessage() {
        // Both the copy constructor and setAllExcludingConsistencyCheckOptions overwrite this
        // value, possibly with null.
        return consistencyCheckMessage;
    }

    /**
     * @param consistencyCheckMessage the consistencyCheckMessage to set
     */
    public void setConsistencyCheckMessage(final String consistencyCheckMessage) {
        this.consistencyCheckMessage = consistencyCheckMessage;
    }

}
