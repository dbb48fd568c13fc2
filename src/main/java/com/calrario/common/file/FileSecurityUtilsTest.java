/*
 * Exercises verifyFileInDir with paths built under a fixed directory that need not exist, because
 * canonicalization does not require the file to exist. Positive cases must return without
 * throwing, and negative cases must throw SecurityException.
 */
package com.calrario.common.file;

import java.io.File;

import org.junit.Test;

public class FileSecurityUtilsTest {

	private static final File DIRECTORY = new File("/xtm/xtm/data/client");

	@Test
	public void testVerifyFileInDirPositive1() {
		File file = new File(DIRECTORY, "file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test
	public void testVerifyFileInDirPositive2() {
		File file = new File(DIRECTORY, "subdir/file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test
	public void testVerifyFileInDirPositive3() {
		File file = new File(DIRECTORY, "subdir1/subdir2/subdir3/file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test
	public void testVerifyFileInDirPositive4() {
		File file = new File(DIRECTORY, "subdir1/subdir2/subdir3/../file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test
	public void testVerifyFileInDirPositive5() {
		// The three ".." steps undo the three subdirectories, so the canonical path is
		// client/file_name.txt, which is still inside.
		File file = new File(DIRECTORY, "subdir1/subdir2/subdir3/../../../file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test(expected = SecurityException.class)
	public void testVerifyFileInDirNegative1() {
		File file = new File(DIRECTORY, "../file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test(expected = SecurityException.class)
	public void testVerifyFileInDirNegative2() {
		// Surplus ".." steps stop at the file-system root, which leaves
		// /xtm/webapps/file_name.txt, outside the directory.
		File file = new File(DIRECTORY, "../../../../../../../../../../xtm/webapps/file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
	
	@Test(expected = SecurityException.class)
	public void testVerifyFileInDirNegative3() {
		// Two subdirectories followed by three ".." steps climb to /xtm/xtm/data, so the file
		// lands in /xtm/xtm/data/xtm/webapps.
		File file = new File(DIRECTORY, "subdir1/subdir2/../../../xtm/webapps/file_name.txt");

		FileSecurityUtils.verifyFileInDir(file, DIRECTORY);
	}
}
