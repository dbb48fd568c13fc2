/*
 * Builds FileZipEntry lists from a whole directory tree, from a loose collection of files, or from
 * a directory filtered to a list of relative paths. Directory entries are named by their path
 * relative to the directory, so the tree layout is kept inside the archive. Loose files use only
 * their base name.
 */
package com.calrario.common.zip;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.calrario.common.file.FilePathUtils;
import com.calrario.common.file.FileRelativeMap;
import com.calrario.common.text.ArrayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileZipEntryUtils
{

	public static List<FileZipEntry> getFileZipEntriesForDirectory(File directory)
	{
		List<FileZipEntry> entries = null;
		// Lists every file recursively with no extension filter; a directory with no files gives
		// null, not an empty list.
		Collection<File> files = FileUtils.listFiles(directory, null, true);

		if (!ArrayUtils.isEmpty(files))
		{
			entries = new ArrayList<FileZipEntry>();
			for (File file : files)
			{
				String relativePath = FilePathUtils.getRelativePath(directory, file);
				FileZipEntry zipEntry = new FileZipEntry(relativePath, file);
				entries.add(zipEntry);
			}
		}

		return entries;
	}

	public static List<FileZipEntry> getFileZipEntriesForFiles(Collection<File> files)
	{
		List<FileZipEntry> entries = Lists.newArrayList();

		for (File file : files)
		{
			// Files with the same base name from different folders get the same entry name, which
			// FileZipEntry treats as equal.
			entries.add(new FileZipEntry(file.getName(), file));
		}

		return entries;
	}

	public static List<FileZipEntry> getFileZipEntriesForDirectory(File directory, List<FileRelativeMap> filterFiles)
	{
		List<FileZipEntry> result = null;
		List<FileZipEntry> entries = getFileZipEntriesForDirectory(directory);

		// entries is null for a directory without files
		if (!ArrayUtils.isEmpty(filterFiles) && entries != null)
		{
			result = Lists.newArrayList();
			for (final FileZipEntry fileZipEntry : entries)
			{
				boolean matchFilter = matchToFilter(filterFiles, fileZipEntry);
				if (matchFilter)
				{
					result.add(fileZipEntry);
				}
			}
		}
		else
		{
			// With no filter list, or no files, the unfiltered result is returned as is, which may
			// be null.
			result = entries;
		}

		return result;
	}

	private static boolean matchToFilter(List<FileRelativeMap> filterFiles, final FileZipEntry fileZipEntry)
	{
		// An entry is kept when any filter item's relative path equals the entry name according to
		// FilePathUtils.equals.
		boolean matchSourceFile = Iterables.any(filterFiles, new Predicate<FileRelativeMap>()
		{
			@Override
			public boolean apply(FileRelativeMap subSourceFile)
			{
				boolean match = false;
				String relativeFileName1 = fileZipEntry.getEntryFileName();
				String relativeFileName2 = subSourceFile.getFileRelative().getFileRelativePath();
				match = FilePathUtils.equals(relativeFileName1, relativeFileName2);

				return match;
			}
		});
		return matchSourceFile;
	}

}
