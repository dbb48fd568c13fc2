/*
 * Carries separate caps on JMS queue counts for TMX flow, TMX import, TMX export and align work,
 * plus one JMSConnectionSettings object. Callers may set each cap alone or set all four at once
 * through populateOneValueForAllProducers. Nothing here checks ranges or fills defaults, so every
 * value stays null until something sets it.
 */
package com.calrario.webapps.preparators.tmmanager;

import com.calrario.common.jms.tos.JMSConnectionSettings;

import java.io.Serializable;

public class JMSTMOptions implements Serializable {

    /**
     * The caps are boxed Integers, so null is a valid state meaning no value was given; readers
     * must handle null before unboxing, or a NullPointerException follows.
     */
    private Integer maxNumberOfTMXFlowJMSQueues;

    private Integer maxNumberOfTMXImportJMSQueues;

    private Integer maxNumberOfTMXExportJMSQueues;

    private Integer maxNumberOfAlignJMSQueues;

    private JMSConnectionSettings jmsConnectionSettings;

	/**
	 * Writes the same value into all four caps and overwrites any earlier per-kind setting:
	 * passing 3 makes every cap getter return 3, and passing null clears all four.
	 */
	public void populateOneValueForAllProducers(final Integer maxNumberOfQueues) {
		maxNumberOfTMXFlowJMSQueues = maxNumberOfQueues;
		maxNumberOfTMXExportJMSQueues = maxNumberOfQueues;
		maxNumberOfTMXImportJMSQueues = maxNumberOfQueues;
		maxNumberOfAlignJMSQueues = maxNumberOfQueues;
	}

    public Integer getMaxNumberOfTMXFlowJMSQueues() {
        return maxNumberOfTMXFlowJMSQueues;
    }

    public void setMaxNumberOfTMXFlowJMSQueues(final Integer maxNumberOfTMXFlowJMSQueues) {
        this.maxNumberOfTMXFlowJMSQueues = maxNumberOfTMXFlowJMSQueues;
    }

    public Integer getMaxNumberOfTMXImportJMSQueues() {
        return maxNumberOfTMXImportJMSQueues;
    }

    public void setMaxNumberOfTMXImportJMSQueues(final Integer maxNumberOfTMXImportJMSQueues) {
        this.maxNumberOfTMXImportJMSQueues = maxNumberOfTMXImportJMSQueues;
    }

    public Integer getMaxNumberOfTMXExportJMSQueues() {
        return maxNumberOfTMXExportJMSQueues;
    }

    public void setMaxNumberOfTMXExportJMSQueues(final Integer maxNumberOfTMXExportJMSQueues) {
        this.maxNumberOfTMXExportJMSQueues = maxNumberOfTMXExportJMSQueues;
    }

    public Integer getMaxNumberOfAlignJMSQueues() {
        return maxNumberOfAlignJMSQueues;
    }

    public void setMaxNumberOfAlignJMSQueues(final Integer maxNumberOfAlignJMSQueues) {
        this.maxNumberOfAlignJMSQueues = maxNumberOfAlignJMSQueues;
    }

    public JMSConnectionSettings getJmsConnectionSettings() {
        return jmsConnectionSettings;
    }

    public void setJmsConnectionSettings(final JMSConnectionSettings jmsConnectionSettings) {
        this.jmsConnectionSettings = jmsConnectionSettings;
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null cap or null connection settings as the text null.
        final StringBuilder sb = new StringBuilder("JMSTMOptions{");
        sb.append("maxNumberOfTMXFlowJMSQueues=").append(maxNumberOfTMXFlowJMSQueues);
        sb.append(", maxNumberOfTMXImportJMSQueues=").append(maxNumberOfTMXImportJMSQueues);
        sb.append(", maxNumberOfTMXExportJMSQueues=").append(maxNumberOfTMXExportJMSQueues);
        sb.append(", jmsConnectionSettings=").append(jmsConnectionSettings);
        sb.append('}');
        return sb.toString();
    }

}
