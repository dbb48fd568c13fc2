/*
 * Reads the TAUS user of the current session.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausFindUserRequestTO {
}
