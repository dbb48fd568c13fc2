/*
 * Runs CharsetDetector on a test HTML file that TestUtility resolves from the
 * common.test.config.dir setting.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CharsetDetectorTest {
	private static XTMLogger logger = new XTMLogger(CharsetDetectorTest.class);

	private static TestUtility tu;

	/**
	 * A setup failure fails the whole class at once, before any test can use a null TestUtility.
	 */
	@BeforeClass
	public static void setup() {
		try {
			tu = new TestUtility(CharsetDetectorTest.class.getName(), "common.test.config.dir");
		} catch (TestUtilityException tue) {
			Assert.fail(tue.getMessage());
		}
	}

	@Test
	public void testCharset() {
		try {
			CharsetDetector det = new CharsetDetector();
			try (XTMFileInputStream fis = new XTMFileInputStream(tu.setTestFileName("test.html"))) {
				String charset = det.detect(fis, "de_DE");
				// For the non-CJK de_DE, the default comes back unless the detector names a charset,
				// the file is pure ASCII, or UTF-8 is among the probable charsets.
				Assert.assertEquals(CharsetDetector.DEFAULT_CHARSET, charset);
			}
		} catch (Exception e) {
			logger.errorFull(e);
			Assert.fail(e.getMessage());
		}
	}
}
