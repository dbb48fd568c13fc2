/*
 * Plain holder for one target encoding rule: the extensions it applies to, an optional encoding
 * and an optional BOM flag. An empty Optional, as the reader sets it, means the value from the
 * source file is kept. Fields stay null until their setters are called.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import java.util.Optional;
import java.util.Set;

public class TargetFilesEncodingConfig {

	private Set<String> extensions;
	/**
	 * Empty means keep the source encoding; the reader may also store an empty string here.
	 */
	private Optional<String> targetEncoding;
	/**
	 * Empty means keep the source file's BOM choice.
	 */
	private Optional<Boolean> targetBOM;
	
	public Set<String> getExtensions() {
		return extensions;
	}
	public void setExtensions(Set<String> extensions) {
		this.extensions = extensions;
	}
	public Optional<String> getTargetEncoding() {
		return targetEncoding;
	}
	public void setTargetEncoding(Optional<String> targetEncoding) {
		this.targetEncoding = targetEncoding;
	}
	public Optional<Boolean> getTargetBOM() {
		return targetBOM;
	}
	public void setTargetBOM(Optional<Boolean> targetBOM) {
		this.targetBOM = targetBOM;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TargetFilesEncodingConfig [extensions=");
		builder.append(extensions);
		builder.append(", targetEncoding=");
		builder.append(targetEncoding);
		builder.append(", targetBOM=");
		builder.append(targetBOM);
		builder.append("]");
		return builder.toString();
	}
}
