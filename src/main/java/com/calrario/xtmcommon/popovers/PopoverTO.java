/*
 * Serializable holder of the popovers a user has not read yet, from which each popover is removed
 * once it has been read.
 */
package com.calrario.xtmcommon.popovers;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class PopoverTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<PopoverEnum> unreadPopover = Lists.newArrayList();

	/**
	 * Keeps the caller's list by reference, so later removals through removeReadedPopover change
	 * that same list.
	 */
	public PopoverTO(List<PopoverEnum> unreadPopover, String popoverServlet) {
		this.unreadPopover = unreadPopover;
	}

	public PopoverTO() {
	}

	public List<PopoverEnum> getUnreadPopover() {
		return unreadPopover;
	}

	public void setUnreadPopover(List<PopoverEnum> unreadPopover) {
		this.unreadPopover = unreadPopover;
	}

	/**
	 * Skips the removal when ArrayUtils.isNotEmpty reports the list as empty; otherwise
	 * List.remove drops only the first occurrence of the popover and leaves any duplicates in
	 * place.
	 */
	public void removeReadedPopover(PopoverEnum popover) {
		if (ArrayUtils.isNotEmpty(unreadPopover)) {
			unreadPopover.remove(popover);
		}
	}
}
