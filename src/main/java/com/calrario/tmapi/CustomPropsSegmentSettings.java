/*
 * Serializable settings for segment custom properties: whether comment-status updates are allowed,
 * and which EditorLinguistForwardStatusForCommentUpdateProcessingEnum value is the default. The
 * allow flag reads as false when it is unset, while the default value may stay null.
 */
package com.calrario.tmapi;

import com.calrario.xtmcommon.editorapi.EditorLinguistForwardStatusForCommentUpdateProcessingEnum;

import java.io.Serializable;

/**
 * Segment settings for custom properties.
 */
public class CustomPropsSegmentSettings implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Boolean commentStatusUpadateAllow;
	private EditorLinguistForwardStatusForCommentUpdateProcessingEnum commentStatusUpdateDefault;
	
	public  CustomPropsSegmentSettings() {}
	
	public Boolean getCommentStatusUpadateAllow() {
		// The first read of an unset value writes false into the field, so toString prints null
		// before any get and false after it.
		if( commentStatusUpadateAllow == null ) {
			commentStatusUpadateAllow = false;
		}
		return commentStatusUpadateAllow;
	}

	public void setCommentStatusUpadateAllow(Boolean commentStatusUpadateAllow) {
		this.commentStatusUpadateAllow = commentStatusUpadateAllow;
	}
	
	public EditorLinguistForwardStatusForCommentUpdateProcessingEnum getCommentStatusUpdateDefault() {
		// No fallback here: this returns null until the setter is called.
		return commentStatusUpdateDefault;
	}

	public void setCommentStatusUpdateDefault(EditorLinguistForwardStatusForCommentUpdateProcessingEnum commentStatusUpdateDefault) {
		this.commentStatusUpdateDefault = commentStatusUpdateDefault;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CustomPropsSegmentSettings [commentStatusUpadateAllow=");
		builder.append(commentStatusUpadateAllow);
		builder.append(", commentStatusUpdateDefault=");
		builder.append(commentStatusUpdateDefault);
		builder.append("]");
		return builder.toString();
	}
	
	
	
}
