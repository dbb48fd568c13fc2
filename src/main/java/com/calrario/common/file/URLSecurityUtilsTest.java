/*
 * Checks each protocol through both entry points. http, https and ftp must pass isProtocolAllowed
 * and must not make verifyAllowedProtocol throw. file and netdoc must return false and throw
 * SecurityException. The verify tests for allowed protocols pass simply by not throwing.
 */
package com.calrario.common.file;

import java.net.MalformedURLException;
import java.net.URL;

import org.junit.Assert;
import org.junit.Test;

public class URLSecurityUtilsTest
{
    private static final String HTTP_URL = "http://files.example/dummy_file.txt";
    private static final String HTTPS_URL = "https://files.example/dummy_file.txt";
    private static final String FTP_URL = "ftp://files.example/dummy_file.txt";
    private static final String FILE_URL = "file://../../../../../../app/app/dummy_file.txt";
    /**
     * Building this URL needs the runtime to recognise the netdoc protocol; otherwise new URL
     * throws MalformedURLException and the tests that use it error out.
     */
    private static final String NETDOC_URL = "netdoc://../../../../../../app/app/dummy_file.txt";

    @Test
    public void testProtocolAllowedHttp() throws MalformedURLException
    {
        Assert.assertTrue(URLSecurityUtils.isProtocolAllowed(new URL(HTTP_URL)));
    }

    @Test
    public void testVerifyProtocolHttp() throws MalformedURLException
    {
        URLSecurityUtils.verifyAllowedProtocol(new URL(HTTP_URL));
    }

    @Test
    public void testProtocolAllowedHttps() throws MalformedURLException
    {
        Assert.assertTrue(URLSecurityUtils.isProtocolAllowed(new URL(HTTPS_URL)));
    }

    @Test
    public void testVerifyProtocolHttps() throws MalformedURLException
    {
        URLSecurityUtils.verifyAllowedProtocol(new URL(HTTPS_URL));
    }

    @Test
    public void testProtocolAllowedFtp() throws MalformedURLException
    {
        Assert.assertTrue(URLSecurityUtils.isProtocolAllowed(new URL(FTP_URL)));
    }

    @Test
    public void testVerifyProtocolFtp() throws MalformedURLException
    {
        URLSecurityUtils.verifyAllowedProtocol(new URL(FTP_URL));
    }

    @Test
    public void testProtocolAllowedFile() throws MalformedURLException
    {
        Assert.assertFalse(URLSecurityUtils.isProtocolAllowed(new URL(FILE_URL)));
    }

    /**
     * Here the expected SecurityException is the passing outcome; returning normally fails the
     * test.
     */
    @Test(expected = SecurityException.class)
    public void testVerifyProtocolFile() throws MalformedURLException
    {
        URLSecurityUtils.verifyAllowedProtocol(new URL(FILE_URL));
    }

    @Test
    public void testProtocolAllowedNetdoc() throws MalformedURLException
    {
        Assert.assertFalse(URLSecurityUtils.isProtocolAllowed(new URL(NETDOC_URL)));
    }

    @Test(expected = SecurityException.class)
    public void testVerifyProtocolNetdoc() throws MalformedURLException
    {
        URLSecurityUtils.verifyAllowedProtocol(new URL(NETDOC_URL));
    }
}
