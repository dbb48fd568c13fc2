/*
 * Expects the connector to report a failed script run as an IOException, both when the Node.js
 * binary cannot be started and when the process exits with a non-zero status.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Photoshop operations through the connector's local script client, with scripts that fail.
 */
public class PhotoshopServerConnectorTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void aFailedScriptRunIsReportedToTheCaller() throws Exception {
		String psd = dir.newFile("poster.psd").getPath();
		String script = new File(dir.newFolder("ps", "bin"), "run.js").getPath();
		try {
			// No process starts here, so the expected message is the connector's own rather than
			// that of a cause.
			connector("no-such-nodejs-binary", script).refreshTextLayersInPsdFile(psd);
			fail("refreshed without a process");
		} catch (IOException e) {
			assertEquals("Photoshop script execution failed!", e.getMessage());
		}
		try {
			// The Unix false command ignores its arguments and exits with status 1, so the
			// connector is expected to wrap an exception that names that value.
			connector("false", script).convertPsdToPdf(psd);
			fail("converted although the script failed");
		} catch (IOException e) {
			assertEquals("Photoshop script exited with value: 1", e.getCause().getMessage());
		}
	}

	private static PhotoshopServerConnector connector(String nodeJsBinary, String script) {
		return new PhotoshopServerConnector(new PhotoshopServerConnectionTO(nodeJsBinary, "localhost", "secret", script, "", ""));
	}
}
