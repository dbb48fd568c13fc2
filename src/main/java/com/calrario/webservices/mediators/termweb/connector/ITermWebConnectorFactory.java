/*
 * Contract for getting TermWeb connectors by configuration: one call creates or reuses a
 * connector, one only looks in the cache, and one lists every cached connector.
 */
package com.calrario.webservices.mediators.termweb.connector;

import com.calrario.xtmterm.to.TermWebConfigurationTO;

import java.util.List;

public interface ITermWebConnectorFactory
{
	TermWebConnector getConnector( TermWebConfigurationTO config );
	
	/**
	 * Returns the connector for the specified configuration only if it is cached.
	 * Else return null.
	 */
	TermWebConnector getCreatedConnector( TermWebConfigurationTO config );
	
	List<TermWebConnectorImpl> getCreatedConnectors();
}
