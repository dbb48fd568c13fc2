/*
 * Builds a StandardCssRulesProvider already loaded from a configuration file. A null file yields
 * null silently. A missing file is logged as an error and also yields null, so callers must check
 * the result.
 */
package com.calrario.common.text.segment.cssrules;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.segment.SegmentInfoProviderException;
import com.calrario.common.xml.XMLUtilsException;

import java.io.File;

public class CssRulesProvidersFactory
{

	private static final XTMLogger LOGGER = new XTMLogger(
      CssRulesProvidersFactory.class);

	public static ICssRulesProvider createProvider(File configurationFile) throws XMLUtilsException, SegmentInfoProviderException
	{

		ICssRulesProvider result = null;

		if (configurationFile != null)
		{

			if (configurationFile.exists())
			{
				result = new StandardCssRulesProvider();
				// Load failures propagate to the caller as exceptions.
				result.loadConfigFile(configurationFile);
			}
			else
			{
				LOGGER.error("Configuration file for css rules doesn't exists: "
						+ configurationFile.getAbsolutePath());
			}
		}

		return result;
	}

}
