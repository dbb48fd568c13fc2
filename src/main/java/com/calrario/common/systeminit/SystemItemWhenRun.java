/*
 * Run modes matched against the pack's SaaS flag; BOTH matches either.
 */
package com.calrario.common.systeminit;

public enum SystemItemWhenRun {
	SAAS, NONE_SAAS, BOTH;
}
