/*
 * Checked exception that carries only a message and no cause.
 */
package com.calrario.webservices.mediators.statistics;

public class StatisticsUrlNotFoundException extends Exception {

    public StatisticsUrlNotFoundException (final String msg) {
        super(msg);
    }
}
