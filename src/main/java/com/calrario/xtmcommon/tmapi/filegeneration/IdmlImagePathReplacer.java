/*
 * Rewrites file: image links inside an IDML package so they point at copies of the images on a
 * remote InDesign server, preferring images stored under a folder named after the target language.
 * The constructor scans up to two local directories once. It keeps each file's path relative to
 * its directory, split into target-language paths and paths outside any language folder.
 * replaceImagePaths opens the IDML archive as a zip file system, parses each spread and story
 * entry, and passes each Link URI to convertImagePath. That method picks the local file whose path
 * shares the longest run of trailing segments with the link, reports it to the optional collector
 * and returns the remote URI.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.file.FileUtils;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.InDesignPreviewFilesCollector;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.httpclient.util.URIUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A class replacing image paths in IDML files with paths which will be possible to
 * use during file generation process.
 *
 */
public class IdmlImagePathReplacer {

	private static final XTMLogger logger = new XTMLogger(IdmlImagePathReplacer.class);

	private final String targetLanguageCode;
	private final InDesignPreviewFilesCollector previewFilesCollector;

	/**
	 * Separates locale image folders from non-locale system preview folders. The kind decides
	 * which remote root a match is mapped to and which collector method receives it.
	 */
	private enum DirectoryKindEnum {
		IMAGES_PREVIEW,
		SYSTEM_PREVIEW
	}

	/**
	 * Both maps hold an entry for a kind only when the constructor received both its local
	 * directory and its remote path, so a kind missing here is never scanned.
	 */
	private final Map<DirectoryKindEnum, String> remotePaths = new HashMap<>();
	private final Map<DirectoryKindEnum, File> localDirectories = new HashMap<>();

	/**
	 * Filled once by prepareLocalFilesLists. Each entry pairs the directory kind with a path
	 * relative to that directory that starts with '/', e.g. '/pl_PL/e/mouse.png'; files added to
	 * the directory later are not seen.
	 */
	private List<Tuple<DirectoryKindEnum, String>> relativePathsForTargetLanguage;
	/**
	 * Files at a directory's top level or under a first folder that is not a language code. This
	 * list is consulted only when no target-language file has the link's file name.
	 */
	private List<Tuple<DirectoryKindEnum, String>> relativePathsWithoutLanguage;

	/**
	 *
	 * @param remoteImagesDirectoryPath path to the directory which will contain images on the remote InDesign server.
	 * @param localImagesDirectory local directory containing all the images possible to use for all languages.
	 * @param targetLanguageCode target language code.
	 * @param previewFilesCollector collector for storing all used images.
	 */
	public IdmlImagePathReplacer(String remoteImagesDirectoryPath, File localImagesDirectory,
			String targetLanguageCode, InDesignPreviewFilesCollector previewFilesCollector) {
		// Registers only the locale images directory; the null system preview arguments leave
		// SYSTEM_PREVIEW out of both maps.
		this(remoteImagesDirectoryPath, localImagesDirectory, null, null, targetLanguageCode, previewFilesCollector);
	}

	/**
	 *
	 * @param remoteImagesDirectoryPath path to the directory which will contain locale images on the remote InDesign server.
	 * @param localImagesDirectory local directory containing all the locale images possible to use for all languages.
	 * @param remoteSystemPreviewPath path to the directory which will contain non-locale images on the remote InDesign server.
	 * @param localSystemPreviewDirectory local directory containing all the non-locale images possible to use for all languages.
	 * @param targetLanguageCode target language code.
	 * @param previewFilesCollector collector for storing all used images.
	 */
	public IdmlImagePathReplacer(String remoteImagesDirectoryPath, File localImagesDirectory,
			String remoteSystemPreviewPath, File localSystemPreviewDirectory,
			String targetLanguageCode, InDesignPreviewFilesCollector previewFilesCollector) {
		this.targetLanguageCode = targetLanguageCode;
		this.previewFilesCollector = previewFilesCollector;

		// A kind is stored only when both values are present, so the later lookups in remotePaths
		// and localDirectories for a matched kind always find an entry.
		if (localImagesDirectory != null && remoteImagesDirectoryPath != null) {
			localDirectories.put(DirectoryKindEnum.IMAGES_PREVIEW, localImagesDirectory);
			remotePaths.put(DirectoryKindEnum.IMAGES_PREVIEW, remoteImagesDirectoryPath);
		}
		if (localSystemPreviewDirectory != null && remoteSystemPreviewPath != null) {
			localDirectories.put(DirectoryKindEnum.SYSTEM_PREVIEW, localSystemPreviewDirectory);
			remotePaths.put(DirectoryKindEnum.SYSTEM_PREVIEW, remoteSystemPreviewPath);
		}

		// Must run after the maps are filled, because it scans only the registered directories.
		prepareLocalFilesLists();
	}

	/**
	 * Perform image paths replacement in all required files in given IDML file.
	 * @param idmlFilePath path to the IDML file to modify.
	 */
	public void replaceImagePaths(String idmlFilePath) {
		// With no local images every link would stay as it is, so the archive is not even opened.
		if (!imagesAreAvailable()) {
			return;
		}

		// With a null class loader, newFileSystem opens the IDML file as a zip archive. Entries
		// rewritten by processFile are written back to the package when this file system closes.
		try (FileSystem sourceFileSystem = FileSystems.newFileSystem(Paths.get(idmlFilePath), (ClassLoader) null)) {
			Path sourceRoot = sourceFileSystem.getPath(sourceFileSystem.getSeparator());

			try (Stream<Path> walker = Files.walk(sourceRoot)) {
				walker.forEach(path -> {
					// Only spread and story XML entries are parsed. The folders that hold them do
					// not match, because their names lack the underscore.
					if (shouldBeProcessed(path)) {
						processFile(path);
					}
				});
			}
		} catch (IOException e) {
			// The failure is logged and swallowed, so the caller gets no signal that the package
			// may be left unchanged.
			logger.errorFull("Problem with accessing idml file content", e);
		}
	}

	/**
	 * Prepare lists of local file names.
	 */
	private void prepareLocalFilesLists() {
		// The lists are recreated and then filled for each registered kind. The order of kinds
		// follows the HashMap, but findMatchingPath prefers IMAGES_PREVIEW explicitly.
		relativePathsForTargetLanguage = Lists.newArrayList();
		relativePathsWithoutLanguage = Lists.newArrayList();

		localDirectories.forEach(this::prepareLocalFilesForDirectory);
	}

	/**
	 * Prepare lists of local file names for a given directory.
	 * @param directoryKind kind of given directory.
	 * @param directory directory to be processed.
	 */
	private void prepareLocalFilesForDirectory(DirectoryKindEnum directoryKind, File directory) {
		// A missing directory contributes no paths, which can make imagesAreAvailable report
		// nothing to replace.
		if (directory == null || !directory.exists()) {
			return;
		}

		// The directory path and every file path go through the same normalization so the prefix
		// strip below lines up. Pattern.quote stops characters in the directory path from acting
		// as regex syntax.
		String localImagesDirectoryPath = FileUtils.normalizePathSepararators(directory.getAbsolutePath());

		// Lists files at any depth. Sorting fixes their order, which decides ties in
		// findMatchingPath; this is why '/fr_FR/a/long/path/mouse.png' wins in the tests.
		List<File> allFiles = Lists.newLinkedList(org.apache.commons.io.FileUtils.listFiles(directory, null, true));
		Collections.sort(allFiles);

		List<String> allRelativeLocalPaths = allFiles.stream()
				.map(File::getAbsolutePath)
				.map(FileUtils::normalizePathSepararators)
				.map(p -> p.replaceFirst(Pattern.quote(localImagesDirectoryPath), ""))
				.collect(Collectors.toList());

		// A path belongs to the target language when it starts with '/' plus the code as given or
		// in its LocaleUtils.convertToDash form, e.g. '/ja_JP' or '/ja-JP'.
		List<Tuple<DirectoryKindEnum, String>> tmpRelativePathsForTargetLanguage = allRelativeLocalPaths.stream()
				.filter(p -> p.startsWith('/' + targetLanguageCode) || p.startsWith('/' + LocaleUtils.convertToDash(targetLanguageCode)))
				.map(p -> new Tuple<>(directoryKind, p))
				.collect(Collectors.toList());

		// Files inside other languages' folders fall into neither list, so they are never used.
		List<Tuple<DirectoryKindEnum, String>> tmpRelativePathsWithoutLanguage = allRelativeLocalPaths.stream()
				.filter(p -> isNotInSubdirectory(p) || firstSubdirectoryIsNotLanguageCode(p))
				.map(p -> new Tuple<>(directoryKind, p))
				.collect(Collectors.toList());

		relativePathsForTargetLanguage.addAll(tmpRelativePathsForTargetLanguage);
		relativePathsWithoutLanguage.addAll(tmpRelativePathsWithoutLanguage);
	}

	/**
	 * Check if a given path is not in a sub directory.
	 */
	private boolean isNotInSubdirectory(String path) {
		// matches requires the whole string to fit the pattern, so '/mouse.png' counts as top
		// level while '/b/mouse.png' has a subdirectory.
		return !path.matches("^/.+/.+");
	}

	/**
	 * Check if first sub directory of a given path doesn't have a correct locale code.
	 * It will help to filter out shared images from paths starting with locale codes.
	 */
	private boolean firstSubdirectoryIsNotLanguageCode(String path) {
		// Called only after isNotInSubdirectory returned false, so a second '/' exists and indexOf
		// cannot return -1. For '/ja-JP/e/mouse.png' the result is 'ja-JP'.
		String firstSubdirectory = path.substring(1, path.indexOf('/', 1));
		// The name is checked as given and with its first dash turned into an underscore, so both
		// the 'ja-JP' and 'ja_JP' spellings reach checkLanguage.
		String firstSubdirectoryWithDash = firstSubdirectory.replaceFirst("-", "_");

		return !LocaleIANACodes.checkLanguage(firstSubdirectory)
				&& !LocaleIANACodes.checkLanguage(firstSubdirectoryWithDash);
	}

	/**
	 * Check if any images are available for replacement.
	 */
	private boolean imagesAreAvailable() {
		return !relativePathsForTargetLanguage.isEmpty() || !relativePathsWithoutLanguage.isEmpty();
	}

	/**
	 * Modify image paths in a given file.
	 */
	private void processFile(Path path) {
		try {
			// Lines are rejoined with '\n', so an entry that gets rewritten loses its original
			// line endings and any final newline.
			Document doc = XMLUtils.readDocumentFromString(String.join("\n", Files.readAllLines(path)), false);
			boolean contentWasModified = false;

			// Every Link element at any depth is inspected. Its LinkResourceURI is URL-decoded
			// before matching so that percent-escapes do not break the suffix comparison.
			List<Element> links = XMLUtils.findAllDescendantsByName("Link", doc.getDocumentElement());

			for (Element link: links) {
				String imagePath = link.getAttribute("LinkResourceURI");
				imagePath = URLDecoder.decode(imagePath, "UTF-8");

				// Only file: URIs are considered; links with other schemes are left untouched.
				if (imagePath.startsWith("file:")) {
					imagePath = FileUtils.normalizePathSepararators(imagePath);

					String newImagePath = convertImagePath(imagePath);
					// The new URI is re-encoded, and the attribute is set only when the encoded
					// result differs from the decoded original.
					newImagePath = URIUtil.encodeQuery(newImagePath);

					if (!newImagePath.equals(imagePath)) {
						link.setAttribute("LinkResourceURI", newImagePath);
						contentWasModified = true;
					}
				}
			}

			// The entry is reserialized only when a link changed, so untouched entries keep their
			// exact bytes.
			if (contentWasModified) {
				byte[] bytes = XMLUtils.serializeDocumentToString(doc, false).getBytes(StandardCharsets.UTF_8);
				Files.write(path, bytes, StandardOpenOption.TRUNCATE_EXISTING);
			}
		} catch (Exception e) {
			// Any failure, including a parse error, skips only this entry, and the walk continues
			// with the next one.
			logger.errorFull("Problem with modifying idml file entries", e);
		}
	}

	/**
	 * Convert a given image path to the remote path of the best matching local image,
	 * or return it unchanged if no local image matches.
	 */
	String convertImagePath(String imagePath) {
		// The name keeps its leading '/', e.g. '/mouse.png', so a match must cover a whole file
		// name; '/bigmouse.png' does not end with it.
		String imageName = getImageNamePath(imagePath);
		Tuple<DirectoryKindEnum, String> localRelativePath = null;

		// Target-language images win over shared ones even when a shared image would match more
		// path segments.
		if (pathFoundOnList(imageName, relativePathsForTargetLanguage)) {
			localRelativePath = getMostSpecificPathFromList(relativePathsForTargetLanguage, imagePath);
		} else if (pathFoundOnList(imageName, relativePathsWithoutLanguage)) {
			localRelativePath = getMostSpecificPathFromList(relativePathsWithoutLanguage, imagePath);
		}

		// When a collector is present, the chosen local file is reported by its absolute path, and
		// the directory kind selects the system or regular preview method.
		if (previewFilesCollector != null && localRelativePath != null) {
			DirectoryKindEnum directoryKind = localRelativePath.getLeft();
			String absoluteLocalDirectoryPath = localDirectories.get(directoryKind).getAbsolutePath();

			if (DirectoryKindEnum.SYSTEM_PREVIEW.equals(directoryKind)) {
				previewFilesCollector.addSystemPreviewFile(Paths.get(absoluteLocalDirectoryPath, localRelativePath.getRight()));
			} else {
				previewFilesCollector.addPreviewFile(Paths.get(absoluteLocalDirectoryPath, localRelativePath.getRight()));
			}
		}

		// Example: remote root 'C:/mnt/files' and match '/pl_PL/e/mouse.png' give
		// 'file:C:/mnt/files/pl_PL/e/mouse.png'. With no match the input is returned unchanged.
		String newImagePath = localRelativePath != null ? prepareRemotePath(localRelativePath) : imagePath;
		return newImagePath;
	}

	/**
	 * Find the most specific relative path of a given image path.
	 */
	private Tuple<DirectoryKindEnum, String> getMostSpecificPathFromList(
			List<Tuple<DirectoryKindEnum, String>> pathsByDirectoryKind, String imagePath) {
		// Callers reach this method only after the bare file name matched, so the loop runs at
		// least once and foundPath is at least that name.
		String foundPath = "";
		String nextPath = getImageNamePath(imagePath);
		int index;

		while (pathFoundOnList(nextPath, pathsByDirectoryKind)) {
			foundPath = nextPath;
			// The search starts just before the current suffix's '/', so each step adds one more
			// folder. For 'file:C:/user/images/quite/long/path/mouse.png' the suffix grows from
			// '/mouse.png' to '/quite/long/path/mouse.png'. The next step,
			// '/images/quite/long/path/mouse.png', matches nothing, so the loop stops and the last
			// matching suffix is kept.
			index = imagePath.lastIndexOf('/', imagePath.length() - 1 - nextPath.length());

			// No earlier '/' means no segment is left to add.
			if (index < 0) {
				break;
			} else {
				nextPath = imagePath.substring(index);
			}
		}

		Tuple<DirectoryKindEnum, String> relativePath = findMatchingPath(pathsByDirectoryKind, foundPath);
		return relativePath;
	}

	/**
	 * Prepare path to be used under InDesign server from local replacement path.
	 */
	private String prepareRemotePath(Tuple<DirectoryKindEnum, String> relativePath) {
		// The relative path keeps its leading '/' and any '.png' picked up by the suffix match, so
		// it is appended directly to the remote root.
		String remotePath = "file:" + remotePaths.get(relativePath.getLeft()) + relativePath.getRight();
		return remotePath;
	}

	/**
	 * Find the first matching path, preferring images preview paths.
	 */
	private Tuple<DirectoryKindEnum, String> findMatchingPath(
			List<Tuple<DirectoryKindEnum, String>> pathsByDirectoryKind, String path) {
		Predicate<Tuple<DirectoryKindEnum, String>> imagesPredicate = t -> t.getLeft().equals(DirectoryKindEnum.IMAGES_PREVIEW);

		// Applies the same suffix rule as pathFoundOnList.
		List<Tuple<DirectoryKindEnum, String>> allMatchingTuples = pathsByDirectoryKind.stream()
				.filter(p -> p.getRight().endsWith(path)
						|| p.getRight().endsWith(path + ".png"))
				.collect(Collectors.toList());

		// An IMAGES_PREVIEW candidate wins over a SYSTEM_PREVIEW one; otherwise the first
		// candidate in list order is used. The candidate list is never empty here, because this
		// suffix was already found on the same list.
		Tuple<DirectoryKindEnum, String> firstMatchingTuple = allMatchingTuples.stream()
				.filter(imagesPredicate)
				.findFirst()
				.orElse(ArrayUtils.getFirst(allMatchingTuples));

		return firstMatchingTuple;
	}

	/**
	 * Check if given path can be found on given list.
	 */
	private boolean pathFoundOnList(String imagePath, List<Tuple<DirectoryKindEnum, String>> imagePaths) {
		// The '.png' alternative lets a PNG file serve a link to another format: a link ending in
		// '/logo.ai' matches a local '/b/logo.ai.png'.
		boolean pathFoundOnList = imagePaths.stream().map(Tuple::getRight).anyMatch(p -> p.endsWith(imagePath)
						|| p.endsWith(imagePath + ".png"));
		return pathFoundOnList;
	}

	/**
	 * Get a path with only file name.
	 */
	private String getImageNamePath(String imagePath) {
		// The result keeps the '/', so 'file:C:/a/mouse.png' gives '/mouse.png'. A path with no
		// '/' makes substring throw, and processFile's catch logs it.
		return imagePath.substring(imagePath.lastIndexOf('/'));
	}

	/**
	 * Check if a given path is one of resources files in IDML file.
	 */
	private boolean shouldBeProcessed(Path path) {
		String stringPath = path.toString();
		// A plain substring test on the entry path; every other part of the package is skipped.
		return stringPath.contains("Spread_") || stringPath.contains("Story_");
	}

}
