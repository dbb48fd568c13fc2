/*
 * Base class of history DTOs. It carries the project ID and name, the user and LSP IDs and names,
 * the user type, the action parameter object and the target directory that
 * HistoryLogger.logHistory reads through getDirectory. Subclasses supply toHistoryLogs and read
 * these fields through the getters to fill their attribute rows. Only projectId is set at
 * construction; every other field stays null until its setter is called.
 */
package com.calrario.common.log4j.history;

/**
 * Actual istance of history log.
 * 
 * 
 */
public abstract class HistoryLog implements IHistoryLog
{
    /**
     * ID of project.
     */
    private Long projectId;
    private String projectName;
    /**
     * Action description for each row; HistoryFileLogDTO reads its action type and JSON form, so
     * it has to be set before rows are built.
     */
    private IHistoryAdditionalInfo actionParameter;
    private Long userId;
    private Long lspId;
    /**
     * Stored as given and written under the USERNAME key of each file row by HistoryFileLogDTO.
     */
    private String currentUserName;
    private String currentLspName;
    /**
     * HistoryLogger.logHistory copies this into every HistoryLoggingEvent it builds from this log.
     */
    private String directory;
    /**
     * Type user - normal or superuser
     */
    private String typeUser;

    /**
     * @param projectId
     *            Project ID.
     */
    public HistoryLog(final Long projectId)
    {
        // projectId can be replaced later through setProjectId, and neither the constructor nor
        // the setter checks for null.
        this.projectId = projectId;
    }

    /**
     * @return the projectId
     */
    public Long getProjectId()
    {
        return projectId;
    }

    /**
     * @return the userId
     */
    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    /**
     * @return the lspId
     */
    public Long getLspId()
    {
        return lspId;
    }

    public void setLspId(Long lspId)
    {
        this.lspId = lspId;
    }

    /**
     * @return the currentUserName
     */
    public String getCurrentUserName()
    {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName)
    {
        this.currentUserName = currentUserName;
    }

    /**
     * @return the currentLspName
     */
    public String getCurrentLspName()
    {
        return currentLspName;
    }

    public void setCurrentLspName(String currentLspName)
    {
        this.currentLspName = currentLspName;
    }

    /**
     * @param projectId the projectId to set
     */
    public void setProjectId(Long projectId)
    {
        this.projectId = projectId;
    }

    /**
     * Directory in which the file must be saved.
     *
     * @return directory in which the file must be saved
     */
    @Override
    public String getDirectory()
    {
        return directory;
    }

    public void setDirectory(String directory)
    {
        this.directory = directory;
    }

    /**
     * @return the projectName
     */
    public String getProjectName()
    {
        return projectName;
    }

    /**
     * @param projectName the projectName to set
     */
    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    /**
     * @return the additonalParameters
     */
    public IHistoryAdditionalInfo getActionParameter()
    {
        return actionParameter;
    }

    /**
     * @param additonalParameters the additonalParameters to set
     */
    public void setActionParameter(IHistoryAdditionalInfo additonalParameters)
    {
        this.actionParameter = additonalParameters;
    }

    public String getTypeUser()
    {
        return typeUser;
    }

    public void setTypeUser(String typeUser)
    {
        this.typeUser = typeUser;
    }
}
