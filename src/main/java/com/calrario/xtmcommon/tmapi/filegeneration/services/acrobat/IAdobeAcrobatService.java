/*
 * Single-operation contract shared by the connector and its test, socket and remote
 * implementations.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

public interface IAdobeAcrobatService {
	public void convertFile(String sourceFilePath, String targetFilePath)
			throws com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat.AdobeAcrobatException;
}
