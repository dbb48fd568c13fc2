/*
 * Checks that the version recorded in build files matches the version constant. It starts at the
 * parent of the working directory and walks up one ancestor at a time. Each ancestor is searched
 * to depth 3 for a file ending in -defs.properties and one ending in version_number.txt. The
 * xtm.version property and the trimmed text file are each compared with the constant, cut to one
 * character after its first dot. A missing property or the value "trunk" counts as a match. If no
 * ancestor yields both files, the test passes without asserting anything.
 */
package com.calrario.common.systemversion;

import com.google.common.collect.Sets;
import com.calrario.common.collections.Tuple;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Test;

public class XTMVersionTest {
	private static final String TRUNK = "trunk";

	@Test
	public void checkBranchVersionTest()  throws IOException,ConfigurationException{

		// Null when no search found both files, and then nothing is asserted.
		Tuple<Path, Path> userPropFile = findUserPropertiesFile();
		if (userPropFile != null) {
			String versionNumberFromProp = readVersionFromProperties(userPropFile.getLeft());
			String versioNumberFromTxt = readVersionFromTxt(userPropFile.getRight());
			String currentVersion = prepareCurrenctVersion();
			Assert.assertEquals("userPropsFile "+ versionNumberFromProp + " : " + XTMVersion.CURRENT_VERSION, true, compareVersion(versionNumberFromProp, currentVersion));
			Assert.assertEquals("version_number.txt "+ versioNumberFromTxt + " : " + XTMVersion.CURRENT_VERSION, true, compareVersion(versioNumberFromTxt, currentVersion));
		}
	}

	/**
	 * Keeps the text up to one character past the first dot, so "11.0" stays "11.0" and "11.0.2"
	 * becomes "11.0". Without a dot, or with the dot at index 0, the constant is returned whole.
	 */
	private String prepareCurrenctVersion() {
		String currentVersion = XTMVersion.CURRENT_VERSION;
		String result =  XTMVersion.CURRENT_VERSION;
		if(currentVersion.indexOf(".")>0){
			int indexPoint =  currentVersion.indexOf(".") + 2;
			result = currentVersion.substring(0, indexPoint);
		}

		return result;
	}

	private boolean compareVersion(String version, String currentVersion) {
		boolean result = true;
		// Null means the property was absent. Null or the literal trunk is accepted; otherwise
		// exact string equality is needed, so "11.00" fails against "11.0".
		if (version != null && !TRUNK.equals(version)) {
			Assert.assertNotNull(version);
			result = version.equals(currentVersion);
		}
		return result;
	}

	private String readVersionFromProperties(Path path) throws ConfigurationException {
		PropertiesConfiguration propertiesConfiguration = new PropertiesConfiguration(path.toFile());
		String xtmVersionFromPropFile = propertiesConfiguration.getString("xtm.version");
		return xtmVersionFromPropFile;
	}

	private String readVersionFromTxt(Path path) throws IOException {
		String fromVersionNumber = FileUtils.readFileToString(path.toFile());
		// Trimming drops surrounding whitespace such as a trailing newline, so "11.0\n" compares
		// equal to "11.0".
		return fromVersionNumber != null ? fromVersionNumber.trim() : "";
	}

	private Tuple<Path, Path> findUserPropertiesFile() throws IOException {

		// One visitor serves every pass, so its two paths accumulate. A properties file seen at
		// one level can pair with a version file seen at a higher level, and later passes re-walk
		// earlier subtrees.
		FindFileVisitor visitor = new FindFileVisitor();
		Tuple<Path, Path> findedPaths = null;
		String userDir = System.getProperty("user.dir");
		Path path = Paths.get(userDir);
		Path parent = path.getParent();
		// Each pass searches from a higher ancestor. The loop ends on the first pass that has both
		// files, or after the root has been searched.
		while (findedPaths == null) {
			// Depth 3 limits each walk to three levels below the starting directory. The empty
			// option set means symbolic links are not followed.
			Files.walkFileTree(parent,
					Sets.<FileVisitOption> newHashSet(),
					3,
					visitor);
			if (visitor.getFindedPath() != null) {
				findedPaths = visitor.getFindedPath();
			}
			parent = parent.getParent();
			if (parent == null) {
				break;
			}
		}
		return findedPaths;
	}

	/**
	 * Remembers the most recent file of each kind seen and ends the walk once both are known.
	 */
	private class FindFileVisitor extends SimpleFileVisitor<Path> {
		private Path userDefProperties;
		private Path versionNumber;

		@Override
		public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
			FileVisitResult result = FileVisitResult.CONTINUE;
			String fileName = file.getFileName().toFile().getName();
			if (fileName.endsWith("-defs.properties")) {
				userDefProperties = file;
			} else if (fileName.endsWith("version_number.txt")) {
				versionNumber = file;
			}

			if (userDefProperties != null && versionNumber != null) {
				result = FileVisitResult.TERMINATE;
			}
			return result;
		}

		@Override
		public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
			// Directories whose name contains calrario are pruned, except the project manager GUI
			// module. This also applies to the walk's starting directory itself.
			String dirName = dir.toFile().getName();
			if (dirName.contains("calrario-project-manager-gui")) {
				return FileVisitResult.CONTINUE;
			} else if (dirName.contains("calrario")) {
				return FileVisitResult.SKIP_SUBTREE;
			}
			return FileVisitResult.CONTINUE;
		}

		/**
		 * Returns null until both a properties file and a version file have been seen.
		 */
		public Tuple<Path, Path> getFindedPath() {
			if (userDefProperties != null && versionNumber != null) {
				return new Tuple<>(userDefProperties, versionNumber);
			}
			return null;
		}

	}

}
