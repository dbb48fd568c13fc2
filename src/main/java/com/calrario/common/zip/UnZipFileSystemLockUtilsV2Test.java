/*
 * JUnit tests for UnZipFileSystemLockUtilsV2 on sample archives from the test configuration
 * folder. One checks that flattened extraction merges same-named files from different folders into
 * one file. The other checks that an extracted .xlsx file, itself a zip, can still be opened and
 * read as an archive.
 */
package com.calrario.common.zip;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test the expand for zip documents.
 *
 */

public class UnZipFileSystemLockUtilsV2Test
{

	/**
	 * Resolves test file paths; set once before all tests.
	 */
	private static TestUtility tu;

	@BeforeClass
	public static void setup()
	{
		try
		{
			tu = new TestUtility(UnZipFileSystemLockUtilsV2Test.class.getName(), "common.test.config.dir");
		} catch (TestUtilityException tue)
		{
			// A setup failure fails the class instead of leaving tu null for every test.
			Assert.fail(tue.getMessage());
		}
	}

	@Test
	public void testUnzipToFlatDirectoryWithDuplicatesInSubdirectories() throws IOException
	{
		String zip = tu.setTestFile("source.zip");
		File zipFile = new File(zip);
		String targetDirectoryPath = tu.setTestFile("sourceUnpack");
		File targetDirectory = new File(targetDirectoryPath);
		try (XTMFileInputStream zipFileInputStream = new XTMFileInputStream(zipFile))
		{
			UnZipFileSystemLockUtilsV2.unzipFile(zipFileInputStream, targetDirectory, false);
		}
		// Expects exactly one file in the target, so all entries of source.zip must share one base
		// name and the folder must hold nothing else.
		Assert.assertEquals(1, targetDirectory.listFiles().length);
	}

	@Test
	public void testUnzipZipWithXlsx() throws IOException
	{
		String zipWithXlsxPath = tu.setTestFile("test01.zip");
		File zipWithXlsx = new File(zipWithXlsxPath);

		// Restore xlsx file if was modified.
		Path origXlsxFilePath = Paths.get(tu.setTestFile("test01/Book1.xlsx.orig"));
		Path xlsxFilePath = Paths.get(tu.setTestFile("test01/Book1.xlsx"));
		Files.copy(origXlsxFilePath, xlsxFilePath, StandardCopyOption.REPLACE_EXISTING);

		// The archive is extracted into the same test01 folder that holds the restored Book1.xlsx,
		// so an entry of that name overwrites it through the truncate-and-write path.
		String targetDirectoryPath = tu.setTestFile("test01");
		File targetDirectory = new File(targetDirectoryPath);

		try (XTMFileInputStream zipFileInputStream = new XTMFileInputStream(zipWithXlsx))
		{
			List<File> unzippedFiles = UnZipFileSystemLockUtilsV2.unzipFile(zipFileInputStream, targetDirectory, false);
			Assert.assertNotNull(unzippedFiles);
			Assert.assertEquals(1, unzippedFiles.size());

			// Opening the result as a ZipFile fails if extraction corrupted the inner archive.
			try (ZipFile zipFile = new ZipFile(unzippedFiles.get(0)))
			{
				Enumeration<? extends ZipEntry> entries = zipFile.entries();

				while (entries.hasMoreElements())
				{
					ZipEntry zipEntry = entries.nextElement();
					try (InputStream entryInputStream = zipFile.getInputStream(zipEntry))
					{
						byte[] buffer = new byte[1024];
						// Each inner entry must yield at least one byte, so this check assumes no
						// empty entries.
						int bytesRead = entryInputStream.read(buffer);
						Assert.assertTrue(bytesRead > 0);
					} catch (Exception e)
					{
						Assert.fail(ExceptionUtil.getStackTrace("Unzipped excel can not be read as zip file: ", e));
					}
				}
			}
		}
	}
}
