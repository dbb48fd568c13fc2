/*
 * Compares two files byte for byte and returns null when they are identical, or otherwise a
 * message describing the first difference or a read problem. compare opens both files, hands the
 * chunked comparison to compareStreams and closes both streams in finally. A missing original file
 * is thrown as IllegalStateException, while a missing comparing file is returned as an
 * ERROR_PREFIX message.
 */
package com.calrario.common.test;

import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * IFilesComparator implementation for binary files.
 */
public enum BinaryFilesComparator implements IFilesComparator {

    /**
     * One enum constant gives a single shared instance that holds no state between calls.
     */
    INSTANCE;

    @Override
    public String compare(File origFile, File comparingFile) {

        // Check if original file is OK
        String message = null;
        InputStream origFileInput = null;
        InputStream comparingFileInput = null;
        try {
            try {
                origFileInput = new XTMFileInputStream(origFile);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }

            // Check if comparing file is OK
            if (message == null)
            {
                try {
                    comparingFileInput = new XTMFileInputStream(comparingFile);
                } catch (FileNotFoundException e) {
                    message = ERROR_PREFIX + "Cannot open comparing file: " + comparingFile.getName();
                }
            }

            // Compare streams
            if (message == null) {
                message = compareStreams(origFileInput, comparingFileInput, origFile.getName(), comparingFile.getName());
            }

        } catch (IOException e) {
            // IOExceptions thrown while reading in compareStreams end up here and replace any
            // message with one naming both files.
            message = ERROR_PREFIX + "IOException occured while reading files data, \n"
                            + "Original  file: " + origFile.getName() + "\n"
                            + "Comparing file: " + comparingFile.getName() + "\n"
                            + e.getMessage();
        } finally {

            // Clean final resources
            StreamUtils.closeCloseable(origFileInput);
            // Also runs when opening the original file threw, in which case both stream variables
            // are still null.
            StreamUtils.closeCloseable(comparingFileInput);
        }

        return message;
    }

    private String compareStreams(InputStream origFileIS, InputStream createdFileIS, String origFileName, String comparingFileName) throws IOException {

        String message = null;

        // Both streams are read in step in 1024-byte chunks, and each pair of reads must return
        // the same count. Arrays.equals then compares the whole buffers, which matches only
        // because the lengths were checked first.
        byte[] sBuffer = new byte[1024];
        byte[] tBuffer = new byte[1024];

        int sLength;
        // The loop stops once the original stream returns -1 or 0.
        while ((sLength = origFileIS.read(sBuffer)) > 0) {
            int tLength = createdFileIS.read(tBuffer);
            if (tLength <= 0) {
                message = "New file is shorter!";
                break;
            }
            if (sLength != tLength) {
                message = "Different number of bytes read!";
                break;
            }
            if (!Arrays.equals(sBuffer, tBuffer)) {
                message = "Different file contents!";
                break;
            }
        }

        if (message == null) {
            // One extra read shows whether the new file has bytes left over. For example, a
            // 2048-byte original against a 2049-byte new file gives "New file is longer".
            int tLength = createdFileIS.read(tBuffer);
            if (tLength > 0) {
                message = "New file is longer";
            }
        }

        // Messages from this method get both file names but no ERROR_PREFIX, unlike the ones built
        // in compare.
        if (message != null) {
            // prefix the message with the names of both files
            message = "\n---> new file: " + comparingFileName + ", orig file: " + origFileName + "\n     " + message;
        }

        return message;
    }
}
