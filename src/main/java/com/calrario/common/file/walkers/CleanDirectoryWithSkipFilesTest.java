/*
 * Builds a fixed tree under the relative path "test_dir" before each test and removes it
 * afterwards. The tests then check that clean keeps a skipped file and a skipped directory with
 * its content, and that direct calls to handleDirectory and handleFile delete or keep single
 * entries. The skip set is the same in every test: nestedDir1 and mainDirFile1.
 */
package com.calrario.common.file.walkers;

import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CleanDirectoryWithSkipFilesTest {
	static private File mainDir;
	static private File mainDirFile1;
	static private File mainDirFile2;

	static private File nestedDir1;
	static private File nestedDir1File1;
	static private File nestedDir1File2;

	static private File nestedDir2;
	static private File nestedDir2File1;
	static private File nestedDir2File2;

	/**
	 * The paths are relative to the working directory. They are built from the same parent-child
	 * strings the walker uses, so File.equals matches them against the walker's children.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		mainDir = new File("test_dir");

		mainDirFile1 = new File("test_dir/file_1");
		mainDirFile2 = new File("test_dir/file_2");

		nestedDir1 = new File("test_dir/test_dir_1");
		nestedDir1File1 = new File("test_dir/test_dir_1/file_1");
		nestedDir1File2 = new File("test_dir/test_dir_1/file_2");

		nestedDir2 = new File("test_dir/test_dir_2");
		nestedDir2File1 = new File("test_dir/test_dir_2/file_1");
		nestedDir2File2 = new File("test_dir/test_dir_2/file_2");
	}

	/**
	 * Rebuilt before every test, because each test deletes part of the tree.
	 */
	@Before
	public void createFiles() throws IOException {
		FileUtils.forceMkdir(mainDir);
		FileUtils.forceMkdir(nestedDir1);
		FileUtils.forceMkdir(nestedDir2);

		// Empty content is enough, because only existence is checked.
		FileUtils.writeStringToFile(mainDirFile1, "");
		FileUtils.writeStringToFile(mainDirFile2, "");
		FileUtils.writeStringToFile(nestedDir1File1, "");
		FileUtils.writeStringToFile(nestedDir1File2, "");
		FileUtils.writeStringToFile(nestedDir2File1, "");
		FileUtils.writeStringToFile(nestedDir2File2, "");
	}

	/**
	 * Removes the whole tree so that leftovers cannot affect the next test.
	 */
	@After
	public void deleteFiles() throws Exception {
		FileUtils.deleteDirectory(mainDir);
	}

	/**
	 * Only the kept entries are asserted. nestedDir1's files survive because the walker never
	 * enters a skipped directory.
	 */
	@Test
	public void testCleanDirectoryWithSkipFiles() throws IOException {
		Set<File> skipFiles = Sets.newHashSet();
		skipFiles.add(nestedDir1);
		skipFiles.add(mainDirFile1);

		CleanDirectoryWithSkipFiles cleanDirectoryWithSkipFiles =
			new CleanDirectoryWithSkipFiles(mainDir, skipFiles);
		cleanDirectoryWithSkipFiles.clean();

		// now test
		Assert.assertTrue("File shuld exist after cleaning", mainDirFile1.exists());
		Assert.assertTrue("File shuld exist after cleaning", nestedDir1.exists());
		Assert.assertTrue("File shuld exist after cleaning", nestedDir1File1.exists());
		Assert.assertTrue("File shuld exist after cleaning", nestedDir1File2.exists());
	}

	@Test
	public void testHandleDirectoryFileIntCollection() throws IOException {
		Set<File> skipFiles = Sets.newHashSet();
		skipFiles.add(nestedDir1);
		skipFiles.add(mainDirFile1);

		CleanDirectoryWithSkipFiles cleanDirectoryWithSkipFiles =
			new CleanDirectoryWithSkipFiles(mainDir, skipFiles);

		// At depth 0 the directory counts as the start directory, so it returns true and nothing
		// is deleted, whatever the skip set holds.
		boolean mainDirContinueResult = cleanDirectoryWithSkipFiles.handleDirectory(nestedDir1, 0, null);
		Assert.assertTrue("Strat directory shuld be procesed", mainDirContinueResult);

		mainDirContinueResult = cleanDirectoryWithSkipFiles.handleDirectory(nestedDir1, 1, null);
		Assert.assertFalse("Nested directory shuld return false", mainDirContinueResult);
		Assert.assertTrue("File shuld exist after handleDirectory when in skipFiles set", nestedDir1.exists());

		// nestedDir2 is not in the skip set, so it is deleted with its two files.
		mainDirContinueResult = cleanDirectoryWithSkipFiles.handleDirectory(nestedDir2, 1, null);
		Assert.assertFalse("Nested directory shuld return false", mainDirContinueResult);
		Assert.assertFalse("File shuld not exist after handleDirectory", nestedDir2.exists());
	}

	@Test
	public void testHandleFileFileIntCollection() throws IOException {
		Set<File> skipFiles = Sets.newHashSet();
		skipFiles.add(nestedDir1);
		skipFiles.add(mainDirFile1);

		CleanDirectoryWithSkipFiles cleanDirectoryWithSkipFiles =
			new CleanDirectoryWithSkipFiles(mainDir, skipFiles);

		// handleFile ignores the depth and results arguments, so 0 and null are enough here.
		cleanDirectoryWithSkipFiles.handleFile(mainDirFile1, 0, null);
		Assert.assertTrue("File shuld exist after handleFile when in skipFiles set", mainDirFile1.exists());

		cleanDirectoryWithSkipFiles.handleFile(mainDirFile2, 0, null);
		Assert.assertFalse("File shuld not exist after handleFile when not in skipFiles set", mainDirFile2.exists());
	}
}
