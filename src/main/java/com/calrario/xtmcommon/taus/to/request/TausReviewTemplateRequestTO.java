/*
 * Mutable request object for a review template: a name, a review type, weighted severities, error
 * level ids, a pass/fail threshold, a sampling value and a public flag. Unlike
 * TausModifyProjectReviewSettingsRequestTO it has no project id or key, and its threshold and
 * sampling are Integers rather than Doubles. Setters store values as given in any order, and the
 * lists are kept by reference, not copied. TausUpdateReviewTemplateRequestTO adds a template id
 * and wraps this toString.
 */
package com.calrario.xtmcommon.taus.to.request;

import com.calrario.xtmcommon.taus.TausReviewTypeEnum;

import java.util.List;

public class TausReviewTemplateRequestTO {

    private String templateName;

    private TausReviewTypeEnum reviewType;

    /**
     * The getter returns this same list object, so a caller that modifies the returned list
     * changes this request's content.
     */
    private List<TausSeverityWeightTO> severityWeights;

    private List<Integer> errorLevelIds;

    private Integer passFailThreshold;

    private Integer sampling;

    /**
     * Nullable Boolean: null means not set and is left out of toString, which is distinct from an
     * explicit false.
     */
    private Boolean isPublic;

    public List<Integer> getErrorLevelIds() {
        return this.errorLevelIds;
    }

    public void setErrorLevelIds(List<Integer> errorLevelIds) {

        this.errorLevelIds = errorLevelIds;
    }

    public Integer getPassFailThreshold() {
        return this.passFailThreshold;
    }

    public void setPassFailThreshold(Integer passFailThreshold) {

        this.passFailThreshold = passFailThreshold;
    }

    public Integer getSampling() {
        return this.sampling;
    }

    public void setSampling(Integer sampling) {
        this.sampling = sampling;
    }

    public Boolean getIsPublic() {
        return this.isPublic;
    }

    public void setIsPublic(Boolean isPublic) {

        this.isPublic = isPublic;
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

    /**
     * Skips null fields and separates the others with ", ", putting isPublic last with no
     * separator after it. With templateName "T", sampling 10 and isPublic false it yields
     * "TausReviewTemplateRequestTO [templateName=T, sampling=10, isPublic=false]".
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("TausReviewTemplateRequestTO [");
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
        if (this.sampling != null) {
            builder.append("sampling=");
            builder.append(this.sampling);
            builder.append(", ");
        }
        if (this.isPublic != null) {
            builder.append("isPublic=");
            builder.append(this.isPublic);
        }
        builder.append("]");
        return builder.toString();
    }

}
