/*
 * Extracts a zip stream into a directory, holding a FileSystemLock on each file while it is
 * truncated and written. The public overloads all lead into one loop that reads entries in order
 * and picks each target name. File entries go to unzipFileFromEntry, which reads from the same
 * open ZipInputStream, positioned at that entry. Every target must resolve inside the destination,
 * or it is dropped.
 */
package com.calrario.common.zip;

import com.calrario.common.file.lock.FileSystemLock;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FilenameUtils;

/**
 * Zip file utilities basing on zip file system lock.
 */

public class UnZipFileSystemLockUtilsV2
{
	/**
	 * Unzip file.
	 *
	 * @param zipInitialInputStream input zip stream
	 * @param destinationDir destination directory
	 * @param recreateDirectoryStructure recreate directories
	 * @return List<File>
	 * @throws IOException
	 */
	public static List<File> unzipFile(final InputStream zipInitialInputStream, final File destinationDir, final boolean recreateDirectoryStructure) throws IOException
	{
		// Passes no encoding, so entry names are decoded with the ZipInputStream default, and
		// keeps the top folder.
		return unzipFile(zipInitialInputStream, destinationDir, recreateDirectoryStructure, null, false);
	}

	/**
	 * Unzip file.
	 *
	 * @param zipInitialInputStream input zip stream
	 * @param destinationDir destination directory
	 * @param recreateDirectoryStructure recreate directories
	 * @param omitParentDirectory omit parent directory
	 * @return List<File>
	 * @throws IOException
	 */
	public static List<File> unzipFile(final InputStream zipInitialInputStream, final File destinationDir, final boolean recreateDirectoryStructure, final boolean omitParentDirectory)
			throws IOException
	{
		return unzipFile(zipInitialInputStream, destinationDir, recreateDirectoryStructure, null, omitParentDirectory);
	}

	/**
	 * Unzip file.
	 *
	 * @param zipInitialInputStream input zip stream
	 * @param destinationDir destination directory
	 * @param recreateDirectoryStructure recreate directories
	 * @param encoding Encoding of text
	 * @param omitParentDirectory Omit parent directory
	 * @return List<File>
	 * @throws IOException
	 */

	public static List<File> unzipFile(final InputStream zipInitialInputStream, final File destinationDir, final boolean recreateDirectoryStructure, final String encoding,
			final boolean omitParentDirectory) throws IOException
	{
		List<File> unzippedFiles = new ArrayList<>();

		// An empty or null encoding falls back to the ZipInputStream default of UTF-8; an unknown
		// charset name throws from Charset.forName.
		ZipInputStream zipInStream = TextUtils.isNotEmpty(encoding) ?
				new ZipInputStream(zipInitialInputStream, Charset.forName(encoding)) : new ZipInputStream(zipInitialInputStream);

		ZipEntry zipEntry;
		try
		{
		while ((zipEntry = zipInStream.getNextEntry()) != null)
		{
			// strip directories if need
			String name = recreateDirectoryStructure ? zipEntry.getName() : FilenameUtils.getName(zipEntry.getName());

			// The top folder can be dropped only when the layout is kept: "root/a/b.txt" becomes
			// "a/b.txt", while a name without a slash stays as is.
			if (recreateDirectoryStructure && omitParentDirectory)
			{
				int firstBackSlash = name.indexOf('/');
				if (firstBackSlash > -1)
				{
					name = name.substring(firstBackSlash + 1);
				}
			}

			// Flattened extraction of "x/a.txt" and "y/a.txt" writes both to one a.txt, and the
			// later entry wins.
			if (!zipEntry.isDirectory())
			{
				File unzippedFile = unzipFileFromEntry(zipInStream, destinationDir, name);
				if (unzippedFile != null)
					unzippedFiles.add(unzippedFile);
			}
			else
			{
				if (recreateDirectoryStructure)
				{
					File dir = new File(destinationDir, name);
					if (isInsideDirectory(destinationDir, dir))
						dir.mkdirs();
				}
			}
		}
		}
		finally
		{
			// Closing the ZipInputStream also closes the stream the caller passed in.
			zipInStream.close();
		}
		return unzippedFiles;
	}

	/**
	 * Unzip file from zip entry
	 *
	 * @param zipInStream zip input stream
	 * @param destinationDir destination directory
	 * @param fileName fileName
	 * @return Unzipped File | null, if file has been failed or skipped
	 * @throws IOException
	 */
	private static File unzipFileFromEntry(InputStream zipInStream, File destinationDir, String fileName) throws IOException
	{
		File destinationFile = new File(destinationDir, fileName);

		// skip entries that would be written outside the destination directory
		if (!isInsideDirectory(destinationDir, destinationFile))
		{
			return null;
		}

		// Parent folders are made first because createNewFile fails without them.
		destinationFile.getParentFile().mkdirs();
		// An existing file also counts and is overwritten; null is returned only when the file
		// could neither be created nor found.
		boolean success = destinationFile.createNewFile();
		if (success || destinationFile.exists())
		{
			FileSystemLock fsl = FileSystemLock.makeLock(destinationFile);
			RandomAccessFile randomAccessFile = fsl.getLockedFileAsRandomAccess();
			FileChannel randomAccessFileChannel = randomAccessFile.getChannel();

			// Truncating first clears old content, so a shorter new entry leaves no trailing bytes
			// from the previous file.
			randomAccessFileChannel.truncate(0L);
			try (
					OutputStream fos = fsl.getOutputStreamToLockedFile())
			{
				byte[] buffer = new byte[1024];
				int len;
				// read returns -1 at the end of the current entry, so this loop copies exactly one
				// entry.
				while ((len = zipInStream.read(buffer)) > 0)
				{
					fos.write(buffer, 0, len);
				}
			} finally
			{
				// The lock is released even when copying fails.
				fsl.release();
			}
		}
		else
		{
			destinationFile = null;
		}

		return destinationFile;
	}

	/**
	 * Checks that the file resolves to a location below the directory.
	 *
	 * @param directory base directory, the current directory if null
	 * @param file file to check
	 * @return true if the file lies inside the directory
	 * @throws IOException
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException
	{
		File baseDirectory = directory != null ? directory : new File("");
		// Canonical paths resolve ".." and links before comparing, so "../x.txt" is rejected; the
		// added separator stops a sibling "/out2/x" from passing for "/out".
		String directoryPath = baseDirectory.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(directoryPath);
	}

}
