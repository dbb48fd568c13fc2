/*
 * Checks both assertThrows overloads against a wrong exception class and the right class. The
 * plain form is also checked with no exception at all, and the message form with a wrong message.
 * The failing cases declare AssertionError as expected, since that is what the helper's JUnit
 * asserts throw.
 */
package com.calrario.common.test;

import org.junit.Test;

/**
 * Contains all tests for {@link com.calrario.common.test.AssertUtils} class.
 */
public class AssertUtilsTest {

    /* ------------------------ */
    /* ------- assertThrows: ------*/
    /* ------------------------ */

    @Test(expected = AssertionError.class)
    public void assertThrows() throws Exception {
        // IllegalStateException is not the requested NullPointerException, so the helper's
        // assertTrue fails.
        AssertUtils.assertThrows(NullPointerException.class, () -> {
            throw new IllegalStateException();
        });
    }

    @Test
    public void assertThrows1() throws Exception {
        AssertUtils.assertThrows(NullPointerException.class, () -> {
            throw new NullPointerException();
        });
    }

    @Test(expected = AssertionError.class)
    public void assertThrows2() throws Exception {
        AssertUtils.assertThrows(NullPointerException.class, () -> {
            // Nothing is thrown, so the recorded class name stays empty and the type assertion
            // fails.
            System.out.println("Hi");
        });
    }

    @Test(expected = AssertionError.class)
    public void assertThrowsWithMessage() throws Exception {
        AssertUtils.assertThrows(NullPointerException.class, "NullPointer happen", () -> {
            throw new IllegalStateException();
        });
    }

    @Test
    public void assertThrowsWithMessage1() throws Exception {
        AssertUtils.assertThrows(NullPointerException.class, "NullPointer happen", () -> {
            throw new NullPointerException("NullPointer happen");
        });
    }

    @Test(expected = AssertionError.class)
    public void assertThrowsWithMessage2() throws Exception {
        AssertUtils.assertThrows(NullPointerException.class, "NullPointer happen", () -> {
            // The class matches, so only the message comparison in the second assertion fails.
            throw new NullPointerException("another message");
        });
    }

}
