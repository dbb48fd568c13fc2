/*
 * Bundles the settings used to generate output files for a project: custom ITS config paths, a
 * custom filter provider, file-joining options, a DITA map level, and the absolute paths of the
 * project's preview, system preview, HTML, Excel preview, PDF, target, XLIFF and xbench preview
 * directories. The option fields have setters. The eight directory paths have getters only and are
 * all filled at once by setPathsFromFileService, so that method must run before any directory
 * getter, or those getters return null. toString renders every field for logging.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.tmapi.customfilters.CustomFilterSimpleProvider;
import com.calrario.xtmcommon.filesmanager.FileManagerException;
import com.calrario.xtmcommon.filesmanager.FileProjectsService;
import com.calrario.xtmcommon.pmapi.FileJoinByEnum;

import java.util.List;

public class GenerationParametersTO
{

    /**
     * Absolute paths as given; the list reference is stored without copying.
     */
    private List<String> customItsConfigFileAbsolutePaths;

    private CustomFilterSimpleProvider customFilterProvider;

    private String previewFilesPath;

    private String systemPreviewFilesPath;

    private String projectHtmlDirectory;

    private String projectExcelPreviewDirectory;

    private String projectPdfDirectory;

    private String projectTargetDirectory;

    private String projectXliffDirectory;

    private String projectXbenchPreviewDirectory;

    /**
     * Primitive flags default to false when never set.
     */
    private boolean joinFiles;

    private boolean addOrUpdateLanguageCodeToFileName;

    /**
     * Boxed, so it stays null when never set, and callers unboxing it must check for null first.
     */
    private Integer ditaMapLevel;

    /**
     * Null until setJoinFilesBy is called; it is held apart from the joinFiles flag and set
     * independently of it.
     */
    private FileJoinByEnum joinFilesBy;

    public List<String> getCustomItsConfigFileAbsolutePaths()
    {
        return customItsConfigFileAbsolutePaths;
    }

    public void setCustomItsConfigFileAbsolutePaths(List<String> customItsConfigFileAbsolutePaths)
    {
        this.customItsConfigFileAbsolutePaths = customItsConfigFileAbsolutePaths;
    }

    public void setCustomFilterProvider(CustomFilterSimpleProvider customFilterProvider)
    {
        this.customFilterProvider = customFilterProvider;
    }

    public CustomFilterSimpleProvider getCustomFilterProvider()
    {
        return customFilterProvider;
    }

    public String getPreviewFilesPath()
    {
        return previewFilesPath;
    }

    public boolean isAddOrUpdateLanguageCodeToFileName()
    {
        return addOrUpdateLanguageCodeToFileName;
    }

    public void setAddOrUpdateLanguageCodeToFileName(boolean addOrUpdateLanguageCodeToFileName)
    {
        this.addOrUpdateLanguageCodeToFileName = addOrUpdateLanguageCodeToFileName;
    }

    public boolean isJoinFiles()
    {
        return joinFiles;
    }

    public void setJoinFiles(boolean joinFiles)
    {
        this.joinFiles = joinFiles;
    }

    public String getProjectHtmlDirectory()
    {
        return projectHtmlDirectory;
    }

    public String getProjectExcelPreviewDirectory()
    {
        return projectExcelPreviewDirectory;
    }

    public String getProjectPdfDirectory()
    {
        return projectPdfDirectory;
    }

    public String getProjectTargetDirectory()
    {
        return projectTargetDirectory;
    }

    public String getProjectXbenchPreviewDirectory()
    {
        return projectXbenchPreviewDirectory;
    }

    public String getProjectXliffDirectory()
    {
        return projectXliffDirectory;
    }

    public Integer getDitaMapLevel()
    {
        return ditaMapLevel;
    }

    public void setDitaMapLevel(Integer ditaMapLevel)
    {
        this.ditaMapLevel = ditaMapLevel;
    }

    public FileJoinByEnum getJoinFilesBy()
    {
        return joinFilesBy;
    }

    public void setJoinFilesBy(FileJoinByEnum joinFilesBy)
    {
        this.joinFilesBy = joinFilesBy;
    }

    /**
     * Copies all eight directory paths from the given service in a fixed order. If a service call
     * throws FileManagerException, the fields assigned before it keep their new values and the
     * rest keep their old ones, so the object can be left half updated.
     */
    public void setPathsFromFileService(FileProjectsService fileProjectsService) throws FileManagerException
    {
        // The two preview locations come back as File objects and are converted to absolute path
        // strings here, while the other six calls already return path strings.
        previewFilesPath = fileProjectsService.getAbsoluteProjectPreviewDir().getAbsolutePath();
        systemPreviewFilesPath = fileProjectsService.getAbsoluteProjectSystemPreviewDir().getAbsolutePath();
        projectHtmlDirectory = fileProjectsService.getAbsoluteProjectHtmlDirPath();
        projectExcelPreviewDirectory = fileProjectsService.getAbsoluteProjectExcelPreviewDirPath();
        projectPdfDirectory = fileProjectsService.getAbsoluteProjectPdfDirPath();
        projectTargetDirectory = fileProjectsService.getAbsoluteProjectTargetDirPath();
        projectXliffDirectory = fileProjectsService.getAbsoluteProjectXliffDirPath();
        projectXbenchPreviewDirectory = fileProjectsService.getAbsoluteProjectXbenchPreviewDirPath();
    }

    /**
     * Prints most path fields in single quotes, but prints the xbench preview path, the list, the
     * provider, the enum and the flags bare; a null field prints as the word null.
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("GenerationParametersTO{");
        sb.append("customItsConfigFileAbsolutePaths=").append(customItsConfigFileAbsolutePaths);
        sb.append(", customFilterProvider=").append(customFilterProvider);
        sb.append(", previewFilesPath='").append(previewFilesPath).append('\'');
        sb.append(", systemPreviewFilesPath='").append(systemPreviewFilesPath).append('\'');
        sb.append(", projectHtmlDirectory='").append(projectHtmlDirectory).append('\'');
        sb.append(", projectExcelPreviewDirectory='").append(projectExcelPreviewDirectory).append('\'');
        sb.append(", projectPdfDirectory='").append(projectPdfDirectory).append('\'');
        sb.append(", projectTargetDirectory='").append(projectTargetDirectory).append('\'');
        sb.append(", projectXliffDirectory='").append(projectXliffDirectory).append('\'');
        sb.append(", joinFiles=").append(joinFiles);
        sb.append(", addOrUpdateLanguageCodeToFileName=").append(addOrUpdateLanguageCodeToFileName);
        sb.append(", ditaMapLevel=").append(ditaMapLevel);
        sb.append(", projectXbenchPreviewDirectory=").append(projectXbenchPreviewDirectory);
        sb.append(", joinFilesBy=").append(joinFilesBy);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Like the other directory getters, returns null until setPathsFromFileService has run.
     */
    public String getSystemPreviewFilesPath()
    {
        return systemPreviewFilesPath;
    }
}
