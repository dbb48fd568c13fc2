/*
 * Finds uploaded client logos on disk, keeps their bytes in one static cache for all clients, and
 * tells themes which URL or fallback image to show for each logo kind. provideLogo returns the
 * bytes and findLogoImagePath returns a URL. Both go through checkAndReadLogoIfNeeded, which
 * reuses a cache item, rereads a file whose modification time grew, or rescans the directory
 * through searchLogoFileAndCache. Themes passed in share their uploaded-logos set, which these
 * methods add to and remove from.
 */
package com.calrario.common.themes;

import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filesmanager.FileManagerException;
import com.calrario.xtmcommon.filesmanager.XTMFileService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class XTMLogosProvider {

    private static XTMLogger logger = new XTMLogger(XTMLogosProvider.class);

    /**
     * Keyed by obtainCacheKey, so client abc with LOGO_BIG gives abc_LOGO_BIG. Entries are never
     * removed here; a deleted or missing logo keeps its item with a null stream.
     */
    private static final Map<String , XTMLogoCacheItem> LOGOS_CACHE = new ConcurrentHashMap<>(2, 0.9f, 2);

    public static final String CLIENT_LOGOS_DIRECTORY = "uploads" + File.separator + "logos";

    public static final String LOGO_SERVLET_URL = "getLogo.serv";
    public static final String LOGO_SERVLET_URL_BIG = LOGO_SERVLET_URL + "?t=big";
    public static final String LOGO_SERVLET_URL_SMALL = LOGO_SERVLET_URL + "?t=small";

    public static final String LOGO_SERVLET_URL_BIG_CLIENT = LOGO_SERVLET_URL_BIG + "&c=";
    public static final String LOGO_SERVLET_URL_SMALL_CLIENT = LOGO_SERVLET_URL_SMALL + "&c=";

    /**
     * Returns the logo bytes, or null for an empty client, a null type, a missing file or a read
     * error, which is only logged. With checkCacheOnly, the disk is read only when no item exists
     * yet, or always in theme test mode.
     */
    public static ByteArrayInputStream provideLogo(String client, XTMLogoTypeEnum type, boolean checkCacheOnly) {
        ByteArrayInputStream logo = null;
        try {
            if (TextUtils.isNotEmpty(client) && type != null) {
                XTMLogoCacheItem logoWrapper = LOGOS_CACHE.get(obtainCacheKey(client, type));
                logo = checkCacheOnly && logoWrapper != null ? logoWrapper.getStream() : null;
                // && binds tighter than ||. In cache-only mode, an existing item whose stream is
                // null skips the read and returns null.
                if (!checkCacheOnly || logo == null && logoWrapper == null || XTMThemeManager.isTestMode()) {
                    logoWrapper = checkAndReadLogoIfNeeded(client, type, logoWrapper, null, false);
                }
                if (logo == null && logoWrapper != null) {
                    logo = logoWrapper.getStream();
                }
            }
        } catch (IOException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot prepare logo image", e));
        } catch (FileManagerException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot prepare logo image - problems with context", e));

        }
        return logo;
    }

    /**
     * Returns the servlet URL when the cache item is available, otherwise the theme's image for
     * the type's theme key. The _default client never looks for uploads. theme must be non-null
     * for a non-null type, since the fallback uses it.
     */
    public static String findLogoImagePath(String client, XTMLogoTypeEnum type, XTMTheme theme, boolean checkCacheOnly) {
        String logoImagePath = null;
        if (TextUtils.isNotEmpty(client) && !"_default".equals(client) && type != null) {
            XTMLogoCacheItem logoWrapper = LOGOS_CACHE.get(obtainCacheKey(client, type));
            try {
                logoWrapper = checkAndReadLogoIfNeeded(client, type, logoWrapper, theme, checkCacheOnly);
                if (logoWrapper != null && logoWrapper.isAvailable()) {
                    // Only LOGO_BIG gets a per-client URL with the c parameter, and it also
                    // records LOGO_SMALL as uploaded.
                    logoImagePath = type == XTMLogoTypeEnum.LOGO_BIG ? LOGO_SERVLET_URL_BIG_CLIENT + client : LOGO_SERVLET_URL;
                    if (type == XTMLogoTypeEnum.LOGO_BIG) {
                        theme.getUploadedClientLogos().add(XTMLogoTypeEnum.LOGO_BIG);
                        theme.getUploadedClientLogos().add(XTMLogoTypeEnum.LOGO_SMALL);
                    }
                }

            } catch (IOException e) {
                logger.error(ExceptionUtil.getStackTrace("Cannot prepare logo image", e));
            } catch (FileManagerException e) {
                logger.error(ExceptionUtil.getStackTrace("Cannot prepare logo image - problems with context", e));
            }
        }
        // Also reached after a logged I/O error. Removing the type keeps the theme from reporting
        // that upload.
        if (logoImagePath == null && type != null) {
            logoImagePath = theme.getImagePath(type.getThemeKey());
            theme.getUploadedClientLogos().remove(type);
        }

        return logoImagePath;
    }

    /**
     * Creates an item with no file path, or replaces the stream of the existing one. An item
     * without a path makes the next full check rescan the directory.
     */
    public static void cacheUploadedLogo(ByteArrayInputStream stream, String client, XTMLogoTypeEnum type) {
        if (stream != null && TextUtils.isNotEmpty(client) && type != null) {
            XTMLogoCacheItem wrapper = LOGOS_CACHE.get(obtainCacheKey(client, type));
            if (wrapper == null) {
                wrapper = new XTMLogoCacheItem(stream);
                LOGOS_CACHE.put(obtainCacheKey(client, type), wrapper);
            } else {
                wrapper.setStream(stream);
            }
        }
    }

    /**
     * Nulls the cached stream but keeps the entry and leaves files on disk. Returns true only when
     * an entry existed. The type leaves the theme's set even when nothing was cached.
     */
    public static boolean deleteClientLogo(String client, XTMLogoTypeEnum type, XTMTheme theme) {
        boolean deleted = false;
        if (TextUtils.isNotEmpty(client) && type != null && LOGOS_CACHE.containsKey(obtainCacheKey(client, type))) {
            XTMLogoCacheItem wrapper = LOGOS_CACHE.get(obtainCacheKey(client, type));
            wrapper.setStream(null);
            deleted = true;
        }
        if (theme != null) {
            theme.getUploadedClientLogos().remove(type);
        }
        return deleted;
    }

    /**
     * Maps each file whose name without extension equals a type's file name, for example
     * logo_small.png to LOGO_SMALL. The _default client, a missing directory or a file-service
     * error give an empty set.
     */
    public static Set<XTMLogoTypeEnum> checkUploadedClientLogos(String client) {
        Set<XTMLogoTypeEnum> foundLogos = Sets.newHashSet();
        if (TextUtils.isNotEmpty(client) && !"_default".equals(client)) {
            try {
                File fullLogosDirectory = XTMFileService.getClientFileService(client).getClientLogosFilesDirectory();
                if (fullLogosDirectory.exists()) {
                    for (File logoFile : fullLogosDirectory.listFiles()) {
                        String fileName = FilenameUtils.removeExtension(logoFile.getName());
                        for (XTMLogoTypeEnum type : XTMLogoTypeEnum.values()) {
                            if (type.getFileName().equals(fileName)) {
                                foundLogos.add(type);
                                break;
                            }
                        }
                    }
                }
            } catch (FileManagerException e) {
                logger.error(ExceptionUtil.getStackTrace("Cannot check uploaded client logos - problems with context", e));
            }
        }
        return foundLogos;
    }

    /**
     * With no item, searches the disk even in cache-only mode. With an item and checkCacheOnly,
     * returns it unchanged. Otherwise a vanished file or an item without a path triggers a rescan,
     * and a newer file modification time triggers a reread.
     */
    private static XTMLogoCacheItem checkAndReadLogoIfNeeded(String client, XTMLogoTypeEnum type, XTMLogoCacheItem logoWrapper, XTMTheme theme, boolean checkCacheOnly) throws IOException, FileManagerException {
        if (logoWrapper != null) {
            if (!checkCacheOnly) {
                if (TextUtils.isNotEmpty(logoWrapper.getFilePath())) {
                    File logoToCheck = new File(logoWrapper.getFilePath());
                    if (!logoToCheck.exists()) {
                        logoWrapper = searchLogoFileAndCache(client, type, logoWrapper);
                        if (logoWrapper.isAvailable() && theme != null) {
                            theme.getUploadedClientLogos().add(type);
                        }
                    } else {

                        // Equal or older timestamps keep the cached bytes.
                        if (logoToCheck.lastModified() > logoWrapper.getLastModified()) {
                            byte[] logoBytes = FileUtils.readFileToByteArray(logoToCheck);
                            logoWrapper.setStream(new ByteArrayInputStream(logoBytes));
                            logoWrapper.setLastModified(logoToCheck.lastModified());
                            if (theme != null) {
                                theme.getUploadedClientLogos().add(type);
                            }
                        }
                    }
                } else {
                    logoWrapper = searchLogoFileAndCache(client, type, logoWrapper);
                    if (logoWrapper.isAvailable() && theme != null) {
                        theme.getUploadedClientLogos().add(type);
                    }
                }
            }
        } else {
            // No matching file returns null and caches nothing, so the next call for this key
            // scans again.
            logoWrapper = searchLogoFileAndCache(client, type, null);
            if (logoWrapper != null) {
                LOGOS_CACHE.put(obtainCacheKey(client, type), logoWrapper);
            }
        }

        return logoWrapper;
    }

    /**
     * The first file whose base name matches wins. listFiles has no guaranteed order, so logo.png
     * and logo.gif together may resolve either way. A new item is cached here, and an existing one
     * is updated in place.
     */
    private static XTMLogoCacheItem searchLogoFileAndCache(String client, XTMLogoTypeEnum type, XTMLogoCacheItem cacheItem) throws IOException, FileManagerException {
        File fullLogosDirectory = XTMFileService.getClientFileService(client).getClientLogosFilesDirectory();
        boolean found = false;
        if (fullLogosDirectory.exists()) {
            for (File logoFile : fullLogosDirectory.listFiles()) {
                String fileName = FilenameUtils.removeExtension(logoFile.getName());
                if (type.getFileName().equals(fileName)) {
                    byte[] logoBytes = FileUtils.readFileToByteArray(logoFile);
                    ByteArrayInputStream logo = new ByteArrayInputStream(logoBytes);
                    if (cacheItem == null) {
                        cacheItem = new XTMLogoCacheItem(logo, logoFile.getAbsolutePath(), logoFile.lastModified());
                        LOGOS_CACHE.put(obtainCacheKey(client, type), cacheItem);
                    } else {
                        cacheItem.setStream(logo);
                        cacheItem.setLastModified(logoFile.lastModified());
                        cacheItem.setFilePath(logoFile.getAbsolutePath());
                    }
                    found = true;
                    break;
                }
            }
        }

        // A null path, no bytes and timestamp 0 make the next check take the rescan branch.
        if (!found && cacheItem != null) {
            cacheItem.setFilePath(null);
            cacheItem.setStream(null);
            cacheItem.setLastModified(0);
        }

        return cacheItem;
    }

    private static String obtainCacheKey(String client, XTMLogoTypeEnum type) {
        return client + "_" + type.name();
    }
}
