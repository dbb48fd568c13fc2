/*
 * Carries one user's identity and rights for the editor as a Serializable bean. Besides plain
 * getters and setters, the can... methods work out permissions by combining the terminology type
 * with the string codes held in the term or TM rights objects. Each of those methods returns
 * false, rather than throwing, when the type, a rights object or its rights list is null.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.webappcommon.urlrestriction.UserTermRights;
import com.calrario.webappcommon.urlrestriction.UserTmRights;
import com.calrario.xtmcommon.configuration.to.MetricsAccessLevel;
import com.calrario.xtmcommon.popovers.PopoverTO;
import com.calrario.xtmcommon.tmapi.SegmentLockRightEnum;
import com.calrario.xtmterm.TerminologyTypeEnum;

import java.io.Serializable;

/**
 * Serialization succeeds only if every non-null field's runtime type is itself serializable;
 * otherwise writing the object throws NotSerializableException.
 */
public class UserGeneralData implements Serializable {

	/**
	 * Kept fixed, so that after fields are added, streams written earlier still deserialize
	 * instead of failing with an InvalidClassException for a version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	private String client;

	private String userName;

	private String userId;

	private String userUUID;

	private UserTermRights userTermRights;

	private UserTmRights userTmRights;

	private Long authUserId;
	
	private TerminologyTypeEnum terminologyType;
	
	private SegmentLockRightEnum segmentLockRight;
	
	private MetricsAccessLevel metricsAccessLevel;
	
	private String superUser;
	
	private PopoverTO popovers;

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the userUUID
	 */
	public String getUserUUID() {
		return userUUID;
	}

	/**
	 * @param userUUID
	 *            the userUUID to set
	 */
	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}

	/**
	 * @return the userTermRights
	 */
	public UserTermRights getUserTermRights() {
		return userTermRights;
	}

	/**
	 * @param userTermRights
	 *            the userTermRights to set
	 */
	public void setUserTermRights(UserTermRights userTermRights) {
		this.userTermRights = userTermRights;
	}

	
	/**
	 * @return the userTmRights
	 */
	public UserTmRights getUserTmRights() {
		return userTmRights;
	}

	/**
	 * @param userTmRights the userTmRights to set
	 */
	public void setUserTmRights(UserTmRights userTmRights) {
		this.userTmRights = userTmRights;
	}

	/**
	 * @return the authUserId
	 */
	public Long getAuthUserId() {
		return authUserId;
	}

	/**
	 * @param authUserId the authUserId to set
	 */
	public void setAuthUserId(Long authUserId) {
		this.authUserId = authUserId;
	}

	public boolean canOpenTerminology() {
		// True only for XTM_TERMINOLOGY or TERM_WEB when the user holds at least one term right of
		// any kind. A null terminologyType matches neither type. The && chain stops before a null
		// rights object or null list is dereferenced.
		boolean canOpen= ((terminologyType==TerminologyTypeEnum.XTM_TERMINOLOGY) || (terminologyType==TerminologyTypeEnum.TERM_WEB)) &&
				        getUserTermRights() != null && 
				        getUserTermRights().getTermRights()!=null && 
				        getUserTermRights().getTermRights().size() > 0;
		return canOpen;
	}

	public boolean canAddTerminology() {
		// Narrower than canAddQuickTerminology because TERM_WEB is rejected here. A TERM_WEB user
		// holding "ADD" therefore passes canAddQuickTerminology but fails this check.
		boolean canAdd=(terminologyType==TerminologyTypeEnum.XTM_TERMINOLOGY)&&hasRightsToAddTerminology();
		return canAdd;
	}
	
	public boolean canAddQuickTerminology() {
		boolean canAddQuick=((terminologyType==TerminologyTypeEnum.XTM_TERMINOLOGY) || (terminologyType==TerminologyTypeEnum.TERM_WEB)) && hasRightsToAddTerminology();
		return canAddQuick;
	}

	private boolean hasRightsToAddTerminology() {
		// Needs the exact "ADD" code; holding only other codes, such as "UPDT_APPRE", grants no
		// adding.
		boolean hasRights = getUserTermRights() != null && 
				            getUserTermRights().getTermRights()!=null && getUserTermRights().getTermRights().contains("ADD");
		return hasRights;
	}

	public boolean canUpdateTerminology() {
		boolean result = false;
		// Only XTM_TERMINOLOGY qualifies, unlike canOpenTerminology, which also accepts TERM_WEB.
		// The required code is "UPDT_APPRE".
		if (terminologyType == TerminologyTypeEnum.XTM_TERMINOLOGY && getUserTermRights() != null) {
			if (getUserTermRights().getTermRights() != null && getUserTermRights().getTermRights().contains("UPDT_APPRE")) {
				result = true;
			}
		}
		return result;
	}

	public boolean canUpdateTM() {
		boolean result = false;
		// Ignores terminologyType entirely and depends only on the "MODIFY_TM" code. Holding only
		// "DELETE_TM" does not grant this right, and canDeleteTM likewise needs its own code.
		if (getUserTmRights() != null) {
			if (getUserTmRights().getTmRights() != null && getUserTmRights().getTmRights().contains("MODIFY_TM")) {
				result = true;
			}
		}
		return result;
	}
	
	public boolean canDeleteTM() {
		boolean result = false;
		if (getUserTmRights() != null) {
			if (getUserTmRights().getTmRights() != null && getUserTmRights().getTmRights().contains("DELETE_TM")) {
				result = true;
			}
		}
		return result;
	}
	

	public TerminologyTypeEnum getTerminologyType() {
		return terminologyType;
	}

	public void setTerminologyType(TerminologyTypeEnum terminologyType) {
		this.terminologyType = terminologyType;
	}

	/**
	 * @return the segmentLockRight
	 */
	public SegmentLockRightEnum getSegmentLockRight() {
		return segmentLockRight;
	}

	/**
	 * @param segmentLockRight the segmentLockRight to set
	 */
	public void setSegmentLockRight(SegmentLockRightEnum segmentLockRight) {
		this.segmentLockRight = segmentLockRight;
	}

	/**
	 * @return the metricsAccessLevel
	 */
	public MetricsAccessLevel getMetricsAccessLevel() {
		return metricsAccessLevel;
	}

	/**
	 * @param metricsAccessLevel the metricsAccessLevel to set
	 */
	public void setMetricsAccessLevel(MetricsAccessLevel metricsAccessLevel) {
		this.metricsAccessLevel = metricsAccessLevel;
	}

	/**
	 * @return the superUser
	 */
	public String getSuperUser() {
		return superUser;
	}

	/**
	 * @param superUser the superUser to set
	 */
	public void setSuperUser(String superUser) {
		this.superUser = superUser;
	}

	/**
	 * @return the popovers
	 */
	public PopoverTO getPopovers() {
		return popovers;
	}

	/**
	 * @param popovers the popovers to set
	 */
	public void setPopovers(PopoverTO popovers) {
		this.popovers = popovers;
	}

	@Override
	public String toString() {
		// Leaves out popovers, so two instances that differ only in popovers print the same text.
		return "UserGeneralData [client=" + client + ", userName=" + userName + ", userId=" + userId + ", userUUID="
				+ userUUID + ", userTermRights=" + userTermRights + ", userTmRights=" + userTmRights + ", authUserId="
				+ authUserId + ", terminologyType=" + terminologyType + ", segmentLockRight=" + segmentLockRight
				+ ", metricsAccessLevel=" + metricsAccessLevel + ", superUser=" + superUser + "]";
	}

	
	
}
