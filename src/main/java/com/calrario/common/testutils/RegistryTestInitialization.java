/*
 * Prepares the shared CommonRegistry for tests: it injects a TestRegistry into the static registry
 * field by reflection, stamps the creation time, calls createInstance, and then adds an l10n
 * context and a common context with fixed data-directory entries.
 */
package com.calrario.common.testutils;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.Registry;
import com.calrario.common.cfg.TestRegistry;
import com.calrario.common.servlet.CommonRegistry;

import java.lang.reflect.Field;
import java.util.Date;

public class RegistryTestInitialization {
	private static XTMLogger logger = new XTMLogger(RegistryTestInitialization.class);
	
	public static void initializeBasicRegistry(String clientName, String localizationDomain) {
		try {
			Field registryField = CommonRegistry.class.getDeclaredField("registry");
			registryField.setAccessible(true);

			Registry registry = TestRegistry.getTestRegistry();
			// Setting with a null target works only because the registry field is static.
			registryField.set(null, registry);

			// update registryCreateDate
			Field registryCreateDateField = CommonRegistry.class
					.getDeclaredField("registryCreateDate");
			registryCreateDateField.setAccessible(true);
			registryCreateDateField.set(null, new Date().getTime());

			// call method
			CommonRegistry.createInstance("", "");

			// add contexts
			// Only localizationDomain feeds a context; the common context entries below are
			// constant strings.
			DynamicContext l10nContext = new DynamicContext("l10n", localizationDomain);
			TestRegistry.addContext(registry, "l10n", l10nContext);
			
			// add common context
			DynamicContext commonContext = new DynamicContext("common");
			commonContext.updateEntry(new ContextEntry("xtm-data-directory", "pathForDataDirectory"));
			commonContext.updateEntry(new ContextEntry("xtm-data-directory-lucene", "pathForLuceneDir"));
			commonContext.updateEntry(new ContextEntry("xtm-data-directory-lucene-ssd", "pathForSSDDirectory"));
			commonContext.updateEntry(new ContextEntry("xtm-ssd-subdirectories", "LUCENE"));
			TestRegistry.addContext(registry, "common", commonContext);

		} catch (Exception e) {
			// Any failure is only logged, so callers continue with a partly built registry.
			logger.errorFull("Cannot initialize Registry, most probbably tests won't work correctly",e);
		}
	}

}
