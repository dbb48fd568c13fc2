/*
 * Describes one file in a document import: its XLIFF id and paths, the imported and source file,
 * file groups, the editor role and workflow step context, the unit ranges, and the rules for
 * approving segments, empty targets, inline duplication and text formatting. ImportDocumentsDTO
 * holds a list of these, one per file. It is a plain bean whose setters store references without
 * copying. toString includes every field except allowInlinesDuplication and allowTextFormatting.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.AllowEmptyTargetsEnum;
import com.calrario.tmapi.ApproveSegmentStatusXTMEnum;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;

import java.util.List;
import java.util.Map;

public class ImportDocumentFileDTO {

	private String xliffFileId;

	/**
	 * Kept under the name xliffOrigalPath throughout, including its accessors and its toString
	 * label, so renaming it touches all three.
	 */
	private String xliffOrigalPath;

	/**
	 * Kept as a separate string from the source file fields below; nothing in this class relates
	 * the three paths to one another.
	 */
	private String importedFilePath;

	private String sourceFile;

	private String sourceFileRelativePath;

	/**
	 * Stored by reference; null and an empty list are not distinguished here.
	 */
	private List<String> fileGroups;

	private EditorRoleManager.EditorRole role;

	private String workflowStepReferenceName;

	/**
	 * String-to-string mapping handed in whole; no key or value format is checked in this class.
	 */
	private Map<String, String> workflowStepsMapping;

	/**
	 * List of IntegerRange values stored as given; this class checks neither their order nor
	 * overlap.
	 */
	private List<IntegerRange> unitRanges;

	/**
	 * Primitive, so false unless setApproving(true) is called; the related status fields below are
	 * objects and stay null when unset.
	 */
	private boolean approving;

    /**
     * This field and the two settings after it are null until set, so code reading them has to
     * handle null.
     */
    private XliffDocTranslationStatusEnum minXliffDocStatus;

    private ApproveSegmentStatusXTMEnum approveSegmentStatus;

    private AllowEmptyTargetsEnum allowEmptyTargets;

    /**
     * Both flags default to false and, unlike every other field, are left out of the toString
     * output.
     */
    private boolean allowInlinesDuplication;

    private boolean allowTextFormatting;

	public String getXliffFileId() {
		return xliffFileId;
	}

	public void setXliffFileId(String xliffFileId) {
		this.xliffFileId = xliffFileId;
	}

	public String getXliffOrigalPath() {
		return xliffOrigalPath;
	}

	public void setXliffOrigalPath(String xliffOrigalPath) {
		this.xliffOrigalPath = xliffOrigalPath;
	}

	public String getImportedFilePath() {
		return importedFilePath;
	}

	public void setImportedFilePath(String importedFilePath) {
		this.importedFilePath = importedFilePath;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	public List<String> getFileGroups() {
		return fileGroups;
	}

	public void setFileGroups(List<String> fileGroups) {
		this.fileGroups = fileGroups;
	}

	public EditorRoleManager.EditorRole getRole() {
		return role;
	}

	public void setRole(EditorRoleManager.EditorRole role) {
		this.role = role;
	}

	public String getWorkflowStepReferenceName() {
		return workflowStepReferenceName;
	}

	public void setWorkflowStepReferenceName(String workflowStepReferenceName) {
		this.workflowStepReferenceName = workflowStepReferenceName;
	}

	public Map<String, String> getWorkflowStepsMapping() {
		return workflowStepsMapping;
	}

	public void setWorkflowStepsMapping(Map<String, String> workflowStepsMapping) {
		this.workflowStepsMapping = workflowStepsMapping;
	}

	public List<IntegerRange> getUnitRanges() {
		return unitRanges;
	}

	public void setUnitRanges(List<IntegerRange> unitRanges) {
		this.unitRanges = unitRanges;
	}

	public boolean isApproving() {
		return approving;
	}

	public void setApproving(boolean approving) {
		this.approving = approving;
	}

	public XliffDocTranslationStatusEnum getMinXliffDocStatus()
	{
		return minXliffDocStatus;
	}

	public void setMinXliffDocStatus(XliffDocTranslationStatusEnum minXliffDocStatus)
	{
		this.minXliffDocStatus = minXliffDocStatus;
	}

	public ApproveSegmentStatusXTMEnum getApproveSegmentStatus()
	{
		return approveSegmentStatus;
	}

	public void setApproveSegmentStatus(ApproveSegmentStatusXTMEnum approveSegmentStatus)
	{
		this.approveSegmentStatus = approveSegmentStatus;
	}

	public AllowEmptyTargetsEnum getAllowEmptyTargets()
	{
		return allowEmptyTargets;
	}

	public void setAllowEmptyTargets(AllowEmptyTargetsEnum allowEmptyTargets)
	{
		this.allowEmptyTargets = allowEmptyTargets;
	}

	public boolean isAllowInlinesDuplication()
	{
		return allowInlinesDuplication;
	}

	public void setAllowInlinesDuplication(boolean allowInlinesDuplication)
	{
		this.allowInlinesDuplication = allowInlinesDuplication;
	}

	public boolean isAllowTextFormatting()
	{
		return allowTextFormatting;
	}

	public void setAllowTextFormatting(boolean allowTextFormatting)
	{
		this.allowTextFormatting = allowTextFormatting;
	}

	/**
	 * Builds the log text by string concatenation; a null field appears as the word null.
	 */
	@Override
	public String toString()
	{
		return "ImportDocumentFileDTO [xliffFileId=" + xliffFileId + ", xliffOrigalPath=" + xliffOrigalPath + ", importedFilePath="
				+ importedFilePath + ", sourceFile=" + sourceFile + ", sourceFileRelativePath=" + sourceFileRelativePath + ", fileGroups=" + fileGroups + ", role=" + role
				+ ", workflowStepReferenceName=" + workflowStepReferenceName + ", workflowStepsMapping=" + workflowStepsMapping + ", unitRanges=" + unitRanges + ", approving="
				+ approving + ", minXliffDocStatus=" + minXliffDocStatus + ", approveSegmentStatus=" + approveSegmentStatus + ", allowEmptyTargets=" + allowEmptyTargets + "]";
	}

	public String getSourceFileRelativePath()
	{
		return sourceFileRelativePath;
	}

	public void setSourceFileRelativePath(String sourceFileRelativePath)
	{
		this.sourceFileRelativePath = sourceFileRelativePath;
	}

}
