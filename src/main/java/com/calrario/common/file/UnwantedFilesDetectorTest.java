/*
 * Checks isRefused on two paths that differ only by a leading "~$" in the file name. The prefixed
 * one must be refused as an Office owner file and the plain one accepted.
 */
package com.calrario.common.file;

import org.junit.Assert;
import org.junit.Test;

public class UnwantedFilesDetectorTest {

    @Test
    public void testIsRefused_isMicrosoftOfficeOwnerFile_returnsTrue() {
        // given
        UnwantedFilesDetector unwantedFilesDetector = new UnwantedFilesDetector();

        // when / then
        boolean refused = unwantedFilesDetector.isRefused("/xtm/xtm/data/12773/8381436/SourceFiles/~$ Nights Package - 4star - Captivating Colombo.pptx");

        Assert.assertTrue(refused);
    }

    @Test
    public void testIsRefused_isPptxFile_returnsFalse() {
        // given
        UnwantedFilesDetector unwantedFilesDetector = new UnwantedFilesDetector();

        // when / then
        boolean refused = unwantedFilesDetector.isRefused("/xtm/xtm/data/12773/8381436/SourceFiles/Nights Package - 4star - Captivating Colombo.pptx");

        // Neither name pattern matches a normal .pptx path, so here the owner-file check alone
        // decides.
        Assert.assertFalse(refused);
    }

}
