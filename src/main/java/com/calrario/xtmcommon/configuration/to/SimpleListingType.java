/*
 * PAYMENTS is the only simple listing type declared.
 */
package com.calrario.xtmcommon.configuration.to;

/**
 * Collection of simple listing types.
 *
 */
public enum SimpleListingType {
    PAYMENTS,
}
