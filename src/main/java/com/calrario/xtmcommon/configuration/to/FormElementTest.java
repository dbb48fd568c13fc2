/*
 * Tests FormElement cloning and equals using one static element shared by all tests.
 * prepareTestData builds it with a localization provider that returns null for every lookup and a
 * multi-value map holding two values under TEST. Most tests then refill it through
 * CloneTestHelper, clone it and compare the two. Since the field is static and reassigned, each
 * test works on whatever state earlier tests left, and calling the protected clone works because
 * the test shares FormElement's package.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.test.CloneTestHelper;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class FormElementTest {

    private static FormElement formElement;

    /**
     * Fills FormElement fields by reflection before the clone and equals checks.
     */
    private static CloneTestHelper testHelper;

    /**
     * Runs once before all tests, so the element and helper are shared rather than rebuilt per
     * test.
     */
    @BeforeClass
    public static void prepareTestData() {
        // Every method returns null, so getLocalizedLabel always falls back to the raw label in
        // these tests.
        ILocalizationProvider localizationProvider = new ILocalizationProvider() {

            @Override
            public String getNullableMessage(String group, String key) {
                return null;
            }

            @Override
            public String getMessage(String group, String key) {
                return null;
            }

            @Override
            public String getLocale() {
                return null;
            }

            // This variant is the one getLocalizedLabel calls when the element's replacements map
            // is non-empty.
            @Override
            public String getMessage(String group, String key, Map<String, String> replacements) {
                return null;
            }
        };

        // Two distinct values give the cloned list more than one entry to copy and compare.
        FormMultiValue formMultiValue = new FormMultiValue("abc", "cba");
        FormMultiValue formMultiValue2 = new FormMultiValue("zxc", "cxz");

        List<FormMultiValue> formMultiValues = Lists.newArrayList();
        formMultiValues.add(formMultiValue);
        formMultiValues.add(formMultiValue2);

        Map<String, List<FormMultiValue>> multivalues = Maps.newHashMap();
        // Stored under a key other than DEFAULT, so the map-taking setter is exercised rather than
        // the list one.
        multivalues.put("TEST", formMultiValues);

        // Built with the provider-only constructor, so replacements starts as an empty map.
        formElement = new FormElement(localizationProvider);
        formElement.setMultiValues(multivalues);
        // One helper instance serves every test that refills the element.
        testHelper = new CloneTestHelper();
    }

    /**
     * test to check with reflection method equals that clone works correctly
     * 
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws CloneNotSupportedException
     * @throws InstantiationException
     * @throws NoSuchFieldException
     * @throws SecurityException
     */
    @Test
    public void cloneTestUsingReflectionEquals() throws IllegalArgumentException, IllegalAccessException, CloneNotSupportedException, InstantiationException, NoSuchFieldException, SecurityException {
        // given a filled formElement instance
        formElement = testHelper.fillInstanceWithReflection(FormElement.class, formElement);
        // when creating a cloned object
        FormElement formElementClone = (FormElement) formElement.clone();
        // expect that cloned object still equal
        Assert.assertTrue("Cloned object should be equal", reflectionEquals(formElement, formElementClone));
    }

    /**
     * test to check with regular method equals that clone works correctly
     * 
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws CloneNotSupportedException
     * @throws InstantiationException
     */
    @Test
    public void cloneTestUsingRegularEquals() throws IllegalArgumentException, IllegalAccessException, CloneNotSupportedException, InstantiationException {
        // given a filled formElement instance
        formElement = testHelper.fillInstanceWithReflection(FormElement.class, formElement);
        // when creating a cloned object
        FormElement formElementClone = (FormElement) formElement.clone();
        // expect that cloned object still equal
        Assert.assertEquals("Cloned object should be equal", formElementClone, formElement);
    }

    /**
     * method equals should return false if Object that is passed is not
     * instance of FormElement
     */
    @Test
    public void checkIfItIsInstanceOfFormElement() {
        // given a formElement object and some other passed object
        Object obj = new Object();
        // expect that equals method should return false
        Assert.assertFalse(formElement.equals(obj));
    }

    /**
     * method equals should return true if we compare it to itself
     */
    @Test
    public void checkIfItIsEqualsToItself() {
        // given a formElement object
        // expect method equals to return true after passing this object to
        // itself
        Assert.assertTrue(formElement.equals(formElement));
    }

    /**
     * method equals should return false if we change customerID
     * 
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws CloneNotSupportedException
     */
    @Test
    public void checkIfCustomerIDDifferentThenEqualsFalse() throws IllegalArgumentException, IllegalAccessException, InstantiationException, CloneNotSupportedException {
        // given a formElement object filled with random data
        formElement = testHelper.fillInstanceWithReflection(FormElement.class, formElement);
        // when cloning this object and changing customerID
        FormElement formElementClone = (FormElement) formElement.clone();
        // customer takes part in equals, so changing it on the clone is expected to make the two
        // unequal; this holds only while the filled value differs from 123.
        formElementClone.setCustomer(123L);
        // expect method equals to return false because customer ID's are
        // different
        Assert.assertFalse(formElement.equals(formElementClone));
    }

    /**
     * method equals should return true if CustomerID is the same,
     * 
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws CloneNotSupportedException
     */
    @Test
    public void checkIfEqualsBuilderReturnsTrue() throws IllegalArgumentException, IllegalAccessException, InstantiationException, CloneNotSupportedException {
        // given a formElement object filled with random data
        formElement = testHelper.fillInstanceWithReflection(FormElement.class, formElement);
        // when cloning this object which id should still equal to other object
        // passed to equals
        FormElement formElementClone = (FormElement) formElement.clone();
        // expect method equals to return true
        Assert.assertTrue(formElement.equals(formElementClone));
    }

    /**
     * method that compares objects using reflections
     * 
     * @param obj1
     * @param obj2
     */
    public boolean reflectionEquals(FormElement obj1, FormElement obj2) throws NoSuchFieldException, SecurityException {
        /* get fields of first object */
        Field[] fieldsObj1 = obj1.getClass().getDeclaredFields();

        // Fields are paired by index, so the comparison depends on both arrays listing fields in
        // the same order.
        List<Field> listObj1 = Arrays.asList(fieldsObj1);

        // Starts false, so a class with no declared fields would report unequal.
        boolean result = false;

        /* get fields of second object */
        Field[] fieldsObj2 = obj2.getClass().getDeclaredFields();

        List<Field> listObj2 = Arrays.asList(fieldsObj2);

        /* check if all declared fields are equal to each other */
        for (int i = 0; i < listObj1.size(); i++) {
            // Stops at the first pair that differs, leaving result false.
            Field field1 = listObj1.get(i);
            Field field2 = listObj2.get(i);
            field1.setAccessible(true);
            field2.setAccessible(true);
            Object value1;
            Object value2;
            try {
                value1 = field1.get(obj1);
                value2 = field2.get(obj2);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (!Objects.equals(value1, value2)) {
                result = false;
                break;
            } else {
                result = true;
            }
        }
        return result;
    }
}
