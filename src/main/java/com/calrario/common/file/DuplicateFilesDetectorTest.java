/*
 * JUnit tests that run the detector with its default prefix and extension over two directories
 * located through TestUtility. One directory must pass and the other must raise
 * DuplicateFilesException.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DuplicateFilesDetectorTest {
	private static XTMLogger logger;
	private static TestUtility tu;

	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(DuplicateFilesDetectorTest.class);

		try {
			tu = new TestUtility(DuplicateFilesDetectorTest.class.getName(),
					"common.test.config.dir");
		} catch (TestUtilityException tue) {
			// A setup failure fails the whole class before any test runs.
			Assert.fail(tue.getMessage());
		}
	}

	@Test
	public void testNoDuplicates() {
		logger.info("Test no duplicates");
		String noDuplicatesDir = tu.setTestFile("no-duplicates");
		DuplicateFilesDetector dupDetector = new DuplicateFilesDetector(noDuplicatesDir);
		try {
			dupDetector.verifyUniqueness();
		} catch (DuplicateFilesException e) {
			Assert.fail("There are no duplicates in the dir but the test says diferent.");
		}
	}

	/**
	 * Passes only if an exception is thrown; a missing test directory would just log a warning and
	 * fail this test.
	 */
	@Test(expected = DuplicateFilesException.class)
	public void testDuplicates() throws DuplicateFilesException {
		logger.info("Test duplicate files");
		String duplicatesDir = tu.setTestFile("duplicates");
		DuplicateFilesDetector dupDetector = new DuplicateFilesDetector(duplicatesDir);
		dupDetector.verifyUniqueness();
	}
}
