/*
 * Naming strategy that inherits all of its mapping behaviour from XtmDefaultNamingStrategy and
 * passes the application name straight to it.
 */
package com.calrario.common.hibernate.strategy;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Strategie de mapping des classes hibernate vers MySQL. <br>
 * Heritage la strategie par défaut. <br>
 * 
 *
 */
public class XtmMysqlNamingStrategy extends XtmDefaultNamingStrategy {
	private static final long serialVersionUID = -5181509856103891397L;

	public XtmMysqlNamingStrategy(final String applicationName) {
		super(applicationName);
	}

	/**
	 * Per-instance list of the lower-case words "key" and "repeat".
	 */
	private List<String> addingName = Lists.newArrayList("key", "repeat");
}
