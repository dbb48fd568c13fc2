/*
 * Checks that copying fonts out of an InDesign preview directory creates a "Document fonts"
 * directory beside the .idml file only when the preview holds fonts. Each test takes the string
 * returned by setTestFile as a path for the .idml file and for the preview directory, and builds
 * an InDesignPreviewFilesCollector over that preview directory. It then passes the collector, the
 * same directory and null as the third argument to copyFontsFromPreviewDirectory. Last, it checks
 * whether the fonts directory exists. The TestUtility is shared by all tests and built once before
 * any of them runs.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.InDesignPreviewFilesCollector;
import com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.IndesignPreviewFontsHandler;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * General unit tests for handling fonts for an Adobe IndesignTarget file.
 */
public class IndesignPreviewFontsHandlerTest {

    /**
     * Set once by setup and read by every test, so tests must not run before setup has succeeded.
     */
    private static TestUtility tu;

    @BeforeClass
    public static void setup() {
        try {
            tu = new TestUtility(IndesignPreviewFontsHandlerTest.class.getName(),
                    "common.test.config.dir");
        } catch (TestUtilityException e) {
            // Turning the exception into an assertion failure stops the class here, before any
            // test can touch a null tu.
            Assert.fail(e.getMessage());
        }
    }

    @Test
    public void testNoFontsInPreviewDirectory() {
        File indesignFile = new File(tu.setTestFile("pdf1/dummy.idml"));
        Path previewDirectory = Paths.get(tu.setTestFile("Preview1"));
        InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(previewDirectory);
        // The copy runs only for its side effect, and the test inspects the file system
        // afterwards; null is passed as the third argument.
        new IndesignPreviewFontsHandler().copyFontsFromPreviewDirectory(indesignFile, previewDirectory, null, previewFilesCollector);
        File documentFontsDirectory = new File(tu.setTestFile("pdf1/Document fonts"));
        // The test name says Preview1 holds no fonts, so no fonts directory may appear next to
        // pdf1/dummy.idml.
        Assert.assertFalse(documentFontsDirectory.exists());
    }

    @Test
    public void testCopyFontsUpperCase() {
        File indesignFile = new File(tu.setTestFile("pdf2/dummy.idml"));
        Path previewDirectory = Paths.get(tu.setTestFile("Preview2"));
        InDesignPreviewFilesCollector previewFilesCollector = new InDesignPreviewFilesCollector(previewDirectory);
        new IndesignPreviewFontsHandler().copyFontsFromPreviewDirectory(indesignFile, previewDirectory, null, previewFilesCollector);
        File documentFontsDirectory = new File(tu.setTestFile("pdf2/Document fonts"));
        // Here the fonts directory must exist after the copy, so the test depends on Preview2
        // holding fonts.
        Assert.assertTrue(documentFontsDirectory.exists());
    }
}
