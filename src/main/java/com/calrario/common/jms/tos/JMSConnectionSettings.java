/*
 * Serializable holder for a single client JMS server name, with a static lookup that copes with a
 * missing settings object.
 */
package com.calrario.common.jms.tos;

import java.io.Serializable;
import java.util.Optional;

public class JMSConnectionSettings implements Serializable {
	private String clientJmsServerName;

	/**
	 * Returns null both when the settings object itself is null and when its name was never set;
	 * the Optional chain keeps a null argument from throwing.
	 */
	public static String getClientJmsServerNameOrNull(JMSConnectionSettings jmsConnectionSettings) {
		String value = Optional.ofNullable(jmsConnectionSettings).map(JMSConnectionSettings::getClientJmsServerName)
				.orElse(null);
		return value;
	}

	public JMSConnectionSettings() {
	}

	public JMSConnectionSettings(String clientJmsServerName) {
		this.clientJmsServerName = clientJmsServerName;
	}

	public void setClientJmsServerName(String clientJmsServerName) {
		this.clientJmsServerName = clientJmsServerName;
	}

	public String getClientJmsServerName() {
		return clientJmsServerName;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("JMSConnectionSettings{");
		sb.append("clientJmsServerName='").append(clientJmsServerName).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
