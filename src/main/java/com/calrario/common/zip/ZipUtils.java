/*
 * Reads, writes and inspects ZIP archives through static helpers built on java.util.zip, plus one
 * extraction through the NIO zip file system. Stream readers walk a ZipInputStream entry by entry
 * and usually skip directory entries, while file readers open a ZipFile and look entries up by
 * name. zipAllFilesInDirectory writes an "indexed" archive: each file is stored under a numbered
 * name, and an index.properties entry maps those names back to relative paths. The ...WithIndex
 * readers and unzipArchiveWithindex translate names back through that index. Extraction checks
 * every target path against the destination, and the charset for entry names is chosen by trying
 * ALLOWED_ZIP_ENCODINGS in order.
 */
package com.calrario.common.zip;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.file.URLUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class ZipUtils {

	/**
	 * Used only where a failure is swallowed: the two quiet size methods and the per-entry errors
	 * of unzipFile(Path, Path).
	 */
	private static XTMLogger logger = new XTMLogger(ZipUtils.class);

	/**
	 * Entry that maps numbered entry names to real relative paths in indexed archives;
	 * zipAllFilesInDirectory writes it after all file entries, and readers skip it when
	 * extracting.
	 */
	private static final String INDEX_PROPERTIES = "index.properties";

	public static final String ZIPDIR = "ZipFiles";
	/**
	 * Copy chunk size in unzipFileFromEntry; the other copy loops allocate their own 1024-byte
	 * arrays.
	 */
	private static final int BUFFER_SIZE = 1024;

	/**
	 * Candidate charsets for entry names, tried in list order by obtainZipEncoding, so UTF-8 is
	 * chosen whenever every name decodes under it.
	 */
	private static final List<String> ALLOWED_ZIP_ENCODINGS = new ArrayList<String>();

	static {
		ALLOWED_ZIP_ENCODINGS.add("UTF-8");
		// CP437 is added only when the runtime supports it, so every listed name can be resolved
		// by Charset.forName.
		if (Charset.isSupported("CP437")) {
			ALLOWED_ZIP_ENCODINGS.add("CP437");
		}

	}

	/**
	 * Case-insensitive extension test only; the file is never opened. "Report.ZIP" gives true and
	 * null gives false.
	 */
	public static boolean isZipFile(String fileName) {
		boolean isZipFile = false;
		if (fileName != null) {
			isZipFile = fileName.toLowerCase(Locale.ROOT).endsWith(".zip");
		}
		return isZipFile;
	}

	public static boolean isTippFile(String fileName) {
		// The short-circuit && returns false for null before toLowerCase is reached.
		boolean isZipFile = (fileName != null) && (fileName.toLowerCase(Locale.ROOT).endsWith(".tipp"));
		return isZipFile;
	}

	public static boolean isZipFile(URL fileURL) {
		boolean isZipFile = false;
		if (fileURL != null) {
			// The URL is reduced to its path by URLUtils, then the string extension test decides.
			String filePath = URLUtils.getPathFromURL(fileURL);
			isZipFile = isZipFile(filePath);
		}

		return isZipFile;
	}

	/**
	 * Consumes the stream to its end to collect the metadata of non-directory entries in archive
	 * order; the caller's stream is left open and owned by the caller.
	 */
	public static ZipEntry[] getEntries(InputStream zipInitialInputStream) throws IOException {

		ArrayList<ZipEntry> entriesList = new ArrayList<ZipEntry>();

		ZipInputStream zf = new ZipInputStream(zipInitialInputStream);

		ZipEntry zipEntry;
		while ((zipEntry = zf.getNextEntry()) != null) {

			if (!zipEntry.isDirectory()) {
				entriesList.add(zipEntry);
			}
		}
		ZipEntry[] entries = new ZipEntry[entriesList.size()];
		entriesList.toArray(entries);
		return entries;
	}

	/**
	 * Returns the decoded content of each non-directory entry, not its name, in archive order,
	 * using convertEntryToString right after each getNextEntry. A TextUtilsException is rethrown
	 * as IOException. Closing the ZipInputStream at the end also closes the caller's stream.
	 */
	public static String[] getEntriesString(InputStream zipInitialInputStream) throws IOException {
		ArrayList<String> entriesList = new ArrayList<String>();

		ZipInputStream zipInStream = new ZipInputStream(zipInitialInputStream);

		ZipEntry currentZipEntry;

		while ((currentZipEntry = zipInStream.getNextEntry()) != null) {

			if (!currentZipEntry.isDirectory()) {
				try {
					String fileContent = convertEntryToString(zipInStream);
					entriesList.add(fileContent);

				} catch (TextUtilsException e) {
					throw new IOException(e);
				}
			}
		}

		zipInStream.close();

		String[] entriesString = new String[entriesList.size()];
		entriesList.toArray(entriesString);

		return entriesString;
	}

	public static List<File> unzipFile(InputStream zipInitialInputStream, File destinationDir) throws IOException {
		// Keeps folder paths and uses the ZipInputStream default charset for names.
		return unzipFile(zipInitialInputStream, destinationDir, true);
	}

	public static List<File> unzipFile(InputStream zipInitialInputStream, File destinationDir, final boolean recreateDirectoryStructure) throws IOException {
		return unzipFile(zipInitialInputStream, destinationDir, recreateDirectoryStructure, null);
	}

	/**
	 * Extracts entries as they are read, so memory use does not depend on archive size. A null or
	 * empty encoding falls back to the ZipInputStream default (UTF-8). When
	 * recreateDirectoryStructure is false, directory entries are ignored and names are flattened,
	 * so two files with the same name in different folders write to the same file, and the later
	 * one wins. Only files that were created or already existed are returned. The input stream is
	 * closed at the end.
	 */
	public static List<File> unzipFile(InputStream zipInitialInputStream, File destinationDir, final boolean recreateDirectoryStructure,
			final String encoding) throws IOException {
		List<File> unzippedFiles = new ArrayList<File>();
		ZipInputStream zipInStream = null;
		if (TextUtils.isNotEmpty(encoding)) {
			// An unknown charset name makes Charset.forName throw before any entry is read.
			zipInStream = new ZipInputStream(zipInitialInputStream, Charset.forName(encoding));
		} else {
			zipInStream = new ZipInputStream(zipInitialInputStream);
		}
		ZipEntry zipEntry;
		while ((zipEntry = zipInStream.getNextEntry()) != null) {
			// Flattening example: "a/b/c.txt" becomes "c.txt" when recreateDirectoryStructure is
			// false.
			String name = recreateDirectoryStructure ? zipEntry.getName() : FilenameUtils.getName(zipEntry.getName());
			if (!zipEntry.isDirectory()) {
				File unzippedFile = unzipFileFromEntry(zipInStream, destinationDir, name);
				if (unzippedFile != null) {
					unzippedFiles.add(unzippedFile);
				}
			} else {
				if (recreateDirectoryStructure) {
					// craeate the dir, as well
					File dir = resolveInsideDirectory(destinationDir, zipEntry.getName());
					dir.mkdirs();
				}
			}
		}
		zipInStream.close();
		return unzippedFiles;
	}

	/**
	 * Must be called while an entry is current (right after getNextEntry). It leaves the stream at
	 * the end of that entry, so the next getNextEntry moves on cleanly.
	 */
	public static String convertEntryToString(ZipInputStream zipInStream) throws IOException, TextUtilsException {
		ByteArrayInputStream stream = extractCurrentZipEntry(zipInStream);
		String fileContent = TextUtils.parseISToString(stream);
		return fileContent;
	}

	/**
	 * Copies the rest of the current entry into memory until read returns -1, so the whole entry
	 * is held in memory at once. The returned stream wraps a byte array and holds no file
	 * resources.
	 */
	public static ByteArrayInputStream extractCurrentZipEntry(ZipInputStream zipInStream) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[BUFFER_SIZE];
		int length;
		while ((length = zipInStream.read(buffer)) > 0) {
			baos.write(buffer, 0, length);
		}

		baos.close();
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		return bais;
	}

	/**
	 * Scans the central directory for an exact, case-sensitive name match and reads only the first
	 * match. Returns null when no entry has that name. The ZipFile is closed by try-with-resources
	 * on every path.
	 */
	public static byte[] readZipEntry(Path zipFilePath, String zipEntryName) throws IOException {
		byte[] bytes = null;
		try (ZipFile zipFile = new ZipFile(zipFilePath.toFile())) {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry zipEntry = entries.nextElement();
				String currentZipEntryName = zipEntry.getName();
				if (zipEntryName.equals(currentZipEntryName)) {
					try (InputStream inputStream = zipFile.getInputStream(zipEntry)) {
						bytes = IOUtils.toByteArray(inputStream);
					}
					break;
				}
			}
		}
		return bytes;
	}



	/**
	 * Rejects entry names that would resolve outside baseDir, such as "../etc/p". Canonical paths
	 * resolve ".." and symbolic links. The separator-terminated prefix stops a sibling such as
	 * "/out2/x" from passing for base "/out". A name that resolves to the base itself is accepted.
	 * A null baseDir is checked against the current working directory.
	 */
	private static File resolveInsideDirectory(File baseDir, String name) throws IOException {
		File file = new File(baseDir, name);
		String basePath = (baseDir != null ? baseDir : new File("")).getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Example: base "/out" and name "../etc/p" give canonical "/etc/p", which equals neither
		// "/out" nor starts with "/out/", so an IOException is thrown.
		if (!filePath.equals(basePath) && !filePath.startsWith(basePrefix)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return file;
	}

	/**
	 * Writes the remaining bytes of the given stream to destinationDir/fileName after the
	 * containment check, and never closes that stream, so a ZipInputStream can be reused for the
	 * next entry. Returns null only when the file could neither be created nor already existed.
	 */
	static File unzipFileFromEntry(InputStream zipInStream, File destinationDir, String fileName) throws IOException {
		File destinationFile = resolveInsideDirectory(destinationDir, fileName);
		// Creates missing parent folders, so "a/b/c.txt" extracts even when no directory entries
		// come before it.
		destinationFile.getParentFile().mkdirs();

		boolean success = destinationFile.createNewFile();

		// createNewFile returns false for an existing file; the exists() check lets such a file be
		// overwritten, because FileOutputStream truncates it.
		if (success || destinationFile.exists()) {
			try (FileOutputStream fos = new FileOutputStream(destinationFile)) {
				byte[] buffer = new byte[BUFFER_SIZE];
				int length;
				while ((length = zipInStream.read(buffer)) > 0) {
					fos.write(buffer, 0, length);
				}
			}
		} else {
			destinationFile = null;
		}

		return destinationFile;
	}

	/**
	 * Returns a fresh ZipInputStream with the number-th entry current, counted from 1 and
	 * including directories, so the next read returns that entry's data. For example, number 2
	 * reads past entry 1 and stops with entry 2 current. A number of 0 or less leaves the stream
	 * before the first entry, and a number past the end leaves it exhausted.
	 */
	public static ZipInputStream setEntryDescriptor(InputStream zipInitialInputStream, int number) throws IOException {
		int num = 0;
		ZipInputStream zf = new ZipInputStream(zipInitialInputStream);
		if (number > 0) {
			while (zf.getNextEntry() != null) {
				num++;
				if (num == number) {
					break;
				}
			}
		}
		return zf;
	}

	/**
	 * Counts from 0 over non-directory entries only: the post-increment compares before adding, so
	 * number 0 matches the first file. Returns null when there are fewer files than that, and
	 * leaves the stream open partway.
	 */
	public static String getEntryName(InputStream zipInitialInputStream, int number) throws IOException {
		String entryName = null;
		int num = 0;

		ZipInputStream zf = new ZipInputStream(zipInitialInputStream);

		ZipEntry zipEntry;
		while ((zipEntry = zf.getNextEntry()) != null) {
			if (!zipEntry.isDirectory()) {
				if (num++ == number) {
					entryName = zipEntry.getName();
					break;
				}
			}
		}
		return entryName;
	}

	/**
	 * Names use the default UTF-8 decoding, and the caller's stream is left open.
	 */
	public static String[] getEntriesNames(InputStream zipInitialInputStream) throws IOException {

		ArrayList<String> entriesList = new ArrayList<String>();

		ZipInputStream zf = new ZipInputStream(zipInitialInputStream);

		ZipEntry zipEntry;

		while ((zipEntry = zf.getNextEntry()) != null) {
			if (!zipEntry.isDirectory()) {
				entriesList.add(zipEntry.getName());
			}
		}

		String[] entriesNames = new String[entriesList.size()];
		entriesList.toArray(entriesNames);

		return entriesNames;
	}

	/**
	 * Opens the file once per candidate charset until one decodes every name, then reads it again
	 * with that charset. A ZipException is thrown when no allowed charset works.
	 */
	public static String[] getEntriesNames(String pathToFile) throws IOException {

		ArrayList<String> entriesList = new ArrayList<String>();
		ZipInputStream zf = null;

		String encoding = obtainZipEncodingRequired(pathToFile);
		try {
			zf = new ZipInputStream(new XTMFileInputStream(new File(pathToFile)), Charset.forName(encoding));
			ZipEntry zipEntry;
			while ((zipEntry = zf.getNextEntry()) != null) {
				if (!zipEntry.isDirectory()) {
					entriesList.add(zipEntry.getName());
				}
			}
			String[] entriesNames = new String[entriesList.size()];
			entriesList.toArray(entriesNames);
			return entriesNames;
		} finally {
			if (zf != null) {
				zf.close();
			}
		}
	}

	/**
	 * Writes a single-entry archive. Closing zipOut finishes the archive and also closes the
	 * caller's output stream, so nothing can be appended afterwards. The source stream is closed
	 * too.
	 */
	public static void zipFile(OutputStream outputStream, String fileName, InputStream inputStream) throws IOException {
		byte[] buf = new byte[BUFFER_SIZE];
		ZipOutputStream zipOut = new ZipOutputStream(outputStream);
		zipOut.putNextEntry(new ZipEntry(fileName));

		int len;
		while ((len = inputStream.read(buf)) > 0) {
			zipOut.write(buf, 0, len);
		}

		zipOut.closeEntry();

		inputStream.close();
		zipOut.close();
	}

	/**
	 * Same single-entry archive from a byte array; the caller's output stream is closed at the
	 * end.
	 */
	public static void zipFile(OutputStream outputStream, String fileName, byte[] bytes) throws IOException {
		ZipOutputStream zipOut = new ZipOutputStream(outputStream);
		zipOut.putNextEntry(new ZipEntry(fileName));
		zipOut.write(bytes, 0, bytes.length);
		zipOut.closeEntry();
		zipOut.close();
	}

	/**
	 * Builds the archive in memory. An empty list returns a zero-byte buffer, not an empty
	 * archive, because no ZipOutputStream is created. Names pass through
	 * replaceFileWindowsCharacters, which turns backslashes into "/". Each source stream is closed
	 * after its copy.
	 */
	public static ByteArrayOutputStream zipFiles(List<IGeneralZipEntry> zipTOs) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		if (zipTOs.size() > 0) {
			byte[] buf = new byte[BUFFER_SIZE];

			ZipOutputStream zipOut = new ZipOutputStream(outputStream);

			for (IGeneralZipEntry zipEntryTO : zipTOs) {
				String fileName = replaceFileWindowsCharacters(zipEntryTO.getFileName());
				fileName = fileName.replace("\\\\", "\\/");
				zipOut.putNextEntry(new ZipEntry(fileName));

				InputStream stream = zipEntryTO.getInputStream();
				int len;
				while ((len = stream.read(buf)) > 0) {
					zipOut.write(buf, 0, len);
				}
				zipOut.closeEntry();
				stream.close();
			}
			zipOut.close();
		}
		return outputStream;
	}

	/**
	 * The output file is always created or truncated. With an empty list it stays at zero bytes,
	 * because no ZipOutputStream is created. Both output streams are handled in the finally block
	 * even when a copy fails.
	 */
	public static void zipFiles(List<? extends IGeneralZipEntry> zipTOs, File outputFile) throws IOException {
		OutputStream outputStream = null;
		ZipOutputStream zipOut = null;

		try {
			outputStream = new FileOutputStream(outputFile);

			if (zipTOs.size() > 0) {
				byte[] buf = new byte[BUFFER_SIZE];

				zipOut = new ZipOutputStream(outputStream);

				for (IGeneralZipEntry zipEntryTO : zipTOs) {

					// Names are cleaned of the characters listed in INCORRECT_FILE_CHARACTERS_EXPR
					// and backslashes become "/", as in the in-memory variant.
					zipOut.putNextEntry(new ZipEntry(replaceFileWindowsCharacters(zipEntryTO.getFileName())));

					InputStream stream = zipEntryTO.getInputStream();
					int len;
					while ((len = stream.read(buf)) > 0) {
						zipOut.write(buf, 0, len);
					}
					zipOut.closeEntry();
					stream.close();
				}
			}
		} finally {
			StreamUtils.closeCloseable(zipOut);
			StreamUtils.flush(outputStream);
			StreamUtils.flush(zipOut);
			StreamUtils.closeCloseable(outputStream);
		}
	}

	/**
	 * Copies the entry's raw content into memory with no ZIP structure or compression. A null
	 * argument gives an empty buffer, and the source stream is closed after copying.
	 */
	public static ByteArrayOutputStream zipEntryIntoOutputStream(IGeneralZipEntry zipTO) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		if (zipTO != null) {

			byte[] buf = new byte[BUFFER_SIZE];

			InputStream stream = zipTO.getInputStream();
			int len;
			while ((len = stream.read(buf)) > 0) {
				outputStream.write(buf, 0, len);
			}

			stream.close();
		}
		return outputStream;
	}

	/**
	 * Walks every regular file below directory recursively and stores each under a numbered name,
	 * then writes index.properties mapping numbered names to relative paths. Skipped names are
	 * compared against relative paths exactly as FilePathUtils returns them. Closing zipStream
	 * also closes the caller's stream.
	 */
	public static void zipAllFilesInDirectory(File directory, OutputStream outputStream, Set<String> fileNamesToSkip) throws IOException {
		BufferedOutputStream bufferedStream = new BufferedOutputStream(outputStream);
		ZipOutputStream zipStream = new ZipOutputStream(bufferedStream);
		XTMFileInputStream fis = null;
		Properties filesIndex = new Properties();
		int fileNumber = 0;
		try {
			Iterator<File> filesIterator = FileUtils.iterateFiles(directory, null, true);
			while (filesIterator.hasNext()) {
				File file = filesIterator.next();
				String name = FilePathUtils.getRelativePath(directory, file);
				if (fileNamesToSkip != null && fileNamesToSkip.contains(name)) {
					continue;
				}
				// The counter advances only for files that are not skipped. Example: "docs/a.txt",
				// "img/b.png" and "README" become "0.txt", "1.png" and "2.", because getExtension
				// returns an empty string when there is no extension.
				String encodedName = Integer.toString(fileNumber++) + "." + FilenameUtils.getExtension(name);
				filesIndex.put(encodedName, name);
				ZipEntry zipEntry = new ZipEntry(encodedName);
				zipStream.putNextEntry(zipEntry);
				fis = new XTMFileInputStream(file);
				StreamUtils.copy(fis, zipStream);
				// fis is kept in a field-like local so the finally block can close the last opened
				// file again if copy throws midway.
				StreamUtils.closeCloseable(fis);
				zipStream.closeEntry();
			}
			ZipEntry zipEntry = new ZipEntry(INDEX_PROPERTIES);
			zipStream.putNextEntry(zipEntry);
			// Properties.store writes ISO-8859-1 with escapes and adds a comment line and a
			// timestamp line; unzipArchiveWithindex reads it back with Properties.load.
			filesIndex.store(zipStream, "Index of file names");
			zipStream.closeEntry();
		} finally {
			StreamUtils.closeCloseable(fis);
			StreamUtils.closeCloseable(zipStream);
			StreamUtils.flush(zipStream);
			StreamUtils.flush(bufferedStream);
		}
	}

	public static void zipAllFilesInDirectoryNoIndex(File directory, OutputStream outputStream, Set<String> fileNamesToSkip) throws IOException {
		// No directory-name prefix: entry names are relative to directory itself.
		zipAllFilesInDirectoryNoIndex(directory, outputStream, false, fileNamesToSkip);
	}

	/**
	 * Stores files under their real relative paths, without an index. With includeDirAsFirstEntry,
	 * paths are taken relative to the parent, so the folder name becomes the first segment:
	 * "/w/proj/a.txt" is stored as "proj/a.txt" instead of "a.txt". Skipped names are compared
	 * against these same relative paths.
	 */
	public static void zipAllFilesInDirectoryNoIndex(File directory, OutputStream outputStream, boolean includeDirAsFirstEntry, Set<String> fileNamesToSkip)
			throws IOException {

		BufferedOutputStream bufferedStream = new BufferedOutputStream(outputStream);
		ZipOutputStream zipStream = null;
		XTMFileInputStream fis = null;

		File baseDirectory = includeDirAsFirstEntry ? directory.getParentFile() : directory;
		try {
			Iterator<File> filesIterator = FileUtils.iterateFiles(directory, null, true);
			// When the directory holds no files, no ZipOutputStream is created and no bytes are
			// written.
			if (filesIterator.hasNext()) {
				zipStream = new ZipOutputStream(bufferedStream);
				while (filesIterator.hasNext()) {
					File file = filesIterator.next();
					String name = FilePathUtils.getRelativePath(baseDirectory, file);
					if (fileNamesToSkip != null && fileNamesToSkip.contains(name)) {
						continue;
					}
					ZipEntry zipEntry = new ZipEntry(name);
					zipStream.putNextEntry(zipEntry);
					fis = new XTMFileInputStream(file);
					StreamUtils.copy(fis, zipStream);
					StreamUtils.closeCloseable(fis);
					zipStream.closeEntry();
				}
			}
		} finally {
			StreamUtils.closeCloseable(fis);
			StreamUtils.closeCloseable(zipStream);
			StreamUtils.flush(zipStream);
			StreamUtils.flush(bufferedStream);
		}
	}

	public static void createAZipFileInTheParentDirectory(File directory, String zipFileName) throws IOException {
		// Entries are named relative to directory, without its own name as a prefix.
		createAZipFileInTheParentDirectory(directory, zipFileName, false);

	}

	/**
	 * Writes the archive beside directory, in its parent, so the archive file is not part of the
	 * tree being walked. An existing file with that name is overwritten. The FileOutputStream is
	 * handed to zipAllFilesInDirectoryNoIndex and is closed here once that call returns or throws.
	 */
	public static void createAZipFileInTheParentDirectory(File directory, String zipFileName, boolean includeDirAsFirstEntry) throws IOException {
		File parentDirectory = directory.getParentFile();
		File zipFile = new File(parentDirectory, zipFileName);
		try (OutputStream outputStream = new FileOutputStream(zipFile)) {
			zipAllFilesInDirectoryNoIndex(directory, outputStream, includeDirAsFirstEntry, null);
		}
	}

	/**
	 * Reverses zipAllFilesInDirectory. It loads index.properties first and fails with an
	 * IOException when it is missing. It then writes every other entry to destination under its
	 * indexed relative path through unzipFileFromEntry, which applies the containment check. The
	 * ZipFile is closed in the finally block.
	 */
	public static void unzipArchiveWithindex(File inputFile, File destination) throws ZipException, IOException {
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(inputFile);
			ZipEntry indexZipEntry = zipFile.getEntry(INDEX_PROPERTIES);
			if (indexZipEntry == null) {
				throw new IOException("There is no index.properties in " + inputFile.getAbsoluteFile());
			}

			InputStream inStream = zipFile.getInputStream(indexZipEntry);
			Properties filesIndex = new Properties();
			filesIndex.load(inStream);
			StreamUtils.closeCloseable(inStream);
			Enumeration<ZipEntry> enumeration = (Enumeration<ZipEntry>) zipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry entry = enumeration.nextElement();
				if (!INDEX_PROPERTIES.equals(entry.getName())) {
					// Translates the stored name back to the original path, for example "0.txt" to
					// "docs/a.txt".
					String fileName = (String) filesIndex.get(entry.getName());
					InputStream is = zipFile.getInputStream(entry);
					try {
						unzipFileFromEntry(is, destination, fileName);
					} finally {
						StreamUtils.closeCloseable(is);
					}
				}
			}

		} finally {
			if (zipFile != null) {
				zipFile.close();
			}
		}
	}

	/**
	 * Returns input stream to zip entry within zip file.
	 * 
	 * Zip file has to be created using index.properties - this file contains
	 * map of id's of zip entries and its real file names.
	 * 
	 * @param archiveFile
	 *            zip archive file
	 * 
	 * @param entryToExtractName
	 *            real file name to extract
	 * @return input stream to zip entry
	 * @throws IOException
	 */
	public static InputStream getZipWithIndexEntryInputStream(File archiveFile, String entryToExtractName) throws IOException {

		// Non-null only after a match; the finally block uses this to decide whether to close the
		// ZipFile here or leave it to the returned stream, which closes it when the caller closes
		// that stream.
		DeferredZipFileClosingZipEntryInputStream entryInputStream = null;

		// Both the request and the index values are converted to "/", so "docs\\a.txt" matches an
		// index value written with either separator.
		entryToExtractName = entryToExtractName.replace('\\', '/');

		ZipFile zipFile = new ZipFile(archiveFile);
		try {

			ZipEntry indexEntry = zipFile.getEntry(INDEX_PROPERTIES);
			if (indexEntry == null) {
				throw new IOException("There is no index.properties in " + archiveFile);
			}

			Properties filesIndex = new Properties();

			try (InputStream inputStream = zipFile.getInputStream(indexEntry)) {
				filesIndex.load(inputStream);
			}

			Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry zipEntry = enumeration.nextElement();

				String zipEntryName = zipEntry.getName();
				// index.properties itself and any unindexed entry have no mapping and give null,
				// which never equals the request.
				String realFileName = (String) filesIndex.get(zipEntryName);

				realFileName = realFileName != null ? realFileName.replace('\\', '/') : null;

				if (entryToExtractName.equals(realFileName)) {
					InputStream inputStream = zipFile.getInputStream(zipEntry);
					entryInputStream = new DeferredZipFileClosingZipEntryInputStream(zipFile, inputStream);
					break;
				}
			}
		} catch (Exception e) {
			// Every failure, including the missing-index IOException, is wrapped here, so the
			// original reason is available as the cause.
			throw new IOException("Cannot obtain zip entry input stream, file:" + archiveFile + ", entryName: " + entryToExtractName, e);
		} finally {
			if (entryInputStream == null) {
				// close zip file when opening entry stream wasn't successful...
				zipFile.close();
			}
		}

		if (entryInputStream == null) {
			// Reached only after the finally block has closed the ZipFile, because no wrapper was
			// created.
			throw new IOException("Entry: " + entryToExtractName + " does not exist in the file: " + archiveFile);
		}

		return entryInputStream;
	}

	/**
	 * Returns the compressed size of zip entry.
	 * 
	 * @param archiveFile
	 *            zip archive file
	 * 
	 * @param entryToCheckName
	 *            real file name to extract - needed because uses index.
	 * @return size of compressed entry
	 * @throws IOException
	 */
	public static long getCompressedEntrySizeForZipWithIndex(File archiveFile, String entryToCheckName) throws IOException {
		// A null Long means "not found", kept apart from any real size. Only the index values are
		// converted to "/", so callers must pass names with "/" separators.
		Long compressedEntrySize = null;

		try (ZipFile zipFile = new ZipFile(archiveFile)) {

			ZipEntry indexEntry = zipFile.getEntry(INDEX_PROPERTIES);
			if (indexEntry == null) {
				throw new IOException("There is no index.properties in " + archiveFile);
			}

			Properties filesIndex = new Properties();

			try (InputStream inputStream = zipFile.getInputStream(indexEntry)) {
				filesIndex.load(inputStream);
			}

			Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry zipEntry = enumeration.nextElement();

				String zipEntryName = zipEntry.getName();
				String realFileName = (String) filesIndex.get(zipEntryName);

				realFileName = realFileName != null ? realFileName.replace('\\', '/') : null;

				if (entryToCheckName.equals(realFileName)) {
					compressedEntrySize = zipEntry.getCompressedSize();
					break;
				}
			}
		} catch (Exception e) {
			throw new IOException("Cannot obtain zip entry input stream, file:" + archiveFile + ", entryName: " + entryToCheckName, e);
		}

		if (compressedEntrySize == null) {
			throw new IOException("Entry: " + entryToCheckName + "does not exist in the file: " + archiveFile);
		}
		return compressedEntrySize;
	}

	/**
	 * Any failure to open the file, such as a missing file or data that is not a ZIP archive,
	 * gives false instead of an exception.
	 */
	public static boolean isZipWithIndex(File archiveFile) {
		boolean isZipWithIndex = false;
		try {

			try (ZipFile zipFile = new ZipFile(archiveFile)) {

				ZipEntry indexEntry = zipFile.getEntry(INDEX_PROPERTIES);
				if (indexEntry != null) {
					isZipWithIndex = true;
				}

			}
		} catch (Throwable t) {
			isZipWithIndex = false;
		}
		return isZipWithIndex;
	}

	/**
	 * Removes from the caller's collection, in place, every name whose separator-normalized form
	 * is not an indexed path, so the collection must support removeIf. An archive without
	 * index.properties leaves the collection unchanged. Both sides are converted to the system
	 * separator, so "a/b" and "a\\b" compare equal.
	 */
	public static void retainOnlyExistingEntriesInZipWithIndex(File archiveFile, Collection<String> entries) throws IOException {
		try (ZipFile zipFile = new ZipFile(archiveFile)) {
			ZipEntry indexEntry = zipFile.getEntry(INDEX_PROPERTIES);
			if (indexEntry != null) {
				Properties filesIndex = new Properties();

				try (InputStream inputStream = zipFile.getInputStream(indexEntry)) {
					filesIndex.load(inputStream);
				}

				Set<String> existingEntries = new HashSet<>();
				Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
				while (enumeration.hasMoreElements()) {
					ZipEntry zipEntry = enumeration.nextElement();

					String zipEntryName = zipEntry.getName();
					String realEntryName = (String) filesIndex.get(zipEntryName);
					if (realEntryName != null) {
						existingEntries.add(com.calrario.common.file.FileUtils.replaceFileSeparatorsWithSystemDefault(realEntryName));
					}
				}
				entries.removeIf(entryName -> !existingEntries.contains(com.calrario.common.file.FileUtils.replaceFileSeparatorsWithSystemDefault(entryName)));
			}
		}
	}

	/**
	 * Mutates the caller's collection in place, keeping only names that ZipFile.getEntry finds
	 * after separator conversion; the lookup is exact and case-sensitive.
	 */
	public static void retainOnlyExistingEntries(File archiveFile, Collection<String> entries) throws IOException {
		try (ZipFile zipFile = new ZipFile(archiveFile)) {
			entries.removeIf(entryName -> zipFile.getEntry(entryName.replace('\\', '/')) == null);
		}
	}

	/**
	 * Returns input stream to zip entry within zip file.
	 * 
	 * @param archiveFile
	 *            zip archive file
	 * 
	 * @param entryToExtractName
	 *            file name to extract
	 * @return input stream to zip entry
	 * @throws IOException
	 */
	public static InputStream getZipEntryInputStream(File archiveFile, String entryToExtractName) throws IOException {
		// Same ownership pattern as getZipWithIndexEntryInputStream, but it matches real entry
		// names, with backslashes converted to "/" on both sides. The caller must close the
		// returned stream to release the ZipFile.
		DeferredZipFileClosingZipEntryInputStream entryInputStream = null;

		entryToExtractName = entryToExtractName.replace('\\', '/');

		ZipFile zipFile = new ZipFile(archiveFile);
		try {

			Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
			while (enumeration.hasMoreElements()) {
				ZipEntry zipEntry = enumeration.nextElement();

				String zipEntryName = zipEntry.getName().replace('\\', '/');

				if (entryToExtractName.equals(zipEntryName)) {
					InputStream inputStream = zipFile.getInputStream(zipEntry);
					entryInputStream = new DeferredZipFileClosingZipEntryInputStream(zipFile, inputStream);
					break;
				}
			}
		} catch (Exception e) {
			throw new IOException("Cannot obtain zip entry input stream, file:" + archiveFile + ", entryName: " + entryToExtractName, e);
		} finally {
			if (entryInputStream == null) {
				// close zip file when opening entry stream wasn't successful...
				zipFile.close();
			}
		}

		if (entryInputStream == null) {
			throw new IOException("Entry: " + entryToExtractName + " does not exist in the file: " + archiveFile);
		}

		return entryInputStream;
	}

	/**
	 * Returns the compressed size of the entry.
	 * 
	 * @param archiveFile
	 *            zip archive file
	 * 
	 * @param entryToCheckName
	 *            file name to check
	 * @return size of compressed entry
	 * @throws IOException
	 */
	public static long getCompressedEntrySize(File archiveFile, String entryToCheckName) throws IOException {
		Long compressedEntrySize = null;

		// The request and every entry name are converted to "/" before comparing.
		entryToCheckName = entryToCheckName.replace('\\', '/');

		try {
			ZipFile zipFile = new ZipFile(archiveFile);
			try {

				Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
				while (enumeration.hasMoreElements()) {
					ZipEntry zipEntry = enumeration.nextElement();

					String zipEntryName = zipEntry.getName().replace('\\', '/');

					if (entryToCheckName.equals(zipEntryName)) {
						compressedEntrySize = zipEntry.getCompressedSize();
						break;
					}
				}
			} finally {
				if (zipFile != null) {
					// The ZipFile is closed before the not-found check below, whether or not a
					// match was found.
					zipFile.close();
				}
			}
		} catch (Exception e) {
			throw new IOException("Cannot obtain zip entry input stream, file:" + archiveFile + ", entryName: " + entryToCheckName, e);
		}
		if (compressedEntrySize == null) {
			throw new IOException("Entry: " + entryToCheckName + " does not exist in the file: " + archiveFile);
		}
		return compressedEntrySize;
	}

	/**
	 * Returns 0 after logging a warning on any failure, so 0 can mean either an empty archive or
	 * an unreadable one.
	 */
	public static long obtainUncompressedFileSizeQuietly(File file) {
		long sizeOfAllFiles = 0;
		try {
			sizeOfAllFiles = obtainUncompressedFileSize(file);
		} catch (Exception e) {
			logger.warn("Cannot get size of zip file:" + e.getMessage());
		}
		return sizeOfAllFiles;
	}

	/**
	 * Sums the uncompressed sizes recorded in entry headers without decompressing anything; for
	 * example, entries of 100 and 250 bytes give 350.
	 */
	public static long obtainUncompressedFileSize(File file) throws ZipException, IOException {
		long sizeOfAllFiles = 0;
		List<Tuple<String, Long>> fileSizes = obtainUncompressedZipEntrySizes(file);
		for (Tuple<String, Long> zipEntry : fileSizes) {
			sizeOfAllFiles += zipEntry.getRight();
		}
		return sizeOfAllFiles;
	}

	/**
	 * Returns an empty list after logging a warning when the archive cannot be read.
	 */
	public static List<Tuple<String, Long>> obtainUncompressedZipEntrySizesQuietly(File file) {
		List<Tuple<String, Long>> fileSizes = new ArrayList<Tuple<String, Long>>();
		try {
			fileSizes = obtainUncompressedZipEntrySizes(file);
		} catch (Exception e) {
			logger.warn("Cannot get size of zip file: " + file.getAbsolutePath() + ", error was: " + e.getMessage());
		}
		return fileSizes;
	}

	/**
	 * Picks a charset through obtainZipEncoding, which opens the file once per candidate. It
	 * throws an unchecked IllegalStateException when none works, then lists each entry that does
	 * not end in "/" together with its header size.
	 */
	public static List<Tuple<String, Long>> obtainUncompressedZipEntrySizes(File file) throws IOException {
		List<Tuple<String, Long>> fileSizes = new ArrayList<Tuple<String, Long>>();
		Optional<String> zipEncodingOpt = ZipUtils.obtainZipEncoding(file.getAbsolutePath());
		if (!zipEncodingOpt.isPresent()) {
			throw new IllegalStateException("Can not open zip using allowed encodings, zip file: " + file.getAbsolutePath());
		}

		Charset charset = Charset.forName(zipEncodingOpt.get());

		ZipFile zipFile = new ZipFile(file, charset);
		Enumeration<? extends ZipEntry> en = zipFile.entries();
		while (en.hasMoreElements()) {
			ZipEntry zipEntry = en.nextElement();
			if (!zipEntry.getName().endsWith("/") && !zipEntry.getName().endsWith("\\")) {
				fileSizes.add(new Tuple<String, Long>(zipEntry.getName(), zipEntry.getSize()));
			}
		}
		zipFile.close();
		return fileSizes;
	}

	/**
	 * Adds files below fileToZip recursively, each named parent + "/" + its own name. With a null
	 * or empty parent, the root's own name becomes the first segment: zipping "proj" gives
	 * "proj/a.txt" and "proj/sub/b.txt". Empty folders produce no entry. A null result from
	 * listFiles is skipped silently. The caller owns zos and must finish it.
	 */
	public static void addDirToZipArchive(ZipOutputStream zos, File fileToZip, String parentDirectoryName) throws IOException {
		String zipEntryName = fileToZip.getName();
		if (parentDirectoryName != null && !parentDirectoryName.isEmpty()) {
			zipEntryName = parentDirectoryName + "/" + fileToZip.getName();
		}

		if (fileToZip.isDirectory()) {

			File[] files = fileToZip.listFiles();
			if (files != null) {
				for (File file : files) {
					addDirToZipArchive(zos, file, zipEntryName);
				}
			}
		} else {
			byte[] buffer = new byte[BUFFER_SIZE];
			try (XTMFileInputStream fis = new XTMFileInputStream(fileToZip)) {
				ZipEntry zipEntry = new ZipEntry(zipEntryName);
				zos.putNextEntry(zipEntry);
				int length;
				while ((length = fis.read(buffer)) > 0) {
					zos.write(buffer, 0, length);
				}
				zos.closeEntry();

			}

		}
	}

	/**
	 * Returns true only when exactly one non-directory entry exists, ignoring directory entries,
	 * so "dir/" plus "dir/a.txt" counts as one file. Reading stops at the second file, and the
	 * stream is left open.
	 */
	public static boolean isOneFile(InputStream zipInitialInputStream) throws IOException {
		boolean oneFile = false;
		ZipInputStream zf = new ZipInputStream(zipInitialInputStream);
		ZipEntry zipEntry;

		while ((zipEntry = zf.getNextEntry()) != null) {
			if (!zipEntry.isDirectory()) {
				if (oneFile) {
					oneFile = false;
					break;
				}
				oneFile = true;
			}
		}

		return oneFile;
	}

	public static String replaceFileWindowsCharacters(String text) {
		// Keeps "/" as a path separator.
		return replaceFileWindowsCharacters(text, false);
	}

	/**
	 * Each pattern in INCORRECT_FILE_CHARACTERS_EXPR is applied as a regular expression and its
	 * matches are replaced by "_". With replaceSlash, "/" also becomes "_". This runs before the
	 * backslash step, so a backslash that survives the patterns still ends up as a "/" separator.
	 * The "\\\\" regex matches a single backslash. Null is returned unchanged.
	 */
	public static String replaceFileWindowsCharacters(String text, boolean replaceSlash) {
		if (text != null) {
			for (String winStr : com.calrario.common.file.FileUtils.INCORRECT_FILE_CHARACTERS_EXPR) {
				text = text.replaceAll(winStr, "_");
			}
			if (replaceSlash) {
				text = text.replaceAll("/", "_");
			}
			text = text.replaceAll("\\\\", "/");
		}
		return text;
	}

	/**
	 * Mounts the archive as a zip file system and walks it from the root. Each path is copied to
	 * the same relative path under targetDirPath, which must already exist. The walk is pre-order,
	 * so a directory is created as an empty folder before its files are copied. Directories appear
	 * in the result too. A failing entry, including one that fails the escape check, is logged and
	 * skipped, and the rest still extract.
	 */
	public static List<Path> unzipFile(Path zipFilePath, Path targetDirPath) throws IOException {
		List<Path> unzippedFiles = Lists.newArrayList();
		// The ClassLoader cast selects the newFileSystem(Path, ClassLoader) overload explicitly.
		try (FileSystem zipFS = FileSystems.newFileSystem(zipFilePath, (ClassLoader) null)) {
			Path zipRoot = zipFS.getPath("/");
			try (Stream<Path> walker = Files.walk(zipRoot)) {
				walker.forEach(file -> {
					try {
						if (!Files.isSameFile(zipRoot, file)) {
							// Joins the two strings with a separator; for example, target "/out"
							// and entry "/docs/a.txt" give "/out/docs/a.txt".
							Path targetFile = Paths.get(targetDirPath.toString(), file.toString());
							// normalize resolves ".." by text only, without following links,
							// unlike the canonical-path check in resolveInsideDirectory.
							if (!targetFile.toAbsolutePath().normalize().startsWith(targetDirPath.toAbsolutePath().normalize())) {
								throw new IOException("Zip entry is outside of the target directory: " + file);
							}
							Files.copy(file, targetFile, StandardCopyOption.REPLACE_EXISTING);
							unzippedFiles.add(targetFile);
						}
					} catch (Throwable ex) {
						logger.error(ExceptionUtil.getStackTrace("Cannot unzip file: " + zipFilePath, ex));
					}
				});
			}
		}
		return unzippedFiles;
	}

	/**
	 * True only when the archive has exactly one entry and it is not a directory. Unlike
	 * isOneFile, a directory entry next to a single file gives false.
	 */
	public static boolean isSingleFileInside(String zipPath) throws IOException {
		boolean singleFile = false;
		try (ZipFile zip = new ZipFile(zipPath)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			if (entries.hasMoreElements()) {
				ZipEntry first = entries.nextElement();
				if (!first.isDirectory() && !entries.hasMoreElements()) {
					singleFile = true;
				}
			}
		}
		return singleFile;
	}

	/**
	 * Returns the first allowed charset under which the archive opens and all names decode. Each
	 * attempt opens the whole file. The result is empty when none works, including when the file
	 * is missing.
	 */
	public static Optional<String> obtainZipEncoding(String zipFilePath) {
		// try to find suitable encoding
		Optional<String> result = ALLOWED_ZIP_ENCODINGS.stream().filter(encoding -> canOpenZipWithEncoding(zipFilePath, encoding)).findFirst();
		return result;
	}

	/**
	 * Same search, but the ZipException message lists every charset that was tried.
	 */
	public static String obtainZipEncodingRequired(String zipFilePath) throws ZipException {
		Optional<String> encoding = obtainZipEncoding(zipFilePath);
		if (encoding.isPresent()) {
			return encoding.get();
		} else {
			throw new ZipException("Can not open zip file using allowed extensions, zip file is: " + zipFilePath + ", tried encodings: "
					+ ALLOWED_ZIP_ENCODINGS);
		}
	}

	/**
	 * Names that are malformed under the charset make ZipFile throw while opening or enumerating,
	 * and that counts as failure. Any Throwable, including an unknown charset name or a missing
	 * file, gives false. Every entry is enumerated so that all names are decoded before success is
	 * reported.
	 */
	public static boolean canOpenZipWithEncoding(File file, String encoding) {
		boolean result = true;

		try {
			ZipFile zipFile = new ZipFile(file, Charset.forName(encoding));
			try {
				Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
				while (enumeration.hasMoreElements()) {
					ZipEntry zipEntry = enumeration.nextElement();
					String name = zipEntry.getName();
					if (name == null) {
						result = false;
						break;
					}
				}
			} finally {
				if (zipFile != null) {
					zipFile.close();
				}
			}
		} catch (Throwable t) {
			result = false;
		}

		return result;
	}

	public static boolean canOpenZipWithEncoding(String zipFilePath, String encoding) {
		// The path string is wrapped in a File and checked the same way.
		return canOpenZipWithEncoding(new File(zipFilePath), encoding);
	}

	/**
	 * Keeps the ZipFile open while its entry stream is read, because closing a ZipFile also closes
	 * the streams it handed out. Read, skip, mark and availability calls pass straight through to
	 * the entry stream. Only close() does more: it releases the archive as well.
	 */
	private static final class DeferredZipFileClosingZipEntryInputStream extends InputStream {
		private final ZipFile zipFile;
		private final InputStream entryInputStream;

		/**
		 * The finally block releases the ZipFile even when closing the entry stream throws.
		 */
		@Override
		public void close() throws IOException {
			try {
				entryInputStream.close();
			} finally {
				zipFile.close();
			}
		}

		@Override
		public int read() throws IOException {
			return entryInputStream.read();
		}

		@Override
		public int read(byte[] b) throws IOException {
			return entryInputStream.read(b);
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			return entryInputStream.read(b, off, len);
		}

		@Override
		public long skip(long n) throws IOException {
			return entryInputStream.skip(n);
		}

		@Override
		public int available() throws IOException {
			return entryInputStream.available();
		}

		@Override
		public void mark(int readlimit) {
			entryInputStream.mark(readlimit);
		}

		@Override
		public void reset() throws IOException {
			entryInputStream.reset();
		}

		@Override
		public boolean markSupported() {
			return entryInputStream.markSupported();
		}

		public DeferredZipFileClosingZipEntryInputStream(final ZipFile zipFile, final InputStream entryInputStream) {
			this.zipFile = zipFile;
			this.entryInputStream = entryInputStream;
		}
	}

	/**
	 * Extracts one fixed indexed archive into a fixed local directory through
	 * unzipArchiveWithindex; nothing else in this class calls it.
	 */
	public static void main(String[] args) throws IOException {
		File file = new File("D:/work/Docs/Tasks/2011 06 22 - Sample Client - unsaved transla/Sample Game locale it_IT task 2 old-archive.zip");
		File outFile = new File("D:/work/Docs/Tasks/2011 06 22 - Sample Client - unsaved transla/Sample Game");
		unzipArchiveWithindex(file, outFile);
	}

}
