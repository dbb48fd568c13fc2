/*
 * Mutable value object for one target segment. It carries the segment text, the id of the source
 * segment it belongs to, a machine translation engine id and version, a match rate, and an origin
 * id with a free-text detail. It implements no interface and has no project or file fields, so it
 * describes a segment on its own. The same origin and engine fields also appear on
 * TausTranslationRequestTO. Instances are built with the empty constructor and then filled with
 * setters, and every field stays null until set.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausTargetSegmentTO {

    private String targetSegment;

    private Integer sourceSegmentId;

    private Integer mtEngineId;

    private String mtEngineVersion;

    private Double matchRate;

    private Integer segmentOriginId;

    private String segmentOriginDetail;

    /**
     * Explicit no-argument constructor that sets nothing, so a new instance starts with every
     * field null.
     */
    public TausTargetSegmentTO() {

    }

    public String getTargetSegment() {

        return this.targetSegment;
    }

    public void setTargetSegment(String targetSegment) {

        this.targetSegment = targetSegment;
    }

    public Double getMatchRate() {

        return this.matchRate;
    }

    public void setMatchRate(Double matchRate) {

        this.matchRate = matchRate;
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

    public Integer getSourceSegmentId() {

        return this.sourceSegmentId;
    }

    public void setSourceSegmentId(Integer sourceSegmentId) {

        this.sourceSegmentId = sourceSegmentId;
    }

    public Integer getMtEngineId() {

        return this.mtEngineId;
    }

    public void setMtEngineId(Integer mtEngineId) {

        this.mtEngineId = mtEngineId;
    }

    public Integer getSegmentOriginId() {

        return this.segmentOriginId;
    }

    public void setSegmentOriginId(Integer segmentOriginId) {

        this.segmentOriginId = segmentOriginId;
    }

    /**
     * Appends only non-null fields in declaration order. With targetSegment "abc" and
     * segmentOriginDetail "x" set, it returns "TausTargetSegmentTO [targetSegment=abc,
     * segmentOriginDetail=x]".
     */
    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("TausTargetSegmentTO [");
        if (this.targetSegment != null) {
            builder.append("targetSegment=");
            builder.append(this.targetSegment);
            builder.append(", ");
        }
        if (this.sourceSegmentId != null) {
            builder.append("sourceSegmentId=");
            builder.append(this.sourceSegmentId);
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
        // matchRate is a Double, so a rate of 95 prints as "matchRate=95.0" in this output.
        if (this.matchRate != null) {
            builder.append("matchRate=");
            builder.append(this.matchRate);
            builder.append(", ");
        }
        if (this.segmentOriginId != null) {
            builder.append("segmentOriginId=");
            builder.append(this.segmentOriginId);
            builder.append(", ");
        }
        if (this.segmentOriginDetail != null) {
            builder.append("segmentOriginDetail=");
            builder.append(this.segmentOriginDetail);
        }
        builder.append("]");
        return builder.toString();
    }
}
