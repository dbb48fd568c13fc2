/*
 * Serializable result describing one detected browser. A detector's setupBrowserTO raises family
 * and platform flags, and package-private setters fill the strings, version and separator; public
 * getters expose everything to other packages. Because all setters except setEdge are
 * package-private, only code in this package can fill it in. Fields start at Java defaults (null
 * strings, version 0, every flag false), so any flag not explicitly raised reads as false.
 */
package com.calrario.webappcommon.utilities.browsers;

import java.io.Serializable;

public class DetectedBrowserTO implements Serializable {

	/**
	 * Declared explicitly so the stream identifier does not change when the class is recompiled.
	 * Changing it makes instances serialised earlier unreadable.
	 */
	private static final long serialVersionUID = -3582024555191997155L;

	private String useragent = null;
    private String browserName;
    private String simpleBrowserId;
    private String browserVersion;
    /**
     * Integer form of the version, held apart from the browserVersion string. It stays 0 until
     * setSimpleBrowserVersion is called.
     */
    private int simpleBrowserVersion;
    private boolean ff;
    private boolean ie;
    private boolean chrome;
    private boolean safari;
    private boolean isKonqueror;
    private boolean opera;
    private boolean nativeAndroid;
    private boolean edge;
	private boolean isMac;
    private boolean isIPad;
    private boolean isIPhone;
    private boolean isAndroid;
    private boolean isIos;
    private boolean isLinux;
    
    /**
     * Raised by the Mercury detectors in place of any browser family flag.
     */
    private boolean completelyNotSupported;
    /**
     * Left null by both constructors; it has to come from createWithDefaultSeparator or
     * setBrowserDependedSeparator.
     */
    private String browserDependedSeparator;
    
	//=== Constructors ===
	public DetectedBrowserTO() {
	}

	/**
	 * Presets only the mac flag. Every other field keeps its default, including a null separator.
	 */
	public DetectedBrowserTO( final boolean isMac) {
		this.isMac = isMac;
	}


	/**
	 * Builds an otherwise empty result whose separator is the DefaultBrowserDetector value. All
	 * flags stay false and all other strings stay null.
	 */
	public static DetectedBrowserTO createWithDefaultSeparator() {
        final DetectedBrowserTO result = new DetectedBrowserTO();
        // A concrete detector is needed because DefaultBrowserDetector is abstract and the
        // separator is only reachable through an instance method.
        final IBrowserDetector detector = new BrowserDetectorProvider.DummyDetector();
        result.browserDependedSeparator = detector.getBrowserDependedSeparator();

        return result;
	}


	//=== setters ===
    void setUseragent(String useragent) {
        this.useragent = useragent;
    }

	void setBrowserName(String browserName) {
		this.browserName = browserName;
	}

	void setSimpleBrowserId(String simpleBrowserId) {
		this.simpleBrowserId = simpleBrowserId;
	}

	void setBrowserVersion(String browserVersion) {
		this.browserVersion = browserVersion;
	}

	void setSimpleBrowserVersion( final int simpleBrowserVersion) {
		this.simpleBrowserVersion = simpleBrowserVersion;
	}

	void setFf(boolean ff) {
		this.ff = ff;
	}

	void setIe(boolean ie) {
		this.ie = ie;
	}

	void setChrome(boolean chrome) {
		this.chrome = chrome;
	}

	void setSafari(boolean safari) {
		this.safari = safari;
	}

	void setKonqueror(boolean isKonqueror) {
		this.isKonqueror = isKonqueror;
	}

	void setOpera(boolean opera) {
		this.opera = opera;
	}

	void setNativeAndroid(boolean nativeAndroid) {
		this.nativeAndroid = nativeAndroid;
	}

	/**
	 * Unlike the other setters this one is public, so code outside the package can also raise the
	 * edge flag.
	 */
	public void setEdge(boolean edge) {
		this.edge = edge;
	}

	void setMac(boolean isMac) {
		this.isMac = isMac;
	}

	void setIPad(boolean isIPad) {
		this.isIPad = isIPad;
	}

	void setIPhone(boolean isIPhone) {
		this.isIPhone = isIPhone;
	}

	void setAndroid(boolean isAndroid) {
		this.isAndroid = isAndroid;
	}

	void setIos(boolean isIos) {
		this.isIos = isIos;
	}

	void setLinux(boolean isLinux) {
		this.isLinux = isLinux;
	}

	void setCompletelyNotSupported(boolean completelyNotSupported) {
		this.completelyNotSupported = completelyNotSupported;
	}

	void setBrowserDependedSeparator(String browserDependedSeparator) {
		this.browserDependedSeparator = browserDependedSeparator;
	}

	//=== getters ===
	/**
	 * Get the version UID
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public String getUseragent() {
		return useragent;
	}
	
	public String getBrowserName() {
		return browserName;
	}

	public String getSimpleBrowserId() {
		return simpleBrowserId;
	}

	public String getBrowserVersion() {
		return browserVersion;
	}

	public int getSimpleBrowserVersion() {
		return simpleBrowserVersion;
	}

	public boolean isFf() {
		return ff;
	}

	public boolean isIe() {
		return ie;
	}

	public boolean isChrome() {
		return chrome;
	}

	public boolean isSafari() {
		return safari;
	}

	public boolean isKonqueror() {
		return isKonqueror;
	}

	public boolean isOpera() {
		return opera;
	}

	public boolean isNativeAndroid() {
		return nativeAndroid;
	}

	public boolean isEdge() {
		return edge;
	}

	public boolean isMac() {
		return isMac;
	}

	public boolean isIPad() {
		return isIPad;
	}

	public boolean isIPhone() {
		return isIPhone;
	}

	public boolean isAndroid() {
		return isAndroid;
	}

	public boolean isIos() {
		return isIos;
	}

	public boolean isLinux() {
		return isLinux;
	}

	public boolean isCompletelyNotSupported() {
		return completelyNotSupported;
	}

	public String getBrowserDependedSeparator() {
		return browserDependedSeparator;
	}

	//=== other ===
	@Override
	public String toString() {
		// Builds a one-line description. Null string fields are printed as "null" by
		// StringBuilder.append.
		final StringBuilder builder = new StringBuilder();
		builder.append("DetectedBrowserTO [useragent=");
		builder.append(useragent);
		builder.append(", browserName=");
		builder.append(browserName);
		builder.append(", simpleBrowserId=");
		builder.append(simpleBrowserId);
		builder.append(", browserVersion=");
		builder.append(browserVersion);
		builder.append(", simpleBrowserVersion=");
		builder.append(simpleBrowserVersion);
		builder.append(", ff=");
		builder.append(ff);
		builder.append(", ie=");
		builder.append(ie);
		builder.append(", chrome=");
		builder.append(chrome);
		builder.append(", safari=");
		builder.append(safari);
		builder.append(", isKonqueror=");
		builder.append(isKonqueror);
		builder.append(", opera=");
		builder.append(opera);
		builder.append(", nativeAndroid=");
		builder.append(nativeAndroid);
		builder.append(", edge=");
		builder.append(edge);
		builder.append(", isMac=");
		builder.append(isMac);
		builder.append(", isLinux=");
		builder.append(isLinux);
		builder.append(", completelyNotSupported=");
		builder.append(completelyNotSupported);
		builder.append(", browserDependedSeparator=");
		builder.append(browserDependedSeparator);
		builder.append("]");
		return builder.toString();
	}
	
}
