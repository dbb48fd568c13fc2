/*
 * Mutable request object describing a project template by name, four numeric ids for content type,
 * industry, process and quality level, and a public flag. All fields start null and are set
 * independently through plain setters. Nothing is validated here.
 * TausUpdateProjectTemplateRequestTO extends it and embeds this toString inside its own.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausProjectTemplateRequestTO {

    private String name;

    private Integer contentTypeId;

    private Integer industryId;

    private Integer processId;

    private Integer qualityLevelId;

    /**
     * A Boolean rather than a boolean, so besides true and false it can stay null, which toString
     * treats as not set and leaves out.
     */
    private Boolean isPublic;

    public String getName() {

        return this.name;
    }

    public void setName(String name) {

        this.name = name;
    }

    public Integer getQualityLevelId() {

        return this.qualityLevelId;
    }

    public void setQualityLevelId(Integer qualityLevelId) {

        this.qualityLevelId = qualityLevelId;
    }

    public Integer getProcessId() {

        return this.processId;
    }

    public void setProcessId(Integer processId) {

        this.processId = processId;
    }

    public Integer getContentTypeId() {

        return this.contentTypeId;
    }

    public void setContentTypeId(Integer contentTypeId) {

        this.contentTypeId = contentTypeId;
    }

    public Integer getIndustryId() {

        return this.industryId;
    }

    public void setIndustryId(Integer industryId) {

        this.industryId = industryId;
    }

    public Boolean getIsPublic() {

        return this.isPublic;
    }

    public void setIsPublic(Boolean isPublic) {

        this.isPublic = isPublic;
    }

    /**
     * Appends each set field as name=value in declaration order, which differs from the order of
     * the getters above. With name "A" and isPublic true it returns "TausProjectTemplateRequestTO
     * [name=A, isPublic=true]".
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("TausProjectTemplateRequestTO [");
        if (this.name != null) {
            builder.append("name=");
            builder.append(this.name);
            builder.append(", ");
        }
        if (this.contentTypeId != null) {
            builder.append("contentTypeId=");
            builder.append(this.contentTypeId);
            builder.append(", ");
        }
        if (this.industryId != null) {
            builder.append("industryId=");
            builder.append(this.industryId);
            builder.append(", ");
        }
        if (this.processId != null) {
            builder.append("processId=");
            builder.append(this.processId);
            builder.append(", ");
        }
        if (this.qualityLevelId != null) {
            builder.append("qualityLevelId=");
            builder.append(this.qualityLevelId);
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
