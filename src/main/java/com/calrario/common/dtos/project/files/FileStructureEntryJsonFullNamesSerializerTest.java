/*
 * Fails when FileStructureEntry declares a field that the full-names serializer's processor table
 * has no key for.
 */
package com.calrario.common.dtos.project.files;

import org.junit.Test;

public class FileStructureEntryJsonFullNamesSerializerTest extends FileStructureEntryJsonSerializationCommonTest {

    @Test
    public void check_processors_existence() {
        process(FileStructureEntryJsonFullNamesSerializer.FIELDS_PROCESSORS.keySet());
    }

}
