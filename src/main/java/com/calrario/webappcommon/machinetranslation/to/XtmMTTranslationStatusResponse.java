/*
 * Reports the state of an XTM MT translation: whether it failed and why, whether it completed, how
 * many items are translated out of the total, and a url. The failed and completed flags each have
 * two readers: getFailed and getCompleted return the raw Boolean, which may be null, while
 * isFailed and isCompleted turn null into false.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class XtmMTTranslationStatusResponse {

	private String url;
	private String failedReason;
    private Boolean failed;
    private Boolean completed;
    private Long numberTranslated;
    private Long numberTotal;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

    public String getFailedReason() {
		return failedReason;
	}
	public void setFailedReason(String failedReason) {
		this.failedReason = failedReason;
	}
    public Boolean getFailed() {
		return failed;
    }
	/**
	 * Null counts as not failed: with failed unset, getFailed gives null but isFailed gives false,
	 * so a caller can branch on it without a null check.
	 */
	public boolean isFailed() {
		return failed != null && failed;
	}
	public void setFailed(Boolean failed) {
		this.failed = failed;
	}
	public Boolean getCompleted() {
		return completed;
	}

	public boolean isCompleted() {
		return completed != null && completed;
	}
	public void setCompleted(Boolean completed) {
		this.completed = completed;
	}
	public Long getNumberTranslated() {
		return numberTranslated;
	}
	public void setNumberTranslated(Long numberTranslated) {
		this.numberTranslated = numberTranslated;
	}
	public Long getNumberTotal() {
		return numberTotal;
	}
	public void setNumberTotal(Long numberTotal) {
		this.numberTotal = numberTotal;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("XtmMTResponse[");
		sb.append("failed=");
		sb.append(getFailed());
		sb.append(", failedReason=");
		sb.append(getFailedReason());
		sb.append(", completed=");
		sb.append(getCompleted());
		sb.append(", url=");
		sb.append(url);
		sb.append(", numberTranslated=");
		sb.append(numberTranslated);
		sb.append(", numberTotal=");
		sb.append(numberTotal);
		sb.append("]");
		return sb.toString();
	}
}
