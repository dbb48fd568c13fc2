package com.calrario.common.parameterscollector;

/**
 * ThreadParametersCollector class is singleton wrapper for
 * {@link AThreadParametersCollector}
 *
 */
public class ThreadParametersCollector extends AThreadParametersCollector {

	/**
	 * The singleton instance
	 */
	private static ThreadParametersCollector collector = new ThreadParametersCollector();

	/**
	 * Gets {@link AThreadParametersCollector} instance
	 * 
	 * @return instance of {@link AThreadParametersCollector}
	 */
	public static AThreadParametersCollector getInstance() {
		return collector;
	}

	public static void addParameter(Object parameters) {
		String params = parameters == null ? null : parameters.toString();
		getInstance().addParameters(params);
	}

	public static void addTemporaryParameter(Object parameters) {
		String params = parameters == null ? null : parameters.toString();
		getInstance().addTemporaryParameters(params);
	}

	/**
	 * To disable instantiation of this class outside the package
	 */
	ThreadParametersCollector() {
		super();
	}

}
