/*
 * Extends the project template request with the id of the template to update, and keeps all parent
 * fields and setters. Its toString reports that id and then embeds the parent's full text.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausUpdateProjectTemplateRequestTO extends TausProjectTemplateRequestTO{

    private Integer projectTemplateId;

    public Integer getProjectTemplateId() {

        return this.projectTemplateId;
    }

    public void setProjectTemplateId(Integer projectTemplateId) {

        this.projectTemplateId = projectTemplateId;
    }

    /**
     * With projectTemplateId 7 and parent fields name "A" and isPublic true, it returns
     * "TausUpdateProjectTemplateRequestTO [projectTemplateId=7,
     * toString()=TausProjectTemplateRequestTO [name=A, isPublic=true]]". When the id is null, the
     * bracket opens straight onto "toString()=".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TausUpdateProjectTemplateRequestTO [");
        if (this.projectTemplateId != null) {
            builder.append("projectTemplateId=");
            builder.append(this.projectTemplateId);
            builder.append(", ");
        }
        builder.append("toString()=");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
