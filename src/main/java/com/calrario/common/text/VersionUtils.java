/*
 * Turns short version strings made of single-digit parts into integers and compares them as
 * numbers.
 */
package com.calrario.common.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionUtils {

    /** The Constant SEMANTIC_VERSION_PATTERN. */
    private static final Pattern SEMANTIC_VERSION_PATTERN = 
            Pattern.compile("(?<major>\\d)(.(?<minor>\\d)(.(?<patch>\\d))?)?");

    /**
     * Comparing two Semantic Versions like 4.0.3, 4.0, 3.0.2, 3.0 only for major, minor and patch digits.
     * 
     * @param version1
     * @param version2
     * @return result of comparing numeric representations of both versions
     */
    public static int compareSemanticVersions(String version1, String version2) {
        int result = 0;
        Integer version1Numeric = convertVersionToNumber(version1);
        Integer version2Numeric = convertVersionToNumber(version2);
        
        // Example: 4.0.3 becomes 403 and 3.0.2 becomes 302, so 4.0.3 sorts after 3.0.2. Both 4 and
        // 4.0 give 400 and compare equal. Input that does not parse gives null, which is passed on
        // to ComparatorUtils.
        result = ComparatorUtils.compare(version1Numeric, version2Numeric);
        return result;
    }

    
    /**
     * Returns integer representatoin of Semantic Version (major, minor and patch digits).
     * 
     * @param version
     * @return null in case of null or not matching version
     */
    public static Integer convertVersionToNumber(String version) {
        Integer result = null;
        
        if (version != null) {
            Matcher versionMatcher = SEMANTIC_VERSION_PATTERN.matcher(version);
            
            // matches needs the whole string to fit the pattern, and each part is one digit, so
            // 4.10 or 10.0 gives null.
            if (versionMatcher.matches()) {
                String major = versionMatcher.group("major");
                String minor = versionMatcher.group("minor");
                String patch = versionMatcher.group( "patch");
                
                result = Integer.parseInt(major) * 100;
                // An absent optional part comes back from group as null and is skipped, so a
                // missing minor or patch counts as zero.
                if (TextUtils.isNotEmpty(minor)) { 
                    result += Integer.parseInt(minor) * 10;
                }
                if (TextUtils.isNotEmpty(patch)) {
                    result += Integer.parseInt(patch);
                }
            }
        }
        return result;
    }
    
}
