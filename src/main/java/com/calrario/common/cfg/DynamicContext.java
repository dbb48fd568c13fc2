/*
 * Context whose entries come from outside: updateEntry hands each entry to the inherited
 * entryReady, and process does nothing. getContextPath returns the path given at construction, or
 * null when none was given.
 */
package com.calrario.common.cfg;

import com.calrario.common.process.ProcessorException;

public class DynamicContext extends GenericContext {

	private static final long serialVersionUID = -5822656948319784968L;
	
	private String contextPath;
	
	public DynamicContext (final String contextId) {
		super (contextId);
	}
	
	public DynamicContext(final String contextId, final String contextPath) {
		super(contextId);
		this.contextPath = contextPath;
	}
	
	public void updateEntry(final ContextEntry value) {
		super.entryReady(value);
	}
	
	@Override
	public void process() throws ProcessorException {
		
	}
	
	@Override
	public String getContextPath() {
		return contextPath;
	}
}
