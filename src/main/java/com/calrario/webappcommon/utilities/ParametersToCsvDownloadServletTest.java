/*
 * JUnit tests that feed line-based CSV fixtures through ParametersToExcelFileConverter and compare
 * the generated workbook with a stored expected .xlsx file. Each test id names three properties in
 * the TestUtility configuration: the source .csv, the output .xlsx and the expected .xlsx.orig.
 * runTest reads the source lines, converts them, writes the first download entry to disk and hands
 * both files to an Aspose-based comparator. Tests 4 and 5 run with the statistics flag on; the
 * rest run with it off.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.aspose.XlsxAsposeComparator;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;
import com.calrario.webappcommon.utilities.dto.IGeneralDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Class ParametersToCsvDownloadServletTest.
 */
public class ParametersToCsvDownloadServletTest {

  /** The Constant DOT. */
  private static final String DOT = ".";

  /** The Constant ORIG_EXT. */
  private static final String ORIG_EXT = ".orig";

  /** The test utility. */
  private static TestUtility tu;

  /**
   * Setup.
   */
  @BeforeClass
  public static void setup() {
    try {
      // The test directory comes from the webapp-common.test.config.dir setting; a
      // TestUtilityException fails the class setup before any test runs.
      tu = new TestUtility(ParametersToCsvDownloadServletTest.class.getName(), "webapp-common.test.config.dir");
    } catch (TestUtilityException tue) {
      Assert.fail(tue.getMessage());
    }
  }

  /**
   * Test1.
   * @throws Exception 
   */
  @Test
  public void test1() throws Exception {
    runTest("test1", false);
  }

  /**
   * Test2.
   * @throws Exception 
   */
  @Test
  public void test2() throws Exception {
    runTest("test2", false);
  }

  /**
   * Test3.
   * @throws Exception 
   */
  @Test
  public void test3() throws Exception {
    runTest("test3", false);
  }

  /**
   * Test4.
   * @throws Exception 
   */
  @Test
  public void test4() throws Exception {
    runTest("test4", true);
  }

  /**
   * Test5.
   * @throws Exception 
   */
  @Test
  public void test5() throws Exception {
    runTest("test5", true);
  }
  
  /**
   * Test6.
   * @throws Exception 
   */
  @Test
  public void test6() throws Exception {
    runTest("test6", false);
  }
  
  /**
   * Run test.
   *
   * @param testId the test id
   * @param statistics the statistics
   * @throws Exception 
   */
  private void runTest(String testId, boolean statistics) throws Exception {
    // For test1 this looks up the property test1.csv and resolves it to a file path through
    // setTestFile.
    String sourceFileProp = tu.getProperty(testId + ".csv");
    sourceFileProp = tu.setTestFile(sourceFileProp);
    File sFile = new File(sourceFileProp);
    FileReader fr = new FileReader(sFile);
    LineNumberReader fis = new LineNumberReader(fr);
    ArrayList<String> stringArray = new ArrayList<>();
    String line;
    while ((line = fis.readLine()) != null) {
      stringArray.add(line);
    }
    String[] strings = new String[0];
    // The zero-length array only supplies the element type; toArray allocates one of the right
    // size.
    strings = stringArray.toArray(strings);
    fis.close();
    String outputFile = tu.setTestFile(tu.getProperty(testId + ".xlsx"));
    // The output path also serves as the filename argument; the fourth argument stays false, so
    // only the statistics flag differs between tests.
    GeneralDownloadPack  downloadPack = ParametersToExcelFileConverter.prepareExcelFile(strings, outputFile, statistics, false);
    List<IGeneralDownload> downLoadList = downloadPack.getDownloadDTOs();
    // Only the first download entry is written to disk and compared.
    IGeneralDownload downLoad = downLoadList.get(0);
    InputStream is = downLoad.getInputStream();
    try {
      File oFile = new File(outputFile);
      FileOutputStream fos = new FileOutputStream(oFile);
      int c;
      // Copied one byte at a time until read returns -1 at end of stream.
      while ((c = is.read()) != -1) {
        fos.write(c);
      }
      fos.close();
    } finally {
      is.close();
    }
    
    // The expected file is found under the output property name plus .orig, e.g. test1.xlsx.orig.
    String origFile = tu.setTestFile(tu.getProperty(testId + ".xlsx" + ORIG_EXT));
    compareWithOrig(origFile, outputFile);
  }
  
  /**
   * Compare with orig.
   *
   * @param origFile the orig file
   * @param resultFile the result file
   * @throws Exception 
   */
  private void compareWithOrig(String origFile, String resultFile) throws Exception {

    XlsxAsposeComparator comparator = new XlsxAsposeComparator(origFile, resultFile);
    comparator.setIgnoreStyle(true);
    comparator.setCompareCharts(true);
    // Styles are ignored and this one cell is excluded while charts are still compared; on a
    // mismatch the assertion message lists the comparator's differences.
    comparator.ignoreCell(4, 1);

    boolean compare = comparator.compare();
    Assert.assertTrue(resultFile + " != " +  origFile + "--> \n" + comparator.getDifferences(), compare);
  }
}
