/*
 * Resolves a MIME type for a file path in two steps. It first looks the lower-cased extension up
 * in a fixed table. It falls back to a supplied function when the extension is missing or not in
 * the table. The single-argument variant uses FileUtils::probeContentTypeQuietly as that fallback.
 */
package com.calrario.common.http;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.file.FileUtils;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class HttpUtils {

    /**
     * Filled once in the static initializer and only read afterwards. Class initialization
     * completes before any other thread can read the map.
     */
    private static final Map<String, String> CONTENT_TYPE_MAPPING = new HashMap<>();

    static {
        CONTENT_TYPE_MAPPING.put("png", HttpConstants.MEDIA_TYPE_IMAGE_PNG);
        CONTENT_TYPE_MAPPING.put("jpg", HttpConstants.MEDIA_TYPE_IMAGE_JPG);
        CONTENT_TYPE_MAPPING.put("jpeg", HttpConstants.MEDIA_TYPE_IMAGE_JPG);
        CONTENT_TYPE_MAPPING.put("gif", HttpConstants.MEDIA_TYPE_IMAGE_GIF);
        CONTENT_TYPE_MAPPING.put("js", HttpConstants.MEDIA_TYPE_APPLICATION_JAVA_SCRIPT);
        CONTENT_TYPE_MAPPING.put("css", HttpConstants.MEDIA_TYPE_TEXT_CSS);
        CONTENT_TYPE_MAPPING.put("html", HttpConstants.MEDIA_TYPE_TEXT_HTML);
    }

    /**
     * Finds content type (aka mime type) of the specified file.
     * 
     * @param file
     * @return
     * @throws IOException
     */
    public static String findContentType(final Path file) throws IOException {
        // Delegates with FileUtils::probeContentTypeQuietly as the fallback finder.
        final String contentType = findContentType(file, FileUtils::probeContentTypeQuietly);
        return contentType;
    }
    
    /**
     * Finds content type (aka mime type) of the specified file. In case that the content can not be determined, tries to find content
     * type using the specified function.
     * 
     * @param file
     * @param fallbackContentTypeFinder
     * @return
     */
    public static String findContentType(final Path file, final Function<Path, String> fallbackContentTypeFinder) {
        String contentType = null;
        String extensionName = FileExtensionsUtils.obtainFileExtensionName(file);
        if (extensionName != null) {
            // Lower-casing makes the lookup case-insensitive. For example, an extension returned
            // as "JPEG" becomes "jpeg" and maps to "image/jpeg".
            extensionName = extensionName.toLowerCase();
            contentType = CONTENT_TYPE_MAPPING.get(extensionName);
        }
        // Runs for unknown extensions and for paths without one. The result is still null if the
        // fallback returns null.
        if (contentType == null) {
            contentType = fallbackContentTypeFinder.apply(file);
        }
        return contentType;
    }
}
