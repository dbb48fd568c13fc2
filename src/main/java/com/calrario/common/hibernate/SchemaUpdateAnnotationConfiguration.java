package com.calrario.common.hibernate;

import org.hibernate.cfg.Configuration;

/**
 * Deprecated plain Hibernate configuration.
 */
@Deprecated
public class SchemaUpdateAnnotationConfiguration extends Configuration {

}
