/*
 * Builds and reads zip archives with two libraries. Commons Compress streams write archives one
 * entry at a time, with zip64 forced or used as needed, and read archives in order. zip4j handles
 * the password (AES-256) paths, header lookups and single-entry streams. The writers walk a
 * directory or a list, put one entry per file, copy its bytes and close that entry before the next
 * one. Extraction checks every entry name against the destination with resolveEntryInsideDirectory
 * before writing anything. Name listing passes each entry to an IZipEntryProcessor in
 * traverseZipEntries, which stops when the processor returns true.
 */
package com.calrario.common.zip;

import com.google.common.collect.Lists;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.functionalinterfaces.SupplierExcGeneric;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.common.zip.utils.GetAllZipEntriesNamesProcessor;
import com.calrario.common.zip.utils.GetNthZipEntryName;
import com.calrario.common.zip.utils.IZipEntryProcessor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.zip.Zip64Mode;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.io.FileUtils;

/**
 * Utils for zip64 files.
 */
public class Zip64Utils {

	/**
	 * Zip all files recursively including their directory structure.
	 * 
	 * @param directory
	 *            folder to zip as first directory
	 * @param outputFile
	 *            zipped output
	 * @param fileNamesToSkip
	 *            file names to exclude
	 * @throws IOException
	 */
	public static void zipAllFilesInDirectory(final File directory, final File outputFile, final Set<String> fileNamesToSkip)
			throws IOException {

		// Zip64 extensions are forced for every entry, so even a tiny archive carries zip64
		// fields. BEST_SPEED trades compression ratio for speed.
		final ZipArchiveOutputStream zipStream = new ZipArchiveOutputStream(outputFile);
		zipStream.setLevel(Deflater.BEST_SPEED);
		zipStream.setUseZip64(Zip64Mode.Always);

		XTMFileInputStream fis = null;
		try {
			final Iterator<File> filesIterator = FileUtils.iterateFiles(directory, null, true);

			while (filesIterator.hasNext()) {
				final File file = filesIterator.next();

				final String name = FilePathUtils.getRelativePath(directory, file);

				// The skip set is checked against the same relative path that becomes the entry
				// name. So aa/b.txt in the set excludes only that file, not every b.txt, and a
				// null set skips nothing.
				if (file.exists() && (fileNamesToSkip == null || !fileNamesToSkip.contains(name))) {
					fis = new XTMFileInputStream(file);

					final ZipArchiveEntry zipEntry = new ZipArchiveEntry(name);
					zipStream.putArchiveEntry(zipEntry);
					// The entry is closed even when copying fails, so the stream is never left
					// with an open entry, and the source stream is closed after each file.
					try {
						StreamUtils.copy(fis, zipStream);
					} finally {
						StreamUtils.closeCloseable(fis);
						zipStream.closeArchiveEntry();
					}

				}
			}
		} finally {
			// Closing fis again covers an exception thrown after it was opened but before the
			// inner try, for example from putArchiveEntry.
			StreamUtils.closeCloseable(fis);
			StreamUtils.closeCloseable(zipStream);
			StreamUtils.flush(zipStream);
		}
	}

	/**
	 * 
	 * @param fileNamesToSkip
	 *            only top files entries will be taken into account.
	 * @throws ZipException
	 * @throws TextUtilsException
	 * @throws IOException
	 */
	public static void zipAllFilesInDirectory(final File directory, final File outputFile, final Set<String> fileNamesToSkip,
			final String password) throws ZipException, TextUtilsException, IOException {

		// The old file is deleted first so that zip4j writes a new archive instead of adding
		// entries to an existing one.
		if (outputFile.exists()) {
			FileUtils.deleteQuietly(outputFile);
		}

		final ZipFile zipArchive = new ZipFile(outputFile);

		final ZipParameters parameters = new ZipParameters();
		parameters.setCompressionLevel(3);

		// With a password, every added file is AES-256 encrypted with it. A null password leaves
		// the archive unencrypted.
		if (password == null) {
			parameters.setEncryptFiles(false);
		} else {
			parameters.setEncryptFiles(true);
			parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
			parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
			parameters.setPassword(password);
		}

		// Only the direct children of the directory are listed, so skip names match top-level
		// names only. A child directory goes in whole through addFolder under its own name (for
		// example aa/b.txt), and its subtree is never filtered.
		final Iterator<File> filesIterator = Lists.newArrayList(directory.listFiles()).iterator();

		while (filesIterator.hasNext()) {
			final File file = filesIterator.next();

			final String name = file.getName();

			if (file.exists() && (fileNamesToSkip == null || !fileNamesToSkip.contains(name))) {

				if (file.isFile()) {
					zipArchive.addFile(file, parameters);
				} else if (file.isDirectory()) {
					zipArchive.addFolder(file, parameters);
				}
			}
		}
	}

	/**
	 * Unzips a zip file into the destination directory and returns the unzipped files
	 * 
	 * @throws IOException
	 */
	public static List<File> unzipFile(File zipFile, File destinationDir) throws IOException {

		final List<File> unzippedFiles = new ArrayList<>();

		try (InputStream zipInitialInputStream = new XTMFileInputStream(zipFile);) {

			try (ZipArchiveInputStream zipInStream = new ZipArchiveInputStream(zipInitialInputStream);) {
				ZipArchiveEntry zipEntry = null;

				// Entries are read one after another from the stream. Directories are created, and
				// each file is written by ZipUtils.unzipFileFromEntry; the file is collected only
				// when that call returns non-null.
				while ((zipEntry = zipInStream.getNextZipEntry()) != null) {

					if (zipEntry.isDirectory()) {

						File dir = resolveEntryInsideDirectory(destinationDir, zipEntry.getName());
						dir.mkdirs();
					} else {
						// This call is made only for its check. It throws before anything is
						// written when the name escapes destinationDir, and the returned File is
						// discarded.
						resolveEntryInsideDirectory(destinationDir, zipEntry.getName());
						File unzippedFile = ZipUtils.unzipFileFromEntry(zipInStream, destinationDir, zipEntry.getName());
						if (unzippedFile != null) {
							unzippedFiles.add(unzippedFile);
						}
					}
				}
			}
		}

		return unzippedFiles;

	}

	/**
	 * Rejects entry names that would land outside destinationDir. Both paths are normalized and
	 * compared by name elements with Path.startsWith. With destination /out, the entry ../x
	 * resolves to /x and throws, while a/../b resolves to /out/b and passes; /outside does not
	 * count as inside /out.
	 */
	private static File resolveEntryInsideDirectory(final File destinationDir, final String entryName) throws IOException {
		final File baseDir = destinationDir.getAbsoluteFile();
		final File entryFile = new File(baseDir, entryName);
		final Path basePath = baseDir.toPath().normalize();
		if (!entryFile.toPath().normalize().startsWith(basePath)) {
			throw new IOException("Entry: " + entryName + " is outside of the target directory: " + destinationDir);
		}
		return entryFile;
	}

	/**
	 * A null password takes the stream-based path. Otherwise zip4j reads the central directory,
	 * and the password is applied only if the archive reports encryption.
	 */
	public static void unzipFile(final File zipFile, final File destinationDir, final String password)
			throws IOException, ZipException, TextUtilsException {
		if (password == null) {
			unzipFile(zipFile, destinationDir);
		} else {
			final ZipFile zipArchive = new ZipFile(zipFile);
			if (zipArchive.isEncrypted()) {
				zipArchive.setPassword(password);
			}

			// Every header name is checked before extractAll, so a single escaping name aborts the
			// whole extraction with nothing written.
			for (Object header : zipArchive.getFileHeaders()) {
				resolveEntryInsideDirectory(destinationDir, ((FileHeader) header).getFileName());
			}

			zipArchive.extractAll(destinationDir.getAbsolutePath());
		}
	}

	/**
	 * Each File is wrapped so that zipFileEntries can treat files and other sources alike through
	 * IGeneralZipEntry.
	 */
	public static void zipFiles(final List<File> filesToZip, final File outputFile, final boolean forceZip64Method)
			throws IOException {

		final List<IGeneralZipEntry> filesEntries = new ArrayList<>();

		for (File file : filesToZip) {
			filesEntries.add(new FileCompresableWrapper(file));
		}

		zipFileEntries(filesEntries, outputFile, forceZip64Method);
	}

	public static void zipFileEntries(final List<IGeneralZipEntry> fileEntries, final File outputFile, final boolean forceZip64Method)
			throws IOException {

		final ZipArchiveOutputStream zipStream = new ZipArchiveOutputStream(outputFile);
		zipStream.setLevel(Deflater.BEST_SPEED);

		// Always forces zip64 fields on every entry. AsNeeded adds them only where sizes or entry
		// counts require them.
		if (forceZip64Method) {
			zipStream.setUseZip64(Zip64Mode.Always);
		} else {
			zipStream.setUseZip64(Zip64Mode.AsNeeded);
		}

		InputStream input = null;

		try {

			// A null list still closes the stream normally, which produces an archive with no
			// entries.
			if (fileEntries != null) {

				for (IGeneralZipEntry fileEntry : fileEntries) {
					final ZipArchiveEntry zipEntry = new ZipArchiveEntry(fileEntry.getFileName());
					zipStream.putArchiveEntry(zipEntry);

					// Each entry's stream is opened only after its header is put, and closed
					// before the next entry starts. If a copy fails, input still holds that
					// stream, so the finally block closes it.
					input = fileEntry.getInputStream();

					StreamUtils.copy(input, zipStream);

					StreamUtils.closeCloseable(input);

					zipStream.closeArchiveEntry();
				}
			}
		} finally {
			StreamUtils.closeCloseable(input);
			StreamUtils.closeCloseable(zipStream);
			StreamUtils.flush(zipStream);
		}
	}

	public static void zipDirectoryInUTF8Encoding(final File directory, final File outputFile) throws IOException {

		final ZipArchiveOutputStream zipStream = new ZipArchiveOutputStream(outputFile);

		// Names are written as UTF-8 with the language encoding flag set, and Unicode extra fields
		// are added to every entry, so readers that ignore the flag can still recover the names.
		zipStream.setEncoding("UTF-8");
		zipStream.setFallbackToUTF8(true);
		zipStream.setUseLanguageEncodingFlag(true);
		zipStream.setCreateUnicodeExtraFields(ZipArchiveOutputStream.UnicodeExtraFieldPolicy.ALWAYS);

		XTMFileInputStream fis = null;
		try {
			final Iterator<File> filesIterator = FileUtils.iterateFiles(directory, null, true);

			while (filesIterator.hasNext()) {
				final File file = filesIterator.next();

				final String name = FilePathUtils.getRelativePath(directory, file);

				// createArchiveEntry builds the entry from the File itself and the given relative
				// name. Unlike the other writers, no skip set or existence check applies here.
				final ArchiveEntry zipEntry = zipStream.createArchiveEntry(file, name);
				zipStream.putArchiveEntry(zipEntry);

				fis = new XTMFileInputStream(file);

				StreamUtils.copy(fis, zipStream);

				StreamUtils.closeCloseable(fis);
				zipStream.closeArchiveEntry();
			}
		} finally {
			StreamUtils.closeCloseable(fis);
			StreamUtils.closeCloseable(zipStream);
			StreamUtils.flush(zipStream);
		}

	}

	/**
	 * Returns true only when exactly one non-directory entry exists: the first file sets the flag,
	 * and a second one clears it and stops the reading. Directories are ignored, so an archive
	 * holding dir/ and dir/a.txt gives true, and an empty archive gives false. The supplier is
	 * called once, and its stream is closed along with the reader.
	 */
	public static boolean isOneFile(SupplierExcGeneric<InputStream, IOException> zipInitialInputStream) throws IOException {
		boolean oneFile = false;
		try (ZipArchiveInputStream zf = new ZipArchiveInputStream(zipInitialInputStream.get())) {
			ZipArchiveEntry zipEntry;

			while ((zipEntry = zf.getNextZipEntry()) != null) {

				if (!zipEntry.isDirectory()) {
					if (oneFile) {
						oneFile = false;
						break;
					} else {
						oneFile = true;
					}
				}
			}
		}
		return oneFile;
	}

	
	/**
	 * Returns entry name nth zip entry name from a zip archive. first entry numbered as 0.
	 * 
	 * @param zipInitialInputStream
	 * @param number
	 * @return could be null if not found. Not found case means there is no zip entries or less entries than number
	 * @throws IOException
	 */
	public static String getEntryName(final InputStream zipInitialInputStream, int number) throws IOException {

		String entryName = null;

		// The processor receives entries in stream order and keeps the name once it is found.
		// traverseZipEntries stops as soon as process returns true.
		GetNthZipEntryName zipEntriesProcessor = new GetNthZipEntryName(number);
		traverseZipEntries(zipInitialInputStream, zipEntriesProcessor);
		entryName = zipEntriesProcessor.getEntryName();

		return entryName;

	}
	
	/**
	 * Returns all entries names from a zip archive.
	 * 
	 * @param zipInitialInputStream
	 * @return could be empty if no zip entries
	 * @throws IOException
	 */
	public static String[] getEntriesNames(final InputStream zipInitialInputStream) throws IOException {

		String[] entriesNames = null;

		// The processor gathers every entry name during a full traversal and is queried only after
		// the traversal ends.
		GetAllZipEntriesNamesProcessor zipEntriesProcessor = new GetAllZipEntriesNamesProcessor();
		traverseZipEntries(zipInitialInputStream, zipEntriesProcessor);
		entriesNames = zipEntriesProcessor.getEntriesNames();

		return entriesNames;

	}
	
	
	/**
	 * Returns all entries names in a zip archive. 
	 * 
	 * @param zipFile
	 * @throws IOException
	 */
	public static String[] getEntriesNames(File zipFile) throws IOException {

		
		// The file stream is closed by the try block once traversal ends, including on failure.
		try (InputStream inputStream = Files.newInputStream(zipFile.toPath(), StandardOpenOption.READ)) {
			
			return getEntriesNames(inputStream);
			
		}

	}

	/**
	 * Reads local entry headers in order without extracting any data. The loop tests shouldStop
	 * before fetching, so no entry after the stopping one is read. Closing zf also closes the
	 * caller's stream.
	 */
	private static void traverseZipEntries(final InputStream zipInputStream,
			final IZipEntryProcessor entriesProcessor) throws IOException {

		ZipArchiveInputStream zf = new ZipArchiveInputStream(zipInputStream);

		ZipEntry zipEntry = null;
		boolean shouldStop = false; // the processor returns true to stop the traversal

		while (!shouldStop && ((zipEntry = zf.getNextZipEntry()) != null)) {
			shouldStop = entriesProcessor.process(zipEntry);

		}

		zf.close();

	}

	/**
	 * 
	 * @param directory
	 * @param outputFile
	 * @param filePatterns
	 *            filePatterns match also sub directories like {@code .*.txt} would match also test/test/t.txt
	 * @param directoryToSkip
	 *            directoryToSkip files will be skipped only if matched, pattern like .*.txt will be ignored
	 * @throws IOException
	 */
	public static void zipFilesInDirectory(File directory, File outputFile, Set<String> filePatterns, Set<String> directoryToSkip)
			throws IOException {

		final ZipArchiveOutputStream zipStream = new ZipArchiveOutputStream(outputFile);

		zipStream.setLevel(Deflater.BEST_SPEED);
		zipStream.setUseZip64(Zip64Mode.Always);

		XTMFileInputStream fis = null;
		try {
			// FilePatternVisitor collects the matching files during walkFileTree. The entries are
			// written afterwards from its result set, each named relative to directory.
			FilePatternVisitor fileVisitor = new FilePatternVisitor(filePatterns, directoryToSkip);

			Path pathDirectory = Paths.get(directory.getAbsolutePath());
			Files.walkFileTree(pathDirectory, fileVisitor);
			final Set<File> resultFiles = fileVisitor.getResultFiles();
			for (File file : resultFiles) {
				final String name = FilePathUtils.getRelativePath(directory, file);

				if (!file.exists()) {
					continue;
				}
				fis = new XTMFileInputStream(file);

				final ZipArchiveEntry zipEntry = new ZipArchiveEntry(name);
				zipStream.putArchiveEntry(zipEntry);
				try {
					StreamUtils.copy(fis, zipStream);
				} finally {
					StreamUtils.closeCloseable(fis);
					zipStream.closeArchiveEntry();
				}

			}
		} finally {
			StreamUtils.closeCloseable(fis);
			StreamUtils.closeCloseable(zipStream);
			StreamUtils.flush(zipStream);
		}

	}

	public static InputStream getZipEntryInputStream(File archiveFile, String entryName, String password) throws IOException {
		try {

			// zip4j finds the entry by name in the central directory. The password is applied only
			// when it is non-empty and the archive is encrypted.
			final ZipFile zipArchive = new ZipFile(archiveFile);

			if (TextUtils.isNotEmpty(password) && zipArchive.isEncrypted()) {
				zipArchive.setPassword(password);
			}

			FileHeader fileHeader = zipArchive.getFileHeader(entryName);
			// This IOException is caught by the handler below and wrapped, so callers always get
			// the generic message with this one as the cause.
			if (fileHeader == null) {
				throw new IOException("Entry: " + entryName + " does not exist in:" + archiveFile);
			}
			final ZipInputStream zipInputStream = zipArchive.getInputStream(fileHeader);	

			// The wrapper makes close() call close(true) on the zip4j stream, which skips its CRC
			// check.
			final InputStream inputStream = new ZipInputStreamSkippingCrcCheckOnClose(zipInputStream);

			return inputStream;
		} catch (Exception exception) {
			throw new IOException("Cannot obtain zip64 entry input stream, file:" + archiveFile + ", entryName: " + entryName,
					exception);
		}
	}
	
	/**
	 * Reads the compressed size from the entry's header without opening its data. Errors are
	 * wrapped the same way as in getZipEntryInputStream, including the missing-entry case.
	 */
	public static long getCompressedEntrySize(File archiveFile, String entryName, String password) throws IOException {
		try {

			final ZipFile zipArchive = new ZipFile(archiveFile);

			if (TextUtils.isNotEmpty(password) && zipArchive.isEncrypted()) {
				zipArchive.setPassword(password);
			}

			FileHeader fileHeader = zipArchive.getFileHeader(entryName);
			if (fileHeader == null) {
				throw new IOException("Entry: " + entryName + " does not exist in:" + archiveFile);
			}
			
			long compressedSize = fileHeader.getCompressedSize();

			return compressedSize;
		} catch (Exception exception) {
			throw new IOException("Cannot obtain zip64 entry input stream, file:" + archiveFile + ", entryName: " + entryName,
					exception);
		}
	}
	
	/**
	 * Remove entries not existing in zip file
	 * 
	 * @throws IOException
	 */
	public static void retainOnlyExistingEntries(File archiveFile, Collection<String> entries, String password) throws IOException {
		try {

			final ZipFile zipArchive = new ZipFile(archiveFile);

			if (TextUtils.isNotEmpty(password) && zipArchive.isEncrypted()) {
				zipArchive.setPassword(password);
			}

			// The collection must support removeIf, so an immutable one fails and is wrapped as an
			// IOException. Separators are changed to the system default before lookup, but only
			// the lookup key changes; the collection keeps its original strings. A ZipException
			// during lookup counts as missing, so that name is removed.
			entries.removeIf(entryName -> {

				boolean notExists;

				try {
					entryName = com.calrario.common.file.FileUtils.replaceFileSeparatorsWithSystemDefault(entryName);
					notExists = zipArchive.getFileHeader(entryName) == null;
				} catch (ZipException zipException) {
					notExists = true;
				}

				return notExists;
			});

		} catch (Exception exception) {
			throw new IOException("Cannot check entries existing in zip64 file: " + archiveFile, exception);
		}
	}
	
	/**
	 * Passes every read, skip and mark call through unchanged. Only close differs, calling
	 * close(true) so that zip4j skips its CRC check.
	 */
	private static final class ZipInputStreamSkippingCrcCheckOnClose extends InputStream {
		private final ZipInputStream zipInputStream;

		@Override
		public void close() throws IOException {
			zipInputStream.close(true);
		}

		@Override
		public int read() throws IOException {
			return zipInputStream.read();
		}

		@Override
		public int read(byte[] b) throws IOException {
			return zipInputStream.read(b);
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			return zipInputStream.read(b, off, len);
		}

		@Override
		public long skip(long n) throws IOException {
			return zipInputStream.skip(n);
		}

		@Override
		public int available() throws IOException {
			return zipInputStream.available();
		}

		@Override
		public void mark(int readlimit) {
			zipInputStream.mark(readlimit);
		}

		@Override
		public void reset() throws IOException {
			zipInputStream.reset();
		}

		@Override
		public boolean markSupported() {
			return zipInputStream.markSupported();
		}

		public ZipInputStreamSkippingCrcCheckOnClose(ZipInputStream zipInputStream) {
			this.zipInputStream = zipInputStream;
		}
	}

}
