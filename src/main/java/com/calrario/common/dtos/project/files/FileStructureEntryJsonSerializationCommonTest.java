/*
 * Collects the field names FileStructureEntry declares, skipping synthetic fields and
 * serialVersionUID, removes every processor key, and fails naming any field left over.
 */
package com.calrario.common.dtos.project.files;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Assert;

abstract class FileStructureEntryJsonSerializationCommonTest {

    protected void process(Set<String> processors) {
        Set<String> fields = Arrays.stream(FileStructureEntry.class.getDeclaredFields())
            .filter(field -> !field.isSynthetic())
            .map(Field::getName)
            .filter(field -> !"serialVersionUID".equals(field))
            .collect(Collectors.toSet());
        fields.removeAll(processors);
        // Extra processor keys that match no field are not reported; only fields without a
        // processor fail.
        if (fields.size() > 0) {
            Assert.fail("Missing processors in " + this.getClass().getSimpleName() + " for " + fields);
        }
    }
}
