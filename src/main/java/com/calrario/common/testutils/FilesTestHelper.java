/*
 * Manages files under the current test directory reported by the TestUtility: it resolves that
 * directory, wipes and recreates it, and writes UTF-8 test files beneath it.
 */
package com.calrario.common.testutils;

import com.calrario.common.test.TestUtility;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;

public class FilesTestHelper {
	private final TestUtility tu;

	public FilesTestHelper(TestUtility tu) {
		this.tu = tu;
	}

	public Path getTestDirectory() {
		String currentTestDirectory = tu.getCurrentTestDir();
		return Paths.get(currentTestDirectory);
	}
	
	public void clearTestDirectory() throws IOException {
		Path currentTestDirectoryPath = getTestDirectory();
		clearDirectory(currentTestDirectoryPath);
	}

	public void clearDirectory(Path currentTestDirectoryPath) throws IOException {
		// Deletes the whole tree, then recreates it empty, so callers always get an existing
		// directory.
		FileUtils.deleteDirectory(currentTestDirectoryPath.toFile());
		Files.createDirectories(currentTestDirectoryPath);
	}
	
	public void createTestFile(String relativePath, String content) throws IOException {
		Path testFile = getTestDirectory().resolve(relativePath);
		// Creates any missing parent folders so nested paths like a/b/c.txt work; an existing file
		// is overwritten.
		Files.createDirectories(testFile.getParent());
		Files.write(testFile, content.getBytes(StandardCharsets.UTF_8));
	}
}
