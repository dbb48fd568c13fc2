package com.calrario.common.text.segment;

/**
 * IExtensionAwareSRXRulesProvider offers methods for properly configuring {@link ISRXRulesProvider}.
 *
 */
public interface IExtensionAwareSRXRulesProvider {
	
	/**
	 * Returns {@link ISRXRulesProvider} configured for the given file extension.
	 *
	 * @param fileExtension - file extension for which {@link ISRXRulesProvider} must be configured.
	 * @return {@link ISRXRulesProvider} ready to be used, or null if none is available
	 */
	ISRXRulesProvider getSRXRulesProviderForExtension(String fileExtension);

}
