/*
 * Mutable request object that carries a project's review settings: a template name, a review type,
 * weighted severities, error level ids, a pass/fail threshold and a sampling value. The project is
 * identified by a numeric id and/or a string key. Callers fill it through the setters in any
 * order, since no setter checks or depends on another field. Every field stays null until set. The
 * two project getters satisfy HasProjectId and HasProjectKey, so code written against those
 * interfaces can read the identifiers without knowing this class. toString lists only the fields
 * that are set.
 */
package com.calrario.xtmcommon.taus.to.request;

import com.calrario.xtmcommon.taus.TausReviewTypeEnum;

import java.util.List;

public class TausModifyProjectReviewSettingsRequestTO implements HasProjectId, HasProjectKey {

    private Integer projectId;

    private String projectKey;

    private String templateName;

    private TausReviewTypeEnum reviewType;

    /**
     * Held by reference: the setter stores the caller's list and the getter returns that same
     * list, so later changes the caller makes to it show up here too.
     */
    private List<TausSeverityWeightTO> severityWeights;

    private List<Integer> errorLevelIds;

    /**
     * Both this and sampling are nullable Doubles, and nothing in this class limits their range or
     * relates one to the other.
     */
    private Double passFailThreshold;

    private Double sampling;

    @Override
    public Integer getProjectId() {

        return this.projectId;
    }

    public void setProjectId(Integer projectId) {

        this.projectId = projectId;

    }

    @Override
    public String getProjectKey() {

        return this.projectKey;
    }

    public void setProjectKey(String projectKey) {

        this.projectKey = projectKey;

    }

    public String getTemplateName() {

        return this.templateName;
    }

    public void setTemplateName(String templateName) {

        this.templateName = templateName;
    }

    public TausReviewTypeEnum getReviewType() {

        return this.reviewType;
    }

    public void setReviewType(TausReviewTypeEnum reviewType) {

        this.reviewType = reviewType;
    }

    public List<TausSeverityWeightTO> getSeverityWeights() {

        return this.severityWeights;
    }

    public void setSeverityWeights(List<TausSeverityWeightTO> severityWeights) {

        this.severityWeights = severityWeights;
    }

    public List<Integer> getErrorLevelIds() {

        return this.errorLevelIds;
    }

    public void setErrorLevelIds(List<Integer> errorLevelIds) {

        this.errorLevelIds = errorLevelIds;
    }

    public Double getPassFailThreshold() {
        return this.passFailThreshold;
    }

    public void setPassFailThreshold(Double passFailThreshold) {

        this.passFailThreshold = passFailThreshold;
    }

    public Double getSampling() {
        return this.sampling;
    }

    public void setSampling(Double sampling) {
        this.sampling = sampling;
    }

    /**
     * Builds a one-line description by appending each non-null field as name=value in declaration
     * order, so unset fields are left out rather than printed as null. For example, with projectId
     * 12 and sampling 0.5 set and all else null, the bracketed part reads "projectId=12,
     * sampling=0.5".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TausModifyProjectReviewPreferencesRequestTO [");
        if (this.projectId != null) {
            builder.append("projectId=");
            builder.append(this.projectId);
            builder.append(", ");
        }
        if (this.projectKey != null) {
            builder.append("projectKey=");
            builder.append(this.projectKey);
            builder.append(", ");
        }
        if (this.templateName != null) {
            builder.append("templateName=");
            builder.append(this.templateName);
            builder.append(", ");
        }
        if (this.reviewType != null) {
            builder.append("reviewType=");
            builder.append(this.reviewType);
            builder.append(", ");
        }
        if (this.severityWeights != null) {
            builder.append("severityWeights=");
            builder.append(this.severityWeights);
            builder.append(", ");
        }
        if (this.errorLevelIds != null) {
            builder.append("errorLevelIds=");
            builder.append(this.errorLevelIds);
            builder.append(", ");
        }
        if (this.passFailThreshold != null) {
            builder.append("passFailThreshold=");
            builder.append(this.passFailThreshold);
            builder.append(", ");
        }
        // sampling is the last field, so it is the only one that appends no ", " separator after
        // its value.
        if (this.sampling != null) {
            builder.append("sampling=");
            builder.append(this.sampling);
        }
        builder.append("]");
        return builder.toString();
    }

    
    
}
