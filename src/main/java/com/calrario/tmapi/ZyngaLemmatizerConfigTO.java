/*
 * Holds a host string and a map from string keys to ZyngaLemmatizerLanguageConfigTO entries as a
 * serializable value object with plain accessors. equals and hashCode read both fields through the
 * getters and treat two nulls as equal. toString passes the map to
 * SerializationUtils.serializeMapWithReducedSize with argument 3 rather than printing it whole.
 */
package com.calrario.tmapi;

import com.calrario.common.text.SerializationUtils;

import java.io.Serializable;
import java.util.Map;

public class ZyngaLemmatizerConfigTO implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after recompiling; changing it makes older
	 * streams fail to deserialize.
	 */
	private static final long serialVersionUID = 2583869444002064632L;
	
	private String host;
	private Map<String, ZyngaLemmatizerLanguageConfigTO> languageConfig;
	
	@Override
	public String toString() {
		return "ZyngaLemmatizerConfigTO [host=" + host + ", languageConfig="
				+ SerializationUtils.serializeMapWithReducedSize(languageConfig, 3) + "]";
	}

	public String getHost() {
		return host;
	}

	public Map<String, ZyngaLemmatizerLanguageConfigTO> getLanguageConfig() {
		return languageConfig;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setLanguageConfig(Map<String, ZyngaLemmatizerLanguageConfigTO> languageConfig) {
		// The caller's map is kept by reference, not copied, so changing it later also changes the
		// results of equals and hashCode.
		this.languageConfig = languageConfig;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ZyngaLemmatizerConfigTO)) return false;
		final ZyngaLemmatizerConfigTO other = (ZyngaLemmatizerConfigTO) o;
		// Asking the other object as well keeps equality symmetric when a subclass narrows
		// canEqual.
		if (!other.canEqual((Object) this)) return false;
		final Object this$host = this.getHost();
		final Object other$host = other.getHost();
		if (this$host == null ? other$host != null : !this$host.equals(other$host)) return false;
		final Object this$languageConfig = this.getLanguageConfig();
		final Object other$languageConfig = other.getLanguageConfig();
		if (this$languageConfig == null ? other$languageConfig != null : !this$languageConfig.equals(other$languageConfig)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof ZyngaLemmatizerConfigTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $host = this.getHost();
		// A null field adds 43, so with both fields null the result is (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($host == null ? 43 : $host.hashCode());
		final Object $languageConfig = this.getLanguageConfig();
		result = result * PRIME + ($languageConfig == null ? 43 : $languageConfig.hashCode());
		return result;
	}
	
}
