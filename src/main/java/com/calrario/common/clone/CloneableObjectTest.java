/*
 * Checks that CloneableObject equality is value-based in both directions and reflexive, and that
 * clone yields an object equal to its source.
 */
package com.calrario.common.clone;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class CloneableObjectTest {
    /**
     * Created once before all tests by prepareTestData and only read afterwards, so the tests can
     * share it.
     */
    private static CloneableObject testObject;

    @BeforeClass
    public static void prepareTestData() {
        testObject = new CloneableObject("TEST");
    }

    @Test
    public void equalsTest() {
        CloneableObject tmp = new CloneableObject("TEST");
        Assert.assertTrue("Two object with the same value should be equal", testObject.equals(tmp));
        Assert.assertTrue("Two object with the same value should be equal", tmp.equals(testObject));
        Assert.assertTrue("Two object with the same value should be equal", tmp.equals(tmp));
    }

    @Test
    public void cloneTest() throws CloneNotSupportedException {
        CloneableObject tmp = (CloneableObject) testObject.clone();
        Assert.assertTrue("Two object with the same value should be equal", testObject.equals(tmp));
    }
}
