/*
 * Shared regexes for reading the operating system, device, browser name and version out of a user
 * agent string. None of them is compiled case-insensitively, and all use lowercase literals, so
 * they only match text that was lowercased first. They are unanchored and must be searched for
 * with find, not matched against the whole string.
 */
package com.calrario.common.patterns;

import java.util.regex.Pattern;

public interface BrowserPatterns {
    //operation systems
    Pattern PC_WINDOWS = Pattern.compile("windows nt");
    Pattern PC_LINUX = Pattern.compile("(linux|cros)");
    Pattern MAC = Pattern.compile("macintosh");
    //apple mobile
    Pattern IPAD = Pattern.compile("ipad");
    Pattern IPHONE_OLD = Pattern.compile("iphone os (1|2|3|4)(?![0-9])");
    Pattern IPHONE = Pattern.compile("iphone");
    //android devices
    Pattern ANDROID = Pattern.compile("android");

    // desktop browsers
    Pattern FIREFOX_PATTERN = Pattern.compile("(firefox)/([0-9]+[.][0-9]+)");
    /**
     * The name is group 1 and the major.minor version is group 2, e.g. "msie 9.0" gives "msie" and
     * "9.0".
     */
    Pattern IE_PATTERN = Pattern.compile("(msie) ([0-9]+[.][0-9]+)");
    Pattern IE11_PATTERN = Pattern.compile("(trident/.+rv:)([0-9]+[.][0-9]+)");
    /**
     * The order is reversed here: the version is group 1 and the name is group 2, e.g.
     * "version/5.1 safari" gives "5.1".
     */
    Pattern SAFARI_PATTERN = Pattern.compile("version/([0-9\\.]+).+(safari)");
    Pattern OPERA_PATTERN = Pattern.compile("(opera|opr)/([0-9]+[.][0-9]+)");
    Pattern CHROME_PATTERN = Pattern.compile("(chrome)/([0-9]+[.][0-9]+)");
    Pattern EDGE_PATTERN = Pattern.compile("(edge)/([0-9]+[.][0-9]+)");

    //mobile browsers ipad
    Pattern CHROME_IPAD_PATTERN = Pattern.compile("(crios)/([0-9]+[.][0-9]+)");
    Pattern MERCURY_IPAD_PATTERN = Pattern.compile("(mercury)/([0-9]+[.][0-9]+)");
    /**
     * Group 1 is a three-part version that appears anywhere before a later "safari".
     */
    Pattern NATIVE_ANDROID_PATTERN = Pattern.compile("([0-9]+[.][0-9]+[.][0-9]+).+((safari)|(mobile safari))");
    Pattern CHROME_MOBILE_PATTERN = Pattern.compile("(crios)/([0-9]+[.][0-9]+)");

    Pattern KONQUEROR_PATTERN = Pattern.compile("(konqueror)/([0-9]+[.][0-9]+)");
    Pattern MACINTOSH_PATTERN = Pattern.compile("(macintosh)");
    Pattern ANDROID_BROWSER_PATTERN = Pattern.compile("(android) ([0-9]+[.][0-9]+[.][0-9]+).+((safari)|(mobile safari))");
}
