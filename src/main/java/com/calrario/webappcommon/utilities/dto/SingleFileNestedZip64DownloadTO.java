/*
 * Presents a nested zip that holds one entry as a plain file: the name loses its ".zip" suffix and
 * the stream is the unzipped first entry.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.uuid.UUIDGenerator;
import com.calrario.common.zip.Zip64Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.RequiredArgsConstructor;
import lombok.ToString;

/**
 * Converts nested Zip64 archive with 1 entry as 1 file for download. 
 * This unified file has name without zip extension (.zip removed) and contains only unzipped first entry.
 */
@RequiredArgsConstructor
@ToString
public class SingleFileNestedZip64DownloadTO implements IGeneralDownload {

	/**
	 * The wrapped nested archive; its zip file's folder also holds the temporary copy.
	 */
	private final ZippedFileDownloadTO parentFile;
	
    @Override
    public String getFileName() {
        String fileName = parentFile.getFileName();
        // "report.xlsx.zip" becomes "report.xlsx"; the check is case-sensitive, so ".ZIP" is kept.
        if (fileName.endsWith(".zip")) {
            fileName =  fileName.substring(0, fileName.length() - ".zip".length());
        }
        return fileName;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        ZippedFileTO zippedFileTO = parentFile.getZippedFileTO();
        Path parentZipFile = zippedFileTO.getZipFile().toPath();
        String parentZipFileName = parentZipFile.getFileName().toString();
        // copy the nested archive to a temp file next to the parent zip
        Path tempFile = parentZipFile.getParent().resolve(parentZipFileName + UUIDGenerator.generate() + ".zip");
        // The UUID makes a clash unlikely; deleting first keeps Files.copy from failing because
        // the target exists.
        Files.deleteIfExists(tempFile);
        // The nested stream is closed right after copying, so only the temporary file stays in
        // use.
        try (InputStream inputStream = parentFile.getInputStream()) {
            Files.copy(inputStream, tempFile);
        }
        File tempFileAsFile = tempFile.toFile();
        try {
        // Only the first listed name is read; any further entries are ignored.
        String[] entriesNames = Zip64Utils.getEntriesNames(tempFileAsFile);
        if (ArrayUtils.isNotEmpty(entriesNames)) {
            String firstEntry = entriesNames[0];
            // the temp zip is deleted once the entry stream is closed
        	InputStream entryInputStream = Zip64Utils.getZipEntryInputStream(tempFileAsFile, firstEntry, null);
        	// The caller must close the returned stream; that closes the entry and deletes the
        	// temporary copy.
        	return new DeletingFileOnCloseInputStream(tempFile, entryInputStream);
        } else {
            // With no entries no stream is returned; the catch below deletes the temporary copy.
            throw new IOException("Nested zip file does not have entries: " + parentFile);
        }
        } catch (IOException | RuntimeException e) {
            try {
                Files.deleteIfExists(tempFile);
            } catch (IOException deleteFailure) {
                e.addSuppressed(deleteFailure);
            }
            throw e;
        }
    }

    @RequiredArgsConstructor
    @ToString
    private static final class DeletingFileOnCloseInputStream extends InputStream {
    	
    	private final Path file;
    	private final InputStream entryInputStream;
 
		@Override
		public void close() throws IOException {
			// The finally block deletes the temporary file even when closing the entry stream
			// throws.
			try {
				this.entryInputStream.close();
			} finally {
				Files.deleteIfExists(file);
			}
		}

		@Override
		public int read() throws IOException {
			return this.entryInputStream.read();
		}
		
		@Override
		public int read(byte[] b) throws IOException {
			return this.entryInputStream.read(b);
		}
		
		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			return this.entryInputStream.read(b, off, len);
		}
		
		@Override
		public long skip(long n) throws IOException {
			return this.entryInputStream.skip(n);
		}
		
		@Override
		public int available() throws IOException {
			return this.entryInputStream.available();
		}
		
		@Override
		public void mark(int readlimit) {
			this.entryInputStream.mark(readlimit);
		}
		
		@Override
		public void reset() throws IOException {
			this.entryInputStream.reset();
		}
		
		@Override
		public boolean markSupported() {
			return this.entryInputStream.markSupported();
		}
    }
}
