/*
 * JUnit tests for FileRenamer that apply a prefix, a suffix and a custom pattern to one
 * '/'-separated path. Results are compared after turning '\' into '/', because renameFile rejoins
 * the parent with the platform separator.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test for {@link FileRenamer}.
 *
 *
 */
public class FileRenamerTest {

	private static XTMLogger logger;

	/**
	 * Runs once before any test so logger is set before use.
	 */
	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(FileRenamerTest.class);
	}
	
	@Test
	public void testSimpleRenaming() {
		logger.info("testSimpleRenaming");
		
		String filePath = "/Projects/its/OpenOffice/office.its";

		// Adding prefix
		String newFilePath1 = FileRenamer.addPrefix(filePath, "012_");
		Assert.assertEquals("/Projects/its/OpenOffice/012_office.its", newFilePath1.replaceAll("\\\\", "/"));
		
		// Adding suffix
		String newFilePath2 = FileRenamer.addSuffix(filePath, "_012");
		Assert.assertEquals("/Projects/its/OpenOffice/office_012.its", newFilePath2.replaceAll("\\\\", "/"));
		

		// Adding suffix and extension to the name
		String newFilePath3 = FileRenamer.renameFile(filePath, 
				FileRenamer.PATTERN_NAME + "_345_" + FileRenamer.PATTERN_EXT + "." + FileRenamer.PATTERN_EXT);
		Assert.assertEquals("/Projects/its/OpenOffice/office_345_its.its", newFilePath3.replaceAll("\\\\", "/"));
	}
}
