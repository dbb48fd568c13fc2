package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An IDML to INDD conversion through the connector's InDesign Server client, with no server to answer.
 */
public class InDesignServerConnectorTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void conversionRunsUpToTheServerCallAndFailsThere() throws Exception {
		File source = dir.newFile("brochure.idml");
		File script = dir.newFile("convert.jsx");
		Files.write(script.toPath(), "app.documents.add();".getBytes(StandardCharsets.UTF_8));
		InDesignServerConnectionTO settings = new InDesignServerConnectionTO("http://localhost:1", script.getPath(), null, null);
		InDesignServerConnector connector = new InDesignServerConnector(settings);
		try {
			connector.provideServiceForLocal(settings).convertIdmlToIndd(source.getPath(), new File(dir.getRoot(), "brochure.indd").getPath());
			fail("converted without a server");
		} catch (InDesignServerConnectorException e) {
			assertEquals("Conversion using InDesign Server failed", e.getMessage());
			// the runner's own error for a failed server call, handed up from the script run
			assertSame(InDesignServerConnectorException.class, e.getCause().getCause().getClass());
			assertEquals("Could not execute JS script", e.getCause().getMessage());
		} finally {
			InDesignServerLoadBalancer.getInstance().clearHistory();
		}
	}
}
