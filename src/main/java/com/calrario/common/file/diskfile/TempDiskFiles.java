/*
 * Holds DiskFile wrappers for temporary upload paths, grouped by role, each carrying the name the
 * user gave. The translate and preview adders skip an empty path, while the material and
 * segment-image adders accept any path. Getters return the live lists and setters replace them.
 */
package com.calrario.common.file.diskfile;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class TempDiskFiles {
    private List<DiskFile>      translateFiles  = new ArrayList<>();
    private List<DiskFile>      materialFiles   = new ArrayList<>();
    private List<DiskFile>      previewFiles    = new ArrayList<>();
    /**
     * Created in the constructor and filled only by addSegmentIdFile.
     */
    private List<DiskFile>      segmentImageFiles;

    public TempDiskFiles() {
    	segmentImageFiles = Lists.newArrayList();
    }
    
    public void addTranslateFile(String fileName, String originalFileName) {
        // An empty path adds nothing; the original name is not checked.
        if (!"".equals(fileName)) {
            DiskFile diskFile = new DiskFile(fileName);
            diskFile.setOriginalFileName(originalFileName);
            this.translateFiles.add(diskFile);
        }
    }

    public void addPreviewFile(String fileName, String originalFileName) {
        if (!"".equals(fileName)) {
            DiskFile diskFile = new DiskFile(fileName);
            diskFile.setOriginalFileName(originalFileName);
            this.previewFiles.add(diskFile);
        }
    }

    public void addMaterialFile(String filePath, String originalFileName) {
        // Unlike the translate and preview adders, there is no empty-path check here.
        DiskFile diskFile = new DiskFile(filePath);
        diskFile.setOriginalFileName(originalFileName);
        this.materialFiles.add(diskFile);
    }
    
    public void addSegmentIdFile(String filePath, String originalFileName) {
        DiskFile diskFile = new DiskFile(filePath);
        diskFile.setOriginalFileName(originalFileName);
        // Fills segmentImageFiles, read back through getSegmentImageFiles.
        this.segmentImageFiles.add(diskFile);
    }

    /**
     * @return the translateFiles
     */
    public List<DiskFile> getTranslateFiles() {
        return translateFiles;
    }

    /**
     * @param translateFiles
     *            the translateFiles to set
     */
    public void setTranslateFiles(List<DiskFile> translateFiles) {
        this.translateFiles = translateFiles;
    }

    /**
     * @return the materialFiles
     */
    public List<DiskFile> getMaterialFiles() {
        return materialFiles;
    }

    /**
     * @param materialFiles
     *            the materialFiles to set
     */
    public void setMaterialFiles(List<DiskFile> materialFiles) {
        this.materialFiles = materialFiles;
    }

    /**
     * @return the previewFiles
     */
    public List<DiskFile> getPreviewFiles() {
        return previewFiles;
    }

    /**
     * @param previewFiles
     *            the previewFiles to set
     */
    public void setPreviewFiles(List<DiskFile> previewFiles) {
        this.previewFiles = previewFiles;
    }

	public List<DiskFile> getSegmentImageFiles() {
		return segmentImageFiles;
	}

	public void setSegmentImageFiles(List<DiskFile> segmentImageFiles) {
		this.segmentImageFiles = segmentImageFiles;
	}

}
