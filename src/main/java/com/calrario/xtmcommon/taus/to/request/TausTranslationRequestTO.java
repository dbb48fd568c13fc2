/*
 * Abstract base for translation requests. It ties a segment to a project (numeric id and/or key),
 * a file and a target language. It also carries the target text and its edited form, a time value,
 * origin and match-rate data, an engine id and version, and a client id. All fields start null
 * except time, which starts at 0. The project getters satisfy HasProjectId and HasProjectKey, so
 * shared code can read either identifier from any subclass instance.
 */
package com.calrario.xtmcommon.taus.to.request;

/**
 * Declares no abstract methods; being abstract only prevents direct instantiation, so a concrete
 * subclass is needed even if it adds nothing.
 */
public abstract class TausTranslationRequestTO implements HasProjectId, HasProjectKey {

    private Integer projectId;

    private String projectKey;

    private Integer fileId;

    private String targetLangCode;

    private String targetSegment;

    /**
     * Stored separately from targetSegment; no code here compares the two or requires one when the
     * other is set.
     */
    private String editedSegment;

    /**
     * Starts at 0 rather than null, so a request whose caller never sets a time still reports 0
     * and toString still prints time=0. Only an explicit setTime(null) clears it.
     */
    private Integer time = 0;

    private Integer segmentOriginId;

    private Double matchRate;

    private Integer mtEngineId;

    private String mtEngineVersion;

    private String segmentOriginDetail;

    private String clientId;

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

    public Integer getFileId() {

        return this.fileId;
    }

    public void setFileId(Integer fileId) {

        this.fileId = fileId;
    }

    public String getTargetLangCode() {

        return this.targetLangCode;
    }

    public void setTargetLangCode(String targetLangCode) {

        this.targetLangCode = targetLangCode;
    }

    public String getTargetSegment() {

        return this.targetSegment;
    }

    public void setTargetSegment(String targetSegment) {

        this.targetSegment = targetSegment;
    }

    public String getEditedSegment() {

        return this.editedSegment;
    }

    public void setEditedSegment(String editedSegment) {

        this.editedSegment = editedSegment;
    }

    public Integer getTime() {

        return this.time;
    }

    public void setTime(Integer time) {

        this.time = time;
    }

    public Integer getSegmentOriginId() {

        return this.segmentOriginId;
    }

    public void setSegmentOriginId(Integer segmentOriginId) {

        this.segmentOriginId = segmentOriginId;
    }

    public Double getMatchRate() {

        return this.matchRate;
    }

    public void setMatchRate(Double matchRate) {

        this.matchRate = matchRate;
    }

    public Integer getMtEngineId() {

        return this.mtEngineId;
    }

    public void setMtEngineId(Integer mtEngineId) {

        this.mtEngineId = mtEngineId;
    }

    public String getMtEngineVersion() {

        return this.mtEngineVersion;
    }

    public void setMtEngineVersion(String mtEngineVersion) {

        this.mtEngineVersion = mtEngineVersion;
    }

    public String getSegmentOriginDetail() {

        return this.segmentOriginDetail;
    }

    public void setSegmentOriginDetail(String segmentOriginDetail) {

        this.segmentOriginDetail = segmentOriginDetail;
    }

    public String getClientId() {

        return this.clientId;
    }

    public void setClientId(String clientId) {

        this.clientId = clientId;
    }

    /**
     * The header text is a fixed literal, so a subclass that does not override this method still
     * prints this class's name, not its own. Fields print in declaration order and null ones are
     * skipped. With projectId 3 and clientId "c1" set, it returns "TausTranslationRequestTO
     * [projectId=3, time=0, clientId=c1]", because time defaults to 0.
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("TausTranslationRequestTO [");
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
        if (this.fileId != null) {
            builder.append("fileId=");
            builder.append(this.fileId);
            builder.append(", ");
        }
        if (this.targetLangCode != null) {
            builder.append("targetLangCode=");
            builder.append(this.targetLangCode);
            builder.append(", ");
        }
        if (this.targetSegment != null) {
            builder.append("targetSegment=");
            builder.append(this.targetSegment);
            builder.append(", ");
        }
        if (this.editedSegment != null) {
            builder.append("editedSegment=");
            builder.append(this.editedSegment);
            builder.append(", ");
        }
        // This check normally passes because of the 0 default, so time appears in the output
        // unless it was explicitly set to null.
        if (this.time != null) {
            builder.append("time=");
            builder.append(this.time);
            builder.append(", ");
        }
        if (this.segmentOriginId != null) {
            builder.append("segmentOriginId=");
            builder.append(this.segmentOriginId);
            builder.append(", ");
        }
        if (this.matchRate != null) {
            builder.append("matchRate=");
            builder.append(this.matchRate);
            builder.append(", ");
        }
        if (this.mtEngineId != null) {
            builder.append("mtEngineId=");
            builder.append(this.mtEngineId);
            builder.append(", ");
        }
        if (this.mtEngineVersion != null) {
            builder.append("mtEngineVersion=");
            builder.append(this.mtEngineVersion);
            builder.append(", ");
        }
        if (this.segmentOriginDetail != null) {
            builder.append("segmentOriginDetail=");
            builder.append(this.segmentOriginDetail);
            builder.append(", ");
        }
        // clientId is the last field, so it is the only one with no separator appended after its
        // value.
        if (this.clientId != null) {
            builder.append("clientId=");
            builder.append(this.clientId);
        }
        builder.append("]");
        return builder.toString();
    }

}
