/*
 * Adapts a ZippedFileTO to IGeneralDownload so that a zip entry can be served as a download. The
 * file name is FileUtils.getFileName applied to the entry name. The stream comes from
 * ZippedFileTOUtils, which picks the zip reader by zip type.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.file.FileUtils;

import java.io.IOException;
import java.io.InputStream;

import lombok.Getter;
import lombok.ToString;

@ToString()
@Getter
public class ZippedFileDownloadTO implements IGeneralDownload {
    private final ZippedFileTO zippedFileTO;

    /**
     * Default constructor.
     * @param zippedFileTO input wrapper
     */
    public ZippedFileDownloadTO(final ZippedFileTO zippedFileTO) {
        this.zippedFileTO = zippedFileTO;
    }

    @Override
    public String getFileName() {
        final String zipEntryName = zippedFileTO.getZipEntryName();
        final String fileName = FileUtils.getFileName(zipEntryName);
        return fileName;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // The stream is handed back unclosed, so the caller must close it.
        final InputStream inputStream = ZippedFileTOUtils.getInputStream(zippedFileTO);
        return inputStream;
    }

}
