/*
 * Turns a GeneralDownloadPack into one file name and one input stream for the download servlet.
 * process picks one of three outcomes. First, when the pack asks for simple files, a single entry
 * is served on its own, and a one-file zip is unpacked if needed. Second, a single zip or TIPP
 * entry is streamed unchanged. Third, all entries are packed into a new zip, written to a backup
 * directory and read back from disk. The returned OutputFileDetails carries the stream, which
 * writeToOutputStream closes after copying it.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.XTMLogger;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.datetime.SimpleDataFormatter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.zip.FileZipEntry;
import com.calrario.common.zip.IGeneralZipEntry;
import com.calrario.common.zip.Zip64Utils;
import com.calrario.common.zip.ZipUtils;
import com.calrario.webappcommon.utilities.dto.FileDownloadTO;
import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;
import com.calrario.webappcommon.utilities.dto.IGeneralDownload;
import com.calrario.webappcommon.utilities.dto.SingleFileNestedZip64DownloadTO;
import com.calrario.webappcommon.utilities.dto.ZippedFileDownloadTO;
import com.calrario.xtmcommon.filesmanager.FileClientService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class GeneralDownloadServletUtils {

	/**
	 * Error file name.
	 */
	public static final String ERROR_FILE_NAME = "download_error.txt";

	private static XTMLogger logger = new XTMLogger(GeneralDownloadServletUtils.class);

	/**
	 * Create error download pack.
	 *
	 * @param message
	 *            Error message.
	 * @return GeneralDownloadPack Instance.
	 */
	public static GeneralDownloadPack createErrorDownloadPack(String message) {
		GeneralDownloadPack downloadPack = new GeneralDownloadPack();

		downloadPack.setOutputFileName(ERROR_FILE_NAME);

		List<IGeneralDownload> files = prepareErrorFile(message);
		downloadPack.setDownloadDTOs(files);

		return downloadPack;
	}

	/**
	 * In case of only one file in the list - returns it. A zip containing a
	 * single file is replaced by that file.
	 * 
	 * @param downloadPackEntries
	 *            Input zip list.
	 * @return Single zip entry.
	 */
	private static IGeneralZipEntry getSimpleFile(List<IGeneralZipEntry> downloadPackEntries) throws IOException {
		IGeneralZipEntry simpleFile = null;

		// Zero or several entries leave the result null, which sends process on to its other
		// branches.
		if (ArrayUtils.isSize1(downloadPackEntries)) {
			final IGeneralZipEntry downloadPackEntry = downloadPackEntries.get(0);
			boolean isZipFile = ZipUtils.isZipFile(downloadPackEntry.getFileName());

			// A file-backed zip holding exactly one file is replaced by that inner file, placed
			// next to the zip under the zip's name with one extension removed; a zip with more
			// files leaves the result null, so process streams the zip as it is.
			if (isZipFile && downloadPackEntry instanceof FileZipEntry) {
				FileZipEntry fileZipEntry = (FileZipEntry) downloadPackEntry;
				if (Zip64Utils.isOneFile(downloadPackEntry::getInputStream)) {
					String noZipFileName = FileExtensionsUtils.removeOneExtension(fileZipEntry.getFile().getName());
					File noZipFile = new File(fileZipEntry.getFile().getParent(), noZipFileName);
					// A regular file already at that path is reused; otherwise the zip is
					// extracted and the first extracted file is used under its real name.
					if (!noZipFile.exists() || noZipFile.isDirectory()) {
						logger.info("Unpacking: " + fileZipEntry.getFile().getAbsolutePath());
						List<File> files = Zip64Utils.unzipFile(fileZipEntry.getFile(), noZipFile);
						noZipFile = files.get(0);
						noZipFileName = noZipFile.getName();
					} else {
						// For a reused file, the download name comes from FileUtils.getFileName
						// applied to the path of the zip's first entry.
						String relativePathForFileInZip = Zip64Utils.getEntryName(downloadPackEntry.getInputStream(), 0);
						noZipFileName = FileUtils.getFileName(relativePathForFileInZip);
					}

					simpleFile = new FileZipEntry(noZipFileName, noZipFile, "Cannot open file!", false);
				}
			} else if (isZipFile && downloadPackEntry instanceof ZippedFileDownloadTO
					&& Zip64Utils.isOneFile(downloadPackEntry::getInputStream)) {
				// A one-file zip held in a ZippedFileDownloadTO is wrapped rather than unpacked to
				// disk.
				simpleFile = new SingleFileNestedZip64DownloadTO((ZippedFileDownloadTO) downloadPackEntry);
			} else {
				// Every other single entry, including a non-file zip with several files, is served
				// as the entry itself, so this branch never yields null.
				simpleFile = getSimpleFile(downloadPackEntry);
			}
		}

		return simpleFile;
	}

	/**
	 * Zip download pack and create result stream.
	 * 
	 * @param downloadPack
	 *            GeneralDownloadPack Instance.
	 * @param client
	 *            Client.
	 * @return Output file name and input stream.
	 * @throws IOException
	 *             IO exception.
	 */
	public static OutputFileDetails process(GeneralDownloadPack downloadPack, String client) throws IOException {
		String outputFileName;
		InputStream inputStream;

		List<IGeneralZipEntry> downloadPackEntries = downloadPack.obtainZipEntryTOs();
		// Simple files are only tried when the pack asks for them; otherwise, as the tests show,
		// even a lone 'download_error.txt' entry is zipped.
		IGeneralZipEntry simpleFile = (downloadPack.isDownloadSimpleFiles()) ? getSimpleFile(downloadPackEntries)
				: null;
		if (simpleFile != null) {
			outputFileName = simpleFile.getFileName();
			inputStream = simpleFile.getInputStream();
		} else if (downloadPackEntries.size() != 1 || (!ZipWebappUtils.isZipFile(downloadPackEntries.get(0).getFileName())
				&& !ZipUtils.isTippFile(downloadPackEntries.get(0).getFileName()))) {
			// Reached for zero or several entries, or for one entry that is neither zip nor TIPP;
			// the tests show 'zipName' becoming 'zipName.zip' and 'download_error.txt' becoming
			// 'download_error.txt.zip'.
			outputFileName = ZipWebappUtils.prepareZipFileName(downloadPack.getOutputFileName());
			final String backupDirectoryPath = prepareBackupDirectoryPath(downloadPack.getBackupDirectoryPath(),
					client);

			// The archive is written to disk first and then read back, so the download is served
			// from the saved file.
			File outputFile = compressAndSaveDownloadFile(downloadPackEntries, backupDirectoryPath, outputFileName);
			if (outputFile == null) {
				throw new IOException("Download archive could not be created in backup directory: " + backupDirectoryPath);
			}
			inputStream = new XTMFileInputStream(outputFile);
		} else {
			// A single zip or TIPP entry is already an archive and is streamed without repacking.
			IGeneralZipEntry zipEntry = downloadPackEntries.get(0);
			outputFileName = ZipWebappUtils.obtainZipFileName(zipEntry);
			inputStream = zipEntry.getInputStream();
		}

		return new OutputFileDetails(outputFileName, inputStream);
	}

	/**
	 * Prepare path for back up directory. If none is given, the client's
	 * download files directory is used.
	 * 
	 * @return Path for back up directory or null if it has not been possible to.
	 */
	private static String prepareBackupDirectoryPath(String backupDirectoryPath, String client) {
		String result = backupDirectoryPath;
		// A pack without a path falls back to the client's download directory; a failure there is
		// logged and the original empty or null value is returned.
		if (TextUtils.isEmpty(result)) {
			try {
				FileClientService fileProjectService = new FileClientService(client);
				result = fileProjectService.getDownloadFilesDirectoryPath().getAbsolutePath();
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
			}
		}
		return result;
	}

	/**
	 * Compress download files to zip file. An IOException is logged.
	 * 
	 * @param entries
	 *            the download files.
	 * @param outputDirectoryPath
	 *            the path of folder which will contain all the downloads files.
	 * @param outputFileName
	 *            the name of the zip file result.
	 * @return Zip file, or null if there is no output directory or it could not be created.
	 */
	private static File compressAndSaveDownloadFile(List<IGeneralZipEntry> entries, String outputDirectoryPath, String outputFileName) {
		File outputFile = null;
		if (outputDirectoryPath != null) {
			try {
				// Slashes and backslashes become '-' so the name cannot point into a subdirectory:
				// a/b\c.zip is saved as a-b-c.zip. The second pattern is the regex for one
				// backslash.
				outputFileName = outputFileName.replaceAll("/", "-");
				outputFileName = outputFileName.replaceAll("\\\\", "-");
				File outputDirectory = new File(outputDirectoryPath);
				outputDirectory.mkdirs();

				outputFile = new File(outputDirectoryPath + File.separator + outputFileName);
				// With no entries, a zero-byte file is created instead of an archive.
				if (entries.isEmpty()) {
					outputFile.createNewFile();
				} else {
					ZipWebappUtils.zipFiles(entries, outputFile);
				}
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				outputFile = null;
			}
		}
		return outputFile;
	}

	/**
	 * Write input stream to output stream for file download. Close streams
	 * 
	 * @param inputStream
	 *            Input stream.
	 * @param outputStream
	 *            Output stream.
	 * 
	 * @throws IOException
	 *             Write stream was not successful.
	 */
	public static void writeToOutputStream(InputStream inputStream, OutputStream outputStream) throws IOException {
		// The input stream is closed here, so callers must not reuse the stream from
		// OutputFileDetails afterwards; the output is flushed before it is closed.
		try {
			try {
				IOUtils.copy(inputStream, outputStream);
				outputStream.flush();
			} finally {
				// close input stream
				inputStream.close();
			}
		} finally {
			outputStream.close();
		}
	}

	/**
	 * Set filename if simple file is a actually a file.
	 * 
	 * @param entry
	 *            Simple file.
	 * @return Simple file; with set filename if possible.
	 */
	private static IGeneralZipEntry getSimpleFile(IGeneralZipEntry entry) {
		// Returns the same object it was given; for a FileDownloadTO it changes that object's
		// entry name in place, preferring the original file name and otherwise using the name of
		// the file on disk.
		IGeneralZipEntry simpleFile = entry;
		if (entry instanceof FileDownloadTO) {
			try {
				FileDownloadTO fileDownloadTO = (FileDownloadTO) entry;
				String originalFileName = fileDownloadTO.getOriginalFileName();
				String fileName = (!TextUtils.isEmpty(originalFileName)) ? fileDownloadTO.getOriginalFileName()
						: fileDownloadTO.getFile().getName();
				((FileDownloadTO) simpleFile).setEntryFileName(fileName);
			} catch (ClassCastException e) {
				// Simple file is not a file.
				logger.warn("Simple file is not a FileDownloadTO, cannot set filename!");
			}
		}

		return simpleFile;
	}

	/**
	 * Prepare task download for error file.
	 * 
	 * @param message
	 *            Message.
	 * @return Task DownloadTO.
	 */
	private static List<IGeneralDownload> prepareErrorFile(String message) {
		final StringBuilder builder = new StringBuilder();
		final IDataFormatter dataFormatter = SimpleDataFormatter.buildDefault();

		// Produces text of the form '<date and time> - message', formatted by
		// SimpleDataFormatter's default, and wraps it as a single entry named ERROR_FILE_NAME.
		builder.append(dataFormatter.formatSystemDateWithTime(new Date()));
		builder.append(" - ");
		builder.append(message);

		return GeneralDownloadPack.createOneDownloadTOList(ERROR_FILE_NAME, builder.toString());
	}

	/*
	 * Output file name and its content stream.
	 */
	static class OutputFileDetails {
		private String fileName;
		private InputStream inputStream;

		/**
		 * Private, so only GeneralDownloadServletUtils creates instances; whoever reads
		 * inputStream is responsible for closing it.
		 */
		private OutputFileDetails(String fileName, InputStream inputStream) {
			this.fileName = fileName;
			this.inputStream = inputStream;
		}

		String getFileName() {
			return fileName;
		}

		InputStream getInputStream() {
			return inputStream;
		}
	}
}
