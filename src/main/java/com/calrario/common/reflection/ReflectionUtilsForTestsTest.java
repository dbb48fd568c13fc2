/*
 * Tests findNotSetFields on an object that has one field for each primitive type, one for each
 * wrapper type, and one of its own type. The tests cover all fields at their defaults, all fields
 * set, and a mix of zero, null and false values.
 */
package com.calrario.common.reflection;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Assert;
import org.junit.Test;

public class ReflectionUtilsForTestsTest {
    /**
     * Each primitive sits beside its wrapper, so the tests cover both the zero-default path and
     * the null path for every numeric, boolean and char type.
     */
    private static class TestObject {
        byte pByte;
        Byte bByte;
        int pInt;
        Integer bInt;
        long pLong;
        Long bLong;
        short pShort;
        Short bShort;
        double pDouble;
        Double bDouble;
        float pFloat;
        Float bFloat;
        boolean pBool;
        Boolean bBool;
        char pChar;
        Character bChar;
        TestObject object;
    }

    @Test
    public void findNotSetFields_AllDefaultValues() throws Exception {
        TestObject testObject = new TestObject();
        Set<String> result = ReflectionUtilsForTests.findNotSetFields(testObject);
        // Every field is expected to be reported, since primitives default to zero or false and
        // references to null; Set equality does not depend on order.
        Set<String> expected = Arrays.stream(TestObject.class.getDeclaredFields())
                .map(Field::getName)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        Assert.assertEquals(expected, result);
    }

    @Test
    public void findNotSetFields_AllSet() throws Exception {
        TestObject testObject = new TestObject();
        testObject.pByte = 1;
        testObject.bByte = (byte) -1;
        testObject.pInt = 2;
        testObject.bInt = -2;
        testObject.pLong = 3;
        testObject.bLong = -3L;
        testObject.pShort = 4;
        testObject.bShort = -4;
        testObject.pDouble = 5.5;
        testObject.bDouble = -5.5;
        testObject.pFloat = 6.6f;
        testObject.bFloat = -6.6f;
        testObject.pBool = true;
        testObject.bBool = Boolean.TRUE;
        testObject.pChar = 'a';
        // A non-zero but invisible char still counts as set, since only the null character is
        // treated as unset.
        testObject.bChar = '\u200b';
        // A non-null reference counts as set even though the nested object's own fields are all at
        // their defaults.
        testObject.object = new TestObject();
        Set<String> result = ReflectionUtilsForTests.findNotSetFields(testObject);
        Assert.assertEquals(0, result.size());
    }

    @Test
    public void findNotSetFields_SeveralNotSet() throws Exception {
        TestObject testObject = new TestObject();
        testObject.pByte = 1;
        testObject.bByte = (byte) 0;
        testObject.pInt = 2;
        testObject.bInt = -2;
        testObject.pLong = 3;
        testObject.bLong = -3L;
        testObject.pShort = 4;
        testObject.bShort = -4;
        // Zero, null, false and the null character count as unset for both primitives and
        // wrappers.
        testObject.pDouble = 0.0;
        testObject.bDouble = 0.0;
        testObject.pFloat = 6.6f;
        testObject.bFloat = null;
        testObject.pBool = false;
        testObject.bBool = Boolean.FALSE;
        testObject.pChar = 'a';
        testObject.bChar = '\0';
        testObject.object = null;
        Set<String> result = ReflectionUtilsForTests.findNotSetFields(testObject);
        // Only the fields given a zero, null, false or null-character value are expected.
        Set<String> expected = Stream.of("bByte", "pDouble", "bDouble", "bFloat", "pBool", "bBool", "bChar", "object").collect(Collectors.toCollection(LinkedHashSet::new));
        Assert.assertEquals(expected, result);
    }
}
