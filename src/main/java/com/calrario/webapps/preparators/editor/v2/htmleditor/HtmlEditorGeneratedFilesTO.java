/*
 * Mutable holder for the outcome of generating editor HTML files. It carries the generation state,
 * a separate postprocessing state for the source, a message, source and target paths, and
 * pagination details. Callers fill it through setters. The static copy method gives a duplicate
 * that can be changed without touching the original.
 */
package com.calrario.webapps.preparators.editor.v2.htmleditor;

/**
 * Generated files bean.
 *
 */
public class HtmlEditorGeneratedFilesTO {

    /**
     * Shallow field-by-field copy. A null orig throws NullPointerException at the first field
     * read.
     */
    public static HtmlEditorGeneratedFilesTO copy(HtmlEditorGeneratedFilesTO orig) {
        HtmlEditorGeneratedFilesTO copy = new HtmlEditorGeneratedFilesTO();

        copy.status = orig.status;
        copy.sourceStatus = orig.sourceStatus;
        copy.message = orig.message;
        copy.sourcePath = orig.sourcePath;
        copy.targetPath = orig.targetPath;
        // Both copies share this reference, which is harmless because the pagination type is an
        // immutable Lombok value.
        copy.paginationInfo = orig.paginationInfo;

        return copy;
    }

    private HtmlEditorFilesGenerationStatusEnum status;
    /**
     * Tracks postprocessing of the source file, not generation, so it uses a different enum from
     * status.
     */
    private EditorPostprocessingStatusEnum sourceStatus;
    private String message;
    private String sourcePath;
    private String targetPath;
    private HtmlEditorPaginationInfoTO paginationInfo;

    public HtmlEditorFilesGenerationStatusEnum getStatus() {
        return status;
    }

    public void setStatus(HtmlEditorFilesGenerationStatusEnum status) {
        this.status = status;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public EditorPostprocessingStatusEnum getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(EditorPostprocessingStatusEnum sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public HtmlEditorPaginationInfoTO getPaginationInfo() {
        return paginationInfo;
    }

    public void setPaginationInfo(HtmlEditorPaginationInfoTO paginationInfo) {
        this.paginationInfo = paginationInfo;
    }
}
