/*
 * Holds the per-producer limits on JMS queue counts and the JMS connection settings in one mutable
 * bean, with no validation. populateOneValueForAllProducers writes a single value to all four
 * limits at once, and the individual setters can then override one of them. Order matters: a later
 * populate call overwrites any limit that was set on its own before it. toString reports the four
 * limits but not the connection settings.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.jms.tos.JMSConnectionSettings;

public class JMSEditorOptions {

    /**
     * All four limits are boxed Integers and stay null until set, so a caller that unboxes one too
     * early gets a NullPointerException.
     */
    private Integer maxNumberOfXLiffExtractorJMSQueues;
    private Integer maxNumberOfPDFCreateJMSQueues;
    private Integer maxNumberOfHTMLCreateJMSQueues;
    private Integer maxNumberOfTargetCreateJMSQueues;
    private JMSConnectionSettings connectionSettings;

    /**
     * Passing null resets every limit to null. Example: populate(4) then
     * setMaxNumberOfPDFCreateJMSQueues(2) gives XLiff 4, PDF 2, HTML 4, Target 4. Doing the same
     * two calls in the other order gives 4 for all four.
     */
    public void populateOneValueForAllProducers(final Integer maxNumberOfQueues) {
        maxNumberOfXLiffExtractorJMSQueues = maxNumberOfQueues;
        maxNumberOfHTMLCreateJMSQueues = maxNumberOfQueues;
        maxNumberOfPDFCreateJMSQueues = maxNumberOfQueues;
        maxNumberOfTargetCreateJMSQueues = maxNumberOfQueues;
    }

    public Integer getMaxNumberOfXLiffExtractorJMSQueues() {
        return maxNumberOfXLiffExtractorJMSQueues;
    }

    public void setMaxNumberOfXLiffExtractorJMSQueues(
            final Integer maxNumberOfXLiffExtractorJMSQueues) {
        this.maxNumberOfXLiffExtractorJMSQueues = maxNumberOfXLiffExtractorJMSQueues;
    }

    public Integer getMaxNumberOfPDFCreateJMSQueues() {
        return maxNumberOfPDFCreateJMSQueues;
    }

    public void setMaxNumberOfPDFCreateJMSQueues(final Integer maxNumberOfPDFCreateJMSQueues) {
        this.maxNumberOfPDFCreateJMSQueues = maxNumberOfPDFCreateJMSQueues;
    }

    public Integer getMaxNumberOfHTMLCreateJMSQueues() {
        return maxNumberOfHTMLCreateJMSQueues;
    }

    public void setMaxNumberOfHTMLCreateJMSQueues(final Integer maxNumberOfHTMLCreateJMSQueues) {
        this.maxNumberOfHTMLCreateJMSQueues = maxNumberOfHTMLCreateJMSQueues;
    }

    public Integer getMaxNumberOfTargetCreateJMSQueues() {
        return maxNumberOfTargetCreateJMSQueues;
    }

    public void setMaxNumberOfTargetCreateJMSQueues(
            final Integer maxNumberOfTargetCreateJMSQueues) {
        this.maxNumberOfTargetCreateJMSQueues = maxNumberOfTargetCreateJMSQueues;
    }

    public JMSConnectionSettings getConnectionSettings() {
        return connectionSettings;
    }

    public void setConnectionSettings(final JMSConnectionSettings connectionSettings) {
        this.connectionSettings = connectionSettings;
    }

    /**
     * connectionSettings is left out, so nothing from the connection object appears in text built
     * from this method.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("JMSEditorOptions [maxNumberOfXLiffExtractorJMSQueues=");
        builder.append(maxNumberOfXLiffExtractorJMSQueues);
        builder.append(", maxNumberOfPDFCreateJMSQueues=");
        builder.append(maxNumberOfPDFCreateJMSQueues);
        builder.append(", maxNumberOfHTMLCreateJMSQueues=");
        builder.append(maxNumberOfHTMLCreateJMSQueues);
        builder.append(", maxNumberOfTargetCreateJMSQueues=");
        builder.append(maxNumberOfTargetCreateJMSQueues);
        builder.append("]");
        return builder.toString();
    }
}
