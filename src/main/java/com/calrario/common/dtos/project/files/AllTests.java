/*
 * JUnit 4 suite that runs the listed test classes for file structure entries and their JSON
 * serializer and deserializer.
 */
package com.calrario.common.dtos.project.files;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
    FileStructureEntryJsonDeserializerTest.class,
    FileStructureEntryJsonFullNamesSerializerTest.class,
    FileStructureEntryTest.class
})
public class AllTests {
}
