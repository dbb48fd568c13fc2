package com.calrario.common.parameterscollector;

/**
 * Data transfer object that is saved for specific thread id
 * 
 *
 */
public class ThreadParametersDTO {

	/** Thread id number */
	private final Long threadId;

	/** Unique id that is set with method call */
	private String id;

	/** Holds logging parameters */
	private StringBuilder parameters;

	/** Holds logging temporary parameters */
	private StringBuilder temporaryParameters;

	/**
	 * Construct with specific thread id
	 * 
	 * @param threadId
	 *            id of specific thread
	 */
	public ThreadParametersDTO(final Long threadId) {
		this.threadId = threadId;
		parameters = new StringBuilder();
		temporaryParameters = new StringBuilder();
	}

	/**
	 * Construct with specific thread id and parameters.
	 * 
	 * @param threadId
	 *            id of specific thread
	 * @param parameters
	 *            parameters of specific thread
	 */
	public ThreadParametersDTO(final Long threadId, final String parameters) {
		this.threadId = threadId;
		this.parameters = new StringBuilder(parameters);
		temporaryParameters = new StringBuilder();
	}

	/**
	 * Getter for {@link this#threadId}
	 * 
	 * @return Thread identification number
	 */
	public Long getThreadId() {
		return threadId;
	}

	/**
	 * Getter for {@link this#parameters}
	 * 
	 * @return Logging parameters
	 */
	public String getParameters() {
		return parameters.toString();
	}

	/**
	 * Getter for {@link this#temporaryParameters}
	 * 
	 * @return temporary logging parameters
	 */
	public String getTemporaryParameters() {
		return temporaryParameters.toString();
	}

	/**
	 * Add new parameters with comma separated values
	 * 
	 * @param parameters
	 *            parameters to add
	 */
	public void addParameters(String parameters) {
		if (this.parameters.length() > 0) {
			this.parameters.append(",");
		}
		this.parameters.append(parameters);
	}

	/**
	 * Add new temporary parameters with comma separated values
	 * 
	 * @param parameters
	 *            temporary parameters to add
	 */
	public void addTemporaryParameters(String parameters) {
		if (temporaryParameters.length() > 0) {
			temporaryParameters.append(",");
		}
		temporaryParameters.append(parameters);
	}

	/**
	 * Clear last entered temporary parameters
	 */
	public void clearTemporaryParameters() {
		temporaryParameters = new StringBuilder();
	}

	/**
	 * The getter for {@link this#id}
	 * 
	 * @return the unique id
	 */
	public String getId() {
		return id;
	}

	/**
	 * The setter for {@link this#id}
	 * 
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Gets {@link ThreadParametersDTO} object's string
	 * 
	 * @return the {@link ThreadParametersDTO} object's string
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("{id: ").append(id).append(", params: ").append(parameters);
		if (temporaryParameters.length() > 0) {
			result.append(", tempParams: ").append(temporaryParameters);
		}
		result.append("}");
		return result.toString();
	}
}
