/*
 * Acrobat service that hands the conversion to the IRemoteConversion registered on the connection
 * object, passing no preview zip, extra data or operation hint. If no conversion is registered,
 * the call does nothing. A ProcessorException is rewrapped with both file names.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

import com.calrario.common.process.ProcessorException;

import java.io.File;

class RemoteAdobeAcrobatServiceClientImpl implements IAdobeAcrobatService {

	private AcrobatServerConnectionTO connectionTO;

	public RemoteAdobeAcrobatServiceClientImpl(AcrobatServerConnectionTO connectionTO) {
		this.connectionTO = connectionTO;
	}

	@Override
	public void convertFile(String sourceFilePath, String targetFilePath)
			throws AdobeAcrobatException {
		File sourceFile = new File(sourceFilePath);
		File targetFile = new File(targetFilePath);
		try {
			connectionTO.convertRemote(sourceFile, targetFile, null, null, null);
		} catch (ProcessorException e) {
			throw new AdobeAcrobatException("Could not remote convert " + sourceFile.getName()
					+ " to "
					+ targetFile.getName(), e);
		}
	}

}
