/*
 * Three version constants; declaration order gives VERSION_7 ordinal zero and VERSION_2 ordinal
 * two.
 */
package com.calrario.xtmcommon.registry.helpers;

/**
 * Defines .XLSX delivery types which define the .XLSX structure of the estimates file
 */
public enum EstimatesDeliveryTypeEnum {
    VERSION_7,

    VERSION_3,

    VERSION_2
}
