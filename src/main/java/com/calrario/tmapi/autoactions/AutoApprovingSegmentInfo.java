/*
 * Holds seventeen optional flags, each marked @Expose for Gson, and gives each flag three
 * accessors: a raw getter returning true or null, an overload that swaps null for a default the
 * caller chooses, and a setter that stores only true. Because the setters never store false,
 * Gson's default writer, which skips nulls, emits only the flags that are true. When Gson reads
 * JSON it sets fields by reflection without calling the setters, so a parsed false is kept as
 * false and the raw getters can then return it.
 */
package com.calrario.tmapi.autoactions;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.apache.commons.lang3.BooleanUtils;

public class AutoApprovingSegmentInfo implements Serializable {

	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 8791556718272933400L;

	// Each flag is held either as true or as null; setters turn false into null.
	@Expose
	private Boolean all;
	
	@Expose
	private Boolean changed;
	
	@Expose
	private Boolean targetUpdated;
	
	@Expose
	private Boolean ice;
	
	@Expose
	private Boolean lev;
	
	@Expose
	private Boolean rep;
	
	@Expose
	private Boolean fuzzy;
	
	@Expose
	private Boolean nontrans;
	
	@Expose
	private Boolean done;
	
	@Expose
	private Boolean toBeChecked;
	
	@Expose
	private Boolean toBeDone;
	
	@Expose
	private Boolean toBeCorrected;
	
	
	@Expose
	private Boolean xliffdocstatusNew;

	@Expose
	private Boolean xliffdocstatusTranslated;

	@Expose
	private Boolean xliffdocstatusValidated;

	@Expose
	private Boolean xliffdocstatusProofed;

	@Expose
	private Boolean xliffdocstatusRejected;
	
	/**
	 * Returns null both when the flag was never set and when it was set to false, so callers
	 * cannot tell those two cases apart.
	 */
	public Boolean getAll() {
		return all;
	}


	/**
	 * Never returns null: with all unset, getAll(false) gives false and getAll(true) gives true;
	 * once all is set to true, the result is true whatever the default.
	 */
	public Boolean getAll(boolean nullValue) {
		return all == null ? nullValue : all.booleanValue();
	}

	public void setAll(Boolean all) {
		// BooleanUtils.isTrue is true only for Boolean.TRUE, so null and false both clear the
		// flag; after setAll(false), getAll(true) still returns true.
		this.all = (BooleanUtils.isTrue(all) ? true : null);
	}
	
	public Boolean getChanged() {
		return changed;
	}

	
	public Boolean getChanged(boolean nullValue) {
		return changed == null ? nullValue : changed.booleanValue();
	}


	public void setChanged(Boolean changed) {
		// Passing null clears a flag that was set before, the same as passing false.
		this.changed = (BooleanUtils.isTrue(changed) ? true : null);
	}
	
	public Boolean getTargetUpdated() {
		return targetUpdated;
	}

	
	public Boolean getTargetUpdated(boolean nullValue) {
		// The boxed Boolean result is never null, so callers may unbox it directly.
		return targetUpdated == null ? nullValue : targetUpdated.booleanValue();
	}


	public void setTargetUpdated(Boolean targetUpdated) {
		this.targetUpdated = (BooleanUtils.isTrue(targetUpdated) ? true : null);
	}
	
	
	public Boolean getIce() {
		return ice;
	}

	
	public Boolean getIce(boolean nullValue) {
		// With ice set through setIce(true), getIce(false) returns true; after setIce(null) it
		// returns false.
		return ice == null ? nullValue : ice.booleanValue();
	}


	public void setIce(Boolean ice) {
		this.ice = (BooleanUtils.isTrue(ice) ? true : null);
	}

	
	public Boolean getLev() {
		return lev;
	}

	
	public Boolean getLev(boolean nullValue) {
		return lev == null ? nullValue : lev.booleanValue();
	}


	public void setLev(Boolean lev) {
		// The stored value is the cached Boolean.TRUE produced by autoboxing, or null.
		this.lev = (BooleanUtils.isTrue(lev) ? true : null);
	}

	
	public Boolean getRep() {
		return rep;
	}

	
	public Boolean getRep(boolean nullValue) {
		return rep == null ? nullValue : rep.booleanValue();
	}


	public void setRep(Boolean rep) {
		this.rep = (BooleanUtils.isTrue(rep) ? true : null);
	}

	
	public Boolean getFuzzy() {
		return fuzzy;
	}

	
	public Boolean getFuzzy(boolean nullValue) {
		// fuzzy can hold false only after Gson deserialization, and in that case false is returned
		// rather than the default.
		return fuzzy == null ? nullValue : fuzzy.booleanValue();
	}


	public void setFuzzy(Boolean fuzzy) {
		this.fuzzy = (BooleanUtils.isTrue(fuzzy) ? true : null);
	}

	
	public Boolean getNontrans() {
		return nontrans;
	}

	
	public Boolean getNontrans(boolean nullValue) {
		return nontrans == null ? nullValue : nontrans.booleanValue();
	}


	public void setNontrans(Boolean nontrans) {
		this.nontrans = (BooleanUtils.isTrue(nontrans) ? true : null);
	}

	
	public Boolean getDone() {
		return done;
	}

	
	public Boolean getDone(boolean nullValue) {
		return done == null ? nullValue : done.booleanValue();
	}


	public void setDone(Boolean done) {
		// Calling setDone(Boolean.FALSE) on a flag that was true resets it to null, which toString
		// prints as done=null.
		this.done = (BooleanUtils.isTrue(done) ? true : null);
	}

	public Boolean getToBeChecked() {
		return toBeChecked;
	}

	
	public Boolean getToBeChecked(boolean nullValue) {
		return toBeChecked == null ? nullValue : toBeChecked.booleanValue();
	}
	

	public void setToBeChecked(Boolean toBeChecked) {
		this.toBeChecked = (BooleanUtils.isTrue(toBeChecked) ? true : null);
	}


	public Boolean getToBeDone() {
		return toBeDone;
	}

	
	public Boolean getToBeDone(boolean nullValue) {
		return toBeDone == null ? nullValue : toBeDone.booleanValue();
	}
	

	public void setToBeDone(Boolean toBeDone) {
		// Calling setToBeDone(true) a second time stores the same value, so repeated calls have no
		// further effect.
		this.toBeDone = (BooleanUtils.isTrue(toBeDone) ? true : null);
	}

	
	public Boolean getToBeCorrected() {
		return toBeCorrected;
	}

	
	public Boolean getToBeCorrected(boolean nullValue) {
		return toBeCorrected == null ? nullValue : toBeCorrected.booleanValue();
	}
	

	public void setToBeCorrected(Boolean toBeCorrected) {
		this.toBeCorrected = (BooleanUtils.isTrue(toBeCorrected) ? true : null);
	}


	public Boolean getXliffdocstatusNew() {
		return xliffdocstatusNew;
	}


	public Boolean getXliffdocstatusNew(boolean nullValue) {
		return xliffdocstatusNew == null ? nullValue : xliffdocstatusNew.booleanValue();
	}


	public void setXliffdocstatusNew(Boolean xliffdocstatusNew) {
		// The five xliffdocstatus flags follow the same rule as the other flags: only true
		// survives the setter.
		this.xliffdocstatusNew = (BooleanUtils.isTrue(xliffdocstatusNew) ? true : null);
	}


	public Boolean getXliffdocstatusTranslated() {
		return xliffdocstatusTranslated;
	}


	public Boolean getXliffdocstatusTranslated(boolean nullValue) {
		return xliffdocstatusTranslated == null ? nullValue : xliffdocstatusTranslated.booleanValue();
	}


	public void setXliffdocstatusTranslated(Boolean xliffdocstatusTranslated) {
		this.xliffdocstatusTranslated = (BooleanUtils.isTrue(xliffdocstatusTranslated) ? true : null);
	}


	public Boolean getXliffdocstatusValidated() {
		return xliffdocstatusValidated;
	}


	public Boolean getXliffdocstatusValidated(boolean nullValue) {
		return xliffdocstatusValidated == null ? nullValue : xliffdocstatusValidated.booleanValue();
	}


	public void setXliffdocstatusValidated(Boolean xliffdocstatusValidated) {
		this.xliffdocstatusValidated = (BooleanUtils.isTrue(xliffdocstatusValidated) ? true : null);
	}


	public Boolean getXliffdocstatusProofed() {
		return xliffdocstatusProofed;
	}


	public Boolean getXliffdocstatusProofed(boolean nullValue) {
		return xliffdocstatusProofed == null ? nullValue : xliffdocstatusProofed.booleanValue();
	}


	public void setXliffdocstatusProofed(Boolean xliffdocstatusProofed) {
		this.xliffdocstatusProofed = (BooleanUtils.isTrue(xliffdocstatusProofed) ? true : null);
	}


	public Boolean getXliffdocstatusRejected() {
		return xliffdocstatusRejected;
	}


	public Boolean getXliffdocstatusRejected(boolean nullValue) {
		// With xliffdocstatusRejected unset, getXliffdocstatusRejected(true) yields true, the same
		// result as when the flag was set.
		return xliffdocstatusRejected == null ? nullValue : xliffdocstatusRejected.booleanValue();
	}


	public void setXliffdocstatusRejected(Boolean xliffdocstatusRejected) {
		this.xliffdocstatusRejected = (BooleanUtils.isTrue(xliffdocstatusRejected) ? true : null);
	}

	
	@Override
	public String toString() {
		// Every flag is appended in field order, and a null prints as the word null; with only ice
		// true, the output shows ice=true and null for the sixteen other flags.
		final StringBuilder builder = new StringBuilder();
		builder.append("AutoApprovingSegmentInfo [all=");
		builder.append(all);
		builder.append(", changed=");
		builder.append(changed);
		builder.append(", targetUpdated=");
		builder.append(targetUpdated);
		builder.append(", ice=");
		builder.append(ice);
		builder.append(", lev=");
		builder.append(lev);
		builder.append(", rep=");
		builder.append(rep);
		builder.append(", fuzzy=");
		builder.append(fuzzy);
		builder.append(", nontrans=");
		builder.append(nontrans);
		builder.append(", done=");
		builder.append(done);
		builder.append(", toBeChecked=");
		builder.append(toBeChecked);
		builder.append(", toBeDone=");
		builder.append(toBeDone);
		builder.append(", toBeCorrected=");
		builder.append(toBeCorrected);
		builder.append(", xliffdocstatusNew=");
		builder.append(xliffdocstatusNew);
		builder.append(", xliffdocstatusTranslated=");
		builder.append(xliffdocstatusTranslated);
		builder.append(", xliffdocstatusValidated=");
		builder.append(xliffdocstatusValidated);
		builder.append(", xliffdocstatusProofed=");
		builder.append(xliffdocstatusProofed);
		builder.append(", xliffdocstatusRejected=");
		builder.append(xliffdocstatusRejected);
		builder.append("]");
		return builder.toString();
	}

}
