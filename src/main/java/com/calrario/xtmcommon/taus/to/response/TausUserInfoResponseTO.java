/*
 * TAUS answer: user info.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausUserInfoResponseTO {
}
