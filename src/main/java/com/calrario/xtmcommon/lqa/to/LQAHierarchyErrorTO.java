/*
 * Extends the LQA error transfer object with child errors of the same type, so errors nest as a
 * tree of any depth.
 */
package com.calrario.xtmcommon.lqa.to;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * LQA error holding its nested sub-errors.
 */
public class LQAHierarchyErrorTO extends LQAErrorTO {

	/**
	 * suberrors for current error
	 */
	private List<LQAHierarchyErrorTO> suberror;
	
	public LQAHierarchyErrorTO() {
		super();
		// Starting with an empty list lets addSubError work at once.
		suberror = Lists.newArrayList();
	}

	public List<LQAHierarchyErrorTO> getSuberror() {
		return suberror;
	}

	public void setSuberror(List<LQAHierarchyErrorTO> suberror) {
		this.suberror = suberror;
	}

	public void addSubError(LQAHierarchyErrorTO subError) {
		suberror.add(subError);
	}
	
}
