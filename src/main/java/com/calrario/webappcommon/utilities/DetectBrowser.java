package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.webappcommon.utilities.browsers.BrowserDetector;
import com.calrario.webappcommon.utilities.browsers.DetectedBrowserTO;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/**
 * This class detect user browser from request http.
 */
public class DetectBrowser implements Serializable  {
    private static XTMLogger logger = new XTMLogger(DetectBrowser.class);
    private static final long serialVersionUID = -5279794622723704361L;
    private String useragent = null;
    private DetectedBrowserTO detectedBrowserTO;

    public DetectBrowser(HttpServletRequest request)  {
        setRequest(request);
    }
    
    /**
     * Constructor for DetectBrowser.
     *
     * @param detectedBrowserTO
     */
    public DetectBrowser(DetectedBrowserTO detectedBrowserTO)  {
        this.detectedBrowserTO = detectedBrowserTO;
    }
    
    /**
     * <p>
     * This constructor is for components that have no request.
     * </p>
     */
    public DetectBrowser() {
        super();
    }

    /**
     * <p>
     * setRequest.
     * </p>
     * @param req a {@link javax.servlet.http.HttpServletRequest} object.
     */
    public void setRequest(HttpServletRequest req) {
        useragent = req.getHeader("User-Agent");
        findBrowser(useragent);
    }

    /**
     * <p>
     * Detects the browser from the given user agent.
     * </p>
     * @param useragent the user agent String.
     */
    public void findBrowser(String useragent) {
        this.useragent = useragent;
        if (useragent != null) {
            String useragentLowercased = useragent.toLowerCase();
            BrowserDetector browserDetector = new BrowserDetector(useragentLowercased);
            detectedBrowserTO = browserDetector.detect();
        }
    }
    
    /**
     * <p>
     * getBrowserName.
     * </p>
     * @return a {@link java.lang.String} object.
     */
    public String getBrowserName(){
        return detectedBrowserTO.getBrowserName();
    }
    
    /**
     * <p>
     * getUseragent.
     * </p>
     * @return a {@link java.lang.String} object.
     */
    public String getUseragent() {
        return detectedBrowserTO.getUseragent();
    }

    /**
     * <p>
     * getBrowserDependedSeparator.
     * </p>
     * @return a {@link java.lang.String} object.
     */
    public String getBrowserDependedSeparator() {
        String separator = detectedBrowserTO.getBrowserDependedSeparator();
        return separator;
    }
    
    /**
     * <p>
     * getSimpleBrowserId. Use this method if You would like to know if this is OPERA / FF / etc. version is not checked.
     * </p>
     * @return the detected browser id, or "unknown browser" if none was detected
     */
    public String getSimpleBrowserId() {
        String result = detectedBrowserTO == null ? null : detectedBrowserTO.getSimpleBrowserId();
        if (result == null ) {
            result = "unknown browser";
        }
        return result;
    }
    
    /**
     * <p>
     * Returns the simple browser id followed by the browser version, or by "Other" if the version is unknown.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getExactBrowserId() {
        String result = getSimpleBrowserId();
        if (getSimpleBrowserVersion() == 0) {
            result += "Other";
        } else {
            result += getSimpleBrowserVersion();
        }
        return result;
    }
    
    /**
     * <p>
     * getSimpleBrowserVersion.
     * </p>
     * @return a int.
     */
    public int getSimpleBrowserVersion() {
        return detectedBrowserTO == null ? 0 : detectedBrowserTO.getSimpleBrowserVersion();
    }
    
    /**
     * <p>
     * isIe.
     * </p>
     * @return a boolean.
     */
    public boolean isIe() {
         return detectedBrowserTO != null && detectedBrowserTO.isIe();
    }

    /**
     * <p>
     * isFf.
     * </p>
     * @return a boolean.
     */
    public boolean isFf() {
        return detectedBrowserTO != null && detectedBrowserTO.isFf();
    }
    
    /**
     * <p>
     * isOpera.
     * </p>
     * @return a boolean.
     */
    public boolean isOpera() {
        return detectedBrowserTO != null && detectedBrowserTO.isOpera();
    }

    /**
     * <p>
     * isChrome.
     * </p>
     * @return a boolean.
     */
    public boolean isChrome() {
        return detectedBrowserTO != null && detectedBrowserTO.isChrome();   
    }

    /**
     * @return true if user browser run under Macintosh OS
     */
    public boolean isMacintosh(){
        return detectedBrowserTO != null && detectedBrowserTO.isMac();
    }
    
    /**
     * @return true if we have safari browser running anywhere
     */
    public boolean isSafari(){
        return detectedBrowserTO != null && detectedBrowserTO.isSafari();
    }
    
    /**
	 * Check if browser is android browser.
	 *
	 * @return true if is android browser
	 */
	public boolean isAndroidBrowser() {
		return  detectedBrowserTO != null && detectedBrowserTO.isAndroid();
	}
	
	/**
     * Check if browser is any iOs browser (iPad or iPhone).
     *
     * @return true if is iOs browser
     */
    public boolean isIosBrowser() {
        return  detectedBrowserTO != null && detectedBrowserTO.isIos();
    }
    
    /**
     * <p>
     * isIPhoneBrowser.
     * </p>
     * @return a boolean.
     */
    public boolean isIPhoneBrowser() {
        return  detectedBrowserTO != null && detectedBrowserTO.isIPhone();
    }
    
    /**
     * <p>
     * isIPadBrowser.
     * </p>
     * @return a boolean.
     */
    public boolean isIPadBrowser() {
        return  detectedBrowserTO != null && detectedBrowserTO.isIPad();
    }
    
    /**
	 * Check if device is phone.
	 *
	 * @return true if is phone
	 */
	public boolean isPhone() {
		if (useragent == null) {
			return false;
		}
		boolean isPhone = useragent.contains("iPhone") || 
				(useragent.contains("Android") && useragent.contains("Mobile")); 
		return isPhone;
	}

	/**
	 * Check if browser is launched from tablet device.
	 *
	 * @return true if is tablet device
	 */
	 public boolean isTablet(){
        if (useragent == null) {
            return false;
        }
        boolean isTablet = useragent.contains("iPad") || 
                (useragent.contains("Android") && !useragent.contains("Mobile")); 
        return isTablet;
    }
	 
    /**
     * @return true if browser is running on iOS platform
     */
    public boolean isIos() {
        return  useragent != null && (useragent.contains("iPhone") || useragent.contains("iPad"));
    }
    
    /**
     * @return true if browser is running on Android platform
     */
    public boolean isAndroid() {
        return  useragent != null && useragent.contains("Android");
    }

    /**
     * Returns the detectedBrowserTO.
     *
     * @return Returns the detectedBrowserTO.
     */
    public DetectedBrowserTO getDetectedBrowserTO() {
        return detectedBrowserTO;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DetectBrowser [detectedBrowserTO=");
        builder.append(detectedBrowserTO);
        builder.append("]");
        return builder.toString();
    }
}
