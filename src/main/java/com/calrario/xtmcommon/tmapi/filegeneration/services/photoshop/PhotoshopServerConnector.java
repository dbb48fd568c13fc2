/*
 * Implements IPhotoshopService by forwarding every call to whatever service the inherited
 * getService returns. This class supplies factories for the test stub, the local script client and
 * the remote client, plus the rule for when local settings count as available. The path mapper is
 * built once in the constructor and shared by every local client it creates.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.tmapi.filegeneration.LocalToRemotePathMapper;
import com.calrario.xtmcommon.tmapi.filegeneration.services.AFileGenerationServerConnector;

import java.nio.file.Path;

import org.w3c.dom.Document;

/**
 * Photoshop service connector. This is the main entry point to the code responsible for communication with the
 * Photoshop back end. Switches between local processing and processing on the remote PC.
 */
public class PhotoshopServerConnector extends AFileGenerationServerConnector<IPhotoshopService, PhotoshopServerConnectionTO> implements IPhotoshopService
{
    private LocalToRemotePathMapper pathMapper;
    
    /**
     * A null configuration is never configured. Otherwise either the local settings or a remote
     * connection is enough. For example, a host with an empty script path counts only if
     * isRemoteConnectionAvailable returns true.
     */
    public static boolean isConfigured(PhotoshopServerConnectionTO configuration)
    {
        boolean isConnectionConfigured = false;
        if (configuration != null)
        {
            isConnectionConfigured = isLocalConnectionAvailableStatic(configuration) 
                                  || configuration.isRemoteConnectionAvailable();
        }
        return isConnectionConfigured;
    }

    /**
     * Kept static so isConfigured can use it without an instance. The instance override delegates
     * here, so both use the same rule: script path and host must both be non-empty.
     */
    private static boolean isLocalConnectionAvailableStatic(PhotoshopServerConnectionTO configuration)
    {
        // We should check both parameters
        boolean result = TextUtils.isNotEmpty(configuration.getScriptPath())
                      && TextUtils.isNotEmpty(configuration.getHost());
        return result;
    }

    public PhotoshopServerConnector(PhotoshopServerConnectionTO connectionTO)
    {
        super(connectionTO);

        // Null directory lists become empty strings, so the mapper always receives non-null input.
        String localDirectories = connectionTO.getMappedLocalDirectories() != null ? connectionTO.getMappedLocalDirectories() : "";
        String remoteDirectories = connectionTO.getMappedRemoteDirectories() != null ? connectionTO.getMappedRemoteDirectories() : "";
        pathMapper = new LocalToRemotePathMapper(localDirectories, remoteDirectories);
    }

    @Override
    protected boolean isLocalConnectionAvailable(PhotoshopServerConnectionTO configuration)
    {
        return isLocalConnectionAvailableStatic(configuration);
    }

    @Override
    public void refreshTextLayersInPsdFile(String psdFilePath) throws Exception
    {
        // Each forwarding method calls getService anew rather than keeping a service in a field of
        // this class.
        IPhotoshopService service = getService();
        service.refreshTextLayersInPsdFile(psdFilePath);
    }
    
    @Override
    public void replaceAllMissingFontsInPsdFile(String psdFilePath) throws Exception 
    {
        IPhotoshopService service = getService();
        service.replaceAllMissingFontsInPsdFile(psdFilePath);
    }
    
    @Override
    public Document extractTextLayersFromPsd(String psdFilePath) throws Exception
    {
        Document result = null;
        IPhotoshopService service = getService();
        result = service.extractTextLayersFromPsd(psdFilePath);
        return result;
    }

    @Override
    public void updateTextLayersWithTranslations(String psdFilePath, Document translatedXmlLayersDocument) throws Exception
    {
        IPhotoshopService service = getService();
        service.updateTextLayersWithTranslations(psdFilePath, translatedXmlLayersDocument);
    }
    
    @Override
    public Path convertPsdToPdf(String psdFilePath) throws Exception
    {
        IPhotoshopService service = getService();
        Path pdfFilePath = service.convertPsdToPdf(psdFilePath);
        return pdfFilePath;
    }

    /**
     * Provides dummy service to avoid interacting with server during tests.
     */
    @Override
    protected IPhotoshopService provideServiceForTests(PhotoshopServerConnectionTO connectionTO)
    {
        // The configuration is ignored, and the stub reads fixture XML placed next to the psd.
        IPhotoshopService result = new DummyPhotoshopServiceImpl();
        return result;
    }
    
    @Override
    protected IPhotoshopService provideServiceForLocal(PhotoshopServerConnectionTO connectionTO)
    {
        // Every local client created here shares this connector's single path mapper.
        IPhotoshopService result = new LocalPhotoshopServiceClientImpl(connectionTO, pathMapper);
        return result;
    }

    @Override
    protected IPhotoshopService provideServiceForRemote(PhotoshopServerConnectionTO connectionTO)
    {
        IPhotoshopService result = new RemotePhotoshopServiceClient(connectionTO);
        return result;
    }
}
