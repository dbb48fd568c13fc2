/*
 * Describes a request for metrics on a list of XLIFF files given by URL. The list is set once in
 * the constructor and read through getTargetXliffHeaders().
 */
package com.calrario.tm.api.specifications;

import com.calrario.tm.api.dto.Specification;

import java.net.URL;
import java.util.List;

/**
 * A specification for obtaining metrics information for the given list of
 * XLIFF files
 *
 */
public class ObtainMetricsSpec implements Specification {
	/**
	 * The field is final, but the list it holds is the caller's, so its contents can still change.
	 */
	private final List<URL> targets;

	public ObtainMetricsSpec(final List<URL> targetXliffs) {
		this.targets = targetXliffs;
	}

	/**
	 * Returns the same list reference passed to the constructor as targetXliffs.
	 */
	public List<URL> getTargetXliffHeaders() {
		return targets;
	}

	@Override
	public boolean verify() {
		return false;
	}
}
