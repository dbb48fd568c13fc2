/*
 * Contract each detector fulfils: a pattern, its name and version group indexes, an ID, a
 * separator, and flag setup on DetectedBrowserTO.
 */
package com.calrario.webappcommon.utilities.browsers;

import java.util.regex.Pattern;

/**
 * Interface describing detection of specific browsers settings
 */
public interface IBrowserDetector {
    
    void setupBrowserTO(final DetectedBrowserTO result);
	
    Pattern getPattern();
	
    int getNameMatcherGroup();

    int getVersionMatcherGroup();

	String getBrowserDependedSeparator();

    String getSimpleBrowserId();

}//interface IBrowserDetector
