/*
 * Describes a request to save or delete one segment filter profile. Instances are immutable and
 * built only through createForSave or createForDelete. Each factory fixes the action and fills
 * just the field that action needs, leaving the other null. Consumers should branch on getAction
 * before reading profile or profileIdToDelete.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.calrario.tmapi.segmentfilters.SegmentFilterProfileTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.SegmentFiltersObtainingRestrictionsTO;

/**
 * Data required for a saving/deletion request for a segment filter profile.
 */
public class ModifySegmentFilterProfileRequestTO {

	public static enum ModifySegmentFilterProfileAction {
		DELETE, SAVE;
	}

	private final ModifySegmentFilterProfileAction action;
	
	/**
	 * holds the profile to be saved
	 */
	private final SegmentFilterProfileTO profile;
	
	/**
	 * Set only for DELETE; createForSave leaves it null.
	 */
	private final Long profileIdToDelete;
	
	/**
	 * extra restrictions that can be added to the newly returned list of available segment filters
	 */
	private final SegmentFiltersObtainingRestrictionsTO obtainingRestrictions;
	
	/**
	 * Example: createForSave(p, r) yields action SAVE, profile p, profileIdToDelete null and
	 * restrictions r.
	 */
	public static ModifySegmentFilterProfileRequestTO createForSave(SegmentFilterProfileTO profile, SegmentFiltersObtainingRestrictionsTO obtainingRestrictions) {
		return new ModifySegmentFilterProfileRequestTO(ModifySegmentFilterProfileAction.SAVE, profile, null, obtainingRestrictions);
	}
	
	public static ModifySegmentFilterProfileRequestTO createForDelete(Long profileIdToDelete, SegmentFiltersObtainingRestrictionsTO obtainingRestrictions) {
		return new ModifySegmentFilterProfileRequestTO(ModifySegmentFilterProfileAction.DELETE, null, profileIdToDelete, obtainingRestrictions);
	}

	/**
	 * Private so every instance comes from one of the two factories and carries a matching action
	 * and payload pairing.
	 */
	private ModifySegmentFilterProfileRequestTO(ModifySegmentFilterProfileAction action, SegmentFilterProfileTO profile, Long profileIdToDelete, SegmentFiltersObtainingRestrictionsTO obtainingRestrictions) {
		this.action = action;
		this.profile = profile;
		this.profileIdToDelete = profileIdToDelete;
		this.obtainingRestrictions = obtainingRestrictions;
	}

	public ModifySegmentFilterProfileAction getAction() {
		return action;
	}

	public SegmentFilterProfileTO getProfile() {
		return profile;
	}

	public Long getProfileIdToDelete() {
		return profileIdToDelete;
	}

	public SegmentFiltersObtainingRestrictionsTO getObtainingRestrictions() {
		return obtainingRestrictions;
	}
	
	
	
}
