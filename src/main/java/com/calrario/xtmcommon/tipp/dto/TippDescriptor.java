package com.calrario.xtmcommon.tipp.dto;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.util.List;

public class TippDescriptor {
	
	private String uuid;
	private String uuidResponse;
	private TippType type;
	private File tipp;
	private List<TippFileDescriptor> files;
	private boolean success;
	private String sourceLanguage;
	private String targetLanguage;
	private boolean strict;

	/**
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid;
	}

	/**
	 * @param uuid
	 *            the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	/**
	 * @return the uuidResponse
	 */
	public String getUuidResponse() {
		return uuidResponse;
	}

	/**
	 * @param uuidResponse the uuidResponse to set
	 */
	public void setUuidResponse(String uuidResponse) {
		this.uuidResponse = uuidResponse;
	}

	/**
	 * @return the type
	 */
	public TippType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(TippType type) {
		this.type = type;
	}

	/**
	 * @return the tipp
	 */
	public File getTipp() {
		return tipp;
	}

	/**
	 * @param tipp
	 *            the tipp to set
	 */
	public void setTipp(File tipp) {
		this.tipp = tipp;
	}

	/**
	 * @return the files
	 */
	public List<TippFileDescriptor> getFiles() {
		return files;
	}

	/**
	 * @param files
	 *            the files to set
	 */
	public void setFiles(List<TippFileDescriptor> files) {
		this.files = files;
	}

	/**
	 * @return the success
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * @param success
	 *            the success to set
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * @return the sourceLanguage
	 */
	public String getSourceLanguage() {
		return sourceLanguage;
	}

	/**
	 * @param sourceLanguage the sourceLanguage to set
	 */
	public void setSourceLanguage(String sourceLanguage) {
		this.sourceLanguage = sourceLanguage;
	}

	/**
	 * @return the targetLanguage
	 */
	public String getTargetLanguage() {
		return targetLanguage;
	}

	/**
	 * @param targetLanguage the targetLanguage to set
	 */
	public void setTargetLanguage(String targetLanguage) {
		this.targetLanguage = targetLanguage;
	}
	
	
	/**
	 * @return the strict
	 */
	public boolean isStrict() {
		return strict;
	}

	/**
	 * @param strict the strict to set
	 */
	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	/**
	 * Checks the desciptor for the bare minumum data. <br>
	 * In particular checks for <br> - a non-empty uuid<br> - a non-empty
	 * sourceLanguage<br> - a non-empty targetLanguage<br> - at least 1 file
	 * descriptor<br> - an existing tipp file
	 */
	public boolean isValidRequest() {
		// Every check runs even after one fails, so the result is the AND of all five and is true
		// only when all of them pass.
		boolean result = true;

		// An empty or null uuid makes the request invalid.
		if (TextUtils.isEmpty(uuid)) {
			result = false;
		}

		if (TextUtils.isEmpty(sourceLanguage)) {
			result = false;
		}

		if (TextUtils.isEmpty(targetLanguage)) {
			result = false;
		}
		
		// A null list and an empty list both fail this check.
		if (ArrayUtils.isEmpty(files)) {
			result = false;
		}
		
		// The file must be set and must exist on disk; a descriptor that only names a missing path
		// fails.
		if ((tipp == null) || !tipp.exists()) {
			result = false;
		}
		
		return result;
	}

	
	/**
	 * Checks the desciptor for the bare minumum data. <br>
	 * In particular checks for <br> - a non-empty uuid<br> - a non-empty
	 * uuidResponse<br> - a non-empty sourceLanguage<br> - a non-empty
	 * targetLanguage<br> - at least 1 file descriptor<br> - an existing tipp
	 * file
	 */
	public boolean isValidResponse() {
		// A response must first pass every request check, so a response with no tipp file or no
		// languages is invalid even when uuidResponse is set.
		boolean result = isValidRequest();

		// check for an underlying request uuid
		if (TextUtils.isEmpty(uuidResponse)) {
			result = false;
		}

		return result;
	}

	@Override
	public String toString() {
		// The files list is printed through its own toString, so the output grows with the number
		// of file descriptors.
		return "TippDescriptor [uuid=" + uuid + ", uuidResponse="
				+ uuidResponse + ", type=" + type + ", tipp=" + tipp
				+ ", files=" + files + ", success=" + success
				+ ", sourceLanguage=" + sourceLanguage + ", targetLanguage="
				+ targetLanguage + ", strict=" + strict + "]";
	}	

}
