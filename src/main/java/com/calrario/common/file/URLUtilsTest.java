/*
 * Exercises URLUtils: turning file URLs back into File objects, opening streams, appending query
 * parameters and percent-encoding strings. setup runs once before any test and fills the two
 * static fields. Every test file path is built on TestUtility.getBaseDir. The tests share nothing
 * else, so they can run in any order.
 */
package com.calrario.common.file;

import com.google.common.collect.ImmutableMap;
import com.calrario.common.XTMLogger;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class URLUtilsTest {
    private static XTMLogger logger;
    private static TestUtility tu;

    @BeforeClass
    public static void setup() {
        logger = new XTMLogger(URLUtilsTest.class);
        try {
            // Every test uses tu for its base directory or test file names, so a construction
            // failure is turned into a class-level failure here rather than a NullPointerException
            // in each test.
            tu = new TestUtility(
                URLUtilsTest.class.getName(), "common.test.config.dir");
        } catch (TestUtilityException tue) {
            Assert.fail(tue.getMessage());
        }
    }

    @Test
    public void testGettingFile() {
        logger.info("testGettingFile");
        File file1;
        File file2;
        URL fileURL1;
        URL fileURL2;
        String urlString;
        String filepath1 = tu.getBaseDir() + "Projects/its/OpenOffice/office.its";
        // toURI encodes the spaces as %20, so this path checks that getFileFromURLSilently decodes
        // them back instead of leaving "%20" in the file name.
        String filepath2 = tu.getBaseDir() + "Projects/its/OpenOffice/office 22 55.its";
        try {
            fileURL1 = new File(filepath1).toURI().toURL();
            fileURL2 = new File(filepath2).toURI().toURL();

            file1 = URLUtils.getFileFromURLSilently(fileURL1);
            file2 = URLUtils.getFileFromURLSilently(fileURL2);

            // File.equals compares abstract pathnames, so the expected files are rebuilt from the
            // same strings the URLs came from.
            File finalFile1 = new File(tu.getBaseDir() + "Projects/its/OpenOffice/office.its");
            File finalFile2 = new File(tu.getBaseDir() + "Projects/its/OpenOffice/office 22 55.its");
            Assert.assertEquals(finalFile1, file1);
            Assert.assertEquals(finalFile2, file2);

            // file with spaces
            urlString = new File(tu.getBaseDir() + "11 22").toURI().toURL().toExternalForm();
            // The URL goes through its external string form and a new URL before decoding, so the
            // result must still be the base directory plus the literal "11 22".
            String finalpath3 = URLUtils.getFileFromURLSilently(new URL(urlString)).getAbsolutePath();
            Assert.assertTrue(FilePathUtils.equals(tu.getBaseDir() + "11 22", finalpath3));
        } catch (MalformedURLException e) {
            Assert.fail(e.getMessage());
        }
    }

    @Test
    @Ignore("test executioon too long! Test result depends on external conditions!")
    public void testOpeningStream() {
        logger.info("testOpeningStream");
        String filePath = tu.setTestFileName("sample-file");
        String urlPath = "http://www.vendor-site.example/html/themes/vendor/images/vendor/logo.gif";
        String urlCorruptedPath = "http://ww.endor-ite.example/tml/hemes/endor/mages/endor/ogo.gif";

        // Only the local stream and the bad-host stream are asserted: the first must open and the
        // second must come back null instead of throwing; the valid remote call only has to
        // return.
        InputStream fileStream = URLUtils.openStreamSilently(filePath);
        URLUtils.openStreamSilently(urlPath);
        InputStream urlCorruptedStream = URLUtils.openStreamSilently(urlCorruptedPath);

        Assert.assertNotNull(fileStream);
        Assert.assertNull(urlCorruptedStream);
    }

    @Test
    public void testAddParametersToURL() {
        String urlWithParams = URLUtils.addParametersToURL("http://localhost:9080",
            ImmutableMap.of("key", "value"));
        // With no query, "?" starts one; the second and third cases show "&" is used once any
        // query exists, even a bare "a".
        Assert.assertEquals("http://localhost:9080?key=value", urlWithParams);

        urlWithParams = URLUtils.addParametersToURL("http://localhost:9080?a",
            ImmutableMap.of("key", "value"));
        Assert.assertEquals("http://localhost:9080?a&key=value", urlWithParams);

        urlWithParams = URLUtils.addParametersToURL("http://localhost:9080?a&a=b",
            ImmutableMap.of("key", "value"));
        Assert.assertEquals("http://localhost:9080?a&a=b&key=value", urlWithParams);

        urlWithParams = URLUtils.addParametersToURL("http://localhost:9080/a/",
            ImmutableMap.of("key", "value"));
        // A trailing slash in the path is kept, and "?" goes right after it.
        Assert.assertEquals("http://localhost:9080/a/?key=value", urlWithParams);

        urlWithParams = URLUtils.addParametersToURL("http://localhost:9080",
            ImmutableMap.of("", ""));
        // Empty key and value are not filtered out, so the result still gains "?=".
        Assert.assertEquals("http://localhost:9080?=", urlWithParams);

        urlWithParams = URLUtils.addParametersToURL("http://localhost:9080",
            ImmutableMap.of());
        // An empty map leaves the URL unchanged with no dangling "?".
        Assert.assertEquals("http://localhost:9080", urlWithParams);

        urlWithParams = URLUtils.addParametersToURL(null,
            ImmutableMap.of("key", "value"));
        // A null URL yields null, while a null map below is treated like an empty one.
        Assert.assertNull(urlWithParams);

        urlWithParams = URLUtils.addParametersToURL("http://localhost:9080",
            null);
        Assert.assertEquals("http://localhost:9080", urlWithParams);
    }

    @Test
    public void encodeStringWithPercentChar() throws Exception {
        String encoded = URLUtils.encodeString("x%25");

        // An existing escape is not recognised, so "%" itself is encoded and "x%25" becomes
        // "x%2525".
        Assert.assertEquals("x%2525", encoded);
    }

    @Test
    public void encodeStringWithSlash() throws Exception {
        String encoded = URLUtils.encodeString("str/str");

        // The slash is encoded to %2F, so the result fits inside a single path segment.
        Assert.assertEquals("str%2Fstr", encoded);
    }

    @Test
    public void encodeStringWithSemicolon() throws Exception {
        String encoded = URLUtils.encodeString("x;");

        Assert.assertEquals("x%3B", encoded);
    }

    @Test
    public void encodeStringWithHash() throws Exception {
        String encoded = URLUtils.encodeString("x#");

        Assert.assertEquals("x%23", encoded);
    }

    @Test
    public void encodeStringWithSpace() throws Exception {
        String encoded = URLUtils.encodeString("single space");

        // The space becomes %20, not the "+" of form encoding; the next test shows a literal "+"
        // becomes %2B, so it can't be read back as a space.
        Assert.assertEquals("single%20space", encoded);
    }

    @Test
    public void encodeStringWithPlusSign() throws Exception {
        String encoded = URLUtils.encodeString("single+sign");

        Assert.assertEquals("single%2Bsign", encoded);
    }

}
