/*
 * Walks a directory tree with the NIO file visitor and collects every file whose full path matches
 * at least one case-insensitive regex. Whole subtrees of directories named in the skip set are
 * left out. Results build up in a set during the walk and are read with getResultFiles once
 * walking is done.
 */
package com.calrario.common.zip;

import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilePatternVisitor extends SimpleFileVisitor<Path>
{
	private Set<Pattern> filePatterns = Sets.newHashSet();
	private Set<String> directoryToSkip = Sets.newHashSet();
	private Set<File> resultFiles = Sets.newHashSet();

	public FilePatternVisitor(final Set<String> filePattern, final Set<String> directoryToSkip)
	{
		this.directoryToSkip = directoryToSkip;
		filePattern.stream().forEach(fileSkip ->
		{
			// Converts a regex into a regex Pattern instance
			Pattern pattern = Pattern.compile(fileSkip, Pattern.CASE_INSENSITIVE);
			filePatterns.add(pattern);
		});

	}

	@Override
	public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) throws IOException
	{
		// Skips the subtree of a directory whose name is in the skip set.
		FileVisitResult result = FileVisitResult.CONTINUE;
		// Only the last name element is compared, so a skip entry "target" skips every directory
		// called target at any depth.
		if (directoryToSkip.contains(dir.getFileName().toFile().getName()))
		{
			result = FileVisitResult.SKIP_SUBTREE;
		}
		return result;
	}

	@Override
	public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) throws IOException
	{
		// Collects files whose path matches any of the patterns
		FileVisitResult result = FileVisitResult.CONTINUE;

		for (Pattern pattern : filePatterns)
		{
			Matcher matchFile = pattern.matcher(file.toString());
			// find matches anywhere in the path, so a pattern needs its own anchors to match whole
			// names; a file hit by several patterns is still stored once because the result is a
			// set.
			if (matchFile.find())
			{
				resultFiles.add(file.toFile());
			}
		}

		return result;
	}

	public Set<File> getResultFiles()
	{
		return resultFiles;
	}

}
