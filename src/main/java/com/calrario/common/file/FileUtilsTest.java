/*
 * Tests the static helpers of FileUtils against a scratch directory that is prepared once for the
 * whole class. setup asks TestUtility for the directory, empties it and writes fixed sample files
 * whose paths are kept in static fields. The tests share those files on disk. Several of them
 * overwrite, move or serialize into the same paths, so the listing and counting assertions depend
 * on what the directory holds when they run. The pure path and string helpers are checked with
 * literal inputs and touch no files. The @AfterClass hook removes the subdirectory that the delete
 * test creates.
 */
package com.calrario.common.file;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang.SystemUtils;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class FileUtilsTest {

	/**
	 * Sample file paths inside the scratch directory. The files for paths 0–3 share the samplefile
	 * stem and the .txt extension, while testFilePath4 differs in both stem and extension.
	 */
	private static String testFilePath0;
	private static String testFilePath1;
	private static String testFilePath2;
	private static String testFilePath3;
	private static String testFilePath4;
	/**
	 * The lf, crlf, empty and only10 files each hold at most one line ending and feed the
	 * newline-detection test.
	 */
	private static String lf;
	private static String crlf;
	private static String empty;
	private static String only10;
	private static TestUtility tu;
	private static String dir;

	private static XTMLogger logger;
	/**
	 * Assigned only by testDeleteFiles, which needs the same File objects both to create the files
	 * and to check that they were removed.
	 */
	private static List<File> filesToDelete;
	/**
	 * Name of the subdirectory that testDeleteFiles creates under dir and that
	 * cleanAfterTestDeleteFiles removes.
	 */
	private static final String dirForDeleteFilesTest = "dir11";
	/**
	 * The directory that createFile writes into. testClearDirectory reassigns it before each
	 * batch, so createFile always targets whatever it points to at that moment.
	 */
	private File testDir;
	
	@BeforeClass
	public static void setup() throws IOException {
		logger = new XTMLogger(FileUtilsTest.class);
		try {
			// If TestUtility cannot be built, Assert.fail aborts the whole class before dir is
			// read.
			tu = new TestUtility(FileUtilsTest.class.getName(), "common.test.config.dir");
		} catch (TestUtilityException tue) {
			Assert.fail(tue.getMessage());
		}
		dir = tu.getCurrentTestDir();
		File f = new File(dir);
		// mkdir creates only the last path level. The clear call then drops leftovers from earlier
		// runs, so the listing counts depend only on the files written below.
		f.mkdir();
		FileUtils.clearDirectoryLeavingSVN(f);
		testFilePath0 = dir + "/samplefile.txt";
		testFilePath1 = dir + "/samplefile1.txt";
		testFilePath2 = dir + "/samplefile2.txt";
		testFilePath3 = dir + "/samplefile3.txt";
		testFilePath4 = dir + "/different.php";
		lf = dir + "/unix.txt";
		crlf = dir + "/win.txt";
		empty = dir + "/empty.txt";
		only10 = dir + "/only10.txt";
		try {
			FileUtils.writeStringToFile("test1", testFilePath0);
			FileUtils.writeStringToFile("test2", testFilePath1);
			FileUtils.writeStringToFile("test3", testFilePath2);
			FileUtils.writeStringToFile("test4", testFilePath3);
			FileUtils.writeStringToFile("test5", testFilePath4);
			// unix.txt ends in a single LF, win.txt in CR LF, empty.txt has no line break at all
			// and only10.txt is just one LF.
			FileUtils.writeStringToFile("test6\n", lf);
			FileUtils.writeStringToFile("test7\r\n", crlf);
			FileUtils.writeStringToFile("", empty);
			FileUtils.writeStringToFile("\n", only10);
		} catch (FileException e) {
			logger.error(ExceptionUtil.getStackTrace("", e));
		}
	}
	
    @AfterClass
    public static void cleanAfterTestDeleteFiles() {
        // File.delete removes a directory only when it is empty. It is empty once testDeleteFiles
        // has deleted f3 and f4.doc from it.
        File dirToDelete = new File(dir, dirForDeleteFilesTest);
        dirToDelete.delete();
    }

	/**
	 * The extension is taken after the final dot of the last name, as in "office.properties"
	 * giving "properties". A null path yields "" rather than throwing.
	 */
	@Test
	public void testGetFileExtension() {
		logger.info("test for getting user name from userId");
		String filename = "/Projects/its/OpenOffice/office.its";
		String fileExt = FileUtils.getFileExtension(filename);
		Assert.assertEquals("its", fileExt);
		filename = "/Projects/its/OpenOffice/office.xliff";
		fileExt = FileUtils.getFileExtension(filename);
		Assert.assertEquals("xliff", fileExt);
		filename = null;
		fileExt = FileUtils.getFileExtension(filename);
		Assert.assertEquals("", fileExt);
		filename = "/Projects/its/OpenOffice/office.properties";
		fileExt = FileUtils.getFileExtension(filename);
		Assert.assertEquals("properties", fileExt);
	}

	/**
	 * Only -1, 0 and 1 are expected. The second case returns 1 even though String.compareTo would
	 * order "/Projects/its/OpenOffice/..." first ('O' sorts before 'o'). A plain string comparison
	 * would therefore not satisfy it.
	 */
	@Test
	public void testSortFilesByDirectories() {
		logger.info("testSortFilesByDirectories");
		String filename1 = "/Projects/its/OpenOffice/office.its";
		String filename2 = "/Projects/its/OpenOffice/office.its2";
		String filename3 = "/Projects/its/OpenOffice/office.its";
		String filename4 = "/Projects/its/office.its";
		String filename5 = "a/b/b/b.txt";
		String filename6 = "a/bb/a.txt";
		int compareResult1 = FileUtils.compareFileNamesByDirectories(filename1, filename2);
		Assert.assertEquals(-1, compareResult1);
		int compareResult2 = FileUtils.compareFileNamesByDirectories(filename3, filename4);
		Assert.assertEquals(1, compareResult2);
		int compareResult3 = FileUtils.compareFileNamesByDirectories(filename5, filename6);
		Assert.assertEquals(-1, compareResult3);
	}

	/**
	 * Round trip through bytes. The text is ASCII, so the default charset used by getBytes does
	 * not affect the comparison.
	 */
	@Test
	public void testWriteFile() {
		String textToWrite = "Test text";
		String textFromFile = null;
		byte[] bytes = textToWrite.getBytes();
		try {
			FileUtils.writeFile(bytes, testFilePath1);
			textFromFile = FileUtils.readStringFromFile(testFilePath1);
		} catch (FileException e) {
			logger.error(ExceptionUtil.getStackTrace("FileException", e));
			Assert.fail();
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace("IOException", e));
			Assert.fail();
		}
		Assert.assertEquals(textFromFile, textToWrite);
	}

	/**
	 * Copies testFilePath1 into testFilePath2 through an open stream, then compares the two files
	 * as read back from disk.
	 */
	@Test
	public void testWriteIsToFile() throws FileException {
		String textToWrite = "Example text";
		String textFromFile = null;
		byte[] bytes = textToWrite.getBytes();
		File file = new File(testFilePath2);
		XTMFileInputStream inputStream = null;
		try {
			FileUtils.writeFile(bytes, testFilePath1);
			inputStream = new XTMFileInputStream(testFilePath1);
			FileUtils.writeIsToFile(inputStream, file);
			// textToWrite is replaced by the source file's actual content, so the final assertion
			// compares the two files rather than the literal.
			textToWrite = FileUtils.readStringFromFile(testFilePath1);
			textFromFile = FileUtils.readStringFromFile(testFilePath2);
		} catch (FileNotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace("FileNotFoundException", e));
			Assert.fail();
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace("IOException", e));
			Assert.fail();
		} finally {
			StreamUtils.closeCloseable(inputStream);
		}
		Assert.assertEquals(textFromFile, textToWrite);
	}

	/**
	 * Either separator, or a mix of both, marks a directory boundary. A name with no separator
	 * comes back unchanged.
	 */
	@Test
	public void testGetFileName() {
		// Backslash separators
		Assert.assertEquals("file.txt", FileUtils.getFileName("\\dir\\dir1\\dir2\\file.txt"));
		Assert.assertEquals("file", FileUtils.getFileName("\\dir\\dir1\\dir2\\file"));
		Assert.assertEquals("file.txt", FileUtils.getFileName("file.txt"));

		// Forward slash separators
		Assert.assertEquals("file.txt", FileUtils.getFileName("/dir/dir1/dir2/file.txt"));
		Assert.assertEquals("file", FileUtils.getFileName("/dir/dir1/dir2/file"));
		Assert.assertEquals("file.txt", FileUtils.getFileName("file.txt"));

		// Mixed separators
		Assert.assertEquals("file.txt", FileUtils.getFileName("/dir/dir1/dir2\\file.txt"));
		Assert.assertEquals("file.txt", FileUtils.getFileName("\\dir\\dir1\\dir2/file.txt"));

	}

	@Test
	public void testWriteStringToFile() {
		try {
			// An empty string must give an empty file that reads back as "", not as null.
			FileUtils.writeStringToFile("", testFilePath1);
			Assert.assertEquals("", FileUtils.readStringFromFile(testFilePath1));
			FileUtils.writeStringToFile("test test test", testFilePath1);
			Assert.assertEquals("test test test", FileUtils.readStringFromFile(testFilePath1));
		} catch (FileException e) {
			logger.error(ExceptionUtil.getStackTrace("FileException", e));
			Assert.fail();
		}
	}

	/**
	 * Compares byte by byte over the text length. That length equals the byte count only because
	 * the text is ASCII.
	 */
	@Test
	public void testGetBaosFromFile() {
		try {
			String text = "Test text in file";
			FileUtils.writeStringToFile(text, testFilePath1);
			ByteArrayOutputStream baosFromFile = FileUtils.getBaosFromFile(new File(testFilePath1));
			byte[] byteArray = baosFromFile.toByteArray();
			byte[] expectedByteArray = text.getBytes();
			int len = text.length();
			for (int i = 0; i < len; i++) {
				Assert.assertEquals(expectedByteArray[i], byteArray[i]);
			}
		} catch (FileException e) {
			logger.error(ExceptionUtil.getStackTrace("FileException", e));
			Assert.fail();
		}
	}

	@Ignore
	@Test
	public void testObtainRelativeFilePath() {
		// Expects the base prefix to be stripped together with its separator, whether or not the
		// base ends or starts with a backslash.
		Assert.assertEquals("calrario\\common\\file\\URLUtilsTest\\samplefile1.txt",
				FileUtils.obtainRelativeFilePath("test\\data\\com",
						"test\\data\\com\\xmlintl\\common\\file\\URLUtilsTest\\samplefile1.txt"));
		Assert.assertEquals("calrario\\common\\file\\URLUtilsTest\\samplefile1.txt", FileUtils.obtainRelativeFilePath(
				"test\\data\\com\\", "test\\data\\com\\xmlintl\\common\\file\\URLUtilsTest\\samplefile1.txt"));
		Assert.assertEquals("calrario\\common\\file\\URLUtilsTest\\samplefile1.txt", FileUtils.obtainRelativeFilePath(
				"\\test\\data\\com", "\\test\\data\\com\\xmlintl\\common\\file\\URLUtilsTest\\samplefile1.txt"));
	}

	@Test
	public void testCreateTempDir() {

		String workDir = dir;
		String tempPrefix = "/test";
		File dirs = new File(dir);
		File[] listDir = dirs.listFiles();
		// Counts only subdirectories, because the sample files in dir do not affect the result.
		int count = 0;
		int len = listDir.length;
		for (int i = 0; i < len; i++) {
			if (listDir[i].isDirectory()) {
				count++;
			}
		}

		try {
			// Clear the JUnit flag while creating the temp dir
			System.clearProperty("JUnit");
			FileUtils.createTempDir(workDir, tempPrefix);
			// Restore the JUnit flag
			TextUtils.setJUnitFlag();
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace("IOException", e));
			Assert.fail();
		} catch (ClassNotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace("ClassNotFoundException", e));
			Assert.fail();
		}

		File[] listDir1 = dirs.listFiles();
		int countActual = 0;
		int len1 = listDir1.length;
		for (int i = 0; i < len1; i++) {
			if (listDir1[i].isDirectory()) {
				countActual++;
			}
		}
		// Exactly one new subdirectory must appear under dir after createTempDir.
		Assert.assertEquals(count + 1, countActual);
	}

	/**
	 * Moves samplefile3.txt into dir/temp, checks that it arrived, then moves it back. Later tests
	 * reuse testFilePath3 and expect it at its original place.
	 */
	@Test
	public void testMoveFileQuietly() {
		File srcFileOrDirectory = new File(testFilePath3);
		File destDirectory = new File(dir + "/temp");
		System.out.println(destDirectory);
		FileUtils.moveFileQuietly(srcFileOrDirectory, destDirectory, false, true);
		// With null extensions commons-io lists every file, and false keeps the listing to the top
		// level of temp.
		Collection<?> listFiles = org.apache.commons.io.FileUtils.listFiles(destDirectory, null, false);
		Assert.assertEquals(1, listFiles.size());
		srcFileOrDirectory = new File(dir + "/temp/samplefile3.txt");
		destDirectory = new File(dir);
		FileUtils.moveFileQuietly(srcFileOrDirectory, destDirectory, false, true);
	}

	/**
	 * Overwrites testFilePath3 with a Java-serialized String. deserializeObject returns an Object,
	 * hence the cast.
	 */
	@Test
	public void testSerialize() {
		File file = new File(testFilePath3);
		String object = "object to serialize";
		String deserializedObj = null;
		try {
			FileUtils.serialize(object, file);
			deserializedObj = (String) FileUtils.deserializeObject(file);
			Assert.assertEquals(object, deserializedObj);
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace("IOException", e));
			Assert.fail();
		}
	}

	@Test
	public void testListSimilarFiles() {

		// Accepts every candidate, so only listSimilarFiles's own matching decides which files are
		// returned.
		Function<String, Boolean> checkFunction = new Function<String, Boolean>() {
			@Override
			public Boolean apply(String t) {
				return true;
			}
		};

		File directory = new File(dir);
		File sourceFile = new File(testFilePath0);
		List<File> listSimilarFiles = FileUtils.listSimilarFiles(directory, sourceFile, false, checkFunction);
		// The expected counts depend on the files present in dir at this point, and setting the
		// boolean flag raises the count by exactly one.
		Assert.assertEquals(listSimilarFiles.toString(), 3, listSimilarFiles.size());
		listSimilarFiles = FileUtils.listSimilarFiles(directory, sourceFile, true, checkFunction);
		Assert.assertEquals(4, listSimilarFiles.size());

	}

	/**
	 * Every carriage return is removed wherever it occurs, while LF, tab and spaces stay. For
	 * example "\r\ra\ra\raa\r\r\r\r" becomes "aaaa", and a lone "\r" becomes an empty file.
	 */
	@Test
	public void testRemoveCarriageReturnUTF16LE() {

		try {
			String readStringFromFile = null;

			FileUtils.writeStringToFile("aa\raa", testFilePath3);
			FileUtils.removeCarriageReturnUTF16LE(testFilePath3);
			readStringFromFile = FileUtils.readStringFromFile(testFilePath3);
			Assert.assertEquals("aaaa", readStringFromFile);

			FileUtils.writeStringToFile("\r\ra\ra\raa\r\r\r\r", testFilePath3);
			FileUtils.removeCarriageReturnUTF16LE(testFilePath3);
			readStringFromFile = FileUtils.readStringFromFile(testFilePath3);
			Assert.assertEquals("aaaa", readStringFromFile);

			FileUtils.writeStringToFile("\r", testFilePath3);
			FileUtils.removeCarriageReturnUTF16LE(testFilePath3);
			readStringFromFile = FileUtils.readStringFromFile(testFilePath3);
			Assert.assertEquals("", readStringFromFile);

			FileUtils.writeStringToFile("", testFilePath3);
			FileUtils.removeCarriageReturnUTF16LE(testFilePath3);
			readStringFromFile = FileUtils.readStringFromFile(testFilePath3);
			Assert.assertEquals("", readStringFromFile);

			// Trace: the leading "\n" is kept, the "\r" after it is dropped, and each "\r" in the
			// trailing "\r \r" is dropped, leaving the space between them. The result ends with
			// the original spaces plus one.
			FileUtils.writeStringToFile("\n\r\t         tekst           \r \r", testFilePath3);
			FileUtils.removeCarriageReturnUTF16LE(testFilePath3);
			readStringFromFile = FileUtils.readStringFromFile(testFilePath3);
			Assert.assertEquals("\n\t         tekst            ", readStringFromFile);

		} catch (FileException e) {
			logger.error(ExceptionUtil.getStackTrace("FileException", e));
			Assert.fail();
		}
	}

	@Test
	public void testCompareFileNamesByDirectories() {
		// Slash and backslash count as the same separator, so "test/b/a" and "test\\b/a" compare
		// equal.
		Assert.assertEquals(0, FileUtils.compareFileNamesByDirectories("test/b/a", "test\\b/a"));
		Assert.assertEquals(1, FileUtils.compareFileNamesByDirectories("test/b/b", "test/b/a"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("test/b/a", "test/b/b"));
		Assert.assertEquals(1, FileUtils.compareFileNamesByDirectories("test/b/b", "test/a/b"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("test/a/b", "test/b/b"));
		// Segments are compared from the left, and the first difference decides. "a" against "z"
		// settles the result before the deeper segments are looked at.
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("a/z/z", "z/a/a"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("a\\z\\z", "z\\a\\a"));
		Assert.assertEquals(1, FileUtils.compareFileNamesByDirectories("a\\a\\z", "a\\a/a"));

		// Same orderings again, with the separators mixed within each argument instead of across
		// them.
		Assert.assertEquals(0, FileUtils.compareFileNamesByDirectories("test/b/a", "test\\b/a"));
		Assert.assertEquals(1, FileUtils.compareFileNamesByDirectories("test\\b/b", "test/b/a"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("test/b\\a", "test\\b/b"));
		Assert.assertEquals(1, FileUtils.compareFileNamesByDirectories("test/b/b", "test\\a\\b"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("test/a/b", "test/b/b"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("a\\z/z", "z/a\\a"));
		Assert.assertEquals(-1, FileUtils.compareFileNamesByDirectories("a\\z\\z", "z\\a\\a"));
		Assert.assertEquals(1, FileUtils.compareFileNamesByDirectories("a\\a\\z", "a\\a/a"));
	}

	@Test
	public void testConvertFilesToPaths() {
		List<File> files = new ArrayList<>();
		files.add(new File("a"));
		files.add(new File("b"));
		files.add(new File("c"));
		files.add(new File("d"));

		// Conversion must keep one entry per file and keep the order, which the loop below checks
		// by matching names index by index.
		List<String> convertFilesToPaths = FileUtils.convertFilesToPaths(files);
		Assert.assertEquals(files.size(), convertFilesToPaths.size());

		List<File> convertPathsToFiles = FileUtils.convertPathsToFiles(convertFilesToPaths);
		int len = files.size();
		for (int i = 0; i < len; i++) {
			Assert.assertEquals(files.get(i).getName(), convertPathsToFiles.get(i).getName());
		}

	}

	@Ignore
	@Test
	public void testListFilesWithSubdirsRelative() {
		// Expects paths relative to dir written with '/' whatever separator the input used, in
		// sorted order, with nested files slotted between the top-level names.
		List<String> expected = new ArrayList<>();
		expected.add("different.php");
		expected.add("samplefile.txt");
		expected.add("samplefile1.txt");
		expected.add("samplefile2.txt");
		expected.add("samplefile3.txt");
		expected.add("temp/samplefile3.txt");
		String pathname = dir;
		List<String> listFilesWithSubdirsRelative = FileUtils.listFilesWithSubdirsRelative(new File(pathname));
		Assert.assertEquals(expected, listFilesWithSubdirsRelative);

		pathname = pathname.replace('/', '\\');
		listFilesWithSubdirsRelative = FileUtils.listFilesWithSubdirsRelative(new File(pathname));
		Assert.assertEquals(expected, listFilesWithSubdirsRelative);

		// The directory path deliberately mixes both separators, and mkdirs must still create the
		// whole nested chain.
		pathname = dir + "\\folder\\folder1\\folder2/folder3";
		try {
			File f = new File(pathname);
			f.mkdirs();
			FileUtils.writeStringToFile("test", pathname + "/plik1.txt");
			FileUtils.writeStringToFile("test", pathname + "/plik2.txt");
		} catch (FileException e) {
			logger.error(ExceptionUtil.getStackTrace("FileException", e));
			Assert.fail();
		}
		expected.add(1, "folder/folder1/folder2/folder3/plik1.txt");
		expected.add(2, "folder/folder1/folder2/folder3/plik2.txt");
		listFilesWithSubdirsRelative = FileUtils.listFilesWithSubdirsRelative(new File(dir));
		Assert.assertEquals(expected, listFilesWithSubdirsRelative);
	}

	@Test
	public void testGetNewlineCharacters() {
		// An empty file yields "\n" rather than null or "", and a file holding only LF yields
		// "\n".
		String newlineCharacters = FileUtils.getNewlineCharacters(lf);
		Assert.assertEquals("\n", newlineCharacters);
		newlineCharacters = FileUtils.getNewlineCharacters(crlf);
		Assert.assertEquals("\r\n", newlineCharacters);
		newlineCharacters = FileUtils.getNewlineCharacters(empty);
		Assert.assertEquals("\n", newlineCharacters);
		newlineCharacters = FileUtils.getNewlineCharacters(only10);
		Assert.assertEquals("\n", newlineCharacters);
	}

	@Test
	public void testDeleteFiles() throws IOException {
		// One file sits directly in dir and two in dir11, so the directory that held files can be
		// checked to survive the deletion.
		filesToDelete = Lists.newArrayList(new File(dir, "f2.txt"), new File(dir, "dir11/f3"),
				new File(dir, "dir11/f4.doc"));
		createsFilesToDelete(filesToDelete);

		FileUtils.deleteFiles(filesToDelete);
		Assert.assertFalse("File f2.txt exists", filesToDelete.get(0).exists());
		Assert.assertFalse("File f3 exists", filesToDelete.get(1).exists());
		Assert.assertFalse("File f4.doc exists", filesToDelete.get(2).exists());
		// deleteFiles removes only the listed files and leaves their parent directory in place.
		// The @AfterClass hook deletes dir11 afterwards.
		Assert.assertTrue("Directory non exists", filesToDelete.get(2).getParentFile().exists());
	}

	@Test
	public void testDeleteFilesNonExistingFile() {
		// The relative path resolves against the working directory, and deleting a file that is
		// not there must not throw.
		File nonExistingFile = new File("nonExisting.txt");
		FileUtils.deleteFiles(Lists.newArrayList(nonExistingFile));
		Assert.assertFalse(nonExistingFile.exists());
	}

	@Test
	public void testDeleteFilesEmptyList() {
		// An empty list must complete without an exception.
		ArrayList<File> emptyFileLists = Lists.newArrayList();
		FileUtils.deleteFiles(emptyFileLists);
	}

	@Test
	public void testDeleteFilesNull() {
		// A null list must complete without an exception.
		FileUtils.deleteFiles(null);
	}

	/**
	 * The returned value is the outermost path component. "root\\test/test.out" gives "root", a
	 * leading "/" gives "/", and a drive path gives "C:". Input with no separator, empty input and
	 * null all yield null.
	 */
	@Test
	public void getLastParentTest() {
		Assert.assertNull(FileUtils.getLastParent("file"));
		Assert.assertEquals("root", FileUtils.getLastParent("root\\test/test.out"));
		Assert.assertNull(FileUtils.getLastParent(null));
		Assert.assertNull(FileUtils.getLastParent(""));
		Assert.assertEquals("abc-def_xyz", FileUtils.getLastParent("abc-def_xyz\\test.file"));
		Assert.assertEquals("abc", FileUtils.getLastParent("abc/abc.txt.zip"));
		Assert.assertEquals("/", FileUtils.getLastParent("/root/test/test.out"));
		Assert.assertEquals("C:", FileUtils.getLastParent("C:\\temp\\temp\\.txt"));
		Assert.assertEquals("C:", FileUtils.getLastParent("C:\\xampp\\htdocs\\test!@#$%^()_+`1234567890-=][{}';.,.php"));
	}

	/**
	 * A single mkdir is enough because every parent is either dir or dir/dir11. The false return
	 * of createNewFile for an existing file is ignored, so reruns still pass.
	 */
	private void createsFilesToDelete(List<File> files) throws IOException {
		for (File file : files) {
			file.getParentFile().mkdir();
			file.createNewFile();
		}
	}
	
	@Test
	public void replaceFilename() throws Exception {
		// The last path segment is replaced even when it names a directory, so "C:/test/asd"
		// becomes "C:/test/X.png".
		Assert.assertEquals("C:/test/asd/X.png", FileUtils.replaceFilename("C:/test/asd/file.txt", "X.png"));
		Assert.assertEquals("C:/test/X.png", FileUtils.replaceFilename("C:/test/asd", "X.png"));
		// Backslashes in the input come back as '/', and a trailing '/' means the new name is
		// appended. An empty new name leaves the directory part with its slash.
		Assert.assertEquals("C:/test/asd/X.png", FileUtils.replaceFilename("C:\\test\\asd\\file.txt", "X.png"));
		Assert.assertEquals("/home/test/X.png", FileUtils.replaceFilename("/home/test/file.txt", "X.png"));
		Assert.assertEquals("X.png", FileUtils.replaceFilename("file.txt", "X.png"));
		Assert.assertEquals("/home/test/X.png", FileUtils.replaceFilename("/home/test/", "X.png"));
		Assert.assertEquals("/X.png", FileUtils.replaceFilename("/", "X.png"));
		Assert.assertEquals("X.png", FileUtils.replaceFilename("", "X.png"));
		Assert.assertEquals("/home/test/", FileUtils.replaceFilename("/home/test/file.txt", ""));
	}
	
	/**
	 * The first round checks that clearDirectory empties a flat directory of read-only files. The
	 * second round checks that clearing a parent also empties a nested subdirectory yet keeps that
	 * subdirectory itself.
	 */
	@Test
	public void testClearDirectory() {
		Assert.assertTrue(TextUtils.isNotEmpty(dir));
		String newDirName = "testClearDirectory";

		testDir = Paths.get(dir,newDirName).toFile();
		boolean mkdir = testDir.mkdir();
		Assert.assertTrue("Not created directory ", mkdir);
		
		List<String> txts = Lists.newArrayList("t1.txt", "t2.txt", "t3.txt", "t4.txt");
		List<String> svgs = Lists.newArrayList("t1.svg", "t2.svg", "t3.svg", "t4.svg");
		List<String> fileList = Lists.newArrayList("0.cfe", "0.cfs", "0.si", "index-version", "segments_1", "writeee");
		// Copies txts so that the addAll calls below do not alter the txts list.
		List<String> lists = Lists.newArrayList(txts);
		List<Path>createdFiles = Lists.newArrayList();
		lists.addAll(svgs);
		lists.addAll(fileList);

		//Created files
		createdFiles = lists.stream()
		.map(this::createFile)
		.collect(Collectors.toList());
		
		List<File> files = Arrays.asList(testDir.listFiles());

		// Every listed name must have produced exactly one file in testDir.
		Assert.assertEquals(files.size(), createdFiles.size());
		
		//Clear testDir
		FileUtils.clearDirectory(testDir.toPath());
		files = Arrays.asList(testDir.listFiles());

		Assert.assertTrue(ArrayUtils.isEmpty(files));

		//Added files to empty testDir
		createdFiles = lists.stream()
		.map(this::createFile)
		.collect(Collectors.toList());
		String newDirName2 = newDirName + "2";
		// testDir now points into the subdirectory, so the next createFile batch lands there and
		// not in the parent.
		testDir = Paths.get(testDir.toPath().toAbsolutePath().toString(), newDirName2).toFile();
		boolean mkdir2 = testDir.mkdir();
		Assert.assertTrue("Not created directory ", mkdir2);

		createdFiles = lists.stream()
		.map(this::createFile)
		.collect(Collectors.toList());
		
		// The parent is cleared here, but its subdirectory's files must go too, as the listing of
		// testDir just below shows.
		FileUtils.clearDirectory(testDir.toPath().getParent());
		files = Arrays.asList(testDir.listFiles());
		
		Assert.assertTrue(ArrayUtils.isEmpty(files));
		
		File file = testDir.toPath().getParent().toFile();
		Assert.assertTrue(file.isDirectory());
		
		// Only the emptied subdirectory may remain in the parent.
		List<File> listFile = Arrays.asList(file.listFiles());
		Assert.assertTrue(ArrayUtils.isNotEmpty(listFile));
		Assert.assertEquals("Directory is empty", listFile.size(), 1);
		Assert.assertEquals(listFile.get(0).getName(), testDir.getName());
	}
	
	/**
	 * Creates an empty file under testDir. On non-Windows systems it also makes the file
	 * owner-read-only, so the clear test covers files without write permission.
	 */
	private Path createFile(String filePath) {
		Path createdFile = null;
		try {
			Path path = Paths.get(testDir.getAbsolutePath(), filePath);
			createdFile = Files.createFile(path);
			if (!SystemUtils.IS_OS_WINDOWS) {
				FileAttribute<Set<PosixFilePermission>> perms = PosixFilePermissions
						.asFileAttribute(PosixFilePermissions.fromString("r--------"));
				Files.setPosixFilePermissions(createdFile, perms.value());
				File file = createdFile.toFile();
				Assert.assertTrue(file.canRead());
				Assert.assertFalse(file.canExecute());
				Assert.assertFalse(file.canWrite());
				Assert.assertFalse(Files.isExecutable(createdFile));
			}
			
		} catch (Exception e) {
			logger.error(e, ExceptionUtil.getStackTrace(e));
		}
		return createdFile;
	}
	
	@Test
	public void testReplaceFileSeparatorsWithSystemDefault() {
		// Picks whichever separator the platform does not use, so the conversion always has
		// something to replace.
		char theOtherSeparator = File.separatorChar == '/' ? '\\' : '/';
		String filePath = "aaa" + theOtherSeparator + "bbb" + theOtherSeparator + "ccc.txt";
		String expected = "aaa" + File.separatorChar + "bbb" + File.separatorChar + "ccc.txt";
		
		String actual = FileUtils.replaceFileSeparatorsWithSystemDefault(filePath);
		
		Assert.assertEquals(expected, actual);
	}
}
