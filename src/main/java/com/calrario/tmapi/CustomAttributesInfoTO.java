/*
 * Serializable pair made of the global custom-attribute flags and a map from attribute name to
 * that attribute's settings. Equality and hash code use both fields. canEqual lets a subclass
 * refuse to be equal to a plain instance.
 */
package com.calrario.tmapi;

import com.calrario.common.text.SerializationUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CustomAttributesInfoTO implements Serializable   {

	private static final long serialVersionUID = -2379678359510757199L;
	
	private CustomAttributesGlobalInfoTO  globalInfos;
	private Map<String, CustomAttirbuteInfoTO>  customAttributesMap;
	
	public CustomAttributesInfoTO() {
		customAttributesMap = new HashMap<String, CustomAttirbuteInfoTO>();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CustomAttributesInfoTO [globalInfos=");
		builder.append(globalInfos);
		builder.append(", customAttributesMap=");
		// The map is printed through serializeMapWithReducedSize with the argument 3, not with the
		// map's own toString.
		builder.append(SerializationUtils.serializeMapWithReducedSize(customAttributesMap, 3));
		builder.append("]");
		return builder.toString();
	}
	public CustomAttributesGlobalInfoTO getGlobalInfos() {
		return globalInfos;
	}

	public Map<String, CustomAttirbuteInfoTO> getCustomAttributesMap() {
		return customAttributesMap;
	}

	public void setGlobalInfos(CustomAttributesGlobalInfoTO globalInfos) {
		this.globalInfos = globalInfos;
	}

	public void setCustomAttributesMap(Map<String, CustomAttirbuteInfoTO> customAttributesMap) {
		this.customAttributesMap = customAttributesMap;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CustomAttributesInfoTO)) return false;
		CustomAttributesInfoTO other = (CustomAttributesInfoTO) o;
		// The symmetry check: a subclass that overrides canEqual can reject this object, so
		// equality needs both sides to agree.
		if (!other.canEqual(this)) return false;
		Object this$globalInfos = this.getGlobalInfos(), other$globalInfos = other.getGlobalInfos();
		// A null field equals only null. CustomAttributesGlobalInfoTO and CustomAttirbuteInfoTO
		// declare no equals, so these fields and map values are compared by reference identity.
		if (this$globalInfos == null ? other$globalInfos != null : !this$globalInfos.equals(other$globalInfos)) return false;
		Object this$customAttributesMap = this.getCustomAttributesMap(), other$customAttributesMap = other.getCustomAttributesMap();
		if (this$customAttributesMap == null ? other$customAttributesMap != null : !this$customAttributesMap.equals(other$customAttributesMap)) return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof CustomAttributesInfoTO;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $globalInfos = this.getGlobalInfos();
		// Each null field contributes 43. With both fields null the result is (1*59+43)*59+43 =
		// 6061.
		result = result * PRIME + ($globalInfos == null ? 43 : $globalInfos.hashCode());
		Object $customAttributesMap = this.getCustomAttributesMap();
		result = result * PRIME + ($customAttributesMap == null ? 43 : $customAttributesMap.hashCode());
		return result;
	}
	
}
