/*
 * Mutable holder pairing an int state with a lazily created list of ExceptionTO objects that
 * callers add to during processing.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.exception.ExceptionTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Used in other classes to represent intermediate states.
 */
public class GeneralProcessingClass {
	/**
	 * State of the processing class.
	 */
	private int state;

	/**
	 * Exception transfer objects collected during processing.
	 */
	private List<ExceptionTO> exceptionTOs;

	/**
	 * Get state.
	 *
	 * @return State.
	 */
	public int getState() {
		return state;
	}

	/**
	 * Set state.
	 *
	 * @param state
	 *            State.
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Add exception transfer object to exception transfer object list.
	 * 
	 * @param e
	 *            Exception transfer object.
	 */
	public void addExceptionTO(ExceptionTO e) {
		// The list is created on the first add, so getExceptionTOs returns null until something is
		// added or set.
		if (exceptionTOs == null) {
			exceptionTOs = new ArrayList<ExceptionTO>();
		}

		exceptionTOs.add(e);
	}

	/**
	 * Add exception transfer objects to exception transfer object list.
	 * 
	 * @param newExceptionTOs
	 *            Exception transfer objects.
	 */
	protected void addExceptionTO(List<ExceptionTO> newExceptionTOs) {
		// A null argument is ignored and does not create the list; duplicates are kept as given.
		if (newExceptionTOs != null) {
			if (exceptionTOs == null) {
				exceptionTOs = new ArrayList<ExceptionTO>();
			}

			exceptionTOs.addAll(newExceptionTOs);
		}
	}

	/**
	 * Get exception transfer objects.
	 * 
	 * @return Exception transfer objects.
	 */
	public List<ExceptionTO> getExceptionTOs() {
		// Returns the held list itself, not a copy, so a caller's changes show up here.
		return exceptionTOs;
	}

	/**
	 * Set exception transfer objects.
	 *
	 * @param exceptionTOs
	 *            Exception transfer objects.
	 */
	public void setExceptionTOs(List<ExceptionTO> exceptionTOs) {
		// Replaces the list outright: later adds go into the list passed here, and null returns to
		// the lazy, not-yet-created state.
		this.exceptionTOs = exceptionTOs;
	}
}
