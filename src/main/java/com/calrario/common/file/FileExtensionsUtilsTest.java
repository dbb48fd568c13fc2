/*
 * JUnit tests that pin down FileExtensionsUtils: reading extensions from String, File and Path
 * inputs, replacing, removing and lowercasing them, and recognising Microsoft Office owner files.
 * The asserts are the contract. Extension names come back without the dot and in their original
 * case, while getExtension and obtainLastExtension keep the dot. Cases built from File use names
 * resolved through TestUtility, so they depend on its configured test directory.
 */
package com.calrario.common.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

public class FileExtensionsUtilsTest {

	private static TestUtility tu;

	@BeforeClass
	public static void setup() {
		try {
			tu = new TestUtility(FileUtilsTest.class.getName(), "common.test.config.dir");
		} catch (TestUtilityException tue) {
			fail(tue.getMessage());
		}
	}

	@Test
	public void testObatiningExtensionName() {
		String path1 = "/path/to/file/file.dot";
		// A trailing dot with nothing after it yields null, not an empty string.
		String path2 = "/path/to/file/file.";

		assertEquals("dot", FileExtensionsUtils.obtainFileExtensionName(path1));
		assertNull(FileExtensionsUtils.obtainFileExtensionName(path2));

		String path = null;

		path = "/some/awesome/path/file.txt";
		assertEquals("txt", FileExtensionsUtils.obtainFileExtensionName(path));

		// Only the last dot counts, so "file.file.txt" gives "txt" and single-letter extensions
		// such as "c" are kept.
		path = "/some/awesome/path/file.file.txt";
		assertEquals("txt", FileExtensionsUtils.obtainFileExtensionName(path));

		path = "/some/awesome/path/file.file.docx";
		assertEquals("docx", FileExtensionsUtils.obtainFileExtensionName(path));

		path = "/some/awesome/path/file.file.c";
		assertEquals("c", FileExtensionsUtils.obtainFileExtensionName(path));

		path = "/some/awesome/path/file.file.ct";
		assertEquals("ct", FileExtensionsUtils.obtainFileExtensionName(path));

		// Backslash separators behave like forward slashes, and upper case is returned unchanged.
		path = "\\some\\awesome\\path\\file.file.txt";
		assertEquals("txt", FileExtensionsUtils.obtainFileExtensionName(path));

		path = "\\some\\awesome\\path\\file.file.TXT";
		assertEquals("TXT", FileExtensionsUtils.obtainFileExtensionName(path));
		
		File file = new File(tu.setTestFile("f.pdf"));
		assertEquals("pdf", FileExtensionsUtils.obtainFileExtensionName(file));
		
		// No dot in the last segment, a bare dot, a root, an empty string, a plain name and null
		// all yield null rather than throwing.
		path = "\\some\\awesome\\path\\file";
		assertEquals(null, FileExtensionsUtils.obtainFileExtensionName(path));
		
		path = "\\some\\awesome\\path\\.";
		assertEquals(null, FileExtensionsUtils.obtainFileExtensionName(path));
		
		path = "/";
		assertEquals(null, FileExtensionsUtils.obtainFileExtensionName(path));
		
		path = "";
		assertEquals(null, FileExtensionsUtils.obtainFileExtensionName(path));
		
		path = null;
		assertEquals(null, FileExtensionsUtils.obtainFileExtensionName(path));
		
		path = "file";
		assertEquals(null, FileExtensionsUtils.obtainFileExtensionName(path));
	}

	@Test
	public void testGetExtension() {
		String path = null;
		
		// Unlike obtainFileExtensionName, getExtension keeps the leading dot; a name with no dot
		// yields null.
		path = "xx/path/filename.ctx";
		assertEquals(".ctx", FileExtensionsUtils.getExtension(path));
		
		path = "abc";
		assertEquals(null, FileExtensionsUtils.getExtension(path));
	}
	
	@Test
	public void testoObtainFileExtension() {
		String path = null;
		
		path = "/path/file.cadx";
		assertEquals("cadx", FileExtensionsUtils.obtainFileExtensionName(path));
		
		File file = new File(tu.setTestFile("document.doc"));
		assertEquals("doc", FileExtensionsUtils.obtainFileExtensionName(file));
	}
	
	@Test
	public void testReplaceExtension() {
		String fileName = null;
		String newExtension = null;
		String result = null;
		
		// The part after the last dot is swapped whatever its length, so "file.docx" with "pdf"
		// gives "file.pdf".
		fileName = "file.txt";
		newExtension = "pdf";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		assertEquals("file.pdf", result);
		
		fileName = "file.txt";
		newExtension = "c";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		assertEquals("file.c", result);
		
		fileName = "file.c";
		newExtension = "pdf";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		assertEquals("file.pdf", result);
		
		fileName = "file.docx";
		newExtension = "pdf";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		assertEquals("file.pdf", result);
		
		// A trailing dot and a missing extension both end up with exactly one dot before the new
		// extension.
		fileName = "file.";
		newExtension = "pdf";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		assertEquals("file.pdf", result);
		
		fileName = "file";
		newExtension = "pdf";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		assertEquals("file.pdf", result);
		
		// For the empty name, the test checks only that no exception is thrown; the result is not
		// asserted.
		fileName = "";
		newExtension = "pdf";
		result = FileExtensionsUtils.replaceExtension(fileName, newExtension);
		
		File file = new File(tu.setTestFile("file.c"));
		newExtension = "sql";
		
		// The File overload returns a File whose name carries the new extension.
		File newFile = FileExtensionsUtils.replaceExtension(file, newExtension);
		assertEquals("file.sql", newFile.getName());
	}
	
	@Test
	public void testRemoveOneExtension() {
		// Only the last extension is stripped, and an empty name comes back unchanged.
		String result = FileExtensionsUtils.removeOneExtension("name.txt");
		assertEquals("name", result);
		
		result = FileExtensionsUtils.removeOneExtension("na.me.txt");
		assertEquals("na.me", result);
		
		result = FileExtensionsUtils.removeOneExtension("");
		assertEquals("", result);
	}
	
	@Test
	public void testRemoveAndReplace() {
		String[] from = new String[] {".c",".db",".ctx"};
		String filePath = null;
		String to = null;
		
		// Per these asserts, the last extension is dropped first. If what then ends the name is
		// listed in from, it is replaced with to: "file.c.doc" gives "file.pdf", while
		// "file.txt.doc" gives "file.txt".
		filePath = "file.txt.doc";
		to = "pdf";
		String result = FileExtensionsUtils.removeAndReplace(filePath, from, to);
		
		assertEquals("file.txt", result);
		
		filePath = "file.c.doc";
		to = "pdf";
		result = FileExtensionsUtils.removeAndReplace(filePath, from, to);
		
		assertEquals("file.pdf", result);
	}
	
	@Test
	public void testObtainLastExtension() {
		// Returns only the final extension, with its dot.
		String result = FileExtensionsUtils.obtainLastExtension("file.txt.doc");
		assertEquals(".doc", result);
	}
	
	@Test
	public void testLowercaseExtension() {
		// Only the last extension is lowercased; earlier extensions and the directory part keep
		// their case, and a name without a dot is returned as is.
		String result1 = FileExtensionsUtils.lowercaseExtension("directory/file.TXT.DOC");
		assertEquals("directory/file.TXT.doc", result1);
		
		String result2 = FileExtensionsUtils.lowercaseExtension("/directory\\file.DOC");
		assertEquals("/directory\\file.doc", result2);
		
		String result3 = FileExtensionsUtils.lowercaseExtension("DOC");
		assertEquals("DOC", result3);
	}

	@Test
	public void testObtainFileExtensionNameForPath() {
		// The Path overload reads the last extension of the final name element, here "xlf" from
		// "test.docx.xlf".
		Path path = Paths.get("Jobs/pl_PL/test.docx.xlf");
		String actualExtensionName = FileExtensionsUtils.obtainFileExtensionName(path);
		assertEquals("xlf", actualExtensionName);
	}

	@Test
	public void testIsMicrosoftOfficeOwnerFile_fileNameStartsWithTildeFollowedByDollarAndHasMsOfficeExtension_returnsTrue() {
		// A file name that begins with "~$" and ends in an Office extension counts as an owner
		// file.
		boolean isMicrosoftOfficeOwnerFile = FileExtensionsUtils
			.isMicrosoftOfficeOwnerFile("~$ Nights Package - 4star - Captivating Colombo.docx");

		assertTrue(isMicrosoftOfficeOwnerFile);
	}

	@Test
	public void testIsMicrosoftOfficeOwnerFile_fileNameStartsWithTildeFollowedByDollarAndHasMsOfficeExtensionAndIsInsideDirectory_returnsTrue() {
		// The check looks at the last path segment, so leading directories do not matter.
		boolean isMicrosoftOfficeOwnerFile = FileExtensionsUtils
			.isMicrosoftOfficeOwnerFile("/xtm/xtm/data/12773/8381436/SourceFiles/~$ Nights Package - 4star - Captivating Colombo.xlsx");

		assertTrue(isMicrosoftOfficeOwnerFile);
	}

	@Test
	public void testIsMicrosoftOfficeOwnerFile_fileNameStartsWithTildeFollowedByDollarButHasNotMsOfficeExtension_returnsFalse() {
		// A "~$" name with a non-Office extension such as json is not an owner file.
		boolean isMicrosoftOfficeOwnerFile = FileExtensionsUtils
			.isMicrosoftOfficeOwnerFile("/xtm/xtm/data/12773/8381436/SourceFiles/~$ Nights Package - 4star - Captivating Colombo.json");

		assertFalse(isMicrosoftOfficeOwnerFile);
	}

	@Test
	public void testIsMicrosoftOfficeOwnerFile_pathStartsWithTildeFollowedByDollarAndFileHasMsOfficeExtension_returnsFalse() {
		// "~$" at the start of a directory name rather than the file name does not count.
		boolean isMicrosoftOfficeOwnerFile = FileExtensionsUtils
			.isMicrosoftOfficeOwnerFile("~$xisup/Nights Package - 4star - Captivating Colombo.docx");

		assertFalse(isMicrosoftOfficeOwnerFile);
	}
}
