package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

import com.calrario.common.text.TextUtils;
import com.calrario.common.thread.ThreadUtils;
import com.calrario.xtmcommon.tmapi.filegeneration.LocalToRemotePathMapper;
import com.calrario.xtmcommon.tmapi.filegeneration.services.AFileGenerationServerConnector;

import java.io.File;

public class AdobeAcrobatServerConnector
		extends AFileGenerationServerConnector<IAdobeAcrobatService, AcrobatServerConnectionTO>
		implements IAdobeAcrobatService {

	/**
	 * Copied in milliseconds at construction, so later changes to the connection object do not
	 * reach this connector.
	 */
	private long connectionTimeout;

	/**
	 * Checks if the handed like argument is a proper configured adobe acrobat server connector.
	 *
	 * @param configuration a local instance of adobe acrobat configuration that holds details
	 *        regarding connection to the remote converter or local file path otherwise.
	 * @return true if a converter connection is present, false otherwise.
	 */
	public static boolean isConfigured(AcrobatServerConnectionTO configuration) {
		// Returns false for a null configuration.
		boolean isConnectionConfigured = false;

		if (configuration != null) {
			isConnectionConfigured = isLocalConnectionAvailableStatic(configuration) || configuration
					.isRemoteConnectionAvailable();
		}

		return isConnectionConfigured;
	}

	private static boolean isLocalConnectionAvailableStatic(AcrobatServerConnectionTO configuration) {
		// Counts as local only if a host name could be parsed; no connection is tried here.
		boolean result = TextUtils.isNotEmpty(configuration.getHostName());
		return result;
	}

	public AdobeAcrobatServerConnector(AcrobatServerConnectionTO connectionTO) {
		super(connectionTO);
		connectionTimeout = connectionTO.getConnectionTimeoutInMilis();
	}

	@Override
	public void convertFile(String sourceFilePath, String targetFilePath)
			throws AdobeAcrobatException {
		IAdobeAcrobatService service = getService();
		service.convertFile(sourceFilePath, targetFilePath);

		// Polls every 500 ms. For example, with a 3000 ms timeout the file is checked about seven
		// times, at 0, 500, … 3000 ms. The method returns normally either way, and no error is
		// raised when time runs out.
		long waitingForFileStartTime = System.currentTimeMillis();

		File targetFile = new File(targetFilePath);

		while (!fileExists(targetFile)
				&& (System.currentTimeMillis() - waitingForFileStartTime) <= connectionTimeout) {
			ThreadUtils.sleepSilently(500L);
		}

	}

	/**
	 * A zero-length file counts as absent, so an empty file does not end the wait early.
	 */
	private boolean fileExists(File file) {
		boolean result = file.exists() && file.length() > 0;
		return result;
	}

	@Override
	protected IAdobeAcrobatService provideServiceForTests(AcrobatServerConnectionTO connectionTO) {
		return new DummyAdobeAcrobatServiceImpl();
	}

	@Override
	protected IAdobeAcrobatService provideServiceForLocal(AcrobatServerConnectionTO connectionTO) {
		// The path mapper translates local paths into the server's view of the same directories.
		IAdobeAcrobatService result = null;

		LocalToRemotePathMapper pathMapper =
				new LocalToRemotePathMapper(connectionTO.getMappedLocalDirectories(),
						connectionTO.getMappedAcrobatDirectories());

		result = new LocalAdobeAcrobatServiceClientImpl(
				connectionTO.getHostName(),
				connectionTO.getPort(), connectionTO.getConnectionTimeoutInMilis(),
				pathMapper);

		return result;
	}

	@Override
	protected IAdobeAcrobatService provideServiceForRemote(AcrobatServerConnectionTO connectionTO) {
		return new RemoteAdobeAcrobatServiceClientImpl(connectionTO);
	}

	@Override
	protected boolean isLocalConnectionAvailable(AcrobatServerConnectionTO configuration) {
		return isLocalConnectionAvailableStatic(configuration);
	}
}
