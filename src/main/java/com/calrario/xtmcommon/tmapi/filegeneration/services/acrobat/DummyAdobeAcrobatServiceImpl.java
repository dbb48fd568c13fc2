/*
 * No-op Acrobat service used under JUnit. It creates no target file, so the connector's wait runs
 * until its timeout.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

class DummyAdobeAcrobatServiceImpl implements IAdobeAcrobatService {

	DummyAdobeAcrobatServiceImpl() {
	}

	@Override
	public void convertFile(String sourceFilePath, String targetFilePath)
			throws AdobeAcrobatException {
		// nothing to do here
	}

}
