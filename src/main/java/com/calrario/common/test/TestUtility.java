/*
 * Gives a JUnit test class file-system helpers rooted in a tests directory read from a system
 * property. The constructor resolves that directory, turns the test class name into a relative
 * path and loads the class's .props file. After that, getProperty, setTestFile and
 * getCurrentTestDir map property values and bare names to paths under data/<class path> or under a
 * temporary directory. The open, remove and clear helpers build on those paths, and failures go
 * through fail, which logs and then fails the test.
 */
package com.calrario.common.test;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleException;
import com.calrario.common.parameterscollector.ThreadParametersCollector;
import com.calrario.common.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import org.apache.commons.lang.ArrayUtils;
import org.junit.Assert;

/**
 * Utility class for unit tests.
 */
public class TestUtility
{
    /**
     * Shared by static and instance methods, so fail can log before failing.
     */
    static private XTMLogger logger = new XTMLogger(TestUtility.class);
    
  /** Symbolic name for a property that was not found */
  private static final String NOT_FOUND = "NOT_FOUND";
  
  /**
   * Suffix cut from the tests directory when the system property points at its config
   * subdirectory.
   */
  private static final String CONFIG = "/config";
  /** The encoding used for test files */
  private static final String UTF8 = "utf-8";

  /** maven2 location of properties and data files for tests */
  private static final String MAVEN2_JAVA_PATH     = "src/test/java/";
  /**
   * Appended to the class path to name the per-class properties file, e.g. com/x/FooTest.props.
   */
  private static final String PROPS_EXTENSION      = ".props";
  /**
   * Fallback root used by getCurrentTestDir only when the tests directory property was not set.
   */
  private static final String MAVEN2_RESOURCE_PATH = "src/test/data/";
  /** maven2 location of temporary files for tests */
  private static final String MAVEN2_TMP_TEST_PATH = "target/test-data";
  private static final String TMP                  = "tmp";
  /**
   * Names both the system property that overrides the temporary directory and the placeholder
   * inside TMP_DIR_PREFIX.
   */
  private static final String TMP_DIR              = "tmp_dir";
  /**
   * Gives "{$tmp_dir}/"; setTestFile resolves a file name starting with it against the temporary
   * directory instead of the class data directory.
   */
  private static final String TMP_DIR_PREFIX       = "{$" + TMP_DIR + "}/";
  
/**
 * Fails the test when the result file differs from the same path with ".orig" appended; a non-null
 * string from doComp is taken as the difference description and passed to fail.
 */
public static void assertResultSameAsOrig( String resultFile )
{
    Compare comp;
    String diffStr = null;

    comp = new Compare( resultFile, resultFile + ".orig", false );
    diffStr = comp.doComp();
    if( diffStr != null ) {
        fail( diffStr );
    }

}
    
  /** Directory of the test class, relative to the tests directory */
  private String classRelativeDirectory = null;

  /**
   * Root of the tests tree taken from the system property. After the constructor it has a
   * trailing "/" (a "/config" suffix is replaced by "/"), and every derived path is plain string
   * concatenation onto it.
   */
  private String projectTestsDirectory = null;

  /**
   * Filled once by loadPropsFile; stays empty when no .props file was found, so lookups then
   * return NOT_FOUND.
   */
  private Properties   props;

  private String testConfigDirPropertyName;

   
  /**
   * Name of every directory that removeTemporaryLuceneTestFiles deletes under the class data
   * directory.
   */
  private static final String DIR_TO_CLEAR = "lucene";
  
  /**
   * removeTemporaryLuceneTestFiles skips any class data directory whose last path segment is in
   * this list.
   */
  private static final List<String> TEST_DATA_DIRS_TO_IGNORE = Arrays.asList(
      "XTMProjectManagerMTOMWebServiceLocalTest");
  /**
   *
   *
   * @param className - name of a test class
   * @param testConfigDirPropertyName - name of the system property holding the tests directory
   */
  public TestUtility( String className, String testConfigDirPropertyName )
      throws TestUtilityException
  {
      // Defaults to the unit-test mode, which sets the JUnit flag in TextUtils.
      this( className, testConfigDirPropertyName, true );
  }
  
  public TestUtility( String className, String testConfigDirPropertyName, boolean isUnitApproach )
  throws TestUtilityException
{
    // Checked first because the class name becomes the relative directory used by every path
    // below.
    if (className == null)
      throw new TestUtilityException("Class name is null");

    // Clears parameters held by ThreadParametersCollector so values left by an earlier test are
    // not seen by this one.
    ThreadParametersCollector.getInstance().destroyParameters();

    // Dots become slashes, so "com.x.FooTest" gives "com/x/FooTest".
    classRelativeDirectory = className.replaceAll("\\.", "/");
    
    this.testConfigDirPropertyName = testConfigDirPropertyName;
    
    logger.info( "TestUtility, testConfigDirPropertyName : "+ testConfigDirPropertyName );
    
    projectTestsDirectory = System.getProperty( testConfigDirPropertyName );
    
    logger.info( "TestUtility, projectTestsDirectory : "+ projectTestsDirectory );
        
      props = new Properties();

      // A trailing "/config" is replaced by "/"; in the other branch a "/" is appended so the class
      // path can be concatenated directly.
      if (projectTestsDirectory != null && projectTestsDirectory.endsWith(CONFIG)) 
      {
          projectTestsDirectory =  projectTestsDirectory.substring(0, projectTestsDirectory.length() - CONFIG.length()) + "/";
      } else if (projectTestsDirectory != null && !projectTestsDirectory.endsWith(File.pathSeparator)) 
      {
          projectTestsDirectory += "/";
      }
      
      // Two locations are tried in order: <tests>/<class path>.props, then <tests>/java/<class
      // path>.props. When neither exists no error is raised and the properties stay empty.
      String regularPropsFilePath = projectTestsDirectory + classRelativeDirectory + PROPS_EXTENSION;
      String mavenPropsFilePath = projectTestsDirectory + "/java/" + classRelativeDirectory + PROPS_EXTENSION;
      
      // Find property file from the path received when TestUtility created
      try {
          if( new File(regularPropsFilePath).exists() )
          {
              loadPropsFile(regularPropsFilePath);
          }
          else if( new File(mavenPropsFilePath).exists() ) // if maven2 - try to search in other path
          {
              loadPropsFile(mavenPropsFilePath);
          }
      } catch (IOException err) 
      {
          // Read errors are rethrown as TestUtilityException naming the regular path, even when
          // the maven path was the one being read.
          throw new TestUtilityException(
                                           "Error reading "
          + projectTestsDirectory
          + classRelativeDirectory
          + PROPS_EXTENSION
          + ": "
          + err.getMessage());
      }
      
      // Only the unit approach marks TextUtils as running under JUnit.
      if( isUnitApproach )
      {
          TextUtils.setJUnitFlag();
      }
  }

  /**
   * Forces the test to fail, by calling <code>Assert.fail()</code>.
   * This also logs the error.
   *
   * @param message - Test failure message
   */
  public static void fail(String message) {
    // Logged first because Assert.fail throws AssertionError and nothing after it runs.
    logger.error(message);
    Assert.fail(message);
  }

  /**
   * Retrieves a property from the props file or NOT_FOUND if not found.
   * @param theProperty A property in the props file.
   * @return The value of <code>theProperty</code> or <code>NOT_FOUND</code> if not found.
   */
  public String getProperty(String theProperty) {
    // Missing keys yield the literal "NOT_FOUND" rather than null, so callers never get null here.
    return props.getProperty(theProperty, NOT_FOUND);
  }

  /**
   * Retrieves a filename from the props file and returns a full
   * pathname to the actual filename.
   *
   * @param thePropName - Name of the property
   * @return Filename with the correct hierarchy
   */
  public String setTestFileName(String thePropName) {
    // A missing property becomes "NOT_FOUND", which resolves to a path ending in NOT_FOUND rather
    // than failing here.
    String filename = getProperty(thePropName).trim();

    return setTestFile(filename);
  }
  
  /**
   * Check if the directory exists and if not creates it.
   *
   * @param dirName - Directory to check
   */
  public static void createIfRequired(String dirName) {
    File dir = new File(dirName);
    // mkdirs also creates missing parents; its boolean result is not checked.
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

  /**
   * Returns file from the given path.
   *
   * @param fileName - File name
   * @return File object for specified name
   */

  public File getTestFile( String fileName ) 
  {
      String testFileAbsPath = setTestFile(fileName);
      return new File( testFileAbsPath ) ;
  }
 
  
  /**
   * Same resolution as getTestFile, returned as an NIO Path.
   */
  public Path getTestFilePath( String fileName )
  {
      String testFileAbsPath = setTestFile( fileName );
      Path   path            = Paths.get( testFileAbsPath );
      
      return path ;
  }

  /**
   * Returns full name of resource in tests corresponding to the given name.
   *
   *
   * @param  theFileName - File name
   * @return Full name of file with parent hierarchy
   */
  public String setTestFile(String theFileName) {
    /** the full file name */
    String filename = null;

    // Example: "{$tmp_dir}/out.txt" with no tmp_dir system property gives "tmp/out.txt", after the
    // "tmp" directory is created relative to the working directory. Any other name, such as
    // "in.xml", becomes getCurrentTestDir() + "/in.xml".
    if (theFileName.startsWith(TMP_DIR_PREFIX)) 
    {
        String dirName = System.getProperty( TMP_DIR );
        if( dirName == null || "".equals( dirName ) )
        {
            dirName = TMP;
        }
        
        createIfRequired(dirName);
        filename = dirName + "/" + theFileName.substring(TMP_DIR_PREFIX.length());
    }
    else 
    {
      filename = getCurrentTestDir() + "/" + theFileName;
    }

    return filename;
  }

  /**
   * Returns the resources directory of the current class.
   *
   * @return The resources directory of the current class.
   */
  public String getCurrentTestDir() {
    // Example: tests directory "/w/proj/tests/" and class com.x.FooTest give
    // "/w/proj/tests/data/com/x/FooTest". Without the property the result is relative:
    // "src/test/data/com/x/FooTest".
    String directory = null;
    if (projectTestsDirectory != null) {
        directory = projectTestsDirectory + "data/" + classRelativeDirectory;
    } else {
        directory = MAVEN2_RESOURCE_PATH + classRelativeDirectory;
    }

    return directory;
  }

  /**
   * Open a UTF-8 output file, given a full filename.
   *
   * @param outputFile The name of the output file
   * @return The file, or null if error
   */
  public OutputStreamWriter openOutputFile(String outputFile) 
  {
    OutputStreamWriter out = null;
    try {
        // The caller owns and must close the writer; the file is created or truncated.
        out = new OutputStreamWriter(new FileOutputStream(outputFile), UTF8);
    } 
    catch (IOException err) {
        // Assert.fail throws, so on error the test stops and the null return is not reached.
        fail(err.getMessage());
    }
    return out;
  }

  /**
   * Open a UTF-8 input file for a property.
   * The full path is given by the specified property.
   * @param thePropName The property containing the input file name
   * @return The file, or null if error
   */
  public BufferedReader openInputFile(String thePropName) {
    /** Name of the input file */
    String inputFile = setTestFileName(thePropName);

    // The property value is resolved through setTestFile, so the same tmp prefix rule applies.
    return openFile(inputFile);
  }

  /**
   * Opens file given by name.
   *
   * @param fileName - Name of the file
   * @return File reader
   */
  public BufferedReader openFileByFileName(String fileName) {
    String inputFile = setTestFile(fileName);
    return openFile(inputFile);
  }

  /**
   * Open a UTF-8 input file, given a file path.
   * @param inputFile The file path
   * @return The file, or null if error
   */
  private BufferedReader openFile(String inputFile) {
    BufferedReader in = null;
    try {
        in = new BufferedReader( new InputStreamReader( new XTMFileInputStream( inputFile ), UTF8 ));
    } catch (UnsupportedEncodingException | FileNotFoundException err) {
        // As with openOutputFile, a missing file or unknown encoding fails the test; the returned
        // reader belongs to the caller.
        fail(err.getMessage());
    }
    return in;
  }
  
  /**
   * Converts readed byte (read integer)  to byte stream.
   * Return array of bytes fetched from stream.
   * 
   * @param reader buffered reader to read stream from.
   * @return array of bytes readed from input stream.
   */
  public byte[] readBytes(BufferedReader reader) {
    // Each char returned by read is truncated to its low byte; end of stream, -1, is checked
    // before the cast and ends the loop.
    List<Byte> bytesList = new ArrayList<Byte>();
    int readByte = 0;
    try {
      readByte = reader.read();
      while (readByte >= 0) {
        bytesList.add((byte) readByte);
        readByte = reader.read();
      }
    } catch (IOException e) {
      // A read error is only logged, and the bytes collected so far are returned.
      logger.info(e);
    }

    Byte[] bytesArray = bytesList.toArray(new Byte[0]);
    // Unboxes the collected Byte list into a primitive array; an empty stream gives an empty
    // array.
    byte[] result = ArrayUtils.toPrimitive(bytesArray);

    return result;
  }

  /**
   * Returns a comparator ordering files from the most recently modified
   * to the least recently modified.
   *
   * @return Comparator of files by modification time
   */
  public Comparator<? super File> getYoungestFileComparator() {
    Comparator<File> youngestComparator = new Comparator<File>() {
      @Override
      public int compare(File o1, File o2) {
        // Newer files sort first: modification times 200 and 100 compare as -1, placing the 200
        // file before the 100 one.
        if (o1.lastModified() > o2.lastModified()) {
          return -1;
        } else if (o1.lastModified() == o2.lastModified()) {
          return 0;
        }

        return 1;
      }
    };

    return youngestComparator;
  }

  /**
   * Obtains locale data by property name.
   *
   * @param theLocale Locale name in property file
   * @return Instance of {@link LocaleData}
   */
  public LocaleData getLanguageData(String theLocale) {
    LocaleData locale = null;

    try {
        // The property holds the locale name; a missing property passes "NOT_FOUND" to LocaleData,
        // and a LocaleException fails the test.
        locale = LocaleData.getLocaleData( getProperty(theLocale) );
      } catch (LocaleException err) {
        fail(err.getMessage());
      }

    return locale;
  }

  /**
   * Returns the "base dir" for tests or null if not set.
   *
   * @return Base directory of the test
   */
  public String getBaseDir() {
      return projectTestsDirectory;
  }

  /**
   * Returns the resources directory of calrario-common.
   * Common resources are placed in calrario-common/xtmresources.
   * The work dir is calculated from the tests directory.
   *
   * @return The resources directory of calrario-common.
   */
  public String getCommonXTMResourcesDir() {
    // Example: "/w/proj/tests/" climbs two levels to "/w" and gives
    // "/w/calrario-common/xtmresources/". For "/w/proj/src/test" two levels give "/w/proj", so one
    // more level is climbed to reach "/w" as well.
    File file  = new File(projectTestsDirectory);
    
    String workDir = file.getParentFile().getParent();
    
    if( file.getAbsolutePath().endsWith(File.separator + "src" + File.separator + "test" ) )
    {
        workDir = new File( workDir ).getParent();
    }
    
    String dir = workDir + File.separator + "calrario-common" + File.separator + "xtmresources" + File.separator;

    return dir;
  }

  /**
   * Removes whole directory and it's content.
   *
   * @param directoryName Name of the directory to remove
   */
  public void removeWholeDirectory(String directoryName) {
    // The name is resolved as Temp/<name> below the class data directory, e.g.
    // data/com/x/FooTest/Temp/cache.
    String path = "Temp" + File.separator + directoryName;
    String directoryToRemove = setTestFile(path);
    File file = new File(directoryToRemove);
    removeFiles(file);
  }

  /**
   * Removes files as root argument and it's whole content if exists.
   *
   * @param root File to remove (if it's a directory, all the content
   * will be removed also)
   */
  private void removeFiles(File root) {
    // Depth first: children are removed before their parent because File.delete does not remove a
    // non-empty directory; delete results are not checked.
    if (root.exists() && root.isDirectory()) {
      for (File file : root.listFiles()) {
        removeFiles(file);
      }
    }

    if (root.exists()) {
      root.delete();
    }
  }
  
  /**
   * Removes all temporary files created by Lucene. Directory "lucene" 
   * should be deleted
   * 
   * @throws IOException Exception during deleting temporary files
   */
  public void removeTemporaryLuceneTestFiles() throws IOException {
    // A missing data directory, or one listed in TEST_DATA_DIRS_TO_IGNORE, ends the method without
    // walking.
    Path rootDir = Paths.get( getCurrentTestDir() );
    String rootDirName = rootDir.getFileName().toString();
      
    if( !rootDir.toFile().exists() || TEST_DATA_DIRS_TO_IGNORE.contains(rootDirName) ) {
        return;
    }
    
    Path start = Paths.get(getCurrentTestDir());
    // try-with-resources closes the Files.walk stream to release its directory handles. Every
    // directory named "lucene" at any depth goes to clearDirectory, while an IOException from the
    // walk propagates to the caller.
    try (Stream<Path> walker = Files.walk(start)) {
      walker.filter(path -> path.getFileName().toString().equals(DIR_TO_CLEAR))
            .filter(dir -> Files.isDirectory(dir))
            .map(Path::toFile)
            .forEach(this::clearDirectory);
    }
  }
  
  /**
   * Removes directory with given name. Deletion starts from
   * directory which path is taken by method getCurrentTestDir().
   * 
   * @param dirName - name of directory we want to delete
   */
  public void clearDirectoryInTestDir(String dirName) {
    Path rootDir = Paths.get( getCurrentTestDir() );
    if( !rootDir.toFile().exists() ) {
      return;
    }
    
    try {
      // Unlike removeTemporaryLuceneTestFiles, walk errors are only logged as warnings, so the
      // caller never sees them.
      try (Stream<Path> walker = Files.walk(rootDir)) {
        walker.filter(path -> path.getFileName().toString().equals(dirName))
              .filter(dir -> Files.isDirectory(dir))
              .map(Path::toFile)
              .forEach(this::clearDirectory);
      }
    } catch (IOException e) {
      logger.warnVeryShort("Cannot delete files in dir: " + dirName + " but it should not be a problem.", e);
    }

  }
  
  /**
   * Delete errors for one directory are logged and the walk continues with the next match.
   */
  private void clearDirectory(File file) {
    try {
      FileUtils.deleteDirectory(file, null);
    } catch (IOException e) {
      logger.warnVeryShort("Cannot delete files in dir: " + file.getPath() + " but it should not be a problem.", e);
    }
  }
  
  private void loadPropsFile( String propsFilePath ) throws IOException
  {
      // The stream is closed even when load throws, and the IOException reaches the constructor.
      try( XTMFileInputStream fin = new XTMFileInputStream( propsFilePath ) )
      {
          props.load( fin );
      }
  }

    /**
     * Returns the property name given to the constructor, not its value.
     */
    public String getTestConfigDirPropertyName()
    {
        return testConfigDirPropertyName;
    }
}
