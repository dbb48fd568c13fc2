/*
 * Checks isSessionExpired against null and empty input, malformed JSON, boolean and string values
 * of the session-expired key and the servletStatus fallback. It also checks the exact XML that
 * prepareSuccessResponse gives with and without a message. The malformed-input tests register an
 * expected logged error that contains Cannot parse through the base class, then assert exactly one
 * match, because getJSONMap logs and returns null rather than throwing.
 */
package com.calrario.webappcommon.utilities.response;

import com.calrario.common.testutils.ExpectedExceptionTO;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.common.testutils.XTMLoggerCheckerTestWrapper;
import com.calrario.common.text.JsonUtils;

import org.junit.Assert;
import org.junit.Test;

public class ServletResponseUtilsTest extends GeneralTestClass {
    /**
     * Null input is rejected by the emptiness check before any parsing, so nothing is logged.
     */
    @Test
    public void isSessionExpiredTest1() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired(null);
        Assert.assertFalse(sessionExpired);
    }

    @Test
    public void isSessionExpiredTest2() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("");
        Assert.assertFalse(sessionExpired);
    }

    /**
     * An unterminated object must fail to parse, log exactly one error and still give false.
     */
    @Test
    public void isSessionExpiredTest3() {
        final XTMLoggerCheckerTestWrapper loggerChecker = addExpectedExceptions(ServletResponseUtils.class,
                new ExpectedExceptionTO[]{new ExpectedExceptionTO("Cannot parse", null, null)});

        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{session-expired:incorrectjson");
        Assert.assertFalse(sessionExpired);

        Assert.assertEquals(1L, loggerChecker.getNumberOfMatchedExceptions());
    }

    /**
     * This input is expected to be rejected by the JSON parser and logged once, rather than read
     * as a non-boolean value.
     */
    @Test
    public void isSessionExpiredTest4() {
        final XTMLoggerCheckerTestWrapper loggerChecker = addExpectedExceptions(ServletResponseUtils.class,
                new ExpectedExceptionTO[]{new ExpectedExceptionTO("Cannot parse", null, null)});

        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{session-expired:test}");
        Assert.assertFalse(sessionExpired);

        Assert.assertEquals(1L, loggerChecker.getNumberOfMatchedExceptions());
    }

    /**
     * An explicit false under session-expired gives false, and the servletStatus fallback finds no
     * key.
     */
    @Test
    public void isSessionExpiredTest5() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{session-expired:false}");
        Assert.assertFalse(sessionExpired);
    }

    @Test
    public void isSessionExpiredTest6() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{session-expired:true}");
        Assert.assertTrue(sessionExpired);
    }

    /**
     * Tests 7 and 8 cover quoted keys and quoted true values, which must still count as expired.
     */
    @Test
    public void isSessionExpiredTest7() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{'session-expired':'true'}");
        Assert.assertTrue(sessionExpired);
    }

    @Test
    public void isSessionExpiredTest8() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{session-expired:'true'}");
        Assert.assertTrue(sessionExpired);
    }

    /**
     * A servletStatus that names no ServletStatus constant in full gives false.
     */
    @Test
    public void isSessionExpiredTest9() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{servletStatus:'SESSION'}");
        Assert.assertFalse(sessionExpired);
    }

    /**
     * Extra keys next to servletStatus are ignored.
     */
    @Test
    public void isSessionExpiredTest10() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{type: true, servletStatus:'SESSION_EXPIRED'}");
        Assert.assertTrue(sessionExpired);
    }

    @Test
    public void isSessionExpiredTest11() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{servletStatus:'SESSION_EXPIRED'}");
        Assert.assertTrue(sessionExpired);
    }

    @Test
    public void isSessionExpiredTest12() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{'type':'ERROR', 'session-expired':'true'}");
        Assert.assertTrue(sessionExpired);
    }

    /**
     * Round trip: a ServletBaseResponse serialized by JsonUtils must still be recognized, so the
     * servletStatus fallback has to accept the status as the serializer writes it.
     */
    @Test
    public void isSessionExpiredTest13() {
        ServletBaseResponse servletBaseResponse = new ServletBaseResponse();
        servletBaseResponse.setServletStatus(ServletBaseResponse.ServletStatus.SESSION_EXPIRED);
        servletBaseResponse.setDescription("Session is expired");
        servletBaseResponse.setAddition(new String("Session is expired"));

        String jsonStr = JsonUtils.toGson(servletBaseResponse);

        boolean sessionExpired = ServletResponseUtils.isSessionExpired(jsonStr);
        Assert.assertTrue(sessionExpired);
    }

    /**
     * Tests 14 and 15 show that nested objects without either key give false.
     */
    @Test
    public void isSessionExpiredTest14() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{\"errors\":{}}");
        Assert.assertFalse(sessionExpired);
    }

    @Test
    public void isSessionExpiredTest15() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{\"message\":\"message\",\"errors\":{\"errorKey1\":\"errorMessage1\",\"errorKey2\":\"errorMessage2\"}}");
        Assert.assertFalse(sessionExpired);
    }

    /**
     * The key is found among other keys, including a nested object, and its string true counts.
     */
    @Test
    public void isSessionExpiredTest16() {
        boolean sessionExpired = ServletResponseUtils.isSessionExpired("{\"message\":\"message\",\"session-expired\":\"true\",\"errors\":{\"errorKey1\":\"errorMessage1\",\"errorKey2\":\"errorMessage2\"}}");
        Assert.assertTrue(sessionExpired);
    }
    
    /**
     * Pins the exact envelope layout: result comes before msg, with no whitespace.
     */
    @Test
    public void success() throws Exception {
        StringBuilder response = ServletResponseUtils.prepareSuccessResponse("Success!");
        Assert.assertEquals("<response><result>success</result><msg>Success!</msg></response>", response.toString());
    }

    /**
     * An empty message leaves out the msg element altogether.
     */
    @Test
    public void emptySuccess() throws Exception {
        StringBuilder response = ServletResponseUtils.prepareSuccessResponse("");
        Assert.assertEquals("<response><result>success</result></response>", response.toString());
    }
}
