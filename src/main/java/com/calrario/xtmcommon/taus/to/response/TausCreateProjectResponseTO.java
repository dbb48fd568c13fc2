/*
 * TAUS answer: create project.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausCreateProjectResponseTO {
}
