package com.calrario.xtmcommon.registry.constants;

/**
 * JMS context constants
 * 
 */
public interface JmsContextConstants {
	/** JMS activation flag (*active). */
	String IS_JMS_ACTIVE = "active";
	
	/** Number of parallel analysis threads */
	String ANALYSIS_NUMBER_OF_PROCESS_CONSUMERS = "process-consumers/ANALYSIS/ANALYSIS_CONSUMER/count";
	
	/** Allow internal threads to be created in JMS analysis queue */
	String ALLOW_INTERNAL_THREADS_IN_ANALYSIS = "process-consumers/ANALYSIS/ANALYSIS_CONSUMER/allow-internal-threads";
}
