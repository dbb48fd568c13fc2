/*
 * JUnit tests for FilePathUtils covering separator normalization, the path comparison methods,
 * prefix and parent-directory insertion, and unique-name selection. Expected values are built with
 * File.separator or passed through normalize, so the assertions hold on both '/' and '\'
 * platforms. The findUniquePath tests reuse one growing list, so each step depends on the names
 * added before it.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test for {@link FilePathUtils}.
 *
 *
 */
public class FilePathUtilsTest {

	private static XTMLogger logger;

	/**
	 * Runs once before any test, so logger is set before the first logger.info call.
	 */
	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(FilePathUtilsTest.class);
	}

	/**
	 * Tests: <br/>
	 * - normalize <br/>
	 * - startsWith <br/>
	 * - equals <br/>
	 */
	@Test
	public void testNormalizing() {
		logger.info("testNormalizing");
		
		// path1 mixes '/' and '\', while path1normalized is built with the platform separator;
		// both must normalize to the same string.
		String path1 = "c:/directory1/directory2\\file.xml";
		String path2 = "c:\\directory1\\directory2";
		String path3 = "c:\\directory1\\directory2\\directory3";
		String path4 = "c:\\directory1\\directory2\\file.xml";
		String path1normalized = "c:" + File.separator + "directory1" 
		+ File.separator + "directory2" + File.separator  + "file.xml";
		String path2normalized = "c:" + File.separator + "directory1" 
		+ File.separator + "directory2";

		// Both sides go through normalize because getAbsolutePath may prepend the working
		// directory when "c:" is not a root on the running platform.
		Assert.assertEquals(FilePathUtils.normalize(path1normalized), FilePathUtils.normalize(path1));
		Assert.assertEquals(FilePathUtils.normalize(path2normalized), FilePathUtils.normalize(path2));
		Assert.assertNull(FilePathUtils.normalize(null));
		
		Assert.assertTrue(FilePathUtils.startsWith(path1, path2));
		// path3 adds directory3, which path1 does not contain after directory2, so the prefix test
		// fails.
		Assert.assertFalse(FilePathUtils.startsWith(path1, path3));
		Assert.assertFalse(FilePathUtils.startsWith(path1, null));
		Assert.assertFalse(FilePathUtils.startsWith(null, null));
		Assert.assertFalse(FilePathUtils.startsWith(null, path3));

		Assert.assertFalse(FilePathUtils.equals(path1, path2));
		Assert.assertTrue(FilePathUtils.equals(path1, path1));
		// path4 differs from path1 only in separators, so normalizing makes them equal.
		Assert.assertTrue(FilePathUtils.equals(path1, path4));
		Assert.assertFalse(FilePathUtils.equals(null, path4));
		Assert.assertFalse(FilePathUtils.equals(path1, null));
		// Two nulls are reported as not equal, matching the empty-input guard in
		// FilePathUtils.equals.
		Assert.assertFalse(FilePathUtils.equals(null, null));
	}

	/**
	 * Tests if prefix is added to the right place of the file path.
	 */
	@Test
	public void testAddingPrefix() {
		logger.info("testAddingPrefix");
		
		String path1 = "D:/praca/workspace/filename.ext";
		String expectedPath1 = "D:/praca/workspace/filename001.ext";
		String path2 = "filename.ext";
		String expectedPath2 = "filename001.ext";
		String path3 = "filename";
		String expectedPath3 = "filename001";
		// Uses the String overload, which splits at the last dot; path3 has no dot, so "001" is
		// appended at the end.
		String prefixedPath1 = FilePathUtils.addPrefixBeforeExtension("001", path1);
		String prefixedPath2 = FilePathUtils.addPrefixBeforeExtension("001", path2);
		String prefixedPath3 = FilePathUtils.addPrefixBeforeExtension("001", path3);

		Assert.assertEquals(expectedPath1, prefixedPath1);
		Assert.assertEquals(expectedPath2, prefixedPath2);
		Assert.assertEquals(expectedPath3, prefixedPath3);
	}


	/**
	 * Tests if parent directory is added to the right place of the file path.
	 */
	@Test
	public void testAddParentDirToFilepath() {
		logger.info("testAddParentDirToFilepath");

		String path1 = "D:/praca/workspace/filename.ext";
		String expectedPath1 = "D:/praca/workspace/new_parent/filename.ext";
		String path2 = "filename.ext";
		String expectedPath2 = "parent_dir/filename.ext";
		String path3 = "/xtm/path/to/dir/";
		String expectedPath3 = "/xtm/path/to/newdir/dir";
		String path4 = "/xtm/path/to/file.ext";
		String expectedPath4 = "/xtm/path/to/file.ext";

		String path5 = null;
		String expectedPath5 = null;

		String path6 = "";
		String expectedPath6 = "";

		// Expected values use '/', and results go through FileUtils.normalizePathSepararators
		// before comparison, since addParentDirToFilepath joins with the platform separator.
		String resultPath1 = FilePathUtils.addParentDirToFilepath("new_parent", path1);
		String resultPath2 = FilePathUtils.addParentDirToFilepath("parent_dir", path2);
		// The trailing '/' of path3 is dropped by File, so "dir" is treated as the file name and
		// "newdir" is inserted above it.
		String resultPath3 = FilePathUtils.addParentDirToFilepath("newdir", path3);
		// An empty parent name leaves the path unchanged.
		String resultPath4 = FilePathUtils.addParentDirToFilepath("", path4);
		// A null path comes back as null, which is why resultPath5 is compared without separator
		// conversion.
		String resultPath5 = FilePathUtils.addParentDirToFilepath(null, path5);
		// An empty path is returned as the empty string even with a non-empty parent name.
		String resultPath6 = FilePathUtils.addParentDirToFilepath("another_parent_dir", path6);

		Assert.assertEquals(expectedPath1, FileUtils.normalizePathSepararators(resultPath1));
		Assert.assertEquals(expectedPath2, FileUtils.normalizePathSepararators(resultPath2));
		Assert.assertEquals(expectedPath3, FileUtils.normalizePathSepararators(resultPath3));
		Assert.assertEquals(expectedPath4, FileUtils.normalizePathSepararators(resultPath4));
		Assert.assertEquals(expectedPath5, resultPath5);
		Assert.assertEquals(expectedPath6, FileUtils.normalizePathSepararators(resultPath6));
	}


	/**
	 * Checks if there is no conflicts in filenames.
	 */
	@Test
	public void testFindUniquePath() {
		logger.info("testFindUniquePath");
		
		List<String> currentNames =new ArrayList<String>();

		// begginings - all names seems to be unique, becouse there are no names
		// in currentNames list
		String newName = "name.odt";

		String expectedName1 = "name.odt";
		String expectedName2 =  "name_1.odt";

		// no names to compare
		String uniqueNewName0 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName1, uniqueNewName0);

		// files that are not the same
		currentNames.add("something.odt");
		String uniqueNewName1 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName1, uniqueNewName1);

		// two files the same
		currentNames.add(newName);
		// name.odt is now in the list, so the first free suffix, 1, is used.
		String uniqueNewName2 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName2, uniqueNewName2);

		// not unique name
		currentNames.add("name_1.odt");
		currentNames.add("name_2.odt");
		currentNames.add("name_3.odt");
		currentNames.add("name_4.odt");
		String expectedName3 =  "name_5.odt";
		// name_1.odt to name_4.odt are taken as well, so the next free suffix is 5.
		String uniqueNewName3 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName3, uniqueNewName3);
	}

	/**
	 * Checks if there is no conflicts in filenames without extensions.
	 */
	@Test
	public void testFindUniquePathForFilesWithoutExtension() {
		logger.info("testFindUniquePathForFilesWithoutExtension");
		List<String> currentNames = new ArrayList<String>();

		// begginings - all names seems to be unique, becouse there are no names
		// in currentNames list
		String newName = "name";

		String expectedName1 = "name";
		String expectedName2 =  "name_1";

		// no names to compare
		String uniqueNewName0 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName1, uniqueNewName0);

		// files that are not the same
		currentNames.add("something");
		String uniqueNewName1 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName1, uniqueNewName1);

		// two files the same
		currentNames.add(newName);
		String uniqueNewName2 = FilePathUtils.findUniquePath(currentNames, newName);
		Assert.assertEquals(expectedName2, uniqueNewName2);

	}

	/**
	 * Checks if file path contains another file path.
	 */
	@Test
	public void testContains() {
		logger.info("testContains");
		
		// Inputs are normalized here and normalized again inside contains; normalizing an already
		// absolute path leaves it the same.
		String pathContains = FilePathUtils.normalize("C:/dir1/dir2/dir3");
		String pathContained1 = FilePathUtils.normalize("C:/dir1/dir2");
		String pathContained2 = FilePathUtils.normalize("C:/dir1/");
		String pathContained3 = FilePathUtils.normalize("C:/");
		String pathNotContained1 = FilePathUtils.normalize("C:/dir1/wrongDir2");
		String pathNotContained2 = FilePathUtils.normalize("C:/wrongDir1");
		String pathNotContained3 = FilePathUtils.normalize("D:/");

		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(FilePathUtils.contains(pathContains, pathContained1)));
		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(FilePathUtils.contains(pathContains, pathContained2)));
		Assert.assertEquals(Boolean.valueOf(true), Boolean.valueOf(FilePathUtils.contains(pathContains, pathContained3)));

		// "wrongDir2" does not occur in the containing path, so the substring test fails even
		// though "C:/dir1" does.
		Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(FilePathUtils.contains(pathContains, pathNotContained1)));
		Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(FilePathUtils.contains(pathContains, pathNotContained2)));
		Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(FilePathUtils.contains(pathContains, pathNotContained3)));
	}

}
