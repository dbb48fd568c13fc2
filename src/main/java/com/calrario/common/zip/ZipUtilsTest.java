/*
 * Exercises ZipUtils and Zip64Utils against fixture archives located through TestUtility, and
 * against archives built at run time from scratch directories. The static setup creates the
 * logger, TestUtility and FilesTestHelper once, before any test instance exists, so the
 * per-instance timing rule and every test share them. Tests that build their own archives follow
 * one pattern: clear a working directory, write small text files through FilesTestHelper, zip the
 * directory, query the archive, then delete both archive and directory in a finally block. Indexed
 * and no-index readers are each checked against archives written by their matching zipper.
 */
package com.calrario.common.zip;

import static com.google.common.collect.Lists.newArrayList;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.test.TestCaseTimeRule;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.testutils.FilesTestHelper;
import com.calrario.common.text.TextUtilsException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

public class ZipUtilsTest {

  /**
   * Assigned only in setup; it is static so the class-level setup can create it before any
   * instance is built.
   */
  private static XTMLogger logger;

  @Rule
  public TestCaseTimeRule testTime = new TestCaseTimeRule(logger);

  /**
   * Resolves configuration keys such as "test.zip.1" to fixture paths under the directory named by
   * "common.test.config.dir"; every test depends on it.
   */
  private static TestUtility tu;

  private static FilesTestHelper filesHelper;

  @BeforeClass
  public static void setup() {

    logger = new XTMLogger(ZipUtilsTest.class);
    try {
      // A failure here is reported with the exception message, and the whole class then fails
      // because every test dereferences tu or filesHelper.
      tu = new TestUtility(ZipUtilsTest.class.getName(), "common.test.config.dir");
      filesHelper = new FilesTestHelper(tu);
    } catch (TestUtilityException tue) {
      Assert.fail(tue.getMessage());
    }
  }

  @Test
  public void readZipEntriesTest() {

    try {
      // Expected entry names in archive order; the loop below compares position by position, so a
      // reordered archive fails even with the same names.
      String[] zipStrings = {"aaa", "bbb", "ccc"};

      String fileName = tu.setTestFileName("test.zipfile1");
      File file = new File(fileName);
      XTMFileInputStream inStream = new XTMFileInputStream(file);

      // Reads the entry names straight from the input stream rather than from a File, and exactly
      // three must come back.
      String[] strings = ZipUtils.getEntriesString(inStream);

      Assert.assertEquals(strings.length, 3);
      for (int i = 0; i < zipStrings.length; i++) {
        Assert.assertEquals(zipStrings[i], strings[i]);
      }
    } catch (Exception e) {
      Assert.fail(e.getMessage());
    }

  }

  @Test
  public void unzipFileDirStructureTest() {
    // Relative paths built with Paths.get, so they compare equal to the relativized results on any
    // platform separator.
    List<Path> expectedPaths =
        newArrayList(Paths.get("1/1.txt"), Paths.get("1/2/2.txt"), Paths.get("3.txt"));
    try {
      String fileName = tu.setTestFileName("test.zip.1");
      File file = new File(fileName);
      XTMFileInputStream inStream = new XTMFileInputStream(file);
      // The output goes beside the fixture under a name distinct from the one used by the
      // flattening test, so the two runs never mix files.
      Path destination = Paths.get(file.getParentFile().getAbsolutePath(), "unzip1result");
      File destinationFile = destination.toFile();
      // The two-argument form keeps the archive's folders: the same archive yields 1/1.txt and
      // 1/2/2.txt here, while the flattening test puts all three files at the top.
      List<File> files = ZipUtils.unzipFile(inStream, destinationFile);
      assertNotNull(files);

      // The returned list is checked by count and by file name in archive order, independent of
      // where each file landed on disk.
      assertEquals(3, files.size());
      assertEquals("1.txt", files.get(0).getName());
      assertEquals("2.txt", files.get(1).getName());
      assertEquals("3.txt", files.get(2).getName());


      // Lists every file recursively and turns each into a path relative to the destination, e.g.
      // .../unzip1result/1/2/2.txt becomes 1/2/2.txt.
      List<Path> resultPaths = FileUtils.listFiles(destinationFile, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE)
          .stream()
          .map(f -> destination.relativize(Paths.get(f.getAbsolutePath())))
          .collect(Collectors.toList());

      // The check runs one way: every file found must be in the expected list, while the count of
      // three is asserted on the returned list instead.
      for (Path result : resultPaths) {
        Assert.assertTrue("Incorrect path: " + result,
            expectedPaths.contains(result));
      }

    } catch (IOException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
      fail();
    }
  }

  @Test
  public void unzipFileTest() {
    List<Path> expectedPaths =
        newArrayList(Paths.get("1.txt"), Paths.get("2.txt"), Paths.get("3.txt"));

    try {
      String fileName = tu.setTestFileName("test.zip.1");
      File file = new File(fileName);
      XTMFileInputStream inStream = new XTMFileInputStream(file);
      Path destination = Paths.get(file.getParentFile().getAbsolutePath(), "unzip2result");
      File destinationFile = destination.toFile();
      // Passing false flattens the archive, so the expected paths here have no folders and all
      // three files land directly in the destination.
      List<File> files = ZipUtils.unzipFile(inStream, destinationFile, false);
      assertNotNull(files);

      assertEquals(3, files.size());
      assertEquals("1.txt", files.get(0).getName());
      assertEquals("2.txt", files.get(1).getName());
      assertEquals("3.txt", files.get(2).getName());

      List<Path> resultPaths = FileUtils.listFiles(destinationFile, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE)
          .stream()
          .map(f -> destination.relativize(Paths.get(f.getAbsolutePath())))
          .collect(Collectors.toList());

      for (Path result : resultPaths) {
        Assert.assertTrue("path " + result + " doesn't fit to " + expectedPaths,
            expectedPaths.contains(result));
      }

    } catch (IOException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
      fail();
    }
  }

  @Test
  public void testUncompressedFileSize() {

    try {
      String fileName = tu.setTestFileName("test.zip.1");
      File file = new File(fileName);
      // Sizes come from the entries' uncompressed lengths, not from the archive's length on disk.
      long fileSize = ZipUtils.obtainUncompressedFileSize(file);

      List<Tuple<String, Long>> entrySizes = ZipUtils.obtainUncompressedZipEntrySizes(file);
      // The three entries total 62 bytes; the first, 1/1.txt, is 21, so the other two together
      // hold 41.
      assertEquals(62, fileSize);
      assertEquals(3, entrySizes.size());
      assertEquals(21, entrySizes.get(0).getRight().longValue());
      assertEquals("1/1.txt", entrySizes.get(0).getLeft());
    } catch (ZipException ze) {
      logger.error(ExceptionUtil.getStackTrace(ze));
      fail();
    } catch (IOException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
      fail();
    }
  }

  @Test
  public void testPasswordProtectedZip() throws net.lingala.zip4j.exception.ZipException, TextUtilsException, IOException {
    //given
    File directoryToZip = new File(tu.setTestFileName("protected.input.dir"));
    File protectedZip = new File(tu.setTestFileName("protected.zip"));
    File dirForUnzip =  new File(tu.setTestFileName("protected.output.dir"));
    // Removing the output folder first makes the final exists() check reflect only this run.
    FileUtils.deleteDirectory(dirForUnzip);
    //when
    Zip64Utils.zipAllFilesInDirectory(directoryToZip, protectedZip, null, "test_pass");
    //then
    // first try without password - it should fail
    boolean unzipped = false;
    // Unzipping without a password must throw an IOException; unzipped only becomes true if the
    // call returns normally.
    try {
      Zip64Utils.unzipFile(protectedZip, dirForUnzip);
      unzipped = true;
    }catch (IOException e){
      // nothing to do
    }
    assertTrue("Unpacking password protected ZIP archive without providing password should fail", !unzipped);

    // This failure is expected as zip4j's own ZipException, written fully qualified because the
    // java.util.zip ZipException is already imported.
    try {
      Zip64Utils.unzipFile(protectedZip, dirForUnzip, "wrong_pass");
      unzipped = true;
    }catch (net.lingala.zip4j.exception.ZipException e){
      // nothing to do
    }
    assertTrue("Unpacking password protected ZIP archive providing wrong password should fail", !unzipped);

    // when correct password - it should succeed
    Zip64Utils.unzipFile(protectedZip, dirForUnzip, "test_pass");
    assertTrue("Unpacking password protected ZIP archive providing proper password should succeed", dirForUnzip.exists());
  }

  @Test
  public void isSingleFileInsideDirZip() throws Exception {
    //given
    //when
    boolean isSingleFile = ZipUtils.isSingleFileInside(tu.setTestFile("dir.zip"));

    //then
    Assert.assertFalse(isSingleFile);
  }

  @Test
  public void isSingleFileInsideEmptyZip() throws Exception {
    //given
    //when
    boolean isSingleFile = ZipUtils.isSingleFileInside(tu.setTestFile("empty.zip"));

    //then
    Assert.assertFalse(isSingleFile);
  }

  @Test
  public void isSingleFileInsideSingleFileZip() throws Exception {
    //when
    boolean isSingleFile = ZipUtils.isSingleFileInside(tu.setTestFile("singlefile.zip"));

    //then
    Assert.assertTrue(isSingleFile);
  }

  @Test
  public void isSingleFileInsideManyFilesZip() throws Exception {
    //when
    boolean isSingleFile = ZipUtils.isSingleFileInside(tu.setTestFile("sample1.zip"));

    //then
    Assert.assertFalse(isSingleFile);
  }

  @Test
  public void testReadZipEntry() throws Exception {
    Path zipFile = Paths.get(tu.setTestFile("testReadZipEntry.zip"));
    // Entry names include their folder path; the returned bytes are decoded as UTF-8 and compared
    // with the known content.
    byte[] bytes = ZipUtils.readZipEntry(zipFile, "test/existing.txt");
    Assert.assertNotNull(bytes);
    String actualText = new String(bytes, UTF_8);
    Assert.assertEquals("test readZipEntry", actualText);

    // A name absent from the archive gives null rather than an exception.
    bytes = ZipUtils.readZipEntry(zipFile, "test/not-existing.txt");
    Assert.assertNull(bytes);
  }

  @Test
  public void testGetZipWithIndexEntryInputStream_entryExists_returnsCorrectStream() throws IOException {
    //given
    Path testDirectory = tu.getTestFilePath("testGetZipWithIndexEntryInputStream");
    // Clearing first removes files left by an earlier run, so the archive holds only the files
    // written below.
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testGetZipWithIndexEntryInputStream/aa/a.txt", "aaa");
    filesHelper.createTestFile("testGetZipWithIndexEntryInputStream/aa/b.txt", "bbb");
    File directoryToZip = testDirectory.toFile();
    File zipFile = tu.getTestFile("testGetZipWithIndexEntryInputStream.zip");
    // An archive left from an earlier run is removed before the new one is written.
    Files.deleteIfExists(zipFile.toPath());
    try {
      //when
      try (OutputStream outputStream = Files.newOutputStream(zipFile.toPath())) {
        // This zipper writes the index that getZipWithIndexEntryInputStream relies on; the empty
        // set passed last adds no extra argument values.
        ZipUtils.zipAllFilesInDirectory(directoryToZip, outputStream, Collections.emptySet());
      }

      //then
      assertTrue(zipFile.exists());
      try (InputStream inputStream = ZipUtils.getZipWithIndexEntryInputStream(zipFile, "aa/a.txt")) {
        String content = IOUtils.toString(inputStream);
        assertEquals("aaa", content);
      }
    } finally {
      Files.deleteIfExists(zipFile.toPath());
      FileUtils.deleteDirectory(directoryToZip);
    }
  }

  /**
   * Passes only when an IOException escapes; Assert.fail throws an AssertionError, so reading
   * content would fail the test instead.
   */
  @Test(expected = IOException.class)
  public void testGetZipWithIndexEntryInputStream_entryDoesNotExist_throwsIOException() throws IOException {
    //given
    Path testDirectory = tu.getTestFilePath("testGetZipWithIndexEntryInputStream");
    filesHelper.clearDirectory(testDirectory);
    // Only a.txt is created, so aa/b.txt is certainly absent from the archive.
    filesHelper.createTestFile("testGetZipWithIndexEntryInputStream/aa/a.txt", "aaa");
    File directoryToZip = testDirectory.toFile();
    File zipFile = tu.getTestFile("testGetZipWithIndexEntryInputStream.zip");
    Files.deleteIfExists(zipFile.toPath());
    try {
      //when
      try (OutputStream outputStream = Files.newOutputStream(zipFile.toPath())) {
        ZipUtils.zipAllFilesInDirectory(directoryToZip, outputStream, Collections.emptySet());
      }

      //then
      assertTrue(zipFile.exists());
      // The reader for indexed archives must throw IOException for the missing name rather than
      // return an empty stream.
      try (InputStream inputStream = ZipUtils.getZipWithIndexEntryInputStream(zipFile, "aa/b.txt")) {
        String content = IOUtils.toString(inputStream);
        Assert.fail("Entry aa/b.txt does not exist in the zip but content was read: " + content);
      }
    } finally {
      Files.deleteIfExists(zipFile.toPath());
      FileUtils.deleteDirectory(directoryToZip);
    }
  }

  @Test
  public void testGetZipEntryInputStream_entryExists_returnsCorrectStream() throws IOException {
    // given
    Path testDirectory = tu.getTestFilePath("testGetZipEntryInputStream");
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testGetZipEntryInputStream/aa/a.txt", "aaa");
    filesHelper.createTestFile("testGetZipEntryInputStream/aa/b.txt", "bbb");
    File directoryToZip = testDirectory.toFile();
    File zipFile = tu.getTestFile("testGetZipEntryInputStream.zip");
    Files.deleteIfExists(zipFile.toPath());
    try {
      // when
      try (OutputStream outputStream = Files.newOutputStream(zipFile.toPath())) {
        // The no-index zipper is paired with getZipEntryInputStream, mirroring the indexed test
        // above.
        ZipUtils.zipAllFilesInDirectoryNoIndex(directoryToZip, outputStream, Collections.emptySet());
      }

      // then
      assertTrue(zipFile.exists());
      // aa/b.txt is read here, so the lookup must find an entry that is not the first one written.
      try (InputStream inputStream = ZipUtils.getZipEntryInputStream(zipFile, "aa/b.txt")) {
        String content = IOUtils.toString(inputStream);
        assertEquals("bbb", content);
      }
    } finally {
      Files.deleteIfExists(zipFile.toPath());
      FileUtils.deleteDirectory(directoryToZip);
    }
  }

  @Test(expected = IOException.class)
  public void testGetZipEntryInputStream_entryDoesNotExist_throwsIOException() throws IOException {
    // given
    Path testDirectory = tu.getTestFilePath("testGetZipEntryInputStream");
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testGetZipEntryInputStream/aa/a.txt", "aaa");
    File directoryToZip = testDirectory.toFile();
    File zipFile = tu.getTestFile("testGetZipEntryInputStream.zip");
    Files.deleteIfExists(zipFile.toPath());
    try {
      // when
      try (OutputStream outputStream = Files.newOutputStream(zipFile.toPath())) {
        // Again only a.txt exists, so the lookup of aa/b.txt below must throw IOException.
        ZipUtils.zipAllFilesInDirectoryNoIndex(directoryToZip, outputStream, Collections.emptySet());
      }

      // then
      assertTrue(zipFile.exists());
      try (InputStream inputStream = ZipUtils.getZipEntryInputStream(zipFile, "aa/b.txt")) {
        String content = IOUtils.toString(inputStream);
        Assert.fail("Entry aa/b.txt does not exist in the zip but content was read: " + content);
      }
    } finally {
      Files.deleteIfExists(zipFile.toPath());
      FileUtils.deleteDirectory(directoryToZip);
    }
  }

  @Test
  public void testRetainOnlyExistingEntries() throws IOException {
    // given
    Path testDirectory = tu.getTestFilePath("testRetainOnlyExistingEntries");
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testRetainOnlyExistingEntries/a.txt", "aaa");
    filesHelper.createTestFile("testRetainOnlyExistingEntries/aa/c.txt", "ccc");
    Path zipFile = tu.getTestFilePath("testRetainOnlyExistingEntries.zip");
    Files.deleteIfExists(zipFile);
    try {
      // The stream is closed before the archive is queried, as in the tests above.
      try (OutputStream outputStream = Files.newOutputStream(zipFile)) {
        ZipUtils.zipAllFilesInDirectoryNoIndex(testDirectory.toFile(), outputStream, Collections.emptySet());
      }

      // when
      Set<String> entries = Sets.newHashSet("a.txt", "b.txt", "aa/c.txt", "aa/d.txt");
      // Names not found in the archive are removed from the set: {a.txt, b.txt, aa/c.txt,
      // aa/d.txt} keeps a.txt and aa/c.txt, including the nested one.
      ZipUtils.retainOnlyExistingEntries(zipFile.toFile(), entries);

      // then
      Set<String> expected = Sets.newHashSet("a.txt", "aa/c.txt");
      assertEquals(expected, entries);
    } finally {
      Files.deleteIfExists(zipFile);
      FileUtils.deleteDirectory(testDirectory.toFile());
    }
  }

  @Test
  public void testRetainOnlyExistingEntriesInZipWithIndex() throws IOException {
    // given
    Path testDirectory = tu.getTestFilePath("testRetainOnlyExistingEntries");
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testRetainOnlyExistingEntries/a.txt", "aaa");
    filesHelper.createTestFile("testRetainOnlyExistingEntries/aa/c.txt", "ccc");
    Path zipFile = tu.getTestFilePath("testRetainOnlyExistingEntries.zip");
    Files.deleteIfExists(zipFile);
    try {
      try (OutputStream outputStream = Files.newOutputStream(zipFile)) {
        // Same fixture and expected result as the test above, but the archive carries an index and
        // the index-aware variant is queried.
        ZipUtils.zipAllFilesInDirectory(testDirectory.toFile(), outputStream, Collections.emptySet());
      }

      // when
      Set<String> entries = Sets.newHashSet("a.txt", "b.txt", "aa/c.txt", "aa/d.txt");
      // The indexed variant must trim the set exactly as the plain variant does for a no-index
      // archive.
      ZipUtils.retainOnlyExistingEntriesInZipWithIndex(zipFile.toFile(), entries);

      // then
      Set<String> expected = Sets.newHashSet("a.txt", "aa/c.txt");
      assertEquals(expected, entries);
    } finally {
      Files.deleteIfExists(zipFile);
      FileUtils.deleteDirectory(testDirectory.toFile());
    }
  }

  @Test
  public void testGetCompressedEntrySizeForZipWithIndex() throws Exception {
    // given
    Path testDirectory = tu.getTestFilePath("testGetCompressedEntrySizeForZipWithIndex");
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testGetCompressedEntrySizeForZipWithIndex/a.txt", "aaa");
    Path zipFile = tu.getTestFilePath("testGetCompressedEntrySizeForZipWithIndex.zip");
    Files.deleteIfExists(zipFile);
    try {
      try (OutputStream outputStream = Files.newOutputStream(zipFile)) {
        // The indexed zipper is paired with getCompressedEntrySizeForZipWithIndex.
        ZipUtils.zipAllFilesInDirectory(testDirectory.toFile(), outputStream, Collections.emptySet());
      }

      // when
      long compressedEntrySize = ZipUtils.getCompressedEntrySizeForZipWithIndex(zipFile.toFile(), "a.txt");

      // then
      assertTrue(compressedEntrySize > 0);
    } finally {
      Files.deleteIfExists(zipFile);
      FileUtils.deleteDirectory(testDirectory.toFile());
    }
  }

  @Test
  public void testGetCompressedEntrySize() throws Exception {
    // given
    Path testDirectory = tu.getTestFilePath("testGetCompressedEntrySize");
    filesHelper.clearDirectory(testDirectory);
    filesHelper.createTestFile("testGetCompressedEntrySize/a.txt", "aaa");
    Path zipFile = tu.getTestFilePath("testGetCompressedEntrySize.zip");
    Files.deleteIfExists(zipFile);
    try {
      try (OutputStream outputStream = Files.newOutputStream(zipFile)) {
        // The no-index zipper is paired with getCompressedEntrySize, mirroring the indexed size
        // test.
        ZipUtils.zipAllFilesInDirectoryNoIndex(testDirectory.toFile(), outputStream, Collections.emptySet());
      }

      // when
      long compressedEntrySize = ZipUtils.getCompressedEntrySize(zipFile.toFile(), "a.txt");

      // then
      assertTrue(compressedEntrySize > 0);
    } finally {
      Files.deleteIfExists(zipFile);
      FileUtils.deleteDirectory(testDirectory.toFile());
    }
  }
}
