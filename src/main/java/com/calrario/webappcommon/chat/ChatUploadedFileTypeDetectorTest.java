/*
 * Checks that ChatUploadedFileTypeDetector.process sorts uploaded file names into IMAGE or FILE
 * and reports it through the descriptor's getFileType. Five names must come back as IMAGE: png,
 * jpg, gif, jpeg and svg. Everything else must come back as FILE, including bmp, tiff and psd,
 * office and tool formats, and a name with no dot. Each test sends one name or a whole list
 * through assertType.
 */
package com.calrario.webappcommon.chat;

import com.google.common.collect.Lists;
import com.calrario.webappcommon.chat.to.ChatEventType;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ChatUploadedFileTypeDetectorTest {

    /**
     * Order matters here, because each single-format test picks its name by index. The names also
     * include a non-ASCII character and directory paths, so detection must handle both.
     */
    private List<String> imageFiles = Lists.newArrayList("image123.png", "hel¢p.jpg", "path/to/image/format.gif", "jpegFile/file.jpeg", "svgImage.svg");

    private List<String> otherFiles = Lists.newArrayList("exeFile.exe", "hel¢p.odt", "path/to/tmx/format.tmx",
            "word/file.docx", "propertiesFile/file.properties", "noExtentionFile", "bitmat/file.bmp", "tiffImage.tiff", "src.psd");

    @Test
    public void testDetectImagesPng() {
        assertType(imageFiles.get(0), ChatEventType.IMAGE);
    }


    @Test
    public void testDetectImagesJpg() {
        assertType(imageFiles.get(1), ChatEventType.IMAGE);
    }

    @Test
    public void testDetectImagesGif() {
        assertType(imageFiles.get(2), ChatEventType.IMAGE);

    }

    @Test
    public void testDetectImagesJpeg() {
        assertType(imageFiles.get(3), ChatEventType.IMAGE);

    }

    @Test
    public void testDetectImagesSvg() {
        assertType(imageFiles.get(4), ChatEventType.IMAGE);
    }

    @Test
    public void testDetectImages() {
        imageFiles
                .stream()
                .forEach(file -> assertType(file, ChatEventType.IMAGE));
    }


    @Test
    public void testDetectOtherFiles() {
        otherFiles
                .stream()
                .forEach(file -> assertType(file, ChatEventType.FILE));

    }

    private void assertType(String file, ChatEventType type) {
        // Putting the file name in the message shows which entry failed, even when the name comes
        // from the stream loop.
        Assert.assertEquals("Assertion failed for " + file, type, ChatUploadedFileTypeDetector.process(file).getFileType());
    }
}
