/*
 * Guards Java serialization of WorkbenchGeneralData by checking, through a reflection test helper,
 * that it implements Serializable.
 */
package com.calrario.webapps.preparators.workbench;

import com.calrario.common.reflection.ReflectionUtilsForTests;

import org.junit.Test;

public class WorkbenchGeneralDataTest {

    @Test
    public void testAllClassesUsedImplementSerializable() {
        ReflectionUtilsForTests.assertClassImplementsSerializable(WorkbenchGeneralData.class);
    }
}
