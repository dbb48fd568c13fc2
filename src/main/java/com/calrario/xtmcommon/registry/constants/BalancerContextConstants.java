/*
 * Holds the balancer registry key; the private constructor blocks instantiation.
 */
package com.calrario.xtmcommon.registry.constants;

/**
 * Balancer context constants
 */
public class BalancerContextConstants {

	private BalancerContextConstants() {
	}
	
	public static final String CLIENT = "client";
}
