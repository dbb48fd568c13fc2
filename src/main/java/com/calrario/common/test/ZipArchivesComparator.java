/*
 * Compares two ZIP archives entry by entry and returns a text report of every difference, or null
 * when they match. Entries of the original are looked up by name in the created archive and their
 * bytes are compared in 1024-byte chunks. Entries ending in .xlsx, .docx or .pptx are themselves
 * archives, so both copies are saved to disk and compared recursively. Mismatching entries are
 * saved under a "temp" directory beside each archive. When entry sets differ, both archives are
 * unpacked there whole.
 */
package com.calrario.common.test;

import com.calrario.common.stream.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Implementation of comparing ZIP archives.
 */
public enum ZipArchivesComparator implements IFilesComparator {
	/**
	 * The single instance has no fields, so callers can share it.
	 */
	INSTANCE;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String compare(File origArchivePath, File createdArchivePath) {
		// Any failure, checked or not, comes back wrapped in IllegalStateException; a null return
		// means no differences were found.
		try {
			List<String> allMessages = new ArrayList<>();
			compare(origArchivePath, createdArchivePath, allMessages);
			String finalMessage = createFinalMessage(allMessages);
			return finalMessage;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns true when this archive or any nested archive differs, and appends one message per
	 * difference to allMessages.
	 */
	private boolean compare(File origArchivePath, File createdArchivePath, List<String> allMessages) throws IOException {
		boolean isFoundSomeDifferences = false;

		Set<String> processedEntries = new HashSet<>();

		// delete directories for compare targets temporary files if any
		File compareTargetsDir = deleteCompareTargetsDir(origArchivePath);
		// Each archive gets its own work directory, for example /data/a.zip maps to
		// /data/temp/a.zip, cleared before comparing so old output is not mixed in.
		File unpackTargetDir   = deleteCompareTargetsDir(createdArchivePath);

		try (ZipFile origArchive = new ZipFile(origArchivePath);
			 ZipFile createdArchive = new ZipFile(createdArchivePath)) {

			Enumeration<? extends ZipEntry> origArchiveEntries = origArchive.entries();

			while (origArchiveEntries.hasMoreElements()) {
				ZipEntry origArchiveEntry = origArchiveEntries.nextElement();
				String entryName = origArchiveEntry.getName();

				ZipEntry createdArchiveEntry = createdArchive.getEntry(entryName);

				// A missing entry is reported and skipped; it is never added to processedEntries,
				// and the remaining original entries are still compared.
				if (createdArchiveEntry == null) {
					addMessage("Missing ZIP entry in target ZIP archive!",
							   createdArchivePath.getName(), origArchivePath.getName(), "[" + entryName + "]", allMessages);
					isFoundSomeDifferences = true;
					unpackWholeZipArchives(origArchivePath, createdArchivePath, compareTargetsDir, unpackTargetDir);
					continue;
				}

				String createdArchiveEntryName = createdArchiveEntry.getName();

				if (entryName.endsWith(".xlsx") || entryName.endsWith(".docx") || entryName.endsWith(".pptx")) {
					// The entry path is flattened into one file name, for example
					// ppt/embeddings/a.xlsx becomes ppt.embeddings.a.xlsx, with the original copy
					// saved as ppt.embeddings.a.xlsx.orig.
					String createdEntryFileName = createdArchiveEntryName.replaceAll("/", ".");
					File createdEntryFile = new File(compareTargetsDir, createdEntryFileName);
					String origEntryFileName = createdEntryFileName + ".orig";
					File origEntryFile = new File(compareTargetsDir, origEntryFileName);

					// Both copies are written to disk first, because the recursive call below
					// opens archives by File.
					saveIncorrectZipEntries(origArchivePath, createdArchivePath, createdArchiveEntryName, compareTargetsDir, createdEntryFile, origEntryFile);

					// recursively compare the saved embedded ZIP entries
					boolean isFoundSomeDifferencesInEmbeddedFile = compare(origEntryFile, createdEntryFile, allMessages);

					// Saved copies are kept only when something differs, so the work directory
					// ends up holding just the evidence.
					if (isFoundSomeDifferencesInEmbeddedFile) {
						isFoundSomeDifferences = true;
					} else {
						// if no differences found in embedded zip archive delete its saved entry files
						createdEntryFile.delete();
						origEntryFile.delete();
						// if this was the last file then delete compare targets directory
						try (DirectoryStream<Path> files = Files.newDirectoryStream(compareTargetsDir.toPath())) {
							// The directory is removed only once it is empty, so copies kept for
							// other differing entries survive.
							if (!files.iterator().hasNext()) {
								compareTargetsDir.delete();
							}
						}
					}
				} else {
					// A null message means both entry streams held the same bytes.
					String message = compareStreams(origArchive.getInputStream(origArchiveEntry), createdArchive.getInputStream(createdArchiveEntry));
					if (message != null) {
						addMessage(message, createdArchivePath.getName(), origArchivePath.getName(), createdArchiveEntryName, allMessages);
						isFoundSomeDifferences = true;

						String createdEntryFileName = createdArchiveEntryName.replaceAll("/", ".");
						File createdEntryFile = new File(compareTargetsDir, createdEntryFileName);
						String origEntryFileName = createdEntryFileName + ".orig";
						File origEntryFile = new File(compareTargetsDir, origEntryFileName);

						saveIncorrectZipEntries(origArchivePath, createdArchivePath, createdArchiveEntryName, compareTargetsDir, createdEntryFile, origEntryFile);
					}
				}
				processedEntries.add(entryName);
			}
		}

		// find unprocessed entries in second ZIP archive, not existing in first (orig) one
		Set<String> notProcessedEntries = findNotProcessedEntriesIn(createdArchivePath, processedEntries);
		// Names in the created archive that were never matched against the original are reported
		// together as one bracketed set.
		if (!notProcessedEntries.isEmpty()) {
			addMessage("Target ZIP archive has more ZIP entries then orig one!",
					   createdArchivePath.getName(), origArchivePath.getName(), "[" + notProcessedEntries + "]", allMessages);
			isFoundSomeDifferences = true;
			unpackWholeZipArchives(origArchivePath, createdArchivePath, compareTargetsDir, unpackTargetDir);
		}

		return isFoundSomeDifferences;
	}

	/**
	 * Opens the archive a second time by path and returns every entry name not in
	 * processedEntries; an empty set means nothing extra.
	 */
	private Set<String> findNotProcessedEntriesIn(File archive, Set<String> processedEntries) throws IOException {
		Set<String> additionalEntries = new HashSet<>();

		ZipFile createdArchiveTemp = new ZipFile(archive);
		try (ZipFile createdArchive = createdArchiveTemp) {
			Enumeration<? extends ZipEntry> entries = createdArchive.entries();
			while (entries.hasMoreElements()) {
				ZipEntry zipEntry = entries.nextElement();
				String entryName = zipEntry.getName();
				if (!processedEntries.contains(entryName)) {
					additionalEntries.add(entryName);
				}
			}
		}

		return additionalEntries;
	}

	/**
	 * Despite its name this also returns the directory path; only its contents and the directory
	 * itself are removed, not the parent temp directory.
	 */
	private File deleteCompareTargetsDir(File origArchivePath) throws IOException {
		File tempDir = new File(origArchivePath.getParentFile(), "temp");
		File compareTargetsDir = new File(tempDir, origArchivePath.getName());

		removeDir(compareTargetsDir);

		return compareTargetsDir;
	}

	/**
	 * cleanDirectory empties the tree first, because File.delete only removes an empty directory.
	 */
	private void removeDir(File dir) throws IOException {
		if (dir.exists()) {
			FileUtils.cleanDirectory(dir);
			dir.delete();
		}
	}

	// Compare Zip entry streams
	private String compareStreams(InputStream origFileIS, InputStream createdFileIS) throws IOException {

		String message = null;

		byte[] sBuffer = new byte[1024];
		byte[] tBuffer = new byte[1024];

		int sLength = 0;
		// Both streams are read in lockstep chunks; the loop ends when the original returns no
		// more bytes.
		while ((sLength = IOUtils.read(origFileIS, sBuffer)) > 0) {
			int tLength = IOUtils.read(createdFileIS, tBuffer);
			if (tLength <= 0) { // target shorter
				message = "Target file is shorter";
				break;
			}
			// Unequal chunk sizes end the comparison at once rather than realigning the streams.
			if (sLength != tLength) {
				message = "Different number of bytes read!";
				break;
			}
			if (!Arrays.equals(sBuffer, tBuffer)) {
				message = "Different file contents!";
				break;
			}
		}

		// This extra read detects target bytes left after the original ran out. It also runs after
		// an early break, so if bytes remain it replaces the earlier message.
		int tLength = createdFileIS.read(tBuffer);
		if (tLength > 0) {
			message = "Target file is longer";
		}

		return message;
	}

	// save zip entry
	private void saveIncorrectZipEntries(File origZipArchivePath, File createdZipArchivePath, String zipEntryName,
										 File compareTargetsDir, File createdEntryFile, File origEntryFile)
			throws IOException, FileNotFoundException {

		OutputStream origEntryOutput = null;
		ZipFile origZipArchive = null, createdZipArchive = null;

		// Both archives are reopened by path and the same entry name is read from each, so the
		// entry must exist in both.
		try {
			origZipArchive = new ZipFile(origZipArchivePath);
			createdZipArchive = new ZipFile(createdZipArchivePath);
			InputStream origArchiveInput = origZipArchive.getInputStream(origZipArchive.getEntry(zipEntryName));
			InputStream createdArchiveInput = createdZipArchive.getInputStream(createdZipArchive.getEntry(zipEntryName));

			// Both output files are checked to lie within compareTargetsDir before anything is
			// created or written.
			checkInsideDir(compareTargetsDir, createdEntryFile.toPath());
			checkInsideDir(compareTargetsDir, origEntryFile.toPath());

			compareTargetsDir.mkdirs();

			// The created copy is written and closed first; the original copy is closed in finally
			// together with both archives.
			OutputStream createdEntryOutput = new FileOutputStream(createdEntryFile);

			StreamUtils.copy(createdArchiveInput, createdEntryOutput);
			StreamUtils.closeCloseable(createdEntryOutput);

			origEntryOutput = new FileOutputStream(origEntryFile);

			StreamUtils.copy(origArchiveInput, origEntryOutput);
		} finally {
			StreamUtils.closeCloseable(origEntryOutput);
			StreamUtils.closeCloseable(origZipArchive);
			StreamUtils.closeCloseable(createdZipArchive);
		}
	}

	/**
	 * The original is unpacked into its own work directory and the created archive into the other,
	 * so the two trees can be compared side by side.
	 */
	private void unpackWholeZipArchives(File origZipArchivePath, File newZipArchivePath,
										File origArchiveDir, File newArchiveDir) throws IOException {
		unpackWholeZipArchive(origZipArchivePath, origArchiveDir);
		unpackWholeZipArchive(newZipArchivePath, newArchiveDir);
	}

	// Unpack ZIP-archive into directory
	private void unpackWholeZipArchive(File zipArchivePath, File archiveDir) throws IOException {
		// The target is emptied first so entries from an earlier unpack do not remain.
		removeDir(archiveDir);

		try (ZipFile origZipArchive = new ZipFile(zipArchivePath)) {
			Enumeration<? extends ZipEntry> entries = origZipArchive.entries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();

				String entryName = entry.getName();
				Path entryPath = Paths.get(entryName);

				Path entryFile = archiveDir.toPath().resolve(entryPath);
				// Every resolved entry path is checked before any directory or file is created for
				// it.
				checkInsideDir(archiveDir, entryFile);

				if (entry.isDirectory()) {
					// if its a directory, create it recursively
					Files.createDirectories(entryFile);
				} else {
					// create directories if need to (files for example can be in sub-folders)
					Files.createDirectories(entryFile.getParent());

					// The entry stream belongs to the open ZipFile and is released when the
					// archive closes.
					InputStream entryInput = origZipArchive.getInputStream(entry);
					try (OutputStream entryOutput = Files.newOutputStream(entryFile)) {
						StreamUtils.copy(entryInput, entryOutput);
					}
				}
			}
		}
	}

	// ensure that the given path lies inside the given directory
	private static void checkInsideDir(File dir, Path file) throws IOException {
		// Both paths are made absolute and normalized before the check. For example, dir /t/d and
		// entry ../x give /t/x, which fails. Path.startsWith compares whole name elements, so
		// /t/dd does not count as inside /t/d.
		Path base = dir.toPath().toAbsolutePath().normalize();
		Path target = file.toAbsolutePath().normalize();
		if (!target.startsWith(base)) {
			throw new IOException("ZIP entry is outside of target directory: " + file);
		}
	}

	// add compare message to common message list
	private void addMessage(String messageText, String createdFileName, String origFileName,
							String zipEntryName, List<String> allMessages) {

		StringBuilder message = new StringBuilder();
		// Produces, for example, "\n---> new file: b.zip, orig file: a.zip, entry name:
		// x.xml\n\tDifferent file contents!".
		message.append("\n---> new file: ").append(createdFileName).append(", orig file: ").append(origFileName);
		if (zipEntryName != null) {
			message.append(", entry name: ").append(zipEntryName);
		}
		message.append("\n\t").append(messageText);

		allMessages.add(message.toString());
	}

	// merge all accumulated compare messages into one final message
	private String createFinalMessage(List<String> allMessages) {
		// Stays null when nothing was recorded, which callers read as no differences.
		String result = null;
		if (!allMessages.isEmpty()) {
			StringBuilder finalMessage = new StringBuilder();
			for (String message : allMessages) {
				finalMessage.append(message);
			}
			// Each message already starts with a newline, so only one closing newline is added.
			finalMessage.append('\n');
			result = finalMessage.toString();
		}
		return result;
	}

	@SuppressWarnings("javadoc")
	public static void main(String[] args) {
		String origFilePath = "c:\\temp\\pptx\\slides_saved.pptx";
		String newFilePath = "c:\\temp\\pptx\\slides.pptx";
		// The first argument replaces the original path and the second replaces the new path; the
		// built-in defaults apply when they are missing.
		if (args.length > 0) {
			origFilePath = args[0];
			if (args.length > 1) {
				newFilePath = args[1];
			}
		}

		IFilesComparator comparator = ZipArchivesComparator.INSTANCE;

		try {
			String messages = comparator.compare(new File(origFilePath), new File(newFilePath));
			// Prints "null" when the archives match.
			System.out.println(messages);
		} catch (TestUtilityException e) {
			throw new RuntimeException(e);
		}
	}
}
