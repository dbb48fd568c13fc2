/*
 * Test helpers that run a RunnableExc and fail through JUnit's Assert unless it throws an
 * exception of exactly the expected class, and, in the second form, with exactly the expected
 * message.
 */
package com.calrario.common.test;

import com.calrario.common.functionalinterfaces.RunnableExc;

import org.junit.Assert;

/**
 * Contains global assert utility methods.
 */
public class AssertUtils {

    /** Checks if proper exception is invoked by runnable code. */
    public static void assertThrows(Class<? extends Exception> expectedException, RunnableExc runnable) {

        boolean isExpectedException = false;
        String threwExceptionClassName = "";
        try {
            runnable.run();
        } catch (Exception e) {
            // Class equality is exact, so a subclass of the expected exception counts as a
            // mismatch. Only Exception is caught, so an Error passes straight through.
            isExpectedException = e.getClass() == expectedException;
            threwExceptionClassName = e.getClass().getSimpleName();
        }
        // When nothing was thrown the name stays empty, which gives for example "Expected:
        // NullPointerException but was: ".
        Assert.assertTrue(String.format("Expected: %s but was: %s", expectedException.getSimpleName(), threwExceptionClassName),
                          isExpectedException);
    }

    /** Checks if proper exception is thrown with the expected error message. */
    public static void assertThrows(Class<? extends Exception> expectedException, String expectedMessage, RunnableExc runnable) {

        boolean isExpectedException = false;
        String threwExceptionClassName = "";
        String threwExceptionMessage = "";
        try {
            runnable.run();
        } catch (Exception e) {
            isExpectedException = e.getClass() == expectedException;
            threwExceptionClassName = e.getClass().getSimpleName();
            threwExceptionMessage = e.getMessage();
        }
        Assert.assertTrue(String.format("Expected: %s but was: %s", expectedException.getSimpleName(), threwExceptionClassName),
                          isExpectedException);
        // This check runs only after the type assertion has passed. A null expected message
        // therefore matches only an exception whose getMessage returns null.
        Assert.assertEquals("Actual exception message is different than expected!", expectedMessage, threwExceptionMessage);
    }
}
