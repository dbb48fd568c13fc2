/*
 * Checks how XTMThemeManager resolves image paths. A default theme with an imagepaths.xml and a
 * client theme with two image files are written under a temporary application folder, and
 * CommonRegistry is then created on that folder. tearDown removes the system property and the
 * registry instance, so no later test sees this folder.
 */
package com.calrario.common.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calrario.common.servlet.CommonRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XTMThemeManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void tearDown() {
		System.clearProperty("xtm.confs.dir");
		CommonRegistry.clearInstance();
	}

	/**
	 * A client's theme serves the client's own image where one with the same name exists and the
	 * default theme's image otherwise; a client without a theme gets the default theme.
	 */
	@Test
	public void clientThemeOverridesDefaultImages() throws Exception {
		File app = folder.getRoot();
		File defaults = new File(app, "themes/_default/1");
		defaults.mkdirs();
		Files.write(new File(defaults, "imagepaths.xml").toPath(), ("<theme><images>"
				+ "<main><image id=\"logo\">logo.png</image><image id=\"bg\">bg.png</image>"
				+ "<image id=\"menu\">mainmenu.png</image></main>"
				+ "<pages><image id=\"help\">help.gif</image></pages><layout/></images></theme>")
				.getBytes(StandardCharsets.UTF_8));
		File clientMain = new File(app, "themes/t4client/1/images/main");
		clientMain.mkdirs();
		// The client file differs from the default logo.png in case and extension, yet it is
		// expected to replace it for the logo id.
		Files.write(new File(clientMain, "LOGO.svg").toPath(), "<svg/>".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(clientMain, "mainmenu.png").toPath(), new byte[] {1});
		// xtm.confs.dir points to the conf folder of the working directory.
		System.setProperty("xtm.confs.dir", new File("conf").getAbsolutePath());
		CommonRegistry.createInstance("project-manager-gui", app.getAbsolutePath());

		XTMTheme client = XTMThemeManager.getTheme("t4client", null);
		assertTrue(client.isClientThemeAvailable());
		assertEquals("themes/t4client/1/images/main/LOGO.svg", client.getImagePath("logo"));
		// A file name holding the folder name, as main in mainmenu.png, is found as well.
		assertEquals("themes/t4client/1/images/main/mainmenu.png", client.getImagePath("menu"));
		assertEquals("themes/_default/1/images/main/bg.png", client.getImagePath("bg"));
		assertEquals("themes/_default/1/images/pages/help.gif", client.getImagePath("help"));

		// A client with no theme folder, asking for version 2, is expected to fall back to the
		// default theme's folder 1.
		XTMTheme other = XTMThemeManager.getTheme("t4nobody", "2");
		assertFalse(other.isClientThemeAvailable());
		// Both sides go through File.getPath, so each uses the platform separator.
		assertEquals(new File(app, "themes/_default/1").getPath(), new File(other.getBasePath()).getPath());
		assertEquals("themes/_default/1/images/main/logo.png", other.getImagePath("logo"));
	}
}
