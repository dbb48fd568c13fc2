/*
 * Pairs a list of target XLIFF URLs with the writer factory meant for them, both fixed at
 * construction.
 */
package com.calrario.tm.api.specifications;

import com.calrario.tm.api.dto.Specification;
import com.calrario.tm.api.dto.XtmWriterFactory;

import java.net.URL;
import java.util.List;

public class UploadXliffsSpec implements Specification{

	private List<URL> targetXliffs;
	private XtmWriterFactory<URL> writer;

	/**
	 * Keeps both references as given, with no copy and no null check.
	 */
	public UploadXliffsSpec(List<URL> targetXliffs,XtmWriterFactory<URL> writer){
		this.targetXliffs = targetXliffs;
		this.writer=writer;
	}

	public List<URL> getTargetXliffs(){
		return this.targetXliffs;
	}

	public XtmWriterFactory<URL> getWriter(){
		return this.writer;
	}

	@Override
	public boolean verify() {
		return false;
	}
}
