/*
 * Carries a basic XTM MT reply. It holds a success flag and message, a job id, counts of bytes,
 * requests and words with a since text, a completion flag, a url and a training id. Every field is
 * a boxed type, so a value the reply left out stays null instead of becoming 0 or false. Nothing
 * here reads a field to decide anything.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class XtmMTBasicResponse {

	/**
	 * Boolean, not boolean, so getSuccess can return null; unboxing it directly in a condition
	 * throws NullPointerException.
	 */
	private Boolean success;
	private String message;
	private Long jobId;
	private Long bytes;
	private Long requests;
	private String since;
	private Long words;
	private Boolean completed;
	private String url;
	private Long trainingId;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getJobId() {
		return jobId;
	}

	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}

	public Long getBytes() {
		return bytes;
	}

	public void setBytes(Long bytes) {
		this.bytes = bytes;
	}

	public Long getRequests() {
		return requests;
	}

	public void setRequests(Long requests) {
		this.requests = requests;
	}

	public String getSince() {
		return since;
	}

	public void setSince(String since) {
		this.since = since;
	}

	public Long getWords() {
		return words;
	}

	public void setWords(Long words) {
		this.words = words;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// The prefix reads XtmMTResponse, the same one XtmMTTranslationStatusResponse uses, so log
		// lines are told apart by their field names.
		StringBuilder sb = new StringBuilder("XtmMTResponse[");
		sb.append("success=");
		sb.append(success);
		sb.append(", message=");
		sb.append(message);
		sb.append(", jobId=");
		sb.append(jobId);
		sb.append(", bytes=");
		sb.append(bytes);
		sb.append(", requests=");
		sb.append(requests);
		sb.append(", since=");
		sb.append(since);
		sb.append(", words=");
		sb.append(words);
		sb.append(", completed=");
		sb.append(completed);
		sb.append(", url=");
		sb.append(url);
		sb.append(", trainingId=");
		sb.append(trainingId);
		sb.append("]");
		return sb.toString();
	}

	public Boolean getCompleted() {
		return completed;
	}

	public void setCompleted(Boolean completed) {
		this.completed = completed;
	}

	public Long getTrainingId() {
		return trainingId;
	}

	public void setTrainingId(Long trainingId) {
		this.trainingId = trainingId;
	}
}
