/*
 * Base of every detector, providing the default group indexes and the one separator that no
 * detector shown overrides.
 */
package com.calrario.webappcommon.utilities.browsers;

public abstract class DefaultBrowserDetector implements IBrowserDetector {

    //by default the browser name is match group 1
    //and the browser version is match group 2
    
    public int getNameMatcherGroup() {
    	return 1;
    }

    public int getVersionMatcherGroup() {
    	return 2;
    }
	
    public String getBrowserDependedSeparator() {
    	return "&#8203;";
    }
}
