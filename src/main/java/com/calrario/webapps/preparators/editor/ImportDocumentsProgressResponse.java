/*
 * Response holder for import progress: a map from string keys to per-document progress entries,
 * plus a success flag and an error key. Fields start null or false and are filled only through
 * setters. Nothing here checks that success and errorKey agree.
 */
package com.calrario.webapps.preparators.editor;

import java.util.Map;

public class ImportDocumentsProgressResponse {
	private Map<String, ImportDocumentProgressResponse> documentProgresssMap;
	private boolean success;
	private String errorKey;
	/**
	 * @return the documentProgresssMap
	 */
	public Map<String, ImportDocumentProgressResponse> getDocumentProgresssMap() {
		return documentProgresssMap;
	}
	/**
	 * @param documentProgresssMap the documentProgresssMap to set
	 */
	public void setDocumentProgresssMap(
			Map<String, ImportDocumentProgressResponse> documentProgresssMap) {
		this.documentProgresssMap = documentProgresssMap;
	}
	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}
	/**
	 * @param success the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * @return the errorKey
	 */
	public String getErrorKey() {
		return errorKey;
	}
	/**
	 * @param errorKey the errorKey to set
	 */
	public void setErrorKey(String errorKey) {
		this.errorKey = errorKey;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only the map, so success and errorKey never appear in this text.
		return "ImportDocumentsProgressResponse [documentProgresssMap=" + documentProgresssMap + "]";
	}
	
}
