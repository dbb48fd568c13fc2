/*
 * A plain holder for four callback strings, one for each of four events: project finished, job
 * finished, analysis finished and workflow transition. Each field has its own getter and setter,
 * and no field is checked or required, so any of them may stay null.
 */
package com.calrario.xtmcommon.callback;

public class ProjectCallback {
    /**
     * Unset fields stay null; toString prints them as the text "null" rather than skipping them.
     */
    private String projectFinishedCallback;
    private String jobFinishedCallback;
    private String analysisFinishedCallback;
    private String workflowTransitionCallback;

    public String getProjectFinishedCallback() {
        return projectFinishedCallback;
    }

    public void setProjectFinishedCallback(String projectFinishedCallback) {
        this.projectFinishedCallback = projectFinishedCallback;
    }

    public String getJobFinishedCallback() {
        return jobFinishedCallback;
    }

    public void setJobFinishedCallback(String jobFinishedCallback) {
        this.jobFinishedCallback = jobFinishedCallback;
    }

    public String getAnalysisFinishedCallback() {
        return analysisFinishedCallback;
    }

    public void setAnalysisFinishedCallback(String analysisFinishedCallback) {
        this.analysisFinishedCallback = analysisFinishedCallback;
    }

    public String getWorkflowTransitionCallback() {
		return workflowTransitionCallback;
	}

	public void setWorkflowTransitionCallback(String workflowTransitionCallback) {
		this.workflowTransitionCallback = workflowTransitionCallback;
	}

	@Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ProjectCallback [projectFinishedCallback=");
        sb.append(this.projectFinishedCallback);
        sb.append(", jobFinishedCallback=");
        sb.append(this.jobFinishedCallback);
        sb.append(", analysisFinishedCallback=");
        sb.append(this.analysisFinishedCallback);
        sb.append(", workflowTransitionCallback=");
        sb.append(this.workflowTransitionCallback);
        sb.append("]");
        return sb.toString();
	}
}
