/*
 * One selectable value of a custom field: its id, kept as text, and the value. Lombok @Data
 * generates the accessors, equals and hashCode.
 */
package com.calrario.xtmcommon.customfields;

import java.beans.Transient;
import java.io.Serializable;

import lombok.Data;

@Data
public class CustomFieldValueBaseTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String value;

    /**
     * The id as a number; throws NumberFormatException when it is not one.
     */
    @Transient
    public Long getIdAsLong() {
        return Long.valueOf(id);
    }
}
