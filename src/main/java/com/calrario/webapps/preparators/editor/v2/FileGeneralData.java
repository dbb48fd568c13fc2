/*
 * Serializable holder describing one file opened in the editor: its XLIFF and source descriptors,
 * workflow information, preview flags, file groups, CSS rules and external generation data.
 * EditorLoginDTOConverter fills these by creating and attaching each descriptor; it never sets
 * markReadOnly, visualEditorFileType or xtmDocumentId, so after conversion they stay false, null
 * and null. Getters and setters pass references straight through.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.text.segment.cssrules.CssRules;
import com.calrario.webapps.preparators.editor.ExternallFileGenerationDataDTO;

import java.io.Serializable;
import java.util.List;

public class FileGeneralData implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Names and paths of the XLIFF file; set by the converter from the old DTO's XLIFF fields.
     */
    private XliffFileDescriptor xliffFileDescriptor;
    /**
     * Type, URL, relative path and sub-files of the source file, plus an XML document descriptor.
     */
    private SourceFileDescriptor sourceFileDescriptor;
    /**
     * Approval state, current step, role, unit ranges and step mapping for this file.
     */
    private WorkflowInformation workflowInformation;
    /**
     * Preview flags; the converter always sets an object here, even when no preview data exists.
     */
    private PreviewAvailability previewAvailability;
    private List<String> fileGroups;
    /**
     * One entry of CssRules per rule set, passed through unchanged.
     */
    private List<CssRules> cssRules;
    private ExternallFileGenerationDataDTO externalFileGeneratationData;
    /**
     * Primitive, so false unless set.
     */
    private boolean markReadOnly;
    private VisualEditorFileType visualEditorFileType;
    private String xtmDocumentId;

    public XliffFileDescriptor getXliffFileDescriptor() {
        return xliffFileDescriptor;
    }

    public void setXliffFileDescriptor(XliffFileDescriptor xliffFileDescriptor) {
        this.xliffFileDescriptor = xliffFileDescriptor;
    }

    public SourceFileDescriptor getSourceFileDescriptor() {
        return sourceFileDescriptor;
    }

    public void setSourceFileDescriptor(SourceFileDescriptor sourceFileDescriptor) {
        this.sourceFileDescriptor = sourceFileDescriptor;
    }

    public WorkflowInformation getWorkflowInformation() {
        return workflowInformation;
    }

    public void setWorkflowInformation(WorkflowInformation workflowInformation) {
        this.workflowInformation = workflowInformation;
    }

    public PreviewAvailability getPreviewAvailability() {
        return previewAvailability;
    }

    public void setPreviewAvailability(PreviewAvailability previewAvailability) {
        this.previewAvailability = previewAvailability;
    }

    public List<String> getFileGroups() {
        return fileGroups;
    }

    public void setFileGroups(List<String> fileGroups) {
        this.fileGroups = fileGroups;
    }

    public ExternallFileGenerationDataDTO getExternalFileGeneratationData() {
        return externalFileGeneratationData;
    }

    public void setExternalFileGeneratationData(ExternallFileGenerationDataDTO externalFileGeneratationData) {
        this.externalFileGeneratationData = externalFileGeneratationData;
    }

    public List<CssRules> getCssRules() {
        return cssRules;
    }

    public void setCssRules(List<CssRules> cssRules) {
        this.cssRules = cssRules;
    }

    public boolean isMarkReadOnly() {
        return markReadOnly;
    }

    public void setMarkReadOnly(boolean markReadOnly) {
        this.markReadOnly = markReadOnly;
    }

    public VisualEditorFileType getVisualEditorFileType() {
        return visualEditorFileType;
    }

    public void setVisualEditorFileType(VisualEditorFileType visualEditorFileType) {
        this.visualEditorFileType = visualEditorFileType;
    }

    public String getXtmDocumentId() {
        return xtmDocumentId;
    }

    public void setXtmDocumentId(String xtmDocumentId) {
        this.xtmDocumentId = xtmDocumentId;
    }

    /**
     * Builds a bracketed list of fields; markReadOnly and visualEditorFileType are not part of the
     * text, and nested objects print through their own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FileGeneralData [");
        sb.append("xliffFileDescriptor=");
        sb.append(xliffFileDescriptor);
        sb.append(", sourceFileDescriptor=");
        sb.append(sourceFileDescriptor);
        sb.append(", workflowInformation=");
        sb.append(workflowInformation);
        sb.append(", previewAvailability=");
        sb.append(previewAvailability);
        sb.append(", fileGroups=");
        sb.append(fileGroups);
        sb.append(", cssRules=");
        sb.append(cssRules);
        sb.append(", externalFileGeneratationData=");
        sb.append(externalFileGeneratationData);
        sb.append(", xtmDocumentId=");
        sb.append(xtmDocumentId);
        sb.append("]");
        return sb.toString();
    }
}
