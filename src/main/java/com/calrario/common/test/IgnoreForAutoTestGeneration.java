package com.calrario.common.test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for tests that should be ignored when generating test list
 * automatically.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreForAutoTestGeneration {
	// Nothing
}
