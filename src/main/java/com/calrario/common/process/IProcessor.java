/*
 * Contract for a single unit of work that reports failure with ProcessorException.
 */
package com.calrario.common.process;

public interface IProcessor {

	void process() throws ProcessorException;
}
