/*
 * Hands out one shared connector per combination of API key, user name and link. Each connector is
 * created on first request and kept for the life of the process.
 */
package com.calrario.webservices.mediators.termweb.connector;

import com.calrario.xtmterm.to.TermWebConfigurationTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory that caches the created TermWebConnector instances in a HashMap, keyed by API key, user
 * name and link, so the same configuration always gets the same connector.
 */
public class TermWebConnectorsFactory implements ITermWebConnectorFactory
{

	/**
	 * Eager singleton; the private constructor keeps this the only instance.
	 */
	private static final TermWebConnectorsFactory INSTANCE = new TermWebConnectorsFactory();

	/**
	 * Entries are only ever added, never removed, in this class.
	 */
	private final Map<String, TermWebConnectorImpl> createdConnectors;

	public static TermWebConnectorsFactory getInstance()
	{
		return INSTANCE;
	}

	// We need to be sure that no class will create a new instance of this class
	private TermWebConnectorsFactory()
	{
		createdConnectors = new HashMap<String, TermWebConnectorImpl>();
	}

	@Override
	public synchronized TermWebConnector getConnector( TermWebConfigurationTO config )
	{
		String descriptor = getConnectorDescriptor( config );
		TermWebConnectorImpl result;
		if( createdConnectors.containsKey( descriptor ) ) {
			result = createdConnectors.get( descriptor );
			
			// A cache hit refreshes only the template settings; the password, company name and
			// other values stay as the connector was first built.
			result.updateTemplateName( config.getTemplateName() );
			result.updateAvailableTemplates( config.getAvailableTemplates() );
			
		} else {
			result = new TermWebConnectorImpl( config );
			createdConnectors.put( descriptor, result );
		}

		return result;
	}

	@Override
	public synchronized TermWebConnector getCreatedConnector( TermWebConfigurationTO config )
	{
		String connectorDescriptor = getConnectorDescriptor( config );
		TermWebConnectorImpl result = null;
		if( createdConnectors.containsKey( connectorDescriptor ) ) {
			result = createdConnectors.get( connectorDescriptor );
		}

		return result;
	}

	@Override
	public List<TermWebConnectorImpl> getCreatedConnectors()
	{
		// Returns a copy, so connectors added later do not show up in it.
		List<TermWebConnectorImpl> result = new ArrayList<TermWebConnectorImpl>();

		synchronized( this ) {
			result.addAll( createdConnectors.values() );
		}

		return result;
	}

	private String getConnectorDescriptor( TermWebConfigurationTO config )
	{
		// Null parts appear as the text null, and the link is used untrimmed. API key k, user u
		// and link L give k_u_L, while L with a trailing space gives a different key for a
		// connector with the same trimmed address.
		String descriptor = config.getApiKey() + "_" + config.getUsername() + "_" + config.getLink();
		return descriptor;
	}

}
