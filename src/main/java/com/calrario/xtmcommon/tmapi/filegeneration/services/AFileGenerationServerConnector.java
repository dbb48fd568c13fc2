package com.calrario.xtmcommon.tmapi.filegeneration.services;

import com.calrario.common.text.utils.JUnitUtils;

/**
 * Base class for all file generation services. It offers an easy way to determine which type of
 * connection to use:
 * 
 * <pre>
 * - in test mode - unit test service implementation</br> 
 * - in local mode - the socked server</br> 
 * - in remote mode - the remote file converter implementation
 * </pre>
 *
 * @param <S> the service type for which the connector is responsible
 * @param <C> the type of target to which the service has to connect in order to offer its service
 */
public abstract class AFileGenerationServerConnector<S, C extends RemoteFileConverterConnectionTO> {

	/**
	 * Shared with subclasses and handed unchanged to every factory and check below.
	 */
	protected C connectionTO;

	/**
	 * Holds the service once one has been created; it stays null until then.
	 */
	private S service;

	protected AFileGenerationServerConnector(C connectionTO) {
		this.connectionTO = connectionTO;
	}

	@SuppressWarnings("unchecked")
	protected S getService() {
		// A null result is not cached, so when no route applied, the next call runs the whole
		// selection again.
		if (service == null) {
			service = createService(connectionTO);
		}
		return service;
	}

	@SuppressWarnings("unchecked")
	private S createService(C connectionTO) {

		S result = null;

		// Test mode wins even when local or remote settings are present, so tests never reach a
		// real converter.
		if (JUnitUtils.isJUnit()) {
			result = provideServiceForTests(connectionTO);
		} else if (isLocalConnectionAvailable(connectionTO)) {
			result = provideServiceForLocal(connectionTO);
		} else if (connectionTO.isRemoteConnectionAvailable()) {
			result = provideServiceForRemote(connectionTO);
		}

		// Null when none of the three routes applies; the caller gets that null from getService.
		return result;
	}

	/**
	 * Creates and provides a local dummy implementation of unit-test specific service.
	 * 
	 * @param connectionTO - the connection to configuration object holding additional parameters
	 *        the service may use.
	 * @return a unit-test service implementation.
	 */
	protected abstract S provideServiceForTests(C connectionTO);

	/**
	 * Creates and provides a connector for local socket server in order to provide an
	 * implementation of needed filegeneration service.
	 * 
	 * @param connectionTO - the connection to configuration object holding additional parameters
	 *        the service may use.
	 * @return a local service implementation.
	 */
	protected abstract S provideServiceForLocal(C connectionTO);

	/**
	 * Creates and provides a connector for remote filegeneration service in order to provide an
	 * implementation of needed filegeneration service.
	 * 
	 * @param connectionTO - the connection to configuration object holding additional parameters
	 *        the service may use.
	 * @return a remote service implementation.
	 */
	protected abstract S provideServiceForRemote(C connectionTO);

	/**
	 * Checks if the local socket server connection information is initiated.
	 * 
	 * @param connectionTO - the connection to configuration object holding additional parameters
	 *        the service may use.
	 * @return true if information is available, false otherwise.
	 */
	protected abstract boolean isLocalConnectionAvailable(C connectionTO);

}
