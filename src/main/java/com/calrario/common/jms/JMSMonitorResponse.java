/*
 * Immutable holder for the idle-consumer ratio that JMSMonitor computes, from 0.0 to 1.0.
 */
package com.calrario.common.jms;

public class JMSMonitorResponse {
	
	private final double idleConsumersRatio;
	
	public JMSMonitorResponse(double idleConsumersRatio) {
	
		this.idleConsumersRatio = idleConsumersRatio;
	}

	public double getIdleConsumersRatio() {
	
		return idleConsumersRatio;
	}
}
