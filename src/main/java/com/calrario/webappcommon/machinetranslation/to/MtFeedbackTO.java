/*
 * Feedback on one machine translation: the source text, the post-edited target, and, for the
 * engines that ask for them, the raw MT output and the project id.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.io.Serializable;

public class MtFeedbackTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String source;
	private final String target;
	private final String mtOutput;
	private final String projectId;

	public MtFeedbackTO(String source, String target) {
		this(source, target, null, null);
	}

	public MtFeedbackTO(String source, String target, String mtOutput, String projectId) {
		this.source = source;
		this.target = target;
		this.mtOutput = mtOutput;
		this.projectId = projectId;
	}

	public String getSource() {
		return source;
	}

	public String getTarget() {
		return target;
	}

	public String getMtOutput() {
		return mtOutput;
	}

	public String getProjectId() {
		return projectId;
	}
}
