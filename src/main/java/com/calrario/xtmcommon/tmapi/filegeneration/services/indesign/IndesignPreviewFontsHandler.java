/*
 * Puts the fonts a document needs into a "Document fonts" folder next to the InDesign file.
 * copyFontsFromPreviewDirectory first deletes any existing folder, then gathers font files by file
 * name. It searches the project preview directory first and then each extra fonts directory in
 * list order, copies the fonts in, and reports the source paths to an optional collector. Errors
 * at each step are logged and processing continues, so after a failure the folder may be missing
 * or only partly filled.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;

public class IndesignPreviewFontsHandler {

	private XTMLogger logger = new XTMLogger(IndesignPreviewFontsHandler.class);
	private static final String DOCUMENT_FONTS_DIRECTORY_NAME = "Document fonts";

	/**
	 * Matches on file extension only, ignoring case: .ttf, .ttc and .otf.
	 */
	public static final Predicate<Path> IS_FONT_FILE = path ->
	{
		String fileName = path.getFileName().toString().toLowerCase();
		return fileName.endsWith(".ttf") || fileName.endsWith(".ttc") || fileName.endsWith(".otf");
	};

	private File getDocumentFontsDirectoryForFile(
			File indesignFile)
	{
		return new File(indesignFile.getParent(), DOCUMENT_FONTS_DIRECTORY_NAME);
	}

	public void copyFontsFromPreviewDirectory(
			final File indesignFile,
			final Path projectPreviewDirectory,
			final List<File> fontsDirectories,
			InDesignPreviewFilesCollector previewFilesCollector)
	{
		File documentFontsDirectory = getDocumentFontsDirectoryForFile(indesignFile);
		// Deleting first means fonts from an earlier run never remain, even when no new fonts are
		// found.
		removeDocumentFontsDirectory(documentFontsDirectory);

		Map<String, Path> fontFilesByName = collectFontFiles(projectPreviewDirectory, fontsDirectories);

		// When no fonts are found, no folder is created and the collector is not called.
		if (!fontFilesByName.isEmpty())
		{
			copyAllFontsToDocumentFontsDirectory(fontFilesByName, documentFontsDirectory);

			if (previewFilesCollector != null)
			{
				for (Path fontFile : fontFilesByName.values())
				{
					// The collector receives the original source paths, not the copied files.
					previewFilesCollector.addFontFile(fontFile);
				}
			}
		}
	}

	private void removeDocumentFontsDirectory(File documentFontsDirectory)
	{
		try
		{
			FileUtils.deleteDirectory(documentFontsDirectory);
		}
		catch (IOException e)
		{
			logger.error(ExceptionUtil.getVeryShortStackTrace("Unable to remove Document fonts", e));
		}
	}

	private void copyAllFontsToDocumentFontsDirectory(
			Map<String, Path> fontFilesByName,
			File documentFontsDirectory)
	{
		if (!documentFontsDirectory.exists())
		{
			// The result of mkdirs is not checked; if it fails, each copy then fails and is logged
			// separately.
			documentFontsDirectory.mkdirs();
		}

		for (Map.Entry<String, Path> fontFilesByNameEntry : fontFilesByName.entrySet())
		{
			try
			{
				String fontFileName = fontFilesByNameEntry.getKey();
				Path fontFile = fontFilesByNameEntry.getValue();
				Path documentFontsDirectoryAsPath = documentFontsDirectory.toPath();
				Path destinationFontFile = documentFontsDirectoryAsPath.resolve(fontFileName);
				// REPLACE_EXISTING lets a rerun overwrite existing files, and one failed copy does
				// not stop the others.
				Files.copy(fontFile, destinationFontFile, StandardCopyOption.REPLACE_EXISTING);
			}
			catch (Exception e)
			{
				logger.errorFull("Could not copy font file", e);
			}
		}
	}

	private Map<String, Path> collectFontFiles(
			Path projectPreviewDirectory,
			List<File> fontsDirectories)
	{
		// Keyed by bare file name, so fonts with the same name in different places reduce to the
		// first one found.
		Map<String, Path> fontFilesByName = new HashMap<>();

		addAllNotExistingYetFontFilesFromDirectory(projectPreviewDirectory, fontFilesByName);

		if (fontsDirectories != null)
		{
			for (File fontsDirectoryAsFile : fontsDirectories)
			{
				Path fontsDirectory = fontsDirectoryAsFile.toPath();
				addAllNotExistingYetFontFilesFromDirectory(fontsDirectory, fontFilesByName);
			}
		}

		return fontFilesByName;
	}

	private void addAllNotExistingYetFontFilesFromDirectory(Path fontsDirectory, Map<String, Path> fontFilesByName)
	{
		// Null or missing directories are skipped without logging.
		if (fontsDirectory != null && fontsDirectory.toFile().exists())
		{
			// Files.walk also descends into subdirectories, and try-with-resources closes the
			// stream.
			try (Stream<Path> previewFilesStream = Files.walk(fontsDirectory))
			{
				previewFilesStream
						.filter(IS_FONT_FILE)
						.forEach(
								fontFile ->
								{
									String fontFileName = fontFile.getFileName().toString();
									// Keeps the earliest match, so the preview directory takes
									// priority over the extra directories. For example, if a.ttf
									// exists in both the preview directory and a fonts directory,
									// the preview copy is used.
									if (!fontFilesByName.containsKey(fontFileName))
									{
										fontFilesByName.put(fontFileName, fontFile);
									}
								});
			}
			catch (IOException e)
			{
				logger.errorFull("Could not read fonts directory: " + fontsDirectory, e);
			}
		}
	}

}
