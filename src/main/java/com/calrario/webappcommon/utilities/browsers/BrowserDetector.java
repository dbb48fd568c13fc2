/*
 * Works out the browser name and version from a user-agent string. A static, ordered table pairs
 * each platform pattern with an ordered list of browser detectors. detect() walks the table, and
 * inside each group whose pattern occurs in the user agent it tries that group's detectors in
 * turn. The first detector that matches fills a new DetectedBrowserTO and stops all searching. The
 * result is also kept in a field, so getDetectedBrowserTO returns it after detect() has run and
 * null before.
 */
package com.calrario.webappcommon.utilities.browsers;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.patterns.BrowserPatterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserDetector {

    private static XTMLogger logger = new XTMLogger(BrowserDetector.class);

    /**
     * Set once by the constructor. A null value would make Pattern.matcher throw
     * NullPointerException in detect().
     */
    private String useragent;
    private DetectedBrowserTO detectedBrowserTO;

    /**
     * List order is search order: a user agent matching several platform patterns is tested
     * against the earlier group first. The list is built once in the static block and shared by
     * all instances.
     */
    private static final List<Tuple<Pattern, List<IBrowserDetector>>> HARDWARE_WITH_LIST_OF_BROWSERS;

    static {
        HARDWARE_WITH_LIST_OF_BROWSERS = Lists.newArrayList();
        Tuple<Pattern, List<IBrowserDetector>> androidGroup = new Tuple<>(BrowserPatterns.ANDROID,
                Lists.<IBrowserDetector>newArrayList(BrowserDetectorProvider.FIREFOX_ANDROID_DETECTOR,
                        BrowserDetectorProvider.CHROME_ANDROID_DETECTOR, BrowserDetectorProvider.NATIVE_ANDROID_DETECTOR));

        Tuple<Pattern, List<IBrowserDetector>> macGroup = new Tuple<>(BrowserPatterns.MAC,
                Lists.<IBrowserDetector>newArrayList(BrowserDetectorProvider.OPERA_MAC_DETECTOR,
                        BrowserDetectorProvider.FIREFOX_MAC_DETECTOR, BrowserDetectorProvider.CHROME_MAC_DETECTOR,
                        BrowserDetectorProvider.SAFARI_MAC_DETECTOR));

        Tuple<Pattern, List<IBrowserDetector>> ipadGroup = new Tuple<>(BrowserPatterns.IPAD,
                Lists.<IBrowserDetector>newArrayList(BrowserDetectorProvider.MERCURY_IPAD_DETECTOR,
                        BrowserDetectorProvider.CHROME_IPAD_DETECTOR, BrowserDetectorProvider.SAFARI_IPAD_DETECTOR));

        // This group has no detectors, so a user agent matching it always falls through to the
        // later groups, for example the iPhone group.
        Tuple<Pattern, List<IBrowserDetector>> iphoneOldGroup = new Tuple<>(BrowserPatterns.IPHONE_OLD,
                new ArrayList<IBrowserDetector>());

        Tuple<Pattern, List<IBrowserDetector>> iphoneGroup = new Tuple<>(BrowserPatterns.IPHONE,
                Lists.<IBrowserDetector>newArrayList(BrowserDetectorProvider.MERCURY_IPHONE_DETECTOR,
                        BrowserDetectorProvider.CHROME_IPHONE_DETECTOR, BrowserDetectorProvider.SAFARI_IPHONE_DETECTOR));

        Tuple<Pattern, List<IBrowserDetector>> linuxGroup = new Tuple<>(BrowserPatterns.PC_LINUX,
                Lists.<IBrowserDetector>newArrayList(BrowserDetectorProvider.OPERA_LINUX_DETECTOR,
                        BrowserDetectorProvider.FIREFOX_LINUX_DETECTOR, BrowserDetectorProvider.CHROME_LINUX_DETECTOR));

        // Within a group, earlier detectors win. A user agent matching both the EDGE and CHROME
        // patterns is reported by EDGE, because EDGE is tried first.
        Tuple<Pattern, List<IBrowserDetector>> windowsGroup = new Tuple<>(BrowserPatterns.PC_WINDOWS,
                Lists.<IBrowserDetector>newArrayList(BrowserDetectorProvider.IE_DETECTOR,
                        BrowserDetectorProvider.IE11_DETECTOR, BrowserDetectorProvider.EDGE_DETECTOR,
                        BrowserDetectorProvider.OPERA_DETECTOR, BrowserDetectorProvider.CHROME_DETECTOR,
                        BrowserDetectorProvider.FIREFOX_DETECTOR, BrowserDetectorProvider.SAFARI_DETECTOR));

        HARDWARE_WITH_LIST_OF_BROWSERS.add(androidGroup);

        HARDWARE_WITH_LIST_OF_BROWSERS.add(macGroup);

        HARDWARE_WITH_LIST_OF_BROWSERS.add(ipadGroup);

        HARDWARE_WITH_LIST_OF_BROWSERS.add(iphoneOldGroup);

        HARDWARE_WITH_LIST_OF_BROWSERS.add(iphoneGroup);

        HARDWARE_WITH_LIST_OF_BROWSERS.add(linuxGroup);

        HARDWARE_WITH_LIST_OF_BROWSERS.add(windowsGroup);
    }

    public BrowserDetector(String useragent) {
        this.useragent = useragent;
    }

    /**
     * Detects browser and initialize DetectedBrowserTO.
     * @return detectedBrowserTO
     */
    public DetectedBrowserTO detect() {
        // A fresh object on every call keeps fields from an earlier detect() run from leaking into
        // this one.
        detectedBrowserTO = new DetectedBrowserTO();
        detectedBrowserTO.setUseragent(useragent);

        // a matching hardware group without a matching browser falls through to the next group
        groups:
        for (final Tuple<Pattern, List<IBrowserDetector>> groupDetectors : HARDWARE_WITH_LIST_OF_BROWSERS) {
            final Pattern pattern = groupDetectors.getLeft();
            // find() searches for the pattern anywhere in the string; the whole user agent does
            // not have to match.
            Matcher groupMatcher = pattern.matcher(useragent);
            if (groupMatcher.find()) {
                List<IBrowserDetector> detectors = groupDetectors.getRight();
                for (IBrowserDetector browserDetector : detectors) {
                    Pattern pat = browserDetector.getPattern();
                    Matcher matcher = pat.matcher(useragent);
                    if (matcher.find()) {
                        browserDetector.setupBrowserTO(detectedBrowserTO);

                        detectedBrowserTO.setBrowserDependedSeparator(browserDetector.getBrowserDependedSeparator());
                        detectedBrowserTO.setSimpleBrowserId(browserDetector.getSimpleBrowserId());

                        String browserName;
                        // The groupCount check stops matcher.group from throwing
                        // IndexOutOfBoundsException when the detector's group index exceeds the
                        // pattern's groups; the name is then "". A group that exists but did not
                        // participate returns null, which later becomes "Other".
                        if (matcher.groupCount() >= browserDetector.getNameMatcherGroup()) {
                            browserName = matcher.group(browserDetector.getNameMatcherGroup());
                        } else {
                            browserName = "";
                        }
                        detectedBrowserTO.setBrowserName(browserName);

                        String browserVersion;
                        // The version stays null when the detector's version group is beyond the
                        // pattern's group count.
                        if (matcher.groupCount() >= browserDetector.getVersionMatcherGroup()) {
                            browserVersion = matcher.group(browserDetector.getVersionMatcherGroup());
                        } else {
                            browserVersion = null;
                        }
                        detectedBrowserTO.setBrowserVersion(browserVersion);

                        if (browserVersion != null) {
                            try {
                                // The major version is the text before the first dot: "11.0.2"
                                // gives 11 and "45" gives 45. A non-numeric part such as "11a"
                                // throws NumberFormatException, which is logged and leaves
                                // simpleBrowserVersion unset.
                                int dotIndex = browserVersion.indexOf('.');
                                String majorVersion = dotIndex >= 0 ? browserVersion.substring(0, dotIndex)
                                        : browserVersion;
                                int simpleBrowserVersion = Integer.parseInt(majorVersion);
                                detectedBrowserTO.setSimpleBrowserVersion(simpleBrowserVersion);
                            } catch (NumberFormatException e) {
                                logger.error(ExceptionUtil.getStackTrace(e));
                            }
                        }
                        // The labelled break leaves both loops. A plain break would only end the
                        // inner loop, and later groups could then overwrite this result.
                        break groups;
                    }
                }
            }
        }

        // Covers the case where no group and detector matched, and also a matched name group that
        // returned null.
        if (detectedBrowserTO.getBrowserName() == null) {
            detectedBrowserTO.setBrowserName("Other");
        }
        return detectedBrowserTO;
    }

    public DetectedBrowserTO getDetectedBrowserTO() {
        return detectedBrowserTO;
    }

}
