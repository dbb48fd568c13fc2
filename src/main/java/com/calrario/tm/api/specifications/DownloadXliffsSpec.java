/*
 * Describes a request to download XLIFF files: the target XLIFF URLs and a URL-typed writer
 * factory. Both are given once to the constructor and only read afterwards.
 */
package com.calrario.tm.api.specifications;

import com.calrario.tm.api.dto.Specification;
import com.calrario.tm.api.dto.XtmWriterFactory;

import java.net.URL;
import java.util.List;

/**
 * Specification of a request to download xliff files
 */
public class DownloadXliffsSpec implements Specification {
	private List<URL> targetXliffs;
	private XtmWriterFactory<URL> writer;

	public DownloadXliffsSpec(List<URL> targetXliffs,
			XtmWriterFactory<URL> writer) {
		super();
		// Stores the caller's list reference, so later changes to that list show through
		// getTargetXliffs().
		this.targetXliffs = targetXliffs;
		this.writer = writer;
	}

	public List<URL> getTargetXliffs() {
		return targetXliffs;
	}

	public XtmWriterFactory<URL> getWriter() {
		return writer;
	}

	@Override
	public boolean verify() {
		return false;
	}
}
