/*
 * Carries the data handed to the workbench at login: an instance id, the request origin, a mode,
 * and general and project data. The all-arguments constructor is private, so instances come from
 * the nested builder, which Jackson also uses when reading JSON. Public setters still let any
 * field change after building. Equality and hashing cover all five fields, and toString prints
 * them through the getters.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.webapps.preparators.WebappRequestOrigin;

import java.io.Serializable;

/**
 * Jackson deserializes through the builder: each JSON property is passed to the builder method of
 * the same name, and build() then produces the DTO.
 */
@JsonDeserialize(builder = WorkbenchLoginDTO.WorkbenchLoginDTOBuilder.class)
public class WorkbenchLoginDTO implements Serializable {
    /**
     * A fixed serialization id keeps the Java-serialized form readable while the field layout
     * stays the same.
     */
    private static final long serialVersionUID = -7676492681661999540L;
    private String workbenchInstanceId;
    private WebappRequestOrigin requestOrigin;
    private WorkbenchMode mode;
    private WorkbenchGeneralData generalData;
    private WorkbenchProjectData projectData;

    /**
     * Objects are equal only when they have exactly the same runtime class and all five fields
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WorkbenchLoginDTO that = (WorkbenchLoginDTO) o;

        // requestOrigin and mode are compared by reference, while the remaining fields use equals.
        if (requestOrigin != that.requestOrigin) {
            return false;
        }
        if (mode != that.mode) {
            return false;
        }
        // This null-safe check treats two nulls as equal and a null against a non-null as unequal;
        // the next two fields follow the same pattern.
        if (workbenchInstanceId != null ? !workbenchInstanceId.equals(that.workbenchInstanceId) : that.workbenchInstanceId != null) {
            return false;
        }
        if (generalData != null ? !generalData.equals(that.generalData) : that.generalData != null) {
            return false;
        }
        return projectData != null ? projectData.equals(that.projectData) : that.projectData == null;
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike, and null fields contribute
     * 0. For example, if all fields are null the result is 0; if only workbenchInstanceId is set,
     * with hash h, the result is h*31^4 = h*923521.
     */
    @Override
    public int hashCode() {
        int result = workbenchInstanceId != null ? workbenchInstanceId.hashCode() : 0;
        result = 31 * result + (requestOrigin != null ? requestOrigin.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (generalData != null ? generalData.hashCode() : 0);
        result = 31 * result + (projectData != null ? projectData.hashCode() : 0);
        return result;
    }

    /**
     * Builder fields start out null, so anything not set before build() stays null in the DTO.
     */
    public static WorkbenchLoginDTOBuilder builder() {
        return new WorkbenchLoginDTOBuilder();
    }

    /**
     * Only the builder's build() reaches this constructor, so construction goes through the
     * builder.
     */
    private WorkbenchLoginDTO(String workbenchInstanceId,
                              WebappRequestOrigin requestOrigin,
                              WorkbenchMode mode, WorkbenchGeneralData generalData,
                              WorkbenchProjectData projectData) {
        this.workbenchInstanceId = workbenchInstanceId;
        this.requestOrigin = requestOrigin;
        this.mode = mode;
        this.generalData = generalData;
        this.projectData = projectData;
    }



    public String getWorkbenchInstanceId() {
        return this.workbenchInstanceId;
    }

    public WebappRequestOrigin getRequestOrigin() {
        return this.requestOrigin;
    }

    public WorkbenchMode getMode() {
        return this.mode;
    }

    public WorkbenchGeneralData getGeneralData() {
        return this.generalData;
    }

    public WorkbenchProjectData getProjectData() {
        return this.projectData;
    }

    /**
     * The setters make the DTO mutable after building, and every field takes part in hashCode, so
     * changing one alters the hash of an object already stored in a hash-based collection.
     */
    public void setWorkbenchInstanceId(String workbenchInstanceId) {
        this.workbenchInstanceId = workbenchInstanceId;
    }

    public void setRequestOrigin(WebappRequestOrigin requestOrigin) {
        this.requestOrigin = requestOrigin;
    }

    public void setMode(WorkbenchMode mode) {
        this.mode = mode;
    }

    public void setGeneralData(WorkbenchGeneralData generalData) {
        this.generalData = generalData;
    }

    public void setProjectData(WorkbenchProjectData projectData) {
        this.projectData = projectData;
    }

    public String toString() {
        return "WorkbenchLoginDTO(workbenchInstanceId=" + this.getWorkbenchInstanceId() + ", requestOrigin=" + this.getRequestOrigin() + ", mode=" + this.getMode() + ", generalData=" + this.getGeneralData() + ", projectData=" + this.getProjectData() + ")";
    }


    /**
     * An empty prefix lets Jackson match a property such as "mode" directly to the builder method
     * mode(...).
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class WorkbenchLoginDTOBuilder {
        private String workbenchInstanceId;
        private WebappRequestOrigin requestOrigin;
        private WorkbenchMode mode;
        private WorkbenchGeneralData generalData;
        private WorkbenchProjectData projectData;

        /**
         * This constructor is package-private, so code outside the package starts from
         * WorkbenchLoginDTO.builder().
         */
        WorkbenchLoginDTOBuilder() {
        }


        /**
         * Each method stores its value and returns the same builder so calls can chain; setting a
         * field twice keeps the last value.
         */
        public com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO.WorkbenchLoginDTOBuilder workbenchInstanceId(String workbenchInstanceId) {
            this.workbenchInstanceId = workbenchInstanceId;
            return this;
        }

        public com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO.WorkbenchLoginDTOBuilder requestOrigin(WebappRequestOrigin requestOrigin) {
            this.requestOrigin = requestOrigin;
            return this;
        }

        public com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO.WorkbenchLoginDTOBuilder mode(WorkbenchMode mode) {
            this.mode = mode;
            return this;
        }

        public com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO.WorkbenchLoginDTOBuilder generalData(WorkbenchGeneralData generalData) {
            this.generalData = generalData;
            return this;
        }

        public com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO.WorkbenchLoginDTOBuilder projectData(WorkbenchProjectData projectData) {
            this.projectData = projectData;
            return this;
        }

        /**
         * Every call creates a new DTO from the builder's current values, so later builder changes
         * do not touch DTOs already built.
         */
        public com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO build() {
            return new com.calrario.webapps.preparators.workbench.WorkbenchLoginDTO(this.workbenchInstanceId, this.requestOrigin, this.mode, this.generalData, this.projectData);
        }

        public String toString() {
            return "WorkbenchLoginDTO.WorkbenchLoginDTOBuilder(workbenchInstanceId=" + this.workbenchInstanceId + ", requestOrigin=" + this.requestOrigin + ", mode=" + this.mode + ", generalData=" + this.generalData + ", projectData=" + this.projectData + ")";
        }
    }
}
