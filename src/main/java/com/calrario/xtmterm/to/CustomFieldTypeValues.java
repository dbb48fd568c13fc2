/*
 * The values that a term or concept holds for one custom field, with the type of that field.
 * Lombok @Data generates the accessors, equals and hashCode, which TermAdditionalInfo relies on.
 */
package com.calrario.xtmterm.to;

import com.calrario.xtmcommon.configuration.to.CustomFieldType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CustomFieldTypeValues implements Serializable {

    private static final long serialVersionUID = 1L;

    private CustomFieldType fieldType;

    private List<String> values;
}
