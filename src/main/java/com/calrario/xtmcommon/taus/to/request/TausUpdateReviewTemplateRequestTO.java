/*
 * Extends the review template request with the id of the template to update; every other field and
 * setter comes from TausReviewTemplateRequestTO.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausUpdateReviewTemplateRequestTO extends TausReviewTemplateRequestTO {

    private Integer reviewTemplateId;

    public Integer getReviewTemplateId() {

        return this.reviewTemplateId;
    }

    public void setReviewTemplateId(Integer reviewTemplateId) {

        this.reviewTemplateId = reviewTemplateId;
    }

    /**
     * Nests the parent's text after its own id. With reviewTemplateId 4 and parent fields
     * templateName "T" and isPublic true, it returns "TausUpdateReviewTemplateRequestTO
     * [reviewTemplateId=4, toString()=TausReviewTemplateRequestTO [templateName=T,
     * isPublic=true]]". A null id is left out.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("TausUpdateReviewTemplateRequestTO [");
        if (this.reviewTemplateId != null) {
            builder.append("reviewTemplateId=");
            builder.append(this.reviewTemplateId);
            builder.append(", ");
        }
        builder.append("toString()=");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
