/*
 * Exercises XTMLogger against expectations registered through addExpectedExceptions from
 * GeneralTestClass. Each test registers an ExpectedExceptionTO holding a message, a method name
 * and an exception class name, logs through the shared static logger, and asserts how many calls
 * the returned wrapper matched. The expected counts follow what each logging path hands to the
 * checker: a message, a throwable, both, or nothing when the call is skipped. One test swaps the
 * static logger by reflection and restores it in a finally block.
 */
package com.calrario.common;

import com.calrario.common.net.NetUtils;
import com.calrario.common.testutils.ExpectedExceptionTO;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.common.testutils.XTMLoggerCheckerTestWrapper;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Assert;
import org.junit.Test;

public class XTMLoggerTest extends GeneralTestClass {
    
    /**
     * Static and non-final so that reflectionXTMLoggerTest can replace it through its Field and
     * put it back.
     */
    private static XTMLogger logger = new XTMLogger(XTMLoggerTest.class);

    @Test
    public void basicXTMLoggersTest() {
        XTMLoggerCheckerTestWrapper counter = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("Test ", 
                        "basicXTMLoggersTest", Exception.class.getName()));
        Exception e = new Exception();
        logger.error("Test String", e);
        Assert.assertEquals(1L, counter.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void basicXTMLoggerTest2() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("Test 2", 
                        "basicXTMLoggerTest2", NullPointerException.class.getName()));
        XTMLoggerCheckerTestWrapper counter2 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO(null, 
                        "basicXTMLoggerTest2", NullPointerException.class.getName()));
        // error(Throwable) reaches the checker with a null message, so only the expectation with a
        // null message is expected to match, and the plain error("test") carries no throwable.
        logger.error(new NullPointerException());
        logger.error("test");
        Assert.assertEquals(0L, counter1.getNumberOfMatchedExceptions());
        Assert.assertEquals(1L, counter2.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void basicXTMLoggerTest3() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("Test 2", 
                        "basicXTMLoggerTest2", null));
        XTMLoggerCheckerTestWrapper counter2 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("Test", 
                        "basicXTMLoggerTest2", null));
        // info(String) goes through log(Level, Object) with "Test" and a null throwable; the
        // expectation carrying "Test" should count it once and the one carrying "Test 2" not at
        // all.
        logger.info("Test");
        Assert.assertEquals(0L, counter1.getNumberOfMatchedExceptions());
        Assert.assertEquals(1L, counter2.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void basicXTMLoggerTest4() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("msg1", 
                        "basicXTMLoggerTest4", null));
        // The boolean literal binds to info(Object, boolean), not to the varargs overload, and
        // true lets the message through.
        logger.info("msg1", true);
        Assert.assertEquals(1L, counter1.getNumberOfMatchedExceptions());  
    }
    
    @Test
    public void basicXTMLoggerTest5() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("msg1", 
                        "basicXTMLoggerTest5", null));
        // false returns before log is called, so nothing reaches the checker and the count stays
        // 0.
        logger.info("msg1", false);
        Assert.assertEquals(0L, counter1.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void basicXTMLoggerTest6() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("NPE", 
                        "basicXTMLoggerTest6", NullPointerException.class.getName()));
        logger.info("NPE", new NullPointerException());
        Assert.assertEquals(1L, counter1.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void basicXTMLoggerTest7() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("IOE", 
                        "basicXTMLoggerTest7", IOException.class.getName()));
        // Three arguments with a Throwable second resolve to info(Object, Throwable, Object...),
        // which joins "IOE+obj" with the serialized object and passes the IOException along with
        // that text.
        logger.info("IOE+obj", new IOException(), new Object());
        Assert.assertEquals(1L, counter1.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void basicXTMLoggerTest8() {
        XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                XTMLoggerTest.class, new ExpectedExceptionTO("IOE", 
                        "basicXTMLoggerTest8", NullPointerException.class.getName()));
        // Same path as the previous test, with a NullPointerException matched against an
        // expectation that names that class.
        logger.info("IOE+obj", new NullPointerException(), new Object());
        Assert.assertEquals(1L, counter1.getNumberOfMatchedExceptions());
    }
    
    @Test
    public void reflectionXTMLoggerTest() 
            throws NoSuchFieldException, SecurityException, 
                IllegalArgumentException, IllegalAccessException {
        XTMLogger localLogger = logger;
        // NetUtils keeps its own private static logger; it is read with setAccessible and
        // installed into this class's field, which needs no setAccessible because it is declared
        // here.
        Field netUtilsLoggerField = NetUtils.class.getDeclaredField("logger");
        netUtilsLoggerField.setAccessible(true);
        Field loggerField = getClass().getDeclaredField("logger");
        try {
            // The target is null because both fields are static.
            loggerField.set(null, netUtilsLoggerField.get(null));
            XTMLoggerCheckerTestWrapper counter1 = addExpectedExceptions(
                    XTMLoggerTest.class, new ExpectedExceptionTO("abc", 
                            "reflectionXTMLoggerTest", NullPointerException.class.getName()));
            // This call goes through the borrowed logger with the exception reaching its checker
            // path, while warnVeryShort on the original logger logs shortened text with no
            // throwable; the test expects exactly one match across both.
            logger.error("abc", new NullPointerException());
            localLogger.warnVeryShort("abc", new NullPointerException());
            Assert.assertEquals(1L, counter1.getNumberOfMatchedExceptions());
        } finally {
            // Restoring in finally keeps the swap from leaking into other tests even when an
            // assertion fails.
            loggerField.set(null, localLogger);
        }
    }
}
