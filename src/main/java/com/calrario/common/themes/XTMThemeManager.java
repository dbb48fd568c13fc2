/*
 * Resolves a visual theme for a client login name and type, and keeps one XTMTheme per
 * "/client/type" relative path in a lazily created singleton. getTheme turns empty arguments into
 * the defaults and sets up the shared state under a class lock: the default image map read from
 * imagepaths.xml and the per-client image list map. Outside that lock it scans the client's images
 * folders and asks findTheme for the theme. findTheme tries folders from most to least specific,
 * and createTheme builds the theme with a paths provider that joins default and client image data.
 * In test mode, default images are parsed again on every call, client folders are scanned again,
 * and cached themes are looked up afresh.
 */
package com.calrario.common.themes;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.synchronization.ObjectIdSynchron;
import com.calrario.common.synchronization.SynchronProvider;
import com.calrario.common.text.TextUtils;
import com.calrario.common.themes.exceptions.ThemeManagerException;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;
import com.calrario.common.xml.simplexml.SimpleXmlUtils;
import com.calrario.xtmcommon.registry.PmXTMRegistry;
import com.calrario.xtmcommon.registry.XTMRegistry;
import com.calrario.xtmcommon.registry.constants.ThemesContextConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class XTMThemeManager implements ThemesContextConstants {

	private static XTMLogger logger = new XTMLogger(XTMThemeManager.class);

	public static final String THEME_MANAGER_DEFAULT_CLIENT = "_default";

	public static final String THEME_MANAGER_DEFAULT_DIR = "themes";

	public static final String THEME_MANAGER_IMAGE_PATHS_FILENAME = "imagepaths.xml";

	public static final String THEME_DEFAULT_IMAGES_PATH_NODE_NAME = "images";

	public static final String THEME_IMAGES_MAIN_NODE_NAME = "main";

	public static final String THEME_IMAGES_PAGES_NODE_NAME = "pages";

	public static final String THEME_MANAGER_DEFAULT_TYPE = "1";

	public static final String THEME_MANAGER_DESCRIPTOR_FILE_NAME = ".themedescriptor";

	/**
	 * Evaluates to "/_default/1"; findTheme uses it as the last fallback folder, and createTheme
	 * passes it to every paths provider as the default relative path.
	 */
	private static final String DEAFULT_THEME_RELATIVE_PATH = getThemeRelativePath(THEME_MANAGER_DEFAULT_CLIENT,
			THEME_MANAGER_DEFAULT_TYPE);

	/**
	 * Created inside the class lock in getTheme; it owns the theme cache used by findTheme.
	 */
	private static XTMThemeManager instance;

	/**
	 * Maps MAIN, LAYOUT and PAGES to maps from image id to node text taken from imagepaths.xml. It
	 * is null until the first successful read and is set back to null when a read throws.
	 */
	private static Map<XTMThemeImagesSubDirectoriesEnum, Map<String, String>> defaultImagePaths;

	/**
	 * Keyed by client login name only, so outside test mode the type in the first request decides
	 * which images folder is scanned; only MAIN and PAGES lists are filled.
	 */
	private static ConcurrentMap<String, Map<XTMThemeImagesSubDirectoriesEnum, List<String>>> clientImagePaths;

	/**
	 * Keyed by relative path such as "/c/2", and stored under the requested type even when the
	 * theme was built from a fallback folder.
	 */
	private Map<String, XTMTheme> themes = Collections.synchronizedMap(new HashMap<String, XTMTheme>());

	private XTMThemeManager() {
	}

	/**
	 * An empty client becomes "_default" and an empty type becomes "1", so getTheme(null, null)
	 * returns the "/_default/1" theme.
	 */
	public static XTMTheme getTheme(String clientLoginName, String type) throws ThemeManagerException {
		XTMTheme theme = null;
		if (TextUtils.isEmpty(clientLoginName)) {
			clientLoginName = THEME_MANAGER_DEFAULT_CLIENT;
		}
		if (TextUtils.isEmpty(type)) {
			type = THEME_MANAGER_DEFAULT_TYPE;
		}
		// The lock covers only the one-time setup of the singleton and the two static maps; the
		// scan and lookup below run outside it.
		synchronized (XTMThemeManager.class) {
			if (XTMThemeManager.instance == null) {
				XTMThemeManager.instance = new XTMThemeManager();
			}
			if (defaultImagePaths == null || isTestMode()) {
				readDefaultImagePaths();
			}
			if (clientImagePaths == null) {
				clientImagePaths = new ConcurrentHashMap<String, Map<XTMThemeImagesSubDirectoriesEnum, List<String>>>();
			}
		}
		// The default client gets no folder scan; its images come only from defaultImagePaths.
		if (!THEME_MANAGER_DEFAULT_CLIENT.equals(clientLoginName)) {
			readClientImagePaths(clientLoginName, type);
		}
		theme = instance.findTheme(clientLoginName, type);
		return theme;
	}

	public static XTMTheme getDefaultTheme() throws ThemeManagerException {
		XTMTheme theme = getTheme(null, null);
		return theme;
	}

	/**
	 * Reads <application path>/themes/_default/1/imagepaths.xml.
	 */
	private static void readDefaultImagePaths() throws ThemeManagerException {
		String defaultThemeBasePath = findThemesDirectoryPath(THEME_MANAGER_DEFAULT_CLIENT);
		String imagePathDescriptorFilePath = defaultThemeBasePath + getThemeRelativePath(THEME_MANAGER_DEFAULT_CLIENT,
				THEME_MANAGER_DEFAULT_TYPE) + "/" + THEME_MANAGER_IMAGE_PATHS_FILENAME;
		File imagePathsFile = new File(imagePathDescriptorFilePath);
		try (InputStream pathsFilesStream = new XTMFileInputStream(imagePathsFile)) {
			SimpleXmlParser simpleXmlParser = new SimpleXmlParser();
			List<SimpleXmlItem> imagesItems = simpleXmlParser.getNodes(pathsFilesStream,
					THEME_DEFAULT_IMAGES_PATH_NODE_NAME, true);
			// Expects exactly one images node with three children, taken by position in the order
			// main, pages, layout and not by name. On any other shape it only logs, and
			// defaultImagePaths keeps its old value (null on the first call), so the next getTheme
			// reads the file again.
			if (imagesItems.size() == 1 && imagesItems.get(0).getChildListSize() == 3) {
				SimpleXmlItem imageNode = imagesItems.get(0);
				List<SimpleXmlItem> imageNodeChildren = imageNode.getChildrenListCopy();
				List<SimpleXmlItem> mainImagesItems = imageNodeChildren.get(0).getChildrenListCopy();
				List<SimpleXmlItem> pagesImagesItems = imageNodeChildren.get(1).getChildrenListCopy();
				List<SimpleXmlItem> layoutImagesItems = imageNodeChildren.get(2).getChildrenListCopy();
				// Each child item becomes an entry whose key is its id attribute and whose value
				// is its node text.
				Map<String, String> mainImagesMap = SimpleXmlUtils.getSimpleMap(mainImagesItems,
						SimpleXmlUtils.VALUE_TYPE.ATTRIBUTE, "id", SimpleXmlUtils.VALUE_TYPE.NODE_VALUE,
						null);
				Map<String, String> layoutImagesMap = SimpleXmlUtils.getSimpleMap(layoutImagesItems,
						SimpleXmlUtils.VALUE_TYPE.ATTRIBUTE, "id", SimpleXmlUtils.VALUE_TYPE.NODE_VALUE,
						null);
				Map<String, String> pagesImagesMap = SimpleXmlUtils.getSimpleMap(pagesImagesItems,
						SimpleXmlUtils.VALUE_TYPE.ATTRIBUTE, "id", SimpleXmlUtils.VALUE_TYPE.NODE_VALUE,
						null);
				defaultImagePaths = new EnumMap<XTMThemeImagesSubDirectoriesEnum, Map<String, String>>(
						XTMThemeImagesSubDirectoriesEnum.class);
				defaultImagePaths.put(XTMThemeImagesSubDirectoriesEnum.MAIN, mainImagesMap);
				defaultImagePaths.put(XTMThemeImagesSubDirectoriesEnum.LAYOUT, layoutImagesMap);
				defaultImagePaths.put(XTMThemeImagesSubDirectoriesEnum.PAGES, pagesImagesMap);
			} else {
				logger.error("File is not find properly or the content is wrong:" + imagePathsFile + " imagesItems:"
						+ imagesItems);
			}
		} catch (Exception e) {
			// Any failure, including a missing file, clears the map so the next call retries, and
			// the error is rethrown wrapped.
			defaultImagePaths = null;
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ThemeManagerException(e);
		}
	}

	private static void readClientImagePaths(String clientName, String type) throws ThemeManagerException {
		// The lock comes from SynchronProvider under the key "XTMTheme" plus the client name and
		// is closed by try-with-resources. Scans of one client run one at a time, while different
		// clients do not block each other.
		try (ObjectIdSynchron synchron = SynchronProvider.getSynchron(XTMThemeManager.class, "XTMTheme" + clientName)) {
			synchronized (synchron) {
				Map<XTMThemeImagesSubDirectoriesEnum, List<String>> imagesMap = new HashMap<XTMThemeImagesSubDirectoriesEnum, List<String>>();
				// putIfAbsent registers the empty map before scanning, so only the first caller
				// for a client scans; later callers get the existing map and skip the scan unless
				// test mode is on.
				Map<XTMThemeImagesSubDirectoriesEnum, List<String>> sofarImagesMap = clientImagePaths
						.putIfAbsent(clientName, imagesMap);
				if (sofarImagesMap == null || isTestMode()) {
					String clientImagesDirPath = findThemesDirectoryPath(clientName);
					// For example, client "c" and type "2" give <themes>/c/2/images.
					clientImagesDirPath = clientImagesDirPath + File.separator + clientName + File.separator + type
							+ File.separator + THEME_DEFAULT_IMAGES_PATH_NODE_NAME;
					File clientImagesDir = new File(clientImagesDirPath);
					// If the folder is missing, the registered map stays empty and is never filled
					// outside test mode.
					if (clientImagesDir.exists() && clientImagesDir.isDirectory()) {
						// Only subfolders named main and pages are read, and their nested folders
						// are flattened into one list; other entries are ignored.
						for (File imagesDir : clientImagesDir.listFiles()) {
							if (imagesDir.isDirectory()
									&& XTMThemeManager.THEME_IMAGES_MAIN_NODE_NAME.equals(imagesDir.getName())) {
								List<String> directoryChildren = new ArrayList<String>();
								readDirectoryContent(imagesDir.listFiles(), directoryChildren,
										XTMThemeManager.THEME_IMAGES_MAIN_NODE_NAME);
								imagesMap.put(XTMThemeImagesSubDirectoriesEnum.MAIN, directoryChildren);
							} else if (imagesDir.isDirectory()
									&& XTMThemeManager.THEME_IMAGES_PAGES_NODE_NAME.equals(imagesDir.getName())) {
								List<String> directoryChildren = new ArrayList<String>();
								readDirectoryContent(imagesDir.listFiles(), directoryChildren,
										XTMThemeManager.THEME_IMAGES_PAGES_NODE_NAME);
								imagesMap.put(XTMThemeImagesSubDirectoriesEnum.PAGES, directoryChildren);
							}
						}
						// In test mode with an existing entry, the new lists overwrite the MAIN
						// and PAGES keys of the registered map, and keys found in neither scan
						// keep their old lists.
						if (sofarImagesMap != null) {
							sofarImagesMap.putAll(imagesMap);
						}
					}
				}
			}
		}
	}

	/**
	 * Walks the folder tree recursively and adds each file's path as it stands after the first
	 * "images/keySeparator/" folder segment. For ".../images/main/icons/a.png" with "main", indexOf
	 * finds that segment, and skipping its length leaves "icons/a.png".
	 * Backslashes become slashes so Windows paths give the same form.
	 */
	private static void readDirectoryContent(File[] directoryContent, List<String> contentList, String keySeparator) {
		for (File file : directoryContent) {
			if (file.isDirectory()) {
				readDirectoryContent(file.listFiles(), contentList, keySeparator);
			} else {
				String marker = File.separator + THEME_DEFAULT_IMAGES_PATH_NODE_NAME + File.separator + keySeparator
						+ File.separator;
				int index = file.getPath().indexOf(marker) + marker.length();
				String listValue = file.getPath().substring(index);
				listValue = listValue.replace("\\", "/");
				contentList.add(listValue);
			}
		}
	}

	/**
	 * Lookup order for client "c", type "2": the cache, then themes/c/2, then themes/c/1, then
	 * themes/_default/1. If none exists it throws.
	 */
	private XTMTheme findTheme(String clientLoginName, String type) throws ThemeManagerException {
		XTMTheme theme = null;
		String clientThemeRelativePath = getThemeRelativePath(clientLoginName, type);
		String defaultThemesBasePath = findThemesDirectoryPath(THEME_MANAGER_DEFAULT_CLIENT);
		String specificThemesBasePath = findThemesDirectoryPath(clientLoginName);
		// On a cache hit in test mode, reloadIfRequired may return null, which sends control to
		// the folder lookup below.
		if (themes.get(clientThemeRelativePath) != null) {
			theme = themes.get(clientThemeRelativePath);
			if (isTestMode()) {
				theme = reloadIfRequired(clientLoginName, type, theme);
			}
		}
		if (theme == null) {
			String clientThemePath = specificThemesBasePath + clientThemeRelativePath;
			if (new File(clientThemePath).exists()) {
				theme = createTheme(clientLoginName, type, clientThemePath);
			} else {
				// Falls back to the client's type "1" folder, but the theme still records and is
				// cached under the requested type.
				String clientDefaultTypeThemePath = specificThemesBasePath
						+ getThemeRelativePath(clientLoginName, THEME_MANAGER_DEFAULT_TYPE);
				if (new File(clientDefaultTypeThemePath).exists()) {
					theme = createTheme(clientLoginName, type, clientDefaultTypeThemePath);
				} // theme not found
			}
		}
		// Final fallback to the default client's default folder; a missing folder here is the only
		// case that throws.
		if (theme == null) {
			String clientDefaultThemeRelativePath = DEAFULT_THEME_RELATIVE_PATH;
			String clientDefaultThemePath = defaultThemesBasePath + clientDefaultThemeRelativePath;
			if (new File(clientDefaultThemePath).exists()) {
				theme = createTheme(clientLoginName, type, clientDefaultThemePath);
			} else {
				throw new ThemeManagerException("Cannot find default theme.");
			}
		}
		return theme;
	}

	private static String getThemeRelativePath(String clientLoginName, String type) {
		String clientThemeRelativePath = "/" + clientLoginName + "/" + type;
		return clientThemeRelativePath;
	}

	/**
	 * Reads "themes/test-mode" from the themes registry context; any failure is logged as a
	 * warning and counts as false.
	 */
	protected static boolean isTestMode() {
		boolean testMode = false;
		try {
			testMode = PmXTMRegistry.getThemesContext().getBoolean("themes/test-mode");
		} catch (Exception e) {
			logger.warn(e.getMessage());
		}
		return testMode;
	}

	/**
	 * Returns <application absolute path>/themes; registry failures are logged and rethrown
	 * wrapped.
	 */
	private static String findThemesDirectoryPath(String client) throws ThemeManagerException {
		String themesDirectoryPath = null;
		try {
			String applicationAbsolutePath = XTMRegistry.getApplicationAbsolutePath();
			themesDirectoryPath = applicationAbsolutePath + File.separator + THEME_MANAGER_DEFAULT_DIR;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ThemeManagerException(e);
		}
		return themesDirectoryPath;
	}

	/**
	 * Returns the application name plus "/themes", a path relative to the web application rather
	 * than to the file system, which is passed to the paths provider.
	 */
	private static String findThemesWebappPath() throws ThemeManagerException {
		String themesWebappPath = null;
		try {
			String applicationName = XTMRegistry.getApplicationName();
			themesWebappPath = applicationName + "/" + THEME_MANAGER_DEFAULT_DIR;
		} catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ThemeManagerException(e);
		}
		return themesWebappPath;
	}

	/**
	 * The descriptor file is deleted and created again so its lastModified gives the theme a fresh
	 * stamp, which reloadIfRequired later compares with the stored one.
	 */
	private XTMTheme createTheme(String clientLoginName, String type, String themePath) throws ThemeManagerException {
		XTMTheme theme = null;
		File descriptorFile = new File(themePath + "/" + THEME_MANAGER_DESCRIPTOR_FILE_NAME);
		try {
			descriptorFile.delete();
			descriptorFile.createNewFile();
			String defaultThemesBasePath = findThemesDirectoryPath(THEME_MANAGER_DEFAULT_CLIENT);
			String specificThemesBasePath = findThemesDirectoryPath(clientLoginName);
			String specificThemeRelativePath = getThemeRelativePath(clientLoginName, type);
			String defaultThemeRelativePath = DEAFULT_THEME_RELATIVE_PATH;
			// Holds null for the default client, which has no entry in clientImagePaths.
			Map<XTMThemeImagesSubDirectoriesEnum, List<String>> clientImagesPathsMap = clientImagePaths != null
					? clientImagePaths.get(clientLoginName) : null;
			IXTMThemePathsProvider themePathsProvider = new XTMThemeSimplePathsProvider(defaultImagePaths,
					clientImagesPathsMap, defaultThemeRelativePath, defaultThemesBasePath, specificThemeRelativePath,
					specificThemesBasePath, findThemesWebappPath());
			theme = new XTMTheme(clientLoginName, type, themePath, descriptorFile.lastModified(), themePathsProvider,
					XTMLogosProvider.checkUploadedClientLogos(clientLoginName));
			// Caches under the requested client and type, not under themePath, so later requests
			// hit this entry even when a fallback folder was used.
			themes.put(getThemeRelativePath(clientLoginName, type), theme);
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ThemeManagerException(e);
		}
		return theme;
	}

	private XTMTheme reloadIfRequired(String clientLoginName, String type, XTMTheme currentTheme)
			throws ThemeManagerException {
		XTMTheme theme = null;
		// A rebuild is considered only when the cached theme's name and type equal the request and
		// the descriptor is missing or its timestamp differs from the stored stamp.
		if (clientLoginName.equals(currentTheme.getName()) && type.equals(currentTheme.getType())) {
			File descriptorFile = new File(
					currentTheme.getBasePath() + "/" + XTMThemeManager.THEME_MANAGER_DESCRIPTOR_FILE_NAME);
			if (!descriptorFile.exists() || descriptorFile.lastModified() != currentTheme.getModifyStamp()) {
				theme = createTheme(clientLoginName, type, currentTheme.getBasePath());
			}
		}
		// The result is stored even when it is null, and findTheme treats a null return as a cache
		// miss.
		themes.put(getThemeRelativePath(clientLoginName, type), theme);
		return theme;
	}
}
