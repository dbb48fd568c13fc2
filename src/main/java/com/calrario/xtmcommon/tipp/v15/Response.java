/*
 * Maps the outcome strings used in the XML, some containing spaces, to enum constants.
 * @XmlEnumValue handles JAXB conversion, while value and fromValue do the same mapping for Java
 * callers.
 */
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType (name = "Response")
@XmlEnum
public enum Response {

    @XmlEnumValue("Success")
    SUCCESS("Success"),
    @XmlEnumValue("Invalid Manifest")
    INVALID_MANIFEST("Invalid Manifest"),
    @XmlEnumValue("Invalid Payload")
    INVALID_PAYLOAD("Invalid Payload"),
    @XmlEnumValue("Security Failure")
    SECURITY_FAILURE("Security Failure"),
    @XmlEnumValue("Unsupported Task Type")
    UNSUPPORTED_TASK_TYPE("Unsupported Task Type"),
    @XmlEnumValue("Task Failure")
    TASK_FAILURE("Task Failure");
    private final String value;

    Response(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    // Linear, exact, case-sensitive search. Example: "Task Failure" returns TASK_FAILURE, while
    // "task failure" or null matches nothing and raises IllegalArgumentException carrying the
    // given string.
    public static Response fromValue(String v) {
        for (Response c: Response.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
