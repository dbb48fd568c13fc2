package com.calrario.xtmcommon.registry.constants;

/**
 * PmPProxy processors
 */
public interface PmProxyProcessorContextConstants {

	/** Registry path of the processor entries */
	String PROXY_PROCESSORS_PROCESSOR = "processors/processor";
	
}
