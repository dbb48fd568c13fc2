/*
 * Fails when FileStructureEntry declares a field that the deserializer's processor table has no
 * key for.
 */
package com.calrario.common.dtos.project.files;

import org.junit.Test;

public class FileStructureEntryJsonDeserializerTest extends FileStructureEntryJsonSerializationCommonTest {

    @Test
    public void check_processors_existence() {
        process(FileStructureEntryJsonDeserializer.FIELDS_PROCESSORS.keySet());
    }
}
