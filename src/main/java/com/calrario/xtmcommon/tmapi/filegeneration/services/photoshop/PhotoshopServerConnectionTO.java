/*
 * Holds the settings for reaching Photoshop, either through the local Node.js script or through
 * the remote converter inherited from RemoteFileConverterConnectionTO. Both constructors fix the
 * converter type to PHOTOSHOP. The string constants are the operation ids that
 * RemotePhotoshopServiceClient passes to convertRemote. The binary name, script path, host,
 * password and timeout feed LocalPhotoshopServiceClientImpl, and the two directory lists feed the
 * path mapper built by PhotoshopServerConnector.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import com.calrario.xtmcommon.tmapi.filegeneration.services.RemoteConvertTypeEnum;
import com.calrario.xtmcommon.tmapi.filegeneration.services.RemoteFileConverterConnectionTO;

/**
 * Settings for Photoshop server connection.
 *
 */
public class PhotoshopServerConnectionTO extends RemoteFileConverterConnectionTO 
{
    private static final long serialVersionUID = -9021585091956070510L;

    /**
     * Operation id for conversion of psd file to xml file with layers in it.
     */
    public static final String PSD_TO_XML_CONVERSION = "psd-to-xml";
    /**
     * Operation id for conversion of layers for psd file.
     * Original psd need to be provided that will be updated with layers from new xml.
     * Original psd source need to be packaged together with new xml file into one zip file.
     */
    public static final String XML_TO_PSD_CONVERSION = "xml-to-psd";
    /**
     * Operation id for refreshing text layers in psd file.
     */
    public static final String PSD_REFRESH_LAYERS = "psd-refresh-layers";
    /**
     * Operation id for replacing missing fonts in psd file.
     */
    public static final String PSD_UPDATE_FONTS = "psd-update-fonts";
    /**
     * Operation that executes the psd file to PDF conversion
     */
    public static final String PSD_TO_PDF_CONVERSION = "psd-to-pdf";

    /**
     * Used as the executable at the start of the local command line, ahead of scriptPath.
     */
    private String nodeJsBinaryName;
    private String host;
    private String password;
    /**
     * Must have at least two parent directories, because the local client resolves its plugin
     * folders from the directory two levels above it.
     */
    private String scriptPath;
    /**
     * Both directory lists go to LocalToRemotePathMapper as given. PhotoshopServerConnector
     * replaces a null value with an empty string first.
     */
    private String mappedLocalDirectories;
    private String mappedRemoteDirectories;
    /**
     * Boxed so that an unset timeout stays null, which the local client turns into 10 minutes.
     */
    private Long timeoutInMinutes;

    /**
     * Leaves every Photoshop setting null, so a caller must set at least script path and host for
     * local use, or remote settings, before isConfigured reports true.
     */
    public PhotoshopServerConnectionTO() 
    {
        super(RemoteConvertTypeEnum.PHOTOSHOP);
    }

    /**
     * The timeout stays null here, so the 10-minute default applies unless setTimeoutInMinutes is
     * called afterwards.
     */
    public PhotoshopServerConnectionTO(String nodeJsBinaryName, String host, String password
            , String scriptPath, String mappedLocalDirectories, String mappedRemoteDirectories) 
    {
        super(RemoteConvertTypeEnum.PHOTOSHOP);

        this.nodeJsBinaryName = nodeJsBinaryName;
        this.host = host;
        this.password = password;
        this.scriptPath = scriptPath;
        this.mappedLocalDirectories = mappedLocalDirectories;
        this.mappedRemoteDirectories = mappedRemoteDirectories;
    }

    /**
     * Returns the host name of Photoshop server.
     * 
     * @return host name
     */
    public String getHost()
    {
        return host;
    }

    /**
     * Set the host name of Photoshop server.
     * 
     * @param host host name
     */
    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * Returns the Photoshop script path on local machine.
     * 
     * @return script path
     */
    public String getScriptPath()
    {
        return scriptPath;
    }

    /**
     * Set the Photoshop script path on local machine.
     * 
     * @param scriptPath script path
     */
    public void setScriptPath(String scriptPath)
    {
        this.scriptPath = scriptPath;
    }

    /**
     * Returns the names of mapped directories on local/client machine.
     * 
     * @return directory paths
     */
    public String getMappedLocalDirectories()
    {
        return mappedLocalDirectories;
    }

    /**
     * Set the names of mapped directories on local/client machine.
     * 
     * @param mappedLocalDirectories
     */
    public void setMappedLocalDirectories(String mappedLocalDirectories)
    {
        this.mappedLocalDirectories = mappedLocalDirectories;
    }

    /**
     * Returns the names of mapped directories on server/remote machine.
     * 
     * @return directory paths
     */
    public String getMappedRemoteDirectories()
    {
        return mappedRemoteDirectories;
    }

    /**
     * Set the names of mapped directories on server/remote machine.
     * 
     * @param mappedRemoteDirectories
     */
    public void setMappedRemoteDirectories(String mappedRemoteDirectories)
    {
        this.mappedRemoteDirectories = mappedRemoteDirectories;
    }

    /**
     * Returns the password for Photoshop server.
     * 
     * @return the password
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * Set the password for Photoshop server.
     * 
     * @param password the password
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getNodeJsBinaryName() {
        return nodeJsBinaryName;
    }

    public void setNodeJsBinaryName(String nodeJsBinaryName) {
        this.nodeJsBinaryName = nodeJsBinaryName;
    }

    public Long getTimeoutInMinutes() {
        return timeoutInMinutes;
    }

    public void setTimeoutInMinutes(Long timeoutInMinutes) {
        this.timeoutInMinutes = timeoutInMinutes;
    }

    /**
     * Builds a one-line summary of all seven fields in declaration order. The string values are
     * quoted and the timeout is not.
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("PhotoshopServerConnectionTO{");
        sb.append("nodeJsBinaryName='").append(nodeJsBinaryName).append('\'');
        sb.append(", host='").append(host).append('\'');
        sb.append(", password='").append(password).append('\'');
        sb.append(", scriptPath='").append(scriptPath).append('\'');
        sb.append(", mappedLocalDirectories='").append(mappedLocalDirectories).append('\'');
        sb.append(", mappedRemoteDirectories='").append(mappedRemoteDirectories).append('\'');
        sb.append(", timeoutInMinutes=").append(timeoutInMinutes);
        sb.append('}');
        return sb.toString();
    }
}
