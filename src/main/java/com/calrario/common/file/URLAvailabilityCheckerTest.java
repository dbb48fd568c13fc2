/*
 * Exercises URLAvailabilityChecker against local file URLs built from test resource names. Two
 * existing samples must come back ACTIVE. A missing file must stay INACTIVE, and only after the
 * full 500 ms budget. An empty list must give an empty map. A shared TestUtility, created once
 * before the tests, supplies the paths.
 */
package com.calrario.common.file;

import com.calrario.common.file.URLAvailabilityChecker.AvailabilityStatus;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.StopWatch;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class URLAvailabilityCheckerTest
{

    private static final String TEST_PROJECT_DIR = "common.test.config.dir";
    private static StopWatch stopwatch;
    private static TestUtility tu;

    @BeforeClass
    public static void setup() throws TestUtilityException
    {
        stopwatch = new StopWatch();
        tu = new TestUtility(URLAvailabilityCheckerTest.class.getName(), TEST_PROJECT_DIR);
    }

    @Test
    public void testCheckAvailabilityTest() throws MalformedURLException
    {
        List<URL> urlsList = null;
        Map<URL, AvailabilityStatus> statusMap = null;

        URL sampleFilename1 = testFileToURL("sample1");
        URL sampleFilename2 = testFileToURL("sample2");
        URL invalidFilename3 = testFileToURL("this_file_doesnt_exist");

        //both files should be active
        urlsList = createURLList(sampleFilename1, sampleFilename2);
        // Interval 0 means no pause between cycles; existing files are expected to be found in the
        // first pass.
        statusMap = URLAvailabilityChecker.checkAvailability(urlsList, 500, 0);
        Assert.assertEquals(2, statusMap.size());
        Assert.assertEquals(AvailabilityStatus.ACTIVE, statusMap.get(sampleFilename1));
        Assert.assertEquals(AvailabilityStatus.ACTIVE, statusMap.get(sampleFilename2));

        //The given file should be inactive after full timeout
        stopwatch.start();
        urlsList = createURLList(invalidFilename3);
        statusMap = URLAvailabilityChecker.checkAvailability(urlsList, 500, 0);
        stopwatch.stop();
        System.out.println(stopwatch.getTime());
        // The checker keeps looping until its own timer passes 500 ms, so this stopwatch, started
        // before the call, must read at least that.
        Assert.assertTrue("Checking finished prematurely", stopwatch.getTime() >= 500L);
        Assert.assertEquals(AvailabilityStatus.INACTIVE, statusMap.get(invalidFilename3));

        //empty URLs list should return empty map
        urlsList = new ArrayList<>();
        statusMap = URLAvailabilityChecker.checkAvailability(urlsList, 500, 0);
        Assert.assertEquals(0, statusMap.size());
    }


    /**
     * Copies the varargs into a mutable list that is passed to the checker.
     */
    private static List<URL> createURLList(URL... filenames)
    {
        List<URL> urlsList = new ArrayList<>();
        for (URL file : filenames)
        {
            urlsList.add(file);
        }
        return urlsList;

    }

    private static URL testFileToURL(String filename) throws MalformedURLException
    {
        // The path returned by setTestFile becomes a file: URL. A file that doesn't exist still
        // yields a well-formed URL, which is what the INACTIVE case needs.
        String fullFilename = tu.setTestFile(filename);
        return new File(fullFilename).toURI().toURL();
    }
}
