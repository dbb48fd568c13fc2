/*
 * Metric access levels; DISABLED is the only level declared.
 */
package com.calrario.xtmcommon.configuration.to;

public enum MetricsAccessLevel {
    /** Disabled access */
    DISABLED
}
