/*
 * Front end for InDesign conversions. Each convert method gets an IInDesignService from the base
 * connector and passes its arguments on unchanged, so callers never pick an implementation
 * themselves. The class overrides three factory hooks: a dummy for tests, a local client that
 * shares this connector's path mapper, and a remote client. It also tells the base class whether
 * the direct connection is configured. A configuration is usable when it has both host and script
 * path, or when the base-class remote check passes. When both are true, isRemoteServerConnector
 * shows that the direct setup takes precedence.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.tmapi.filegeneration.LocalToRemotePathMapper;
import com.calrario.xtmcommon.tmapi.filegeneration.services.AFileGenerationServerConnector;

/**
 * InDesign server connection service
 */
public class InDesignServerConnector extends AFileGenerationServerConnector<IInDesignService, InDesignServerConnectionTO> implements IInDesignService {
	/**
	 * Built once in the constructor from the configuration's directory lists and shared with the
	 * local client, so callers and that client translate paths the same way.
	 */
	private LocalToRemotePathMapper pathMapper;

	/**
	 * Static check that can run before a connector exists. A null configuration returns false
	 * instead of throwing.
	 */
	public static boolean isConfigured(InDesignServerConnectionTO configuration) {
		boolean isConnectionConfigured = false;

		if (configuration != null) {
			isConnectionConfigured = isLocalConnectionAvailableStatic(configuration) || configuration.isRemoteConnectionAvailable();
		}

		return isConnectionConfigured;
	}

	/**
	 * The direct connection needs both the script path and the host; either one alone gives false.
	 */
	private static boolean isLocalConnectionAvailableStatic(InDesignServerConnectionTO configuration) {
		boolean result = TextUtils.isNotEmpty(configuration.getScriptPath()) && TextUtils.isNotEmpty(configuration.getHost());
		return result;
	}

	public InDesignServerConnector(InDesignServerConnectionTO connectionTO) {
		super(connectionTO);

		// Nulls are replaced with empty strings so the mapper always receives non-null text.
		String localDirectories = connectionTO.getMappedLocalDirectories() != null ? connectionTO.getMappedLocalDirectories() : "";
		String remoteDirectories = connectionTO.getMappedInDesignDirectories() != null ? connectionTO.getMappedInDesignDirectories() : "";
		pathMapper = new LocalToRemotePathMapper(localDirectories, remoteDirectories);
	}

	/**
	 * Performs the same translation as the local client, using the directory lists from the
	 * configuration.
	 */
	public String mapLocalPathToRemotePath(String filePath) {
		return pathMapper.mapLocalPathToRemotePath(filePath);
	}

	@Override
	public void convertIdmlToIndd(String sourceFilePath, String targetFilePath) throws InDesignServerConnectorException {
		// getService comes from the base class. Any InDesignServerConnectorException thrown by the
		// chosen service reaches the caller unchanged, and the other convert methods behave the
		// same way.
		IInDesignService service = getService();
		service.convertIdmlToIndd(sourceFilePath, targetFilePath);
	}

	@Override
	public void convertInddToIdml(String sourceFilePath, String targetFilePath, String systemPreviewDirectoryPath) throws InDesignServerConnectorException {
		IInDesignService service = getService();
		service.convertInddToIdml(sourceFilePath, targetFilePath, systemPreviewDirectoryPath);
	}

	@Override
	public void convertInDesignFileToPDF(String sourceFilePath, String targetFilePath, String previewFilesZipPath, String targetLanguageCode, boolean interactive)
			throws InDesignServerConnectorException {
		IInDesignService service = getService();
		service.convertInDesignFileToPDF(sourceFilePath, targetFilePath, previewFilesZipPath, targetLanguageCode, interactive);
	}

	@Override
	public void convertInDesignFileToHTML(String sourceFilePath, String targetFilePath, String previewFilesZipPath, String targetLanguageCode)
			throws InDesignServerConnectorException {
		IInDesignService service = getService();
		service.convertInDesignFileToHTML(sourceFilePath, targetFilePath, previewFilesZipPath, targetLanguageCode);
	}

	@Override
	public void convertInDesignFileToEpub(String sourceFilePath, String targetFilePath, String previewFilesZipPath, InDesignToEpubConversionOptionsTO options)
			throws InDesignServerConnectorException {
		IInDesignService service = getService();
		service.convertInDesignFileToEpub(sourceFilePath, targetFilePath, previewFilesZipPath, options);
	}

	@Override
	protected IInDesignService provideServiceForTests(InDesignServerConnectionTO connectionTO) {
		return new DummyInDesignServiceImpl();
	}

	@Override
	protected IInDesignService provideServiceForLocal(InDesignServerConnectionTO connectionTO) {
		// Passes the shared pathMapper, so the local client resolves files with the same mappings
		// as mapLocalPathToRemotePath.
		IInDesignService result = new LocalInDesignServiceClientImpl(connectionTO, pathMapper);
		return result;
	}

	@Override
	protected IInDesignService provideServiceForRemote(InDesignServerConnectionTO connectionTO) {
		return new RemoteInDesignServiceClientImpl(connectionTO);
	}

	@Override
	protected boolean isLocalConnectionAvailable(InDesignServerConnectionTO configuration) {
		boolean isLocalConnectionAvailable = isLocalConnectionAvailableStatic(configuration);
		return isLocalConnectionAvailable;
	}

	public boolean isRemoteServerConnector() {
		// True only when the direct settings are incomplete and the remote check passes. For
		// example, a set host and script path together with a remote connection gives false.
		boolean result = !isLocalConnectionAvailableStatic(connectionTO) && connectionTO.isRemoteConnectionAvailable();
		return result;
	}

}
