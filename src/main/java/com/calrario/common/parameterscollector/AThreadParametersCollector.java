package com.calrario.common.parameterscollector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class used for storing parameters during the request
 * 
 *
 */
public abstract class AThreadParametersCollector {

	/** Holds map with parameters to log */
	private Map<Long, ThreadParametersDTO> threadParameters = new ConcurrentHashMap<Long, ThreadParametersDTO>();

	/**
	 * Adds the current parameters for help in logging
	 * 
	 * @param parameters
	 *            parameters to add
	 * @return a {@link Long} object specifying the thread id for which
	 *         parameters are added
	 */
	public long addParameters(String parameters) {
		long result = addParametersToThread(parameters, false);
		return result;
	}

	/**
	 * Adds the current parameters for help in logging These parameters are
	 * temporary and can be cleared with {@link #clearTemporaryParameters()}
	 * 
	 * @param parameters
	 *            parameters to add
	 * @return a {@link Long} object specifying the thread id for which
	 *         parameters are added
	 */
	public long addTemporaryParameters(String parameters) {
		long result = addParametersToThread(parameters, true);
		return result;
	}

	/**
	 * Adds the parameters to thread
	 * 
	 * @param parameters
	 *            parameters to be added
	 * @param temporary
	 *            true for setting temporary parameters otherwise it will set
	 *            ordinary parameters
	 * @return thread id value in which parameters are added
	 *
	 */
	private long addParametersToThread(String parameters, boolean temporary) {
		long threadId = getThreadId();
		if (parameters != null) {
			ThreadParametersDTO threadParameterMapDTO = obtainThreadParametersDTO(threadId);
			if (temporary) {
				threadParameterMapDTO.addTemporaryParameters(parameters);
			} else {
				threadParameterMapDTO.addParameters(parameters);
			}
		}
		return threadId;
	}

	/**
	 * This method returns parameters for current thread
	 * 
	 * @return string value of parameters value
	 *
	 */
	public String getParameters() {
		long threadId = getThreadId();
		ThreadParametersDTO threadParameterMapDTO = threadParameters.get(threadId);
		String parameters = null;
		if (threadParameterMapDTO != null) {
			parameters = threadParameterMapDTO.getParameters();
		}
		return parameters;
	}

	/**
	 * This methid returns toString of ThreadParametersDTO class for current
	 * thread
	 * 
	 * @return string value of ThreadParametersDTO
	 *
	 */
	public String getParametersDTOStr() {
		long threadId = getThreadId();
		ThreadParametersDTO threadParametersDTO = threadParameters.get(threadId);
		String parameters = null;
		if (threadParametersDTO != null) {
			parameters = threadParametersDTO.toString();
		}
		return parameters;
	}

	/**
	 * This methid returns id from ThreadParametersDTO class for current thread
	 * 
	 * @return string value of ThreadParametersDTO id value
	 *
	 */
	public String getParametersDTOShortStr() {
		long threadId = getThreadId();
		ThreadParametersDTO threadParametersDTO = threadParameters.get(threadId);
		String parameters = null;
		if (threadParametersDTO != null) {
			parameters = threadParametersDTO.getId();
		}
		return parameters;
	}

	/**
	 * This method sets id in ThreadParametersDTO class
	 * 
	 * @param id
	 *            id value to be set
	 */
	public void setId(String id) {
		long threadId = getThreadId();
		ThreadParametersDTO threadParameterMapDTO = obtainThreadParametersDTO(threadId);
		if (threadParameterMapDTO != null) {
			threadParameterMapDTO.setId(id);
		}
	}

	/**
	 * This method returns id value from ThreadParametersDTO class for current
	 * thread
	 * 
	 * @return string value of ThreadParametersDTO id value
	 *
	 */
	public String getId() {
		String id = null;
		long threadId = getThreadId();
		ThreadParametersDTO threadParameterMapDTO = threadParameters.get(threadId);
		if (threadParameterMapDTO != null) {
			id = threadParameterMapDTO.getId();
		}
		return id;
	}

	/**
	 * This method returns current thread id number
	 * 
	 * @return long value of current thread id number
	 *
	 */
	private long getThreadId() {
		return Thread.currentThread().getId();
	}

	/**
	 * Destroy parameters for current thread
	 */
	public void destroyParameters() {
		long threadId = getThreadId();
		threadParameters.remove(threadId);
	}

	/**
	 * Clear temporary parameters for current thread
	 */
	public void clearTemporaryParameters() {
		long threadId = getThreadId();
		ThreadParametersDTO currentParametersDTO = threadParameters.get(threadId);
		if (currentParametersDTO != null) {
			currentParametersDTO.clearTemporaryParameters();
		}
	}

	/**
	 * For chosen thread id obtain and if not present init parameters data
	 * transfer object
	 * 
	 * @param threadId
	 *            thread identification number
	 * @return corresponding parameters data transfer object
	 */
	private ThreadParametersDTO obtainThreadParametersDTO(long threadId) {
		ThreadParametersDTO threadParameterDTO = threadParameters.get(threadId);
		if (threadParameterDTO == null) {
			threadParameterDTO = new ThreadParametersDTO(threadId);
			threadParameters.put(threadId, threadParameterDTO);
		}

		return threadParameterDTO;
	}

	public Map<Long, ThreadParametersDTO> getThreadParameters() {
		return threadParameters;
	}

}
