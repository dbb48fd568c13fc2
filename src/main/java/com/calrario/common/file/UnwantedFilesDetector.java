/*
 * Decides whether a path is a system leftover: it starts with __MACOSX or ends with .DS_Store,
 * both checked case-insensitively, or else FileExtensionsUtils treats it as an Office owner file.
 */
package com.calrario.common.file;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class UnwantedFilesDetector {
    public static final String MACOSX_DIR = "__MACOSX";
    public static final String DS_STORE = ".DS_Store";
    public static final String WILDCARD = "*";
    private static final List<String> REFUSED_FILENAMES =
        Arrays.asList(MACOSX_DIR + WILDCARD, WILDCARD + DS_STORE);

    /**
     * Returns if the file is unwanted.
     *
     * @param filePath File to check.
     * @return Unwanted file or not.
     */
    public boolean isRefused(String filePath) {
        boolean result = false;

        for (String refusedName : REFUSED_FILENAMES) {
            if (refusedName.startsWith(WILDCARD)) {
                result |= TextUtils.endsWithIgnoringCase(filePath, refusedName.substring(1));
            } else if (refusedName.endsWith(WILDCARD)) {
                // A trailing star means a prefix test on the whole path, so "__MACOSX/a.txt" is
                // refused but "/tmp/__MACOSX/a.txt" is not.
                result |= TextUtils.startsWithIgnoringCase(filePath,
                    refusedName.substring(0, refusedName.length() - 1));
            } else {
                result |= filePath.equals(refusedName);
            }
        }
        // The owner-file check runs only when no pattern matched.
        if (!result) {
            result = FileExtensionsUtils.isMicrosoftOfficeOwnerFile(filePath);
        }
        return result;
    }
}
