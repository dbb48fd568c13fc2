package com.calrario.common.test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation used in tests for denoting that these tests require long time to
 * execute
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LongTestAnnotation {
	// No implementation
}
