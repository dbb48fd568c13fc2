/*
 * Maps browser families and platforms to detector objects. Each detector pairs a regular
 * expression from BrowserPatterns with capture-group indexes for name and version, a short string
 * ID, and a setupBrowserTO step that raises matching flags on a DetectedBrowserTO. Every nested
 * detector extends DefaultBrowserDetector and inherits its separator, overriding the group indexes
 * only where its pattern puts name and version in other groups. The public constants hold one
 * instance per detector; the detectors keep no fields, so one shared instance each is enough.
 * Several detectors return the same pattern object and differ only in the ID and platform flags
 * they set.
 */
package com.calrario.webappcommon.utilities.browsers;

import com.calrario.common.patterns.BrowserPatterns;

import java.util.regex.Pattern;

/**
 * Serves only as a holder for the shared detector constants and the package-visible detector
 * classes nested below.
 */
public class BrowserDetectorProvider {
	
	/**
	 * These constants are built once, when the class is initialised. Since no detector carries
	 * fields, one instance of each can be shared among all requests and threads.
	 */
	public final static IBrowserDetector IE_DETECTOR         = new IEDetector();
	public final static IBrowserDetector IE11_DETECTOR       = new IE11Detector();
	public final static IBrowserDetector SAFARI_DETECTOR     = new SafariDetector();
	public final static IBrowserDetector FIREFOX_DETECTOR    = new FirefoxDetector();
	public final static IBrowserDetector OPERA_DETECTOR      = new OperaDetector();
	public final static IBrowserDetector CHROME_DETECTOR     = new ChromeDetector();
	public final static IBrowserDetector EDGE_DETECTOR       = new EdgeDetector();
	/**
	 * The Linux, Mac and Android variants reuse their family's desktop pattern. A match on
	 * FIREFOX_PATTERN alone therefore cannot tell FIREFOX_DETECTOR from FIREFOX_LINUX_DETECTOR,
	 * FIREFOX_MAC_DETECTOR or FIREFOX_ANDROID_DETECTOR; only their IDs and platform flags differ.
	 */
	public final static IBrowserDetector FIREFOX_LINUX_DETECTOR      = new FirefoxLinuxDetector();
	public final static IBrowserDetector OPERA_LINUX_DETECTOR = new OperaLinuxDetector();
	public final static IBrowserDetector CHROME_LINUX_DETECTOR = new ChromeLinuxDetector();
	public final static IBrowserDetector SAFARI_MAC_DETECTOR   = new SafariMacDetector();
	public final static IBrowserDetector FIREFOX_MAC_DETECTOR  = new FirefoxMacDetector(); 
	public final static IBrowserDetector OPERA_MAC_DETECTOR    = new OperaMacDetector();
	public final static IBrowserDetector CHROME_MAC_DETECTOR   = new ChromeMacDetector();
	/**
	 * The Safari iPad and iPhone detectors still return SAFARI_PATTERN. The Chrome and Mercury iOS
	 * detectors return dedicated patterns instead.
	 */
	public final static IBrowserDetector SAFARI_IPAD_DETECTOR   = new SafariIPadDetector();
	public final static IBrowserDetector CHROME_IPAD_DETECTOR   = new ChromeIPadDetector();
	public final static IBrowserDetector MERCURY_IPAD_DETECTOR = new MercuryIPadDetector();
	public final static IBrowserDetector SAFARI_IPHONE_DETECTOR   = new SafariIPhoneDetector();
	public final static IBrowserDetector CHROME_IPHONE_DETECTOR   = new ChromeIPhoneDetector();
	public final static IBrowserDetector MERCURY_IPHONE_DETECTOR   = new MercuryIPhoneDetector();
	public final static IBrowserDetector FIREFOX_ANDROID_DETECTOR   = new FirefoxAndroidDetector();
	public final static IBrowserDetector CHROME_ANDROID_DETECTOR   = new ChromeAndroidDetector();
	public final static IBrowserDetector NATIVE_ANDROID_DETECTOR = new NativeAndroidDetector();
        
	//=== IE ===
	static class IEDetector extends DefaultBrowserDetector {

	    /**
	     * Returned by getSimpleBrowserId. IE11Detector inherits both this constant and that
	     * method, so an IE11 match also reports "ie".
	     */
	    public static final String SIMPLE_BROWSER_ID = "ie";

		/**
		 * Raises only the ie flag. No detector here ever clears a flag, so a DetectedBrowserTO
		 * reused across detections would keep flags raised earlier.
		 */
		@Override
	    public void setupBrowserTO(final DetectedBrowserTO result) {
	    	result.setIe(true);
	    }

	    @Override
	    public Pattern getPattern() {
	        // There is no group override, so the DefaultBrowserDetector indexes are applied to
	        // IE_PATTERN.
	        return BrowserPatterns.IE_PATTERN;
	    }

	    @Override
	    public String getSimpleBrowserId() {
	        return SIMPLE_BROWSER_ID;
	    }
	}
	
	
	/**
	 * Differs from IEDetector only in its pattern and its name group. setupBrowserTO and the ID
	 * are inherited, so an IE11 match sets the same ie flag.
	 */
	static class IE11Detector extends IEDetector {
	    @Override
	    public Pattern getPattern() {
	        return BrowserPatterns.IE11_PATTERN;
	    }

	    /**
	     * Only the name index changes here; getVersionMatcherGroup is still the inherited value of
	     * 2.
	     */
	    @Override 
	    public int getNameMatcherGroup() {
	    	return 99;
	    }
	}
	
			
	//=== SAFARI ===
	static class SafariDetector extends DefaultBrowserDetector {
        /**
         * Safari detectors swap the default indexes: version is read from group 1 of
         * SAFARI_PATTERN and name from group 2. The Mac, iPad and iPhone Safari detectors and
         * NativeAndroidDetector do the same.
         */
        public static final String SIMPLE_BROWSER_ID = "safari";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setSafari(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.SAFARI_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }

        /**
         * If this override and the one below were removed, the name and version would be read from
         * each other's groups.
         */
        @Override
        public int getNameMatcherGroup() {
        	return 2;
        }

        @Override 
        public int getVersionMatcherGroup() {
        	return 1;
        }
	}
	
	//=== FIREFOX ===
	static class FirefoxDetector extends DefaultBrowserDetector {
        /**
         * Plain Firefox: it raises only the ff flag, with no platform flag, and uses the default
         * group indexes.
         */
        public static final String SIMPLE_BROWSER_ID = "ff";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setFf(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.FIREFOX_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}
	
	//=== OPERA ===
	static class OperaDetector extends DefaultBrowserDetector {
        /**
         * Raises only the opera flag and uses OPERA_PATTERN with the default group indexes.
         */
        public static final String SIMPLE_BROWSER_ID = "opera";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setOpera(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.OPERA_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
	
	//=== CHROME ===
	static class ChromeDetector extends DefaultBrowserDetector {
        /**
         * Raises only the chrome flag. The same CHROME_PATTERN also serves the Linux, Mac and
         * Android Chrome detectors.
         */
        public static final String SIMPLE_BROWSER_ID = "chrome";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setChrome(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.CHROME_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
	
	//=== EDGE ===
	static class EdgeDetector extends DefaultBrowserDetector {
        /**
         * Uses EDGE_PATTERN with the default group indexes. The setEdge it calls is the one public
         * flag setter on DetectedBrowserTO.
         */
        public static final String SIMPLE_BROWSER_ID = "edge";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setEdge(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.EDGE_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
	
	//=== FIREFOX LINUX ===
	static class FirefoxLinuxDetector extends  DefaultBrowserDetector {
        /**
         * Shares FIREFOX_PATTERN with FirefoxDetector. It adds the linux flag next to ff and
         * reports its own ID.
         */
        public static final String SIMPLE_BROWSER_ID = "fflinux";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setFf(true);
        	result.setLinux(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.FIREFOX_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 	
	
	//=== OPERA LINUX ===
	static class OperaLinuxDetector extends DefaultBrowserDetector {
        /**
         * Shares OPERA_PATTERN with OperaDetector and adds the linux flag.
         */
        public static final String SIMPLE_BROWSER_ID = "operalinux";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
            result.setOpera(true);
           	result.setLinux(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.OPERA_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
		
	//=== CHROME LINUX ===
	static class ChromeLinuxDetector extends DefaultBrowserDetector{
        /**
         * Shares CHROME_PATTERN with ChromeDetector and adds the linux flag.
         */
        public static final String SIMPLE_BROWSER_ID = "chromelinux";
				
        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setChrome(true);
           	result.setLinux(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.CHROME_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
	
	//=== SAFARI MAC ===
	static class SafariMacDetector extends DefaultBrowserDetector {
        /**
         * Keeps the swapped Safari group indexes below, so name and version come from the same
         * groups as in SafariDetector, which shares its pattern. The mac flag is added to safari.
         */
        public static final String SIMPLE_BROWSER_ID = "safarimac";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setSafari(true);
           	result.setMac(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.SAFARI_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }

        @Override 
        public int getNameMatcherGroup() {
        	return 2;
        }

        @Override 
        public int getVersionMatcherGroup() {
        	return 1;
        }

	}
	 
	//=== OPERA MAC ===
	static class OperaMacDetector extends DefaultBrowserDetector {
        /**
         * Shares OPERA_PATTERN and adds the mac flag to opera.
         */
        public static final String SIMPLE_BROWSER_ID = "operamac";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setOpera(true);
        	result.setMac(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.OPERA_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}
	
	//=== CHROME MAC ===
	static class ChromeMacDetector extends DefaultBrowserDetector {
        /**
         * Shares CHROME_PATTERN and adds the mac flag to chrome.
         */
        public static final String SIMPLE_BROWSER_ID = "chromemac";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setChrome(true);
        	result.setMac(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.CHROME_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}

	//=== FIREFOX MAC ===
	static class FirefoxMacDetector extends DefaultBrowserDetector {
        /**
         * Shares FIREFOX_PATTERN and adds the mac flag to ff.
         */
        public static final String SIMPLE_BROWSER_ID = "ffmac";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setFf(true);
        	result.setMac(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.FIREFOX_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}

    //=== CHROME IPad ===
	static class ChromeIPadDetector extends DefaultBrowserDetector {
        /**
         * One of the few detectors with a platform-specific pattern. It reads CHROME_IPAD_PATTERN
         * with the default group indexes and raises chrome and iPad.
         */
        public static final String SIMPLE_BROWSER_ID = "chromeipad";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setChrome(true);
        	result.setIPad(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.CHROME_IPAD_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}
	
	//=== SAFARI IPad ===
	static class SafariIPadDetector extends DefaultBrowserDetector {
        /**
         * Shares SAFARI_PATTERN and the swapped group indexes with SafariDetector, and adds the
         * iPad flag.
         */
        public static final String SIMPLE_BROWSER_ID = "safariipad";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setSafari(true);
        	result.setIPad(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.SAFARI_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }

        @Override 
        public int getNameMatcherGroup() {
        	return 2;
        }

        @Override 
        public int getVersionMatcherGroup() {
        	return 1;
        }
	}
	
	//=== MERCURY IPAD ===
	static class MercuryIPadDetector extends DefaultBrowserDetector {
        /**
         * Raises completelyNotSupported instead of a browser family flag, so isChrome, isSafari
         * and the other family getters stay false for this match.
         */
        public static final String SIMPLE_BROWSER_ID = "mercuryipad";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
            result.setCompletelyNotSupported(true);
           	result.setIPad(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.MERCURY_IPAD_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}
	
	//=== CHROME iPhone ===
	static class ChromeIPhoneDetector extends DefaultBrowserDetector {
        /**
         * Returns the same CHROME_IPAD_PATTERN as ChromeIPadDetector, but raises chrome and
         * iPhone instead of chrome and iPad.
         */
        public static final String SIMPLE_BROWSER_ID = "chromeiphone";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setChrome(true);
        	result.setIPhone(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.CHROME_IPAD_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}
	
	//=== SAFARI iPhone ===
	static class SafariIPhoneDetector extends DefaultBrowserDetector {
        /**
         * Raises the iPhone flag next to safari. Like the other Safari detectors, it swaps the
         * name and version group indexes.
         */
        public static final String SIMPLE_BROWSER_ID = "safariiphone";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setSafari(true);
        	result.setIPhone(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.SAFARI_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }

        @Override 
        public int getNameMatcherGroup() {
        	return 2;
        }

        @Override 
        public int getVersionMatcherGroup() {
        	return 1;
        }
	}
	
	//=== MERCURY iPHONE ===
	static class MercuryIPhoneDetector extends DefaultBrowserDetector {
        /**
         * Returns the same pattern as MercuryIPadDetector, but raises the iPhone flag instead of
         * iPad.
         */
        public static final String SIMPLE_BROWSER_ID = "mercuryiphone";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
            result.setCompletelyNotSupported(true);
           	result.setIPhone(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.MERCURY_IPAD_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	}

	//=== FIREFOX ANDROID ===
	static class FirefoxAndroidDetector extends DefaultBrowserDetector {
        /**
         * Shares FIREFOX_PATTERN and adds the android flag to ff.
         */
        public static final String SIMPLE_BROWSER_ID = "ffandroid";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setFf(true);
        	result.setAndroid(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.FIREFOX_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
	 	
	//=== CHROME ANDROID ===
	static class ChromeAndroidDetector extends DefaultBrowserDetector{
        /**
         * Shares CHROME_PATTERN and adds the android flag to chrome.
         */
        public static final String SIMPLE_BROWSER_ID = "chromeandroid";
		
        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setChrome(true);
           	result.setAndroid(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.CHROME_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }
	} 
		
	//=== NATIVE ANDROID ===
	static class NativeAndroidDetector extends DefaultBrowserDetector {
        /**
         * Raises nativeAndroid rather than a family flag such as chrome, together with android.
         * Like the Safari detectors, it reads version from group 1 and name from group 2.
         */
        public static final String SIMPLE_BROWSER_ID = "nativeandroid";

        @Override
        public void setupBrowserTO(final DetectedBrowserTO result) {
        	result.setNativeAndroid(true);
        	result.setAndroid(true);
        }

        @Override
        public Pattern getPattern() {
            return BrowserPatterns.NATIVE_ANDROID_PATTERN;
        }

        @Override
        public String getSimpleBrowserId() {
            return SIMPLE_BROWSER_ID;
        }

        @Override 
        public int getNameMatcherGroup() {
        	return 2;
        }

        @Override 
        public int getVersionMatcherGroup() {
        	return 1;
        }

	} 

	/**
	 * Has no pattern or ID and sets no flags. DetectedBrowserTO.createWithDefaultSeparator creates
	 * one just to read the separator inherited from DefaultBrowserDetector.
	 */
	static class DummyDetector extends DefaultBrowserDetector {

		@Override
		public void setupBrowserTO(DetectedBrowserTO result) {
		}

		@Override
		public Pattern getPattern() {
			// Calling matcher on this null result would throw a NullPointerException, so this
			// detector cannot be used for matching.
			return null;
		}

		@Override
		public String getSimpleBrowserId() {
			return null;
		}
	}	
}
