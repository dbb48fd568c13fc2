package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.Zip64Utils;
import com.calrario.common.zip.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ZippedFileTOUtils {
    /**
     * Method to get compressed zip entry's size, with taking into account zip type.
     * @param zippedFileTO data object
     * @return compressed size of entry in bytes
     * @throws IOException thrown when sth goes wrong
     */
    public static long getCompressedEntrySize(final ZippedFileTO zippedFileTO)
                                               throws IOException {
        final File zipFile = zippedFileTO.getZipFile();
        final ZipTypeEnum zipType = zippedFileTO.getZipType();
        final String zipEntryName = zippedFileTO.getZipEntryName();
        final String password = zippedFileTO.getZipPassword();

        final long compressedEntrySize;
        if (ZipTypeEnum.ZIP64 == zipType) {
            compressedEntrySize = Zip64Utils.getCompressedEntrySize(zipFile, zipEntryName, password);
        } else if (ZipTypeEnum.ZIP_WITH_INDEX == zipType) {
            compressedEntrySize = ZipUtils.getCompressedEntrySizeForZipWithIndex(zipFile, zipEntryName);
        } else {
            compressedEntrySize = ZipUtils.getCompressedEntrySize(zipFile, zipEntryName);
        }
        return compressedEntrySize;
    }

    /**
     * Method to get inputstream for zip entry, with taking into account zip type.
     * @param zippedFileTO data object
     * @return input stream
     * @throws IOException thrown when sth goes wrong
     */
    public static InputStream getInputStream(final ZippedFileTO zippedFileTO)
                                              throws IOException {
        final File zipFile = zippedFileTO.getZipFile();
        final ZipTypeEnum zipType = zippedFileTO.getZipType();
        final String zipEntryName = zippedFileTO.getZipEntryName();
        final String password = zippedFileTO.getZipPassword();

        final InputStream inputStream;
        if (ZipTypeEnum.ZIP64 == zipType) {
            inputStream = Zip64Utils.getZipEntryInputStream(zipFile,
                                                            zipEntryName,
                                                            password);
        } else if (ZipTypeEnum.ZIP_WITH_INDEX == zipType) {
            inputStream = ZipUtils.getZipWithIndexEntryInputStream(zipFile,
                                                                   zipEntryName);
        } else {
            inputStream = ZipUtils.getZipEntryInputStream(zipFile,
                                                          zipEntryName);
        }
        return inputStream;
    }
}
