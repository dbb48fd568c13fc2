/*
 * Round-trips small directories through Zip64Utils. Each test writes text files under a test
 * directory from TestUtility, zips them, and then reads back one entry's stream, filters a set of
 * names, or reads a compressed size. Each test clears its directory first and deletes the zip and
 * the directory in finally, so every run starts empty. The three stream tests share one directory
 * name and one zip name.
 */
package com.calrario.common.zip;

import com.google.common.collect.Sets;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.testutils.FilesTestHelper;
import com.calrario.common.text.TextUtilsException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class Zip64UtilsTest {
	private static TestUtility tu;
	private static FilesTestHelper filesHelper;

	/**
	 * TestUtility and FilesTestHelper are built once for the class and shared by all tests for
	 * resolving paths and creating files.
	 */
	@BeforeClass
	public static void setup() throws TestUtilityException {
		tu = new TestUtility(Zip64UtilsTest.class.getName(), "common.test.config.dir");
		filesHelper = new FilesTestHelper(tu);
	}

	@Test
	public void testGetZipEntryInputStream_entryExists_returnsCorrectStream() throws IOException {
		final Path testDirectory = tu.getTestFilePath("testGetZipEntryInputStream");
		filesHelper.clearDirectory(testDirectory);
		filesHelper.createTestFile("testGetZipEntryInputStream/aa/a.txt", "aaa");
		filesHelper.createTestFile("testGetZipEntryInputStream/aa/b.txt", "bbb");

		final File directoryToZip = testDirectory.toFile();
		final File zipFile = tu.getTestFile("testGetZipEntryInputStream.zip");
		Files.deleteIfExists(zipFile.toPath());

		try {
			// The empty skip set keeps both files. Entry names are relative to testDirectory,
			// which is why the lookup uses aa/b.txt.
			Zip64Utils.zipAllFilesInDirectory(directoryToZip, zipFile, Collections.emptySet());

			Assert.assertTrue(zipFile.exists());

			final String entryName = "aa/b.txt";

			// A null password skips setPassword, which matches the unencrypted archive built here.
			try (InputStream inputStream = Zip64Utils.getZipEntryInputStream(zipFile, entryName, null)) {
				final String content = IOUtils.toString(inputStream);

				Assert.assertEquals("bbb", content);
			}
		} finally {
			Files.deleteIfExists(zipFile.toPath());
			FileUtils.deleteDirectory(testDirectory.toFile());
		}

	}

	@Test
	public void testGetZipEntryInputStream_zipHasPasswordAndEntryExists_returnsCorrectStream()
			throws IOException, ZipException, TextUtilsException {
		final Path testDirectory = tu.getTestFilePath("testGetZipEntryInputStream");
		filesHelper.clearDirectory(testDirectory);
		filesHelper.createTestFile("testGetZipEntryInputStream/aa/a.txt", "aaa");
		filesHelper.createTestFile("testGetZipEntryInputStream/aa/b.txt", "bbb");

		final File directoryToZip = testDirectory.toFile();
		final File zipFile = tu.getTestFile("testGetZipEntryInputStream.zip");

		final String password = "xyz";
		
		Files.deleteIfExists(zipFile.toPath());

		try {
			// The password overload lists only top-level children, so aa is added as a folder and
			// its file still appears as aa/b.txt.
			Zip64Utils.zipAllFilesInDirectory(directoryToZip, zipFile, Collections.emptySet(), password);

			Assert.assertTrue(zipFile.exists());

			final String entryName = "aa/b.txt";

			try (InputStream inputStream = Zip64Utils.getZipEntryInputStream(zipFile, entryName, password)) {
				final String content = IOUtils.toString(inputStream);

				Assert.assertEquals("bbb", content);
			}
		} finally {
			Files.deleteIfExists(zipFile.toPath());
			FileUtils.deleteDirectory(testDirectory.toFile());
		}

	}

	@Test(expected = IOException.class)
	public void testGetZipEntryInputStream_entryDoesNotExists_throwsIOException() throws IOException {
		final Path testDirectory = tu.getTestFilePath("testGetZipEntryInputStream");
		filesHelper.clearDirectory(testDirectory);
		// Only a.txt is created, so the lookup of aa/b.txt throws inside getZipEntryInputStream
		// and reaches the test as the wrapped IOException. The finally block still cleans up.
		filesHelper.createTestFile("testGetZipEntryInputStream/aa/a.txt", "aaa");

		final File directoryToZip = testDirectory.toFile();
		final File zipFile = tu.getTestFile("testGetZipEntryInputStream.zip");
		Files.deleteIfExists(zipFile.toPath());

		try {
			Zip64Utils.zipAllFilesInDirectory(directoryToZip, zipFile, Collections.emptySet());

			Assert.assertTrue(zipFile.exists());

			final String entryName = "aa/b.txt";

			try (InputStream inputStream = Zip64Utils.getZipEntryInputStream(zipFile, entryName, null)) {
				final String content = IOUtils.toString(inputStream);
				Assert.fail("Entry " + entryName + " does not exist in the zip but content was read: " + content);
			}
		} finally {
			Files.deleteIfExists(zipFile.toPath());
			FileUtils.deleteDirectory(testDirectory.toFile());
		}
	}

	@Test
	public void testRetainOnlyExistingEntries() throws IOException {
		final Path testDirectory = tu.getTestFilePath("testRetainOnlyExistingEntries");
		filesHelper.clearDirectory(testDirectory);
		filesHelper.createTestFile("testRetainOnlyExistingEntries/a.txt", "aaa");
		filesHelper.createTestFile("testRetainOnlyExistingEntries/aa/c.txt", "ccc");

		final File zipFile = tu.getTestFile("testRetainOnlyExistingEntries.zip");
		Files.deleteIfExists(zipFile.toPath());

		try {
			Zip64Utils.zipAllFilesInDirectory(testDirectory.toFile(), zipFile, Collections.emptySet());

			// Sets.newHashSet returns a mutable set, as removeIf requires. b.txt and aa/d.txt are
			// absent from the zip and are removed, leaving the two names that exist.
			final Set<String> entries = Sets.newHashSet("a.txt", "b.txt", "aa/c.txt", "aa/d.txt");

			Zip64Utils.retainOnlyExistingEntries(zipFile, entries, null);

			final Set<String> expected = Sets.newHashSet("a.txt", "aa/c.txt");
			Assert.assertEquals(expected, entries);
		} finally {
			Files.deleteIfExists(zipFile.toPath());
			FileUtils.deleteDirectory(testDirectory.toFile());
		}
	}

	@Test
	public void testGetCompressedEntrySize() throws IOException {
		final Path testDirectory = tu.getTestFilePath("testGetCompressedEntrySize");
		filesHelper.clearDirectory(testDirectory);
		filesHelper.createTestFile("testGetCompressedEntrySize/a.txt", "aaa");

		final File zipFile = tu.getTestFile("testGetCompressedEntrySize.zip");
		Files.deleteIfExists(zipFile.toPath());

		try {
			Zip64Utils.zipAllFilesInDirectory(testDirectory.toFile(), zipFile, Collections.emptySet());
			
			// a.txt holds three bytes, but only a positive compressed size is asserted, not an
			// exact one.
			long compressedEntrySize = Zip64Utils.getCompressedEntrySize(zipFile, "a.txt", null);
		
			Assert.assertTrue(compressedEntrySize > 0);
		} finally {
			Files.deleteIfExists(zipFile.toPath());
			FileUtils.deleteDirectory(testDirectory.toFile());
		}
	}
}
