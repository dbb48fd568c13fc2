/*
 * Holds one rate card's pricing values as getter/setter properties, mappable either as an
 * inherited superclass or as an embedded value. Every decimal rate column shares one precision and
 * scale. The two enums say which activity and charging mode the card covers, and cloneValues
 * copies the whole set from another card. No field has a default, so every value starts null.
 */
package com.calrario.common.hibernate.components;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

@MappedSuperclass
@Embeddable
public class DBRateCardBase {
	/**
	 * Precision 19 with scale 3 leaves 16 digits before the point, so the largest value that fits
	 * is 9999999999999999.999.
	 */
	public static final int SCALE=3;

	public enum ActivityType {
		TRANSLATION, CORRECTION, REVIEW
	};

	public enum ChargingType {
		PER_HOUR, PER_WORD
	};

	private ActivityType activityType;
	private ChargingType chargingType;
	private BigDecimal price;
	private BigDecimal noMatching;
	private BigDecimal minCharge;
	private Long minWordCount;
	private BigDecimal iceMatch;
	private BigDecimal leveragedMatch;
	private BigDecimal fuzzyMatch1;
	private BigDecimal fuzzyMatch2;
	private BigDecimal fuzzyMatch3;
	private BigDecimal repeat;
	private BigDecimal fuzzyRepeat1;
	private BigDecimal fuzzyRepeat2;
	private BigDecimal fuzzyRepeat3;
	private BigDecimal machineTranslation;


	public ActivityType getActivityType() {
		return activityType;
	}

	public void setActivityType(ActivityType activityType) {
		this.activityType = activityType;
	}

	public ChargingType getChargingType() {
		return chargingType;
	}

	public void setChargingType(ChargingType chargingType) {
		this.chargingType = chargingType;
	}

	/**
	 * Each decimal getter repeats the same precision and SCALE, so a new rate property needs the
	 * same annotation to match the others.
	 */
	@Column(precision = 19, scale = SCALE)
	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getNoMatching() {
		return noMatching;
	}

	public void setNoMatching(BigDecimal noMatching) {
		this.noMatching = noMatching;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getMinCharge() {
		return minCharge;
	}

	public void setMinCharge(BigDecimal minCharge) {
		this.minCharge = minCharge;
	}

	public Long getMinWordCount() {
		return minWordCount;
	}

	public void setMinWordCount(Long minWordCount) {
		this.minWordCount = minWordCount;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getIceMatch() {
		return iceMatch;
	}

	public void setIceMatch(BigDecimal iceMatch) {
		this.iceMatch = iceMatch;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getLeveragedMatch() {
		return leveragedMatch;
	}

	public void setLeveragedMatch(BigDecimal leveragedMatch) {
		this.leveragedMatch = leveragedMatch;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getFuzzyMatch1() {
		return fuzzyMatch1;
	}

	public void setFuzzyMatch1(BigDecimal fuzzyMatch1) {
		this.fuzzyMatch1 = fuzzyMatch1;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getFuzzyMatch2() {
		return fuzzyMatch2;
	}

	public void setFuzzyMatch2(BigDecimal fuzzyMatch2) {
		this.fuzzyMatch2 = fuzzyMatch2;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getFuzzyMatch3() {
		return fuzzyMatch3;
	}

	public void setFuzzyMatch3(BigDecimal fuzzyMatch3) {
		this.fuzzyMatch3 = fuzzyMatch3;
	}

	/**
	 * The only column given an explicit name; the others take theirs from the property.
	 */
	@Column(precision = 19, scale = SCALE,name="repeat")
	public BigDecimal getRepeat() {
		return repeat;
	}

	public void setRepeat(BigDecimal repeat) {
		this.repeat = repeat;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getFuzzyRepeat1() {
		return fuzzyRepeat1;
	}

	public void setFuzzyRepeat1(BigDecimal fuzzyRepeat1) {
		this.fuzzyRepeat1 = fuzzyRepeat1;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getFuzzyRepeat2() {
		return fuzzyRepeat2;
	}

	public void setFuzzyRepeat2(BigDecimal fuzzyRepeat2) {
		this.fuzzyRepeat2 = fuzzyRepeat2;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getFuzzyRepeat3() {
		return fuzzyRepeat3;
	}

	public void setFuzzyRepeat3(BigDecimal fuzzyRepeat3) {
		this.fuzzyRepeat3 = fuzzyRepeat3;
	}

	@Column(precision = 19, scale = SCALE)
	public BigDecimal getMachineTranslation() {
		return machineTranslation;
	}
	
	public void setMachineTranslation(BigDecimal machineTranslation) {
		this.machineTranslation = machineTranslation;
	}

	/**
	 * Copies all sixteen values from rateCard, nulls included, so this card then mirrors it.
	 * BigDecimal, Long and enum values are immutable, so sharing references is enough. A null
	 * rateCard throws NullPointerException on the first getter, before anything changes. A newly
	 * added field must be copied here too.
	 */
	@Transient
	public void cloneValues(DBRateCardBase rateCard){
		setActivityType(rateCard.getActivityType());
		setChargingType(rateCard.getChargingType());
		setFuzzyMatch1(rateCard.getFuzzyMatch1());
		setFuzzyMatch2(rateCard.getFuzzyMatch2());
		setFuzzyMatch3(rateCard.getFuzzyMatch3());
		setFuzzyRepeat1(rateCard.getFuzzyRepeat1());
		setFuzzyRepeat2(rateCard.getFuzzyRepeat2());
		setFuzzyRepeat3(rateCard.getFuzzyRepeat3());
		setIceMatch(rateCard.getIceMatch());
		setLeveragedMatch(rateCard.getLeveragedMatch());
		setMinCharge(rateCard.getMinCharge());
		setMinWordCount(rateCard.getMinWordCount());
		setNoMatching(rateCard.getNoMatching());
		setPrice(rateCard.getPrice());
		setRepeat(rateCard.getRepeat());
		setMachineTranslation(rateCard.getMachineTranslation());
	}
}
