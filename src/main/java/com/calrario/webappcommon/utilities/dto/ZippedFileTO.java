package com.calrario.webappcommon.utilities.dto;

import java.io.File;

import lombok.Getter;
import lombok.ToString;

@ToString()
@Getter
public class ZippedFileTO {
    private final File zipFile;
    private final ZipTypeEnum zipType;
    private final String zipPassword;
    private final String zipEntryName;

    private final boolean zipEntryExists;

    /**
     * Default constructor.
     * @param zipFile zip file with document
     * @param zipType type of zip
     * @param zipPassword zip password
     * @param zipEntryName name of zip entry with document
     * @param zipEntryExists indicates that entry has been found
     */
    public ZippedFileTO(final File zipFile,
                        final ZipTypeEnum zipType,
                        final String zipPassword,
                        final String zipEntryName,
                        final boolean zipEntryExists) {
        this.zipFile = zipFile;
        this.zipType = zipType;
        this.zipPassword = zipPassword;
        this.zipEntryName = zipEntryName;
        this.zipEntryExists = zipEntryExists;
    }
}
