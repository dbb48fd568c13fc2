/*
 * Holds four integer counts for one project similarity result: repetitions, iceMatches, leveraged
 * and total. The setters store values as given and never check how total relates to the other
 * three. propOrder writes the counts in alphabetical order, and toString uses one-letter labels.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "iceMatches", "leveraged", "repetitions", "total" })
public class XTMProjectsSimilarityMetricsAPI implements Serializable {


    // All counts default to 0 when never set, and because int cannot be null, an absent value
    // looks the same as zero.
    private int repetitions;
    private int iceMatches;
    private int leveraged;
    private int total;


    public int getRepetitions() {
        return repetitions;
    }

    public void setRepetitions(int repetitions) {
        this.repetitions = repetitions;
    }

    public int getIceMatches() {
        return iceMatches;
    }

    public void setIceMatches(int iceMatches) {
        this.iceMatches = iceMatches;
    }

    public int getLeveraged() {
        return leveraged;
    }

    public void setLeveraged(int leveraged) {
        this.leveraged = leveraged;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // (begin) - Overriding methods

    @Override
    public String toString() {
        return toCustomString();
    }

    // With repetitions 3, iceMatches 5, leveraged 2 and total 10, this yields
    // XTMProjectsSimilarityMetricsAPI [r=3, i=5, l=2, t=10].
    private String toCustomString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMProjectsSimilarityMetricsAPI [r=");
        builder.append(repetitions);
        builder.append(", i=");
        builder.append(iceMatches);
        builder.append(", l=");
        builder.append(leveraged);
        builder.append(", t=");
        builder.append(total);
        builder.append("]");
        return builder.toString();
    }

    // (end) - Overriding methods

}
