/*
 * Request body holding an overwrite flag, a batch id and a list of revisions.
 */
package com.calrario.xtmcommon.taus.to.request;

import java.util.List;

public class TausErrorReviewBodyRequestTO {

	/**
	 * A Boolean wrapper, so it can be true, false or unset.
	 */
	private Boolean overwrite;
	private String batchId;
	private List<TausRevisionRequestTO> revisions;

	public Boolean getOverwrite() {
		return overwrite;
	}

	public void setOverwrite(Boolean overwrite) {
		this.overwrite = overwrite;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this body.
	 */
	public List<TausRevisionRequestTO> getRevisions() {
		return revisions;
	}

	public void setRevisions(List<TausRevisionRequestTO> revisions) {
		this.revisions = revisions;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	/**
	 * The revisions appear through the list's toString, which calls toString on each revision.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausErrorReviewBodyRequestTO [overwrite=");
		builder.append(overwrite);
		builder.append(", batchId=");
		builder.append(batchId);
		builder.append(", revisions=");
		builder.append(revisions);
		builder.append("]");
		return builder.toString();
	}

}
