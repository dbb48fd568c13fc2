/*
 * Describes one XLIFF file and the parts of it to work on: an id, file groups, the working and
 * original XLIFF paths, the source file and its relative path, workflow step names and a list of
 * IntegerRange values. Callers fill it through setters and then ask isTOCorrect, which only checks
 * that the id is set and that both XLIFF files exist on disk. toString gives a shortened form for
 * logs.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.util.List;

/**
 * EditorXliffDTO - ranges of sentences + basic info.
 */
public class EditorXliffDTO {

    private String xliffFileId;

    private List<String> fileGroups;

    private String originalXliffFilePath;
    private String xliffFilePath;
    private String sourceFile;
    private String sourceFileRelativePath;

    private List<String> workflowSteps;

    private List<IntegerRange> ranges;

    /**
     * Only the path check counts, so null fileGroups, workflowSteps or ranges still pass.
     */
    public boolean isTOCorrect() {
        return isXliffPathCorrect();
    }

    /**
     * Each empty check runs before its File is built, so a null path returns false instead of
     * reaching new File(null), which throws. Existence is read from disk at call time, so the
     * result can change between calls. Example: xliffFilePath names an existing file and
     * originalXliffFilePath is empty, so the result is false and xliffFileId is never looked at.
     */
    public boolean isXliffPathCorrect() {
        return !TextUtils.isEmpty(xliffFilePath)
                && new File(xliffFilePath).exists()
                && !TextUtils.isEmpty(originalXliffFilePath)
                && new File(originalXliffFilePath).exists()
                && !TextUtils.isEmpty(xliffFileId);
    }

    public String getXliffFilePath() {
        return xliffFilePath;
    }

    public void setXliffFilePath(String xliffFilePath) {
        this.xliffFilePath = xliffFilePath;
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

    public String getOriginalXliffFilePath() {
        return originalXliffFilePath;
    }

    public void setOriginalXliffFilePath(String originalXliffFilePath) {
        this.originalXliffFilePath = originalXliffFilePath;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public List<String> getWorkflowSteps() {
        return workflowSteps;
    }

    public void setWorkflowSteps(List<String> workflowSteps) {
        this.workflowSteps = workflowSteps;
    }

    public List<IntegerRange> getRanges() {
        return ranges;
    }

    public void setRanges(List<IntegerRange> ranges) {
        this.ranges = ranges;
    }

    public String getSourceFileRelativePath() {
        return sourceFileRelativePath;
    }

    public void setSourceFileRelativePath(String sourceFileRelativePath) {
        this.sourceFileRelativePath = sourceFileRelativePath;
    }

    @Override
    public String toString() {
        return toCustomString();
    }

    private String toCustomString() {
        StringBuilder info = new StringBuilder();
        info.append("EditorXliffDTO [");
        info.append(xliffFileId);
        info.append(",");
        info.append(fileGroups);
        info.append(", origXFPath=");
        // The three file paths go through TextUtils.strposAfter with the marker Jobs and false.
        // The relative path, lists and ranges are appended as they are.
        info.append(TextUtils.strposAfter(originalXliffFilePath, "Jobs", false));
        info.append(", XFPath=");
        info.append(TextUtils.strposAfter(xliffFilePath, "Jobs", false));
        info.append(", sFile=");
        info.append(TextUtils.strposAfter(sourceFile, "Jobs", false));
        info.append(", sFileRP=");
        info.append(sourceFileRelativePath);
        info.append(", steps=");
        info.append(workflowSteps);
        info.append(", ranges=");
        info.append(ranges);
        info.append("]");
        return info.toString();
    }

}
