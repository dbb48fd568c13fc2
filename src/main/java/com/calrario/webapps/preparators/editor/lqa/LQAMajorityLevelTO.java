/*
 * Plain data holder pairing an LQA majority level with a numeric weight and a display name. No
 * field is validated, and the no-argument constructor leaves all three null until the setters are
 * called.
 */
package com.calrario.webapps.preparators.editor.lqa;

import com.calrario.xtmcommon.lqa.LQAMajorityEnum;

import java.math.BigDecimal;

public class LQAMajorityLevelTO {

	private LQAMajorityEnum majorityLevel;

	/**
	 * BigDecimal keeps the weight exact, with no binary rounding.
	 */
	private BigDecimal weight;

	private String localizedName;

	public LQAMajorityLevelTO() {

	}

	public LQAMajorityLevelTO(
			LQAMajorityEnum majorityLevel,
			BigDecimal weight, String localizedName) {
		super();
		this.majorityLevel = majorityLevel;
		this.weight = weight;
		this.localizedName = localizedName;
	}

	public LQAMajorityEnum getMajorityLevel() {
		return majorityLevel;
	}

	public void setMajorityLevel(LQAMajorityEnum majorityLevel) {
		this.majorityLevel = majorityLevel;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public String getLocalizedName() {
		return localizedName;
	}

	public void setLocalizedName(String localizedName) {
		this.localizedName = localizedName;
	}

	@Override
	public String toString() {
		// Each field is appended as is, and a null field prints as "null", for example
		// LQAMajorityLevelTO [majorityLevel=null, weight=null, localizedName=null].
		StringBuilder builder = new StringBuilder();
		builder.append("LQAMajorityLevelTO [majorityLevel=");
		builder.append(majorityLevel);
		builder.append(", weight=");
		builder.append(weight);
		builder.append(", localizedName=");
		builder.append(localizedName);
		builder.append("]");
		return builder.toString();
	}
}
