/*
 * Collects the inputs of one translation request, grouped by role (translate, material, preview,
 * segment image) and by source: local files split into plain files and zip archives, temporary
 * upload paths, pasted texts, and Dropbox name/link pairs. Callers fill the lists through the add
 * methods. Those methods wrap absolute paths as DiskFile or DiskZipFile objects that carry the
 * name the user gave. Callers then test the content with the hasAny and excedes checks and read
 * the lists back through getters, which return the live lists. The addXFilesName methods rename
 * files in list order and can replace a whole list with null, so readers must allow for a null
 * list.
 */
package com.calrario.common.file.diskfile;

import com.google.common.collect.Lists;
import com.calrario.common.file.DropboxFileTO;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.zip.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiskFiles {

    private List<DiskFile>                  translateFiles         = new ArrayList<DiskFile>();

    private List<DiskFile>                  materialFiles          = new ArrayList<DiskFile>();

    private List<DiskFile>                  previewFiles           = new ArrayList<DiskFile>();

    /**
     * Created in the constructor rather than here. It only ever receives zip archives, because the
     * plain-file list that addFiles gets for segment images is a fresh list that is thrown away.
     */
    private List<DiskZipFile>               segmentImageZipFiles;                                              // Zip files

    private List<DiskZipFile>               translateZipFiles      = new ArrayList<DiskZipFile>();             // Zip files

    private List<DiskZipFile>               previewZipFiles        = new ArrayList<DiskZipFile>();             // Zip files

    // Temporal files
    private List<TempUploadFile>            tempTranslateFiles     = new ArrayList<TempUploadFile>();          // Temporal Files

    private List<TempUploadFile>            tempMaterialFiles      = new ArrayList<TempUploadFile>();          // Temporal files

    private List<TempUploadFile>            tempPreviewFiles       = new ArrayList<TempUploadFile>();          // Temporal files

    private List<TempUploadFile>           tempSegmentImageFiles  = new ArrayList<TempUploadFile>();

    private List<String>                    translationTexts       = new ArrayList<String>();

    // Dropbox Files
    private List<DropboxFileTO>             translateDropboxFiles  = new ArrayList<>();

    private List<DropboxFileTO>             materialDropboxFiles   = new ArrayList<>();

    private List<DropboxFileTO>             previewDropboxFiles    = new ArrayList<>();

    /**
     * Only exposed through getTempDropboxFiles; nothing in this class adds to it, so callers fill
     * and read it directly.
     */
    private List<File>                      tempDropboxFiles       = new ArrayList<>();                        // Temporal files;

    public DiskFiles() {
        segmentImageZipFiles = Lists.newArrayList();
    }

    public boolean hasAnyTranslateFile() {
        // The null test matters because addTranslateFilesName and setTranslateFiles can leave
        // translateFiles null.
        return this.getTranslateFiles() != null && this.getTranslateFiles().size() > 0;
    }

    public boolean hasAnyTempTranslateFile() {
        return this.getTempTranslateFiles() != null && this.getTempTranslateFiles().size() > 0;
    }

    public boolean hasAnyZipTranslateFile() {
        return this.getTranslateZipFiles() != null && this.getTranslateZipFiles().size() > 0;
    }

    public boolean hasAnyTranslationDropboxFile() {
        // Unlike the neighbouring checks, this leaves the null and empty test to
        // ArrayUtils.isEmpty.
        return !ArrayUtils.isEmpty(this.getTranslateDropboxFiles());
    }

    public boolean hasAnyTranslationTexts() {
        return this.getTranslationTexts() != null && this.getTranslationTexts().size() > 0;
    }

    public boolean hasAnyTranslationFile() {
        // True as soon as any of the five translation sources holds an item; material and preview
        // inputs never count here.
        return this.hasAnyTranslateFile() || this.hasAnyTempTranslateFile() || this.hasAnyZipTranslateFile()
               || this.hasAnyTranslationTexts() || this.hasAnyTranslationDropboxFile();
    }
    
    /**
     * Sums DiskFile.length() over plain translate files only; zip, temporary, Dropbox and text
     * inputs are not counted. Example: files of 400 and 700 bytes against maxSize 1000 give 1100 >
     * 1000, so true. A maxSize of 1100 gives false, because the test is strict.
     */
    public boolean excedesMaxSize(long maxSize) {
        boolean resp = false;
        long sizeSum = 0;
        for (DiskFile diskFile : this.translateFiles != null ? this.translateFiles : new ArrayList<DiskFile>()) {
            sizeSum = sizeSum + diskFile.length();
        }
        
        if (sizeSum > maxSize) {
            resp = true;
        }

        return resp;
    }
    
    public boolean excedesMaxNumberTranslationFiles(int maxTranslationsNumber) {
        boolean resp = false;
        // Strict comparison counting plain translate files only: with a limit of 5, five files
        // pass and six exceed.
        if (this.translateFiles != null && this.translateFiles.size() > maxTranslationsNumber) {
            resp = true;
        }
        
        return resp;
    }
    
    public boolean excedesMaxNumberMaterialsFiles(int maxMaterialsNumber) {
        boolean resp = false;
        // Same strict test over plain material files: with a limit of 3, three files pass and four
        // exceed.
        if (this.materialFiles != null && this.materialFiles.size() > maxMaterialsNumber) {
            resp = true;
        }
        
        return resp;
    }
    
    public void addTranslationText(String translationText) {
        // Texts that TextUtils.isEmpty rejects are dropped, so hasAnyTranslationTexts only counts
        // texts that passed this check.
        if (!TextUtils.isEmpty(translationText)) {
            this.translationTexts.add(translationText);
        }
    }

    public void addTranslateFile(File file, String originalFileName) {
        // Wraps the single file in one-element arrays so it takes the same zip/plain split as bulk
        // uploads; a null file is ignored.
        if (file != null) {
            this.addTranslateFiles(new File[] { file }, new String[] { originalFileName });
        }
    }

    public void addTranslateFile(DiskFile diskFile) {
        // Added as given, without the zip test, so an archive passed here stays in the plain list.
        this.translateFiles.add(diskFile);
    }

    public void addTranslateZipFile(DiskZipFile diskZipFile) {
        this.translateZipFiles.add(diskZipFile);
    }

    public void addMaterialFile(File file, String originalFileName) {
        if (file != null) {
            // Goes through addMaterialFiles, which never splits out zip archives.
            this.addMaterialFiles(new File[] { file }, new String[] { originalFileName });
        }

    }

    public void addMaterialFile(DiskFile diskFile) {
        this.materialFiles.add(diskFile);
    }

    public void addPreviewFile(File file, String originalFileName) {
        if (file != null) {
            this.addPreviewFiles(new File[] { file }, new String[] { originalFileName });
        }
    }

    public void addSegmentImageFiles(File file, String originalFileName) {
        if (file != null) {
            // Non-zip files land in a fresh list that is discarded, so only archives are kept for
            // segment images.
            this.addFiles(Lists.<DiskFile> newArrayList(), segmentImageZipFiles, new File[] { file }, new String[] { originalFileName });
        }
    }

    public void addSegmentImageFiles(File[] files, String[] originalFileNames) {
        this.addFiles(Lists.<DiskFile> newArrayList(), segmentImageZipFiles, files, originalFileNames);
    }

    public void addPreviewFile(DiskFile diskFile) {
        this.previewFiles.add(diskFile);
    }

    public void addTranslateFiles(File[] files, String[] originalFileNames) {
        // Plain files go to translateFiles and archives to translateZipFiles.
        this.addFiles(this.translateFiles, this.translateZipFiles, files, originalFileNames);
    }

    private void addFiles(List<DiskFile> simpleFiles, List<DiskZipFile> zipFiles, File[] files, String[] originalFileNames) {
        // files and originalFileNames are paired by index, so originalFileNames must be at least
        // as long as files. An empty original name skips that entry. The zip test looks at the
        // user-given name, not the path on disk.
        for (int i = 0; i < files.length; i++) {
            String originalFileName = originalFileNames[i];
            if (!"".equals(originalFileName)) {
                if (ZipUtils.isZipFile(originalFileName)) {
                    DiskZipFile diskZipFile = new DiskZipFile(files[i].getAbsolutePath());
                    diskZipFile.setOriginalFileName(originalFileName);
                    zipFiles.add(diskZipFile);
                } else {
                    DiskFile diskFile = new DiskFile(files[i].getAbsolutePath());
                    diskFile.setOriginalFileName(originalFileName);
                    simpleFiles.add(diskFile);
                }
            }
        }
    }

    public void addDropboxTranslationFiles(String[] fileNames, String[] fileLinks) {
        if (fileNames != null && fileLinks != null) {
            // Names and links are paired by index, so fileLinks must be at least as long as
            // fileNames; if either array is null, nothing is added.
            for (int i = 0; i < fileNames.length; i++) {
                this.translateDropboxFiles.add(new DropboxFileTO(fileNames[i], fileLinks[i]));
            }
        }
    }

    public void addTranslateFilesName(String[] fileNames) {
        // Names are applied in list order, so they must follow the order in which the files were
        // added. On a count mismatch the whole list becomes null. For example, 3 files and 2 names
        // leave translateFiles null, after which hasAnyTranslateFile reports false.
        if (this.translateFiles.size() == fileNames.length) {
            int i = 0;
            for (DiskFile translateFile : this.translateFiles) {
                translateFile.setOriginalFileName(fileNames[i++]);
            }
        } else {
            this.translateFiles = null;
        }

    }

    public void addMaterialFiles(File[] files, String[] originalFileNames) {
        for (int i = 0; i < files.length; i++) {
            String originalFileName = originalFileNames[i];
            if (!"".equals(originalFileName)) {
                DiskFile diskFile = new DiskFile(files[i].getAbsolutePath());
                diskFile.setOriginalFileName(originalFileName);
                this.materialFiles.add(diskFile);
            }
        }
    }

    public void addMaterialFilesName(String[] fileNames) {
        // Same positional renaming as for translate files; on a count mismatch materialFiles
        // becomes null.
        if (this.materialFiles.size() == fileNames.length) {
            int i = 0;
            for (DiskFile materialFile : this.materialFiles) {
                materialFile.setOriginalFileName(fileNames[i++]);
            }
        } else {
            this.materialFiles = null;
        }
    }

    public void addPreviewFiles(File[] files, String[] originalFileNames) {
        this.addFiles(this.previewFiles, this.previewZipFiles, files, originalFileNames);
    }

    public void addPreviewFilesName(String[] fileNames) {
        // Same positional renaming; on a count mismatch previewFiles becomes null.
        if (this.previewFiles.size() == fileNames.length) {
            int i = 0;
            for (DiskFile previewFile : this.previewFiles) {
                previewFile.setOriginalFileName(fileNames[i++]);
            }
        } else {
            this.previewFiles = null;
        }

    }

    // Temporal Files
    public void addTempTranslationFiles(String[] fileRelativePaths) {
        // Each relative path becomes a TempUploadFile with no empty check; a null array throws
        // NullPointerException.
        for (int i = 0; i < fileRelativePaths.length; i++) {
            TempUploadFile tempFile = new TempUploadFile(fileRelativePaths[i]);
            this.tempTranslateFiles.add(tempFile);
        }
    }

    public void addTempMaterialFiles(String[] fileRelativePaths) {
        for (int i = 0; i < fileRelativePaths.length; i++) {
            TempUploadFile tempFile = new TempUploadFile(fileRelativePaths[i]);
            this.tempMaterialFiles.add(tempFile);
        }
    }

    public void addTempPreviewFiles(String[] fileRelativePaths) {
        for (int i = 0; i < fileRelativePaths.length; i++) {
            TempUploadFile tempFile = new TempUploadFile(fileRelativePaths[i]);
            this.tempPreviewFiles.add(tempFile);
        }
    }
    
    public void addTempSegmentImageFiles(String[] fileRelativePaths) {
        // Fills tempSegmentImageFiles, which has no getter in this class.
        for (int i = 0; i < fileRelativePaths.length; i++) {
            TempUploadFile tempFile = new TempUploadFile(fileRelativePaths[i]);
            this.tempSegmentImageFiles.add(tempFile);
        }
    }

    public void addDropboxMaterialFiles(String[] fileNames, String[] fileLinks) {
        // Same index pairing as addDropboxTranslationFiles, written into materialDropboxFiles.
        if (fileNames != null && fileLinks != null) {
            for (int i = 0; i < fileNames.length; i++) {
                this.materialDropboxFiles.add(new DropboxFileTO(fileNames[i], fileLinks[i]));
            }
        }
    }

    public void addDropboxPreviewFiles(String[] fileNames, String[] fileLinks) {
        // Same index pairing, written into previewDropboxFiles.
        if (fileNames != null && fileLinks != null) {
            for (int i = 0; i < fileNames.length; i++) {
                this.previewDropboxFiles.add(new DropboxFileTO(fileNames[i], fileLinks[i]));
            }
        }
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
        // Replaces the list reference, so later add calls write into the caller's list.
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

    /**
     * @return the translateZipFiles
     */
    public List<DiskZipFile> getTranslateZipFiles() {
        return translateZipFiles;
    }

    /**
     * @return the previewZipFiles
     */
    public List<DiskZipFile> getPreviewZipFiles() {
        return previewZipFiles;
    }

    /**
     * @return the tempTranslateFiles
     */
    public List<TempUploadFile> getTempTranslateFiles() {
        return tempTranslateFiles;
    }

    /**
     * @return the tempMaterialFiles
     */
    public List<TempUploadFile> getTempMaterialFiles() {
        return tempMaterialFiles;
    }

    /**
     * @return the tempPreviewFiles
     */
    public List<TempUploadFile> getTempPreviewFiles() {
        return tempPreviewFiles;
    }

    /**
     * @return the translationTexts
     */
    public List<String> getTranslationTexts() {
        return translationTexts;
    }

    /**
     * @return the translateDropboxFiles
     */
    public List<DropboxFileTO> getTranslateDropboxFiles() {
        return translateDropboxFiles;
    }

    /**
     * @return the materialDropboxFiles
     */
    public List<DropboxFileTO> getMaterialDropboxFiles() {
        return materialDropboxFiles;
    }

    /**
     * @return the previewDropboxFiles
     */
    public List<DropboxFileTO> getPreviewDropboxFiles() {
        return previewDropboxFiles;
    }

    /**
     * @return the tempDropboxFiles
     */
    public List<File> getTempDropboxFiles() {
        return tempDropboxFiles;
    }

    public List<DiskZipFile> getSegmentImageZipFiles() {
        return segmentImageZipFiles;
    }

    public void setSegmentImageZipFiles(List<DiskZipFile> segmentImageZipFiles) {
        // Replaces the list that addSegmentImageFiles writes into.
        this.segmentImageZipFiles = segmentImageZipFiles;
    }

}
