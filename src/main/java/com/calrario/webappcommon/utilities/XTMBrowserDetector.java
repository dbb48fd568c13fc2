/*
 * Decides whether a detected browser may open the editor or the other web applications by matching
 * its name and whole-number version against a configured list of allowed browsers. The editor
 * check reads the editor list from the common context helper. The project, TM and term manager
 * checks all go through canBeOpenInXTMApplications, which reads the project manager list. Both
 * paths feed checkBrowserCompatibility, which returns a BrowserCompatibilityEnum, and the boolean
 * checks reduce that result with isCompatible. A failure to reach the configuration gives an
 * incompatible result instead of an exception.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.util.Arrays;
import java.util.List;

public class XTMBrowserDetector {
    private static XTMLogger logger = new XTMLogger(XTMBrowserDetector.class);

    /**
     * Check whether the specified browser can be used for opening Editor.
     */
    public static boolean canBeOpenedInEditor(DetectBrowser detectBrowser) {
        boolean resp = false;
        try {
            CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
            String compatibleBrowsers = commonContextHelper.getBrowsersForEditor();
            resp = BrowserCompatibilityEnum.isCompatible(checkBrowserCompatibility(detectBrowser, compatibleBrowsers));
        } catch (ProcessorException e) {
            resp = false;
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return resp;
    }

    /**
     * Returns INCOMPATIBLE when no browser was detected or no entry names this browser. Otherwise
     * only the first entry whose name matches decides the result, because every branch for a
     * matching name leaves the loop. Example with the list ie:8-9:9;ff:3-4: ie 9 gives
     * COMPATIBLE_LATEST, ie 8 gives COMPATIBLE, ie 10 gives NOT_YET_SUPPORTED_VERSION and ie 7
     * gives NOT_SUPPORTED_VERSION. ff 4 gives COMPATIBLE, because a two-part entry uses a fixed
     * latest version.
     */
    private static BrowserCompatibilityEnum checkBrowserCompatibility(DetectBrowser detectBrowser, String compatibleBrowsers) {
        BrowserCompatibilityEnum resp = BrowserCompatibilityEnum.INCOMPATIBLE;

        if (detectBrowser.getDetectedBrowserTO() != null) {
            String browserName = detectBrowser.getSimpleBrowserId();
            String browserVersionStr = String.valueOf(detectBrowser.getSimpleBrowserVersion());

            // The version must be a plain whole number. Otherwise parseInt throws
            // NumberFormatException, which none of the callers catch.
            int browserVersion = Integer.parseInt(browserVersionStr);

            String[] browsers = compatibleBrowsers.split(";");
            // the format of compatibleBrowser is compatibleBrowser1;compatibleBrowser2;...
            // compatible browser format is
            // browser:start allowed version-end allowed version
            // browser:start allowed version-end allowed version:latest version i.e. ie:8-9:9
            // browser:start allowed version-end allowed version:latest version:not allowed version list i.e.
            // ie:8-9:9:8.1.2,8.1.3

            if (!ArrayUtils.isEmpty(browsers)) {
                for (String browserInfo : browsers) {
                    String[] browserInfoParts = browserInfo.split(":");
                    if (browserInfoParts[0].equals(browserName)) {
                        String[] allowVersions = browserInfoParts[1].split("-");

                        int startVersion = Integer.parseInt(allowVersions[0]);
                        int endVersion = Integer.parseInt(allowVersions[1]);

                        if (browserVersion >= startVersion && browserVersion <= endVersion) {
                            if (browserInfoParts.length == 2) {
                                // With no latest field, the latest version is fixed at 9 for ie
                                // and 8 for every other name, and it is compared as text.
                                String latestVersion = "ie".equals(browserName) ? "9" : "8";
                                resp = latestVersion.equals(browserVersionStr) ? BrowserCompatibilityEnum.COMPATIBLE_LATEST
                                                : BrowserCompatibilityEnum.COMPATIBLE;
                                break;
                            } else if (browserInfoParts.length == 3) {
                                int latestVersion = Integer.parseInt(browserInfoParts[2]);
                                resp = browserVersion >= latestVersion ? BrowserCompatibilityEnum.COMPATIBLE_LATEST
                                                : BrowserCompatibilityEnum.COMPATIBLE;
                                break;
                            } else if (browserInfoParts.length == 4) {
                                int latestVersion = Integer.parseInt(browserInfoParts[2]);
                                List<String> blockedBrowsers = Arrays.asList(browserInfoParts[3].split(","));

                                // A version found in the blocked list leaves the result
                                // INCOMPATIBLE even though it lies inside the allowed range.
                                if (!blockedBrowsers.contains(browserVersionStr)) {
                                    resp = browserVersion >= latestVersion ? BrowserCompatibilityEnum.COMPATIBLE_LATEST
                                                    : BrowserCompatibilityEnum.COMPATIBLE;
                                }
                            }

                            break;
                        } else if (browserVersion > endVersion) {
                            resp = BrowserCompatibilityEnum.NOT_YET_SUPPORTED_VERSION;
                            break;
                        } else {
                            resp = BrowserCompatibilityEnum.NOT_SUPPORTED_VERSION;
                            break;
                        }
                    }
                }
            }

            // Only results that are not compatible are logged, together with the user agent.
            if (!(resp == BrowserCompatibilityEnum.COMPATIBLE || resp == BrowserCompatibilityEnum.COMPATIBLE_LATEST)) {
                logger.info(resp + "---" + browserName + ";" + browserVersionStr + "----" + detectBrowser.getUseragent());
            }
        }
        return resp;
    }

    /**
     * Check whether the specified browser can be used for Project Manager.
     */
    public static BrowserCompatibilityEnum canBeOpenedInProjectManager(DetectBrowser detectBrowser) {
        BrowserCompatibilityEnum resp = canBeOpenInXTMApplications(detectBrowser);
        return resp;
    }

    /**
     * Check whether the specified browser can be used for TM Manager.
     */
    public static boolean canBeOpenedInTMManager(DetectBrowser detectBrowser) {
        // The TM and term manager checks share the project manager browser list.
        boolean resp = BrowserCompatibilityEnum.isCompatible(canBeOpenInXTMApplications(detectBrowser));
        return resp;
    }

    /**
     * Check whether the specified browser can be used for Term Manager.
     */
    public static boolean canBeOpenedInTermManager(DetectBrowser detectBrowser) {
        boolean resp = BrowserCompatibilityEnum.isCompatible(canBeOpenInXTMApplications(detectBrowser));
        return resp;
    }

    /**
     * Check whether the specified browser can be used for XTM applications.
     */
    public static BrowserCompatibilityEnum canBeOpenInXTMApplications(DetectBrowser detectBrowser) {
        // Starts as INCOMPATIBLE, so a configuration failure, which is logged below, is reported
        // as not compatible.
        BrowserCompatibilityEnum resp = BrowserCompatibilityEnum.INCOMPATIBLE;
        try {
            CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
            String compatibleBrowsers = commonContextHelper.getBrowsersForPm();
            resp = checkBrowserCompatibility(detectBrowser, compatibleBrowsers);
        } catch (ProcessorException e) {
            resp = BrowserCompatibilityEnum.INCOMPATIBLE;
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return resp;
    }

}
