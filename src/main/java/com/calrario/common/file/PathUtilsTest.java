/*
 * Checks PathUtils against fixed path strings and against a real directory tree supplied by
 * TestUtility. getWithNulls, splitIntoFirstAndOthers and isFileWithinDirectory are tested without
 * touching the disk, the last through one shared assertion helper. The file-system tests rely on
 * content prepared under the test directory: sample files, a NoFileTestDir holding only a
 * subfolder, and a multidirsexample tree that is copied before each move.
 */
package com.calrario.common.file;

import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.CoreMatchers.nullValue;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.calrario.common.collections.Tuple;
import com.calrario.common.test.TestUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.hamcrest.MatcherAssert;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class PathUtilsTest {
    private static TestUtility testUtility;

    @BeforeClass
    public static void setUp() throws Exception {
        // TestUtility is built from the class name and the common.test.config.dir property, and
        // the tests below take their on-disk directories and sample files from it.
        testUtility = new TestUtility(PathUtilsTest.class.getName(), "common.test.config.dir");
    }

    @Test
    public void testPathsGet() {
        // The absolute user.dir anchors the result, so the nulls are dropped and only dir1 and
        // dir2 are appended.
        Path finalPath = PathUtils.getWithNulls(System.getProperty("user.dir"), null, "dir1", null, null, "dir2");

        Assert.assertEquals(
                System.getProperty("user.dir") + File.separator + "dir1" + File.separator + "dir2",
                finalPath.toFile().getAbsolutePath());
    }

    @Test
    public void testSplitted_multi() {
        Path path = Paths.get("directory/dir2/dir3/file");

        // Four name elements: the first becomes the left value, and the remaining three stay
        // together as a relative subpath on the right.
        Tuple<Path, Path> pathTuple = PathUtils.splitIntoFirstAndOthers(path);

        Path firstDirectory = pathTuple.getLeft();
        Path otherDirs = pathTuple.getRight();

        MatcherAssert.assertThat(firstDirectory, equalTo(Paths.get("directory")));
        MatcherAssert.assertThat(otherDirs, equalTo(Paths.get("dir2/dir3/file")));
    }

    @Test
    public void testSplitted_one() {
        Path path = Paths.get("directory");

        // A single element leaves nothing after the first, so the right value is null instead of
        // an empty path.
        Tuple<Path, Path> pathTuple = PathUtils.splitIntoFirstAndOthers(path);

        Path firstDirectory = pathTuple.getLeft();
        Path otherDirs = pathTuple.getRight();

        MatcherAssert.assertThat(firstDirectory, equalTo(Paths.get("directory")));
        MatcherAssert.assertThat(otherDirs, nullValue());
    }

    @Test
    public void testHasDirectoryAtLeastOneFile() {
        Path root = Paths.get(testUtility.getCurrentTestDir());
        Path pathToEmptyDir = Paths.get(root.toString(), "NoFileTestDir");
        Path pathToFile = Paths.get(root.toString(), "test.txt");

        boolean rootTest = PathUtils.hasDirectoryAtLeastOneFile(root); //Must be true, tests config dir containing some files
        boolean emptyDirTest = PathUtils.hasDirectoryAtLeastOneFile(pathToEmptyDir); //Must false - no files in, only subfolder
        // Files.walk yields the start path itself, which is why a plain file counts.
        boolean fileTest = PathUtils.hasDirectoryAtLeastOneFile(pathToFile); //Must be true - the "directory" is itself a file

        MatcherAssert.assertThat(rootTest, equalTo(true));
        MatcherAssert.assertThat(emptyDirTest, equalTo(false));
        MatcherAssert.assertThat(fileTest, equalTo(true));
    }

    @Test
    public void moveSubFilesAndDirectories_multidirectory() throws IOException {
        Path multidirsexample = testUtility.getTestFilePath("multidirsexample");

        Path moveSubFilesAndDirectoriesSourcePath = testUtility.getTestFilePath("moveSubFilesAndDirectories");
        Path moveSubFilesAndDirectoriesDestPath = testUtility.getTestFilePath("moveSubFilesAndDirectoriesDest");

        // Rebuilding the source from the multidirsexample template makes the test repeatable,
        // because an earlier run moved its files away.
        PathUtils.deleteWholeDirectoryIfExist(moveSubFilesAndDirectoriesSourcePath);
        Files.createDirectory(moveSubFilesAndDirectoriesSourcePath);
        org.apache.commons.io.FileUtils.copyDirectory(multidirsexample.toFile(), moveSubFilesAndDirectoriesSourcePath.toFile());

        // The destination is not cleared between runs; passing true lets a repeated run replace
        // files left there by earlier runs.
        PathUtils.moveSubFilesAndDirectories(moveSubFilesAndDirectoriesSourcePath, moveSubFilesAndDirectoriesDestPath, true);

        // The top-level source directory must survive the move, because the worker is started with
        // deleteSource false.
        assertThat("Sourcepath: " + moveSubFilesAndDirectoriesSourcePath, Files.exists(moveSubFilesAndDirectoriesSourcePath), is(true));
        assertThat("Destpath: " + moveSubFilesAndDirectoriesDestPath, Files.exists(moveSubFilesAndDirectoriesDestPath), is(true));

        Path file1Path = moveSubFilesAndDirectoriesDestPath.resolve("dir1").resolve("dir2").resolve("file1.xml");
        Path file2Path = moveSubFilesAndDirectoriesDestPath.resolve("dir1").resolve("file2.xml");
        Path file3Path = moveSubFilesAndDirectoriesDestPath.resolve("dir10").resolve("file3.xml");
        Path file4Path = moveSubFilesAndDirectoriesDestPath.resolve("file4.xml");

        assertThat("File1" + file1Path.toString(), Files.exists(file1Path), is(true));
        assertThat("File2" + file2Path.toString(), Files.exists(file2Path), is(true));
        assertThat("File3" + file3Path.toString(), Files.exists(file3Path), is(true));
        assertThat("File4" + file4Path.toString(), Files.exists(file4Path), is(true));

        boolean sourceDirectoryHasAtLeastOneFile = PathUtils.hasDirectoryAtLeastOneFile(moveSubFilesAndDirectoriesSourcePath);
        // Every file was moved out and the emptied subdirectories were deleted, so no regular file
        // remains under the source.
        assertThat(sourceDirectoryHasAtLeastOneFile, is(false));
    }

    @Test
    public void testIsFileWithinDirectory_fileIsWithinDirectory_true() {
        testIsFileWithinDirectory("/aa/bb/c.txt", "/aa/bb", true);
    }

    @Test
    public void testIsFileWithinDirectory_fileIsWithinSubdirectory_true() {
        testIsFileWithinDirectory("/aa/bb/c.txt", "/aa", true);
    }

    @Test
    public void testIsFileWithinDirectory_fileIsWithinSubdirectoryAndHasParentDirInPath_true() {
        // Normalizes to /aa/dd/c.txt, which still lies under /aa.
        testIsFileWithinDirectory("/aa/bb/../dd/c.txt", "/aa", true);
    }

    @Test
    public void testIsFileWithinDirectory_fileIsWithinSubdirectoryAndHasParentDirInPath2_true() {
        // Leaving bb and entering it again normalizes back to /aa/bb/c.txt.
        testIsFileWithinDirectory("/aa/bb/../bb/c.txt", "/aa/bb", true);
    }

    @Test
    public void testIsFileWithinDirectory_fileIsNotWithinDirectory_false() {
        // A sibling directory shares only the /aa prefix, which is not enough.
        testIsFileWithinDirectory("/aa/bb/c.txt", "/aa/dd", false);
    }

    @Test
    public void testIsFileWithinDirectory_fileIsNotWithinDirectoryAndHasParentDirectories_false() {
        // Normalizes to /aa/cc/c.txt, which is outside /aa/bb.
        testIsFileWithinDirectory("/aa/bb/../cc/c.txt", "/aa/bb", false);
    }

    private void testIsFileWithinDirectory(String filePath, String directoryPath, boolean expected) {
        // The paths are already absolute, so toAbsolutePath leaves them as they are, and only
        // normalization and the element-wise prefix comparison decide the result.
        boolean actual = PathUtils.isFileWithinDirectory(Paths.get(filePath), Paths.get(directoryPath));
        assertEquals(expected, actual);
    }
}
