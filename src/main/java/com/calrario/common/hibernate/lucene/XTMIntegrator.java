/*
 * Integrator that prepares the Lucene index base directory configured for Hibernate Search
 * (hibernate.search.default.indexBase) before the session factory starts using it.
 */
package com.calrario.common.hibernate.lucene;

import com.calrario.common.XTMLogger;

import java.io.File;

import org.hibernate.boot.Metadata;
import org.hibernate.engine.config.spi.ConfigurationService;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.integrator.spi.Integrator;
import org.hibernate.service.spi.SessionFactoryServiceRegistry;

public class XTMIntegrator implements Integrator {

	private static XTMLogger logger = new XTMLogger(XTMIntegrator.class);

	public static final String INDEX_BASE = "hibernate.search.default.indexBase";

	@Override
	public void integrate(Metadata metadata, SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
		// Taken from Hibernate's settings; when the key is absent, nothing is done.
		Object indexBase = serviceRegistry.getService(ConfigurationService.class).getSettings().get(INDEX_BASE);
		if (indexBase != null) {
			// toString accepts a value of any type; a relative path such as
			// "target/xtm-data/lucene" is resolved against the working directory.
			File dir = new File(indexBase.toString());
			// An existing directory is left alone, and missing parents are created as well. On
			// failure, such as when the path is a plain file, the error is only logged and session
			// factory startup goes on.
			if (!dir.isDirectory() && !dir.mkdirs()) {
				logger.error("Cannot create Lucene index directory " + dir.getAbsolutePath());
			}
		}
	}

	/**
	 * The index directory is kept when the session factory closes.
	 */
	@Override
	public void disintegrate(SessionFactoryImplementor sessionFactory, SessionFactoryServiceRegistry serviceRegistry) {
		// nothing to release
	}
}
