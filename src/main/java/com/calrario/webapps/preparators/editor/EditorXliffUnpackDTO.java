/*
 * Carries everything an unpack of one XLIFF file needs: the application name and TM database
 * connection, project name, reference id and memory projects, and the user login inherited from
 * UserLoginDTO. It also holds the XLIFF and source file paths, the editor role and workflow step,
 * the unit ranges to work on, and settings for approval, match penalties, forward-status
 * processing, state qualifiers and duplicate handling. Callers fill it through setters and call
 * isTOCorrect, which joins six smaller checks that can also be called on their own. Only the
 * fields those checks read are required; the rest may stay null or false.
 * EditorXliffUnpackPreparator passes it to WebappPreparator together with a URL and action.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.TextUtils;
import com.calrario.tm2.document.DuplicateHandlingSettings;
import com.calrario.tmapi.ApproveSegmentStatusXTMEnum;
import com.calrario.tmapi.EditorCorrectorForwardStatusProcessingEnum;
import com.calrario.tmapi.EditorLinguistForwardStatusProcessingEnum;
import com.calrario.tmapi.UpdateStateQualifierAutomaticallyEnum;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;

import java.io.File;
import java.util.List;

/**
 * XliffDTO - contains a fully-prepared object for unpacking xliff file.
 */
public class EditorXliffUnpackDTO extends UserLoginDTO {

    /**
     * Fixed so serialized instances stay compatible across recompiles; changing it breaks
     * deserializing instances written earlier.
     */
    private static final long serialVersionUID = -7432567796580589692L;

    private String applicationName;

    private DBConnectionProps tmConnectionProps;
    /**
     * projectName must be non-empty for isProjectNameCorrect, while projectReferenceId and
     * memoryProjects are never checked.
     */
    private String projectName;
    private String projectReferenceId;
    private List<String> memoryProjects;

    private String xliffFileId;

    private List<String> fileGroups;

    private String originalXliffFilePath;
    private String xliffFilePath;
    private String sourceFile;
    private String sourceFileRelativePath;

    /**
     * Required: isRoleCorrect fails while this is null.
     */
    private EditorRoleManager.EditorRole role;

    private String workflowStepName;

    /**
     * Not validated, unlike workflowStepName, so null or empty passes isTOCorrect.
     */
    private List<String> workflowStepNames;

    /**
     * approving and runInThread are primitives and default to false when never set.
     */
    private boolean approving;

    /**
     * Not checked by isTOCorrect, so null is accepted here.
     */
    private List<IntegerRange> unitsRanges;

    private boolean runInThread;

    /**
     * This field and the penalty, forwarding, state-qualifier and duplicate-handling settings
     * below are never validated and may stay null.
     */
    private ApproveSegmentStatusXTMEnum approveSegmentStatusType;

    private MatchingPenaltiesTO matchingPenaltiesTO;

    private EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing;

    private EditorLinguistForwardStatusProcessingEnum editorLinguistForwardStatusProcessing;

    private UpdateStateQualifierAutomaticallyEnum updateStateQualifierAutomaticallyEnum;

    private DuplicateHandlingSettings duplicateHandlingSettings;

    /**
     * Leaves every field unset, so isTOCorrect stays false until the context, project, user,
     * paths, role and step are all filled.
     */
    public EditorXliffUnpackDTO() {
        super();
    }

    public MatchingPenaltiesTO getMatchingPenaltiesTO() {
        return matchingPenaltiesTO;
    }

    public void setMatchingPenaltiesTO(MatchingPenaltiesTO matchingPenaltiesTO) {
        this.matchingPenaltiesTO = matchingPenaltiesTO;
    }

    /**
     * The checks run left to right and stop at the first failure, so the disk lookups in
     * isXliffPathCorrect only happen once the context, project and user checks pass. Example:
     * applicationName is set but tmConnectionProps is null, so isContextCorrect is false and the
     * result is false without touching project, user, files, role or step.
     */
    public boolean isTOCorrect() {
        return  isContextCorrect() &&
                isProjectNameCorrect() &&
                isUserCorrect() &&
                isXliffPathCorrect() &&
                isRoleCorrect() &&
                isWorkflowCorrect();
    }

    /**
     * Both parts are needed: a non-empty application name and a non-null TM connection.
     */
    public boolean isContextCorrect() {
        return !TextUtils.isEmpty(applicationName) && tmConnectionProps != null;
    }

    public boolean isProjectNameCorrect() {
        return !TextUtils.isEmpty(projectName);
    }

    /**
     * Delegates the login check to the superclass validate(), so the user fields it reads come
     * from UserLoginDTO.
     */
    public boolean isUserCorrect() {
        return super.validate();
    }

    /**
     * Same rule as EditorXliffDTO.isXliffPathCorrect: each empty check guards the File that
     * follows it, both files must exist at call time, and the id is tested last. Example: both
     * paths exist but xliffFileId is null, so the result is false.
     */
    public boolean isXliffPathCorrect() {
        return !TextUtils.isEmpty(xliffFilePath)
                && new File(xliffFilePath).exists()
                && !TextUtils.isEmpty(originalXliffFilePath)
                && new File(originalXliffFilePath).exists()
                && !TextUtils.isEmpty(xliffFileId);
    }

    public boolean isRoleCorrect() {
        return role != null;
    }

    /**
     * Only the single step name is required; workflowStepNames is never checked.
     */
    public boolean isWorkflowCorrect() {
        return !TextUtils.isEmpty(workflowStepName);
    }

    /**
     * Prints every field, with paths in full rather than shortened as in EditorXliffDTO, and
     * nested objects through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder info = new StringBuilder();
        info.append("EditorXliffUnpackDTO [applicationName=");
        info.append(applicationName);
        info.append(", tmConnectionProps=");
        info.append(tmConnectionProps);
        info.append(", projectName=");
        info.append(projectName);
        info.append(", projectReferenceId=");
        info.append(projectReferenceId);
        info.append(", memoryProjects=");
        info.append(memoryProjects);
        info.append(", xliffFileId=");
        info.append(xliffFileId);
        info.append(", fileGroups=");
        info.append(fileGroups);
        info.append(", originalXliffFilePath=");
        info.append(originalXliffFilePath);
        info.append(", xliffFilePath=");
        info.append(xliffFilePath);
        info.append(", sourceFile=");
        info.append(sourceFile);
        info.append(", sourceFileRelativePath=");
        info.append(sourceFileRelativePath);
        info.append(", role=");
        info.append(role);
        info.append(", workflowStepName=");
        info.append(workflowStepName);
        info.append(", workflowStepNames=");
        info.append(workflowStepNames);
        info.append(", approving=");
        info.append(approving);
        info.append(", unitsRanges=");
        info.append(unitsRanges);
        info.append(", runInThread=");
        info.append(runInThread);
        info.append(", approveSegmentStatusType=");
        info.append(approveSegmentStatusType);
        info.append(", matchingPenaltiesTO=");
        info.append(matchingPenaltiesTO);
        info.append(", correctorForwardProcessing=");
        info.append(correctorForwardProcessing);
        info.append(", editorLinguistForwardStatusProcessing=");
        info.append(editorLinguistForwardStatusProcessing);
        info.append(", updateStateQualifierAutomaticallyEnum=");
        info.append(updateStateQualifierAutomaticallyEnum);
        info.append(", duplicateHandlingSettings=");
        info.append(duplicateHandlingSettings);
        info.append("]");
        return info.toString();
    }

    public String getXliffFilePath() {
        return xliffFilePath;
    }

    /**
     * Nothing is checked when the path is set; the file is looked up only when isXliffPathCorrect
     * runs.
     */
    public void setXliffFilePath(String xliffFilePath) {
        this.xliffFilePath = xliffFilePath;
    }

    public EditorRoleManager.EditorRole getRole() {
        return role;
    }

    public void setRole(EditorRoleManager.EditorRole role) {
        this.role = role;
    }

    public String getWorkflowStepName() {
        return workflowStepName;
    }

    public void setWorkflowStepName(String workflowStepName) {
        this.workflowStepName = workflowStepName;
    }

    public boolean isApproving() {
        return approving;
    }

    /**
     * Stored as given; within this class only toString reads it.
     */
    public void setApproving(boolean approving) {
        this.approving = approving;
    }

    public String getXliffFileId() {
        return xliffFileId;
    }

    public void setXliffFileId(String xliffFileId) {
        this.xliffFileId = xliffFileId;
    }

    public List<String> getFileGroups() {
        return fileGroups;
    }

    public void setFileGroups(List<String> fileGroups) {
        this.fileGroups = fileGroups;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public DBConnectionProps getTmConnectionProps() {
        return tmConnectionProps;
    }

    /**
     * The value stored here is what isContextCorrect requires to be non-null.
     */
    public void setTmConnectionProps(DBConnectionProps connectionProps) {
        this.tmConnectionProps = connectionProps;
    }

    public List<IntegerRange> getUnitsRanges() {
        return unitsRanges;
    }

    public void setUnitsRanges(List<IntegerRange> unitsRanges) {
        this.unitsRanges = unitsRanges;
    }

    public String getOriginalXliffFilePath() {
        return originalXliffFilePath;
    }

    public void setOriginalXliffFilePath(String originalXliffFilePath) {
        this.originalXliffFilePath = originalXliffFilePath;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<String> getMemoryProjects() {
        return memoryProjects;
    }

    public void setMemoryProjects(List<String> memoryProjects) {
        this.memoryProjects = memoryProjects;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public boolean isRunInThread() {
        return runInThread;
    }

    public void setRunInThread(boolean runInThread) {
        this.runInThread = runInThread;
    }

    public ApproveSegmentStatusXTMEnum getApproveSegmentStatusType() {
        return approveSegmentStatusType;
    }

    public void setApproveSegmentStatusType(ApproveSegmentStatusXTMEnum approveSegmentStatusType) {
        this.approveSegmentStatusType = approveSegmentStatusType;
    }

    public String getProjectReferenceId() {
        return projectReferenceId;
    }

    public void setProjectReferenceId(String projectReferenceId) {
        this.projectReferenceId = projectReferenceId;
    }

    public EditorCorrectorForwardStatusProcessingEnum getCorrectorForwardProcessing() {
        return correctorForwardProcessing;
    }

    public void setCorrectorForwardProcessing(EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing) {
        this.correctorForwardProcessing = correctorForwardProcessing;
    }


    /**
     * Named getEditorLinguistForwardStatusProcessing here but getLinguistForwardStatusProcessing
     * in EditorUserPreferencesTO, so code that copies between the two must map the names.
     */
    public EditorLinguistForwardStatusProcessingEnum getEditorLinguistForwardStatusProcessing() {
        return editorLinguistForwardStatusProcessing;
    }

    public void setEditorLinguistForwardStatusProcessing(EditorLinguistForwardStatusProcessingEnum editorLinguistForwardStatusProcessing) {
        this.editorLinguistForwardStatusProcessing = editorLinguistForwardStatusProcessing;
    }

    public List<String> getWorkflowStepNames() {
        return workflowStepNames;
    }

    public void setWorkflowStepNames(List<String> workflowStepNames) {
        this.workflowStepNames = workflowStepNames;
    }

    public UpdateStateQualifierAutomaticallyEnum getUpdateStateQualifierAutomaticallyEnum() {
        return updateStateQualifierAutomaticallyEnum;
    }

    public void setUpdateStateQualifierAutomaticallyEnum(UpdateStateQualifierAutomaticallyEnum updateStateQualifierAutomaticallyEnum) {
        this.updateStateQualifierAutomaticallyEnum = updateStateQualifierAutomaticallyEnum;
    }

    public DuplicateHandlingSettings getDuplicateHandlingSettings() {
        return duplicateHandlingSettings;
    }

    public void setDuplicateHandlingSettings(DuplicateHandlingSettings duplicateHandlingSettings) {
        this.duplicateHandlingSettings = duplicateHandlingSettings;
    }

    /**
     * Not validated; isXliffPathCorrect ignores both source file fields.
     */
    public String getSourceFileRelativePath() {
        return sourceFileRelativePath;
    }

    public void setSourceFileRelativePath(String sourceFileRelativePath) {
        this.sourceFileRelativePath = sourceFileRelativePath;
    }
}
