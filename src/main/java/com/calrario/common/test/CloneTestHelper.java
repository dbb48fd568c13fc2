/*
 * Test support for clone checks. fillInstanceWithReflection fills an object's declared fields with
 * sample values, and compareTwoObjects then asserts field by field that two objects hold equal
 * values. The sample values come from a class-to-instance map built once in the constructor, with
 * Integer 500, String "abc", Boolean true, Long 1000L, two fixed enum constants and a localization
 * provider that answers everything with null. Lookups pass the type through
 * ReflectionUtils.getNotPrimitiveType first, so primitive fields can find entries keyed by their
 * wrapper class.
 */
package com.calrario.common.test;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calrario.common.reflection.ReflectionUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.FormElementType;
import com.calrario.xtmcommon.configuration.to.CustomFieldType;
import com.calrario.xtmcommon.configuration.to.FormElement;
import com.calrario.xtmcommon.configuration.to.FormMultiValue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;

public class CloneTestHelper {

    /**
     * One map per helper, shared by the no-map overloads and returned directly by
     * getSipmleInstancesMap, so changes callers make to it affect later fills.
     */
    private Map<Class<?>, Object> classToInstanceMap = Maps.newHashMap();

    public CloneTestHelper() {
        fillClassToInstanceMap();
    }

    public <T> T fillInstanceWithReflection(final Class<?> clazz, final T instance) throws IllegalArgumentException, IllegalAccessException,
                    InstantiationException {
        return fillInstanceWithReflection(clazz, instance, this.classToInstanceMap);
    }

    /**
     * Only fields declared on clazz itself are visited, not inherited ones, and static final fields
     * are skipped. Primitive fields with a sample value are always overwritten, while reference
     * fields are filled only when null.
     */
    public <T> T fillInstanceWithReflection(final Class<?> clazz, final T instance, final Map<Class<?>, Object> simpleObjectsMap) throws IllegalArgumentException,
                    IllegalAccessException, InstantiationException {
        //get all declared fields
        Field[] formElementFields = clazz.getDeclaredFields();
        Set<Field> fieldsSet = Sets.newHashSet(formElementFields);

        for (Field field : fieldsSet) {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Class<?> fieldType = field.getType();

            //if field has primitive type or null, fill it with value
            if (field.getType().isPrimitive() || field.get(instance) == null) {
                if (fieldType.equals(Map.class) || fieldType.equals(List.class) || fieldType.equals(Set.class)) {
                    if (field.get(instance) == null) {
                        // Collections cannot be built generically, so a null Map, List or Set
                        // fails the test. A non-null one is left untouched.
                        Assert.fail("All maps, lists and stes shuld be filed manualy.");
                    }
                } else {

                    //if type is one from simple provider do it accordingly
                    if (isTypeInMap(fieldType, simpleObjectsMap)) {
                        Object typeInstance = getInstanceOfType(fieldType, simpleObjectsMap);
                        field.set(instance, typeInstance);
                    } else if (!fieldType.isPrimitive()) {
                        //otherwise create a new instance with the default constructor
                        Object obj = fieldType.newInstance();
                        field.set(instance, obj);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * The category FieldNameEnum returns for each field's name decides how the field is checked.
     * STANDARD compares with equals, the two list and map categories recurse, and everything else
     * is skipped.
     */
    public static void compareTwoObjects(final Class<?> type, final Object obj1, final Object obj2) throws IllegalArgumentException, IllegalAccessException {
        Field[] fields = type.getDeclaredFields();

        for (Field field : fields) {
            field.setAccessible(true);
            FieldNameEnum fieldNameEnum = FieldNameEnum.getEnumByName(field.getName());
            switch (fieldNameEnum) {
                case STANDARD:
                    Assert.assertEquals(field.getName(), field.get(obj1), field.get(obj2));
                break;
                case FORMELEMENTS:
                    List<FormElement> formElementsObj1 = (List<FormElement>) field.get(obj1);
                    List<FormElement> formElementsObj2 = (List<FormElement>) field.get(obj2);
                    // A null list on obj1 skips the check, whatever obj2 holds.
                    if (formElementsObj1 == null) {
                        // nothing to do
                        break;
                    }
                    // Elements are paired by index over obj1's size, so obj2's list must be at
                    // least as long.
                    for (int i = 0; i < formElementsObj1.size(); i++) {
                        compareTwoObjects(FormElement.class, formElementsObj1.get(i), formElementsObj2.get(i));
                    }
                break;
                case MULTIVALUES:
                    Map<String, List<FormMultiValue>> multiValuesObj1 = (Map<String, List<FormMultiValue>>) field.get(obj1);
                    Map<String, List<FormMultiValue>> multiValuesObj2 = (Map<String, List<FormMultiValue>>) field.get(obj2);
                    if (multiValuesObj1 == null) {
                        break;
                    } else {
                        // Iteration follows obj1's keys, so obj2 must contain each of them with
                        // lists at least as long.
                        for (String key : multiValuesObj1.keySet()) {
                            for (int i = 0; i < multiValuesObj1.get(key).size(); i++) {
                                compareTwoObjects(FormMultiValue.class, multiValuesObj1.get(key).get(i), multiValuesObj2.get(key).get(i));
                            }
                        }
                    }
                break;
                default:
                break;
            }
        }
    }

    /**
     * The localization stub is there so that fields of type ILocalizationProvider can be filled
     * without a real implementation.
     */
    private void fillClassToInstanceMap() {
        //ILocalizationProvider mock
        ILocalizationProvider localizationProvider = new ILocalizationProvider() {

            @Override
            public String getNullableMessage(String group,
                            String key) {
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

            @Override
            public String getMessage(final String group, final String key, final Map<String, String> replacements) {
                return null;
            }
        };

        //fill map
        addToClassInstanceMap(Integer.class, 500);
        addToClassInstanceMap(String.class, "abc");
        addToClassInstanceMap(Boolean.class, true);
        addToClassInstanceMap(Long.class, 1000L);
        addToClassInstanceMap(FormElementType.class, FormElementType.FILE);
        addToClassInstanceMap(ILocalizationProvider.class, localizationProvider);
        addToClassInstanceMap(CustomFieldType.class, CustomFieldType.CHECKBOX);

    }

    /**
     * The generic signature ties each key to an instance of that class, which keeps the later
     * casts valid.
     */
    private <T> void addToClassInstanceMap(final Class<T> type, final T instance) {
        this.classToInstanceMap.put(type, instance);
    }

    public <T> T getInstanceOfType(final Class<T> type) {
        Class<T> finalType = (Class<T>) ReflectionUtils.getNotPrimitiveType(type);
        // A type missing from the map yields null, because casting null succeeds.
        return finalType.cast(this.classToInstanceMap.get(finalType));
    }

    public <T> T getInstanceOfType(final Class<T> type, final Map<Class<?>, Object> simpleInstancesMap) {
        Class<T> finalType = (Class<T>) ReflectionUtils.getNotPrimitiveType(type);
        return finalType.cast(simpleInstancesMap.get(finalType));
    }

    public boolean isTypeInMap(final Class<?> type) {
        return isTypeInMap(type, this.classToInstanceMap);
    }

    public boolean isTypeInMap(final Class<?> type, final Map<Class<?>, Object> simpleInstancesMap) {
        Class<?> finalType = ReflectionUtils.getNotPrimitiveType(type);
        // Primitive types are checked under their non-primitive form, so int finds the Integer
        // entry.
        return simpleInstancesMap.keySet().contains(finalType);
    }

    public Map<Class<?>, Object> getSipmleInstancesMap() {
        return this.classToInstanceMap;
    }
}
