/*
 * Feeds fixed user-agent strings to a DetectBrowser built without a request and checks what
 * detection reports. Most tests go through generalCheck, which runs findBrowser and asserts the
 * major version, the simple id and the separator, then returns the object so the test can check
 * browser and platform flags. The expected ids pair a browser name with a platform suffix, for
 * example "ff", "fflinux", "ffmac" and "ffandroid", while Windows strings get no suffix.
 */
package com.calrario.webappcommon.utilities;

import org.junit.Assert;
import org.junit.Test;

/**
 * <p>Tests for {@link DetectBrowser}.</p>
 */
public class DetectBrowserTest {
    
    /**
     * <p>testPCIE.</p>
     */
    @Test
    public void testPCIE() {
        // The expected version 9 matches the MSIE 9.0 token rather than the Trident/5.0 token in
        // the same string.
        String browserDesc = "Mozilla/5.0 (compatible; MSIE 9.0; Windows NT 6.1; WOW64; Trident/5.0)";
        DetectBrowser detectBrowser =generalCheck(browserDesc, "ie", 9);
        Assert.assertTrue(detectBrowser.isIe());
    }
    
    /**
     * <p>testPCIE11.</p>
     */
    @Test
    public void testPCIE11() {
        // This string has no MSIE token, so the expected id "ie" and version 11 can only come from
        // the Trident and rv:11.0 form.
        String browserDesc = "Mozilla/5.0 (Windows NT 6.3; WOW64; Trident/7.0; rv:11.0) like Gecko";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "ie", 11);
        Assert.assertTrue(detectBrowser.isIe());
    }
    
    /**
     * <p>testPCSafari.</p>
     */
    @Test
    public void testPCSafari() {
        // The expected version 5 is the major part of Version/5.1.7, not the Safari/534 build
        // number.
        String browserDesc = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/534.57.2 (KHTML, like Gecko) Version/5.1.7 Safari/534.57.2";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "safari", 5);
        Assert.assertTrue(detectBrowser.isSafari());
    }

    /**
     * <p>testPCFF.</p>
     */
    @Test
    public void testPCFF() {
        String browserDesc = "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:20.0) Gecko/20100101 Firefox/20.0";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "ff", 20);
        Assert.assertTrue(detectBrowser.isFf());
    }

    /**
     * <p>testPCOpera.</p>
     */
    @Test
    public void testPCOpera() {
        // The expected version 9 comes from the leading Opera/9.80 token, not from the later
        // Version/11.62 token.
        String browserDesc = "Opera/9.80 (Windows NT 6.1; WOW64; U; en) Presto/2.10.229 Version/11.62";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "opera", 9);
        Assert.assertTrue(detectBrowser.isOpera());
    }

    /**
     * <p>testPCChrome.</p>
     */
    @Test
    public void testPCChrome() {
        // The string carries both Chrome and Safari tokens, and the expected id is "chrome", so
        // Chrome must take precedence over Safari.
        String browserDesc = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.64 Safari/537.31";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "chrome", 26);
        Assert.assertTrue(detectBrowser.isChrome());
    }
    
    // Linux
    /**
     * <p>testLinuxFF.</p>
     */
    @Test
    public void testLinuxFF() {
        // On Linux the id gains a "linux" suffix, and the transfer object reports isLinux.
        String browserDesc = "Mozilla/5.0 (X11; Linux i686; rv:6.0) Gecko/20100101 Firefox/6.0";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "fflinux", 6);
        Assert.assertTrue(detectBrowser.isFf());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isLinux());
    }
    
    /**
     * <p>testLinuxOpera.</p>
     */
    @Test
    public void testLinuxOpera() {
        String browserDesc = "Opera/9.80 (X11; Linux x86_64; U; Ubuntu/10.10 (maverick); pl) Presto/2.7.62 Version/11.01";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "operalinux", 9);
        Assert.assertTrue(detectBrowser.isOpera());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isLinux());
    }
    
    /**
     * <p>testLinuxChrome.</p>
     */
    @Test
    public void testLinuxChrome() {
        // Both Chromium/12 and Chrome/12 appear, and the result must still be "chromelinux" with
        // version 12.
        String browserDesc = "Mozilla/5.0 (X11; Linux i686) AppleWebKit/534.24 (KHTML, like Gecko) Ubuntu/10.10 Chromium/12.0.702.0 Chrome/12.0.702.0 Safari/534.24";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "chromelinux", 12);
        Assert.assertTrue(detectBrowser.isChrome());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isLinux());
    }
    
    // MACINTOSH
    /**
     * <p>testMacSafari.</p>
     */
    @Test
    public void testMacSafari() {
        // The expected version 6 comes from Version/6.0.2, and the id gains a "mac" suffix.
        String browserDesc = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_7_5) AppleWebKit/536.26.17 (KHTML, like Gecko) Version/6.0.2 Safari/536.26.17";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "safarimac", 6);
        Assert.assertTrue(detectBrowser.isSafari());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isMac());
    }
    
    /**
     * <p>testMacOpera.</p>
     */
    @Test
    public void testMacOpera() {
        // As on Windows, the version comes from Opera/9.80 and not from Version/12.15.
        String browserDesc = "Opera/9.80 (Macintosh; Intel Mac OS X 10.7.5) Presto/2.12.388 Version/12.15";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "operamac", 9);
        Assert.assertTrue(detectBrowser.isOpera());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isMac());
    }
    
    /**
     * <p>testMacChrome.</p>
     */
    @Test
    public void testMacChrome() {
        String browserDesc = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_7_5) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.65 Safari/537.31";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "chromemac", 26);
        Assert.assertTrue(detectBrowser.isChrome());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isMac());
    }
    
    /**
     * <p>testMacFF.</p>
     */
    @Test
    public void testMacFF() {
        String browserDesc = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.7; rv:20.0) Gecko/20100101 Firefox/20.0";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "ffmac", 20);
        Assert.assertTrue(detectBrowser.isFf());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isMac());
    }
    
    // IPAD
    /**
     * <p>testiPadChrome.</p>
     */
    @Test
    public void testiPadChrome() {
        // Chrome on iPad is marked by the CriOS token, not Chrome, and the expected version 25
        // comes from CriOS/25.0.
        String browserDesc = "Mozilla/5.0 (iPad; CPU OS 6_1_2 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) CriOS/25.0.1364.124 Mobile/10B146 Safari/8536.25";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "chromeipad", 25);
        Assert.assertTrue(detectBrowser.isChrome());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isIPad());
    }
    
    /**
     * <p>testiPadSafari.</p>
     */
    @Test
    public void testiPadSafari() {
        String browserDesc = "Mozilla/5.0 (iPad; CPU OS 6_1_2 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10B146 Safari/8536.25";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "safariipad", 6);
        Assert.assertTrue(detectBrowser.isSafari());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isIPad());
    }
    
    /**
     * <p>testiPadMercury.</p>
     */
    @Test
    public void testiPadMercury() {
        // This test skips generalCheck, so neither the id nor the version is asserted, only that
        // this browser is flagged as completely not supported.
        String browserDesc = "Mozilla/5.0 (iPad; CPU OS 6_0_1 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Mercury/7.3 Mobile/10A523 Safari/8536.25";
        DetectBrowser detectBrowser = new DetectBrowser();
        detectBrowser.findBrowser(browserDesc);
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isCompletelyNotSupported());
    }
    
    // iPhone
    /**
     * <p>testiPhoneSafari.</p>
     */
    @Test
    public void testiPhoneSafari() {
        // The input is already lowercase, and findBrowser lowercases the agent before detection,
        // so it gives the same result as a mixed-case string.
        String browserDesc = "mozilla/5.0 (iphone; cpu iphone os 6_1_3 like mac os x) applewebkit/536.26 (khtml, like gecko) version/6.0 mobile/10b329 safari/8536.25";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "safariiphone", 6);
        Assert.assertTrue(detectBrowser.isSafari());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isIPhone());
    }
    
    // Android
    /**
     * <p>testAndroidFirefox.</p>
     */
    @Test
    public void testAndroidFirefox() {
        // The Android token with Tablet must yield "ffandroid" even though the string has no Linux
        // token.
        String browserDesc = "Mozilla/5.0 (Android; Tablet; rv:20.0) Gecko/20.0 Firefox/20.0";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "ffandroid", 20);
        Assert.assertTrue(detectBrowser.isFf());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isAndroid());
    }
    
    /**
     * <p>testAndroidChrome.</p>
     */
    @Test
    public void testAndroidChrome() {
        // A Chrome token on Android gives "chromeandroid" rather than the native Android id
        // checked in the next test.
        String browserDesc = "Mozilla/5.0 (Linux; Android 4.1.1; GT-P5110 Build/JRO03C) AppleWebKit/537.31 (KHTML, like Gecko) Chrome/26.0.1410.58 Safari/537.31";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "chromeandroid", 26);
        Assert.assertTrue(detectBrowser.isChrome());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isAndroid());
    }
    
    /**
     * <p>testAndroidNative.</p>
     */
    @Test
    public void testAndroidNative() {
        // With Android, Version/4.0 and Safari but no Chrome token, the expected id is
        // "nativeandroid" with version 4, and both isNativeAndroid and isAndroid must be true.
        String browserDesc = "Mozilla/5.0 (Linux; U; Android 4.1.1; en-gb; GT-P5110 Build/JRO03C) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Safari/534.30";
        DetectBrowser detectBrowser = generalCheck(browserDesc, "nativeandroid", 4);
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isNativeAndroid());
        Assert.assertTrue(detectBrowser.getDetectedBrowserTO().isAndroid());
        
        browserDesc = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/534.24 (KHTML, like Gecko) Chrome/11.0.696.34 Safari/534.24";
    }


    /**
     * Used only for agents that detection recognises, because it asserts a concrete id, version
     * and separator.
     */
    private DetectBrowser generalCheck(String browserDesc, String browsername, int browserVersion) {
        DetectBrowser detectBrowser = new DetectBrowser();
        detectBrowser.findBrowser(browserDesc);
        // The version is asserted before the id, so a failing test reports a version mismatch
        // first when both are wrong.
        Assert.assertEquals(browserVersion, detectBrowser.getSimpleBrowserVersion());
        Assert.assertEquals(browsername, detectBrowser.getSimpleBrowserId());
        // Every browser checked through this helper is expected to give the same separator string.
        Assert.assertEquals("&#8203;", detectBrowser.getBrowserDependedSeparator());
        return detectBrowser;
    }

}
