/*
 * Wraps a status and an optional payload for a response; status defaults to OK when only data is
 * given.
 */
package com.calrario.webappcommon.utilities.dto;

public class ResponseObject {
	
	private final ResponseStatus status;
	private final Object data;
	
	public enum ResponseStatus {
		OK, FORBIDDEN, NOT_FOUND, NOT_SAVED, EXCEPTION, WARNING
	}
	
	public ResponseObject(ResponseStatus status, Object data){
		this.status = status;
		this.data = data;
	}
	
	public ResponseObject(Object data){
		this.status = ResponseStatus.OK;
		this.data = data;
	}
	
	/**
	 * Status only; data stays null.
	 */
	public ResponseObject(ResponseStatus status) {
		this.status = status;
		this.data = null;
	}

	public static ResponseObject ok() {
		return new ResponseObject(ResponseStatus.OK);
	}
	
	public ResponseStatus getStatus() {
		return status;
	}
	
	public Object getData(){
		return this.data;
	}
	
	/**
	 * Returns the given fallback in place of null data, so a caller can get an empty string rather
	 * than null.
	 */
	public Object getData(String defaultEmpty){
		return this.data == null ? defaultEmpty : this.data; 
	}

	@Override
	public String toString() {
		return "ResponseObject [status=" + this.status + ", data=" + this.data + "]";
	}
}
