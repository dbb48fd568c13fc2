/*
 * Maps each listing option to the set of activity states it admits, each constant overriding the
 * abstract method with its own set.
 */
package com.calrario.xtmcommon.xcapi;

import java.util.EnumSet;

public enum XCActivityListingOption {
	ALL {
		@Override
		public EnumSet<XCActivity> getAllowedActivieties() {
			// ALL still omits INITIAL and DELETED; each call builds a new mutable set.
			return EnumSet.of(XCActivity.ACTIVE, XCActivity.CLOSED,
					XCActivity.COMPLETED);
		}
	},
	CURRENT {
		@Override
		public EnumSet<XCActivity> getAllowedActivieties() {
			return EnumSet.of(XCActivity.ACTIVE);
		}
	},
	PAST {
		@Override
		public EnumSet<XCActivity> getAllowedActivieties() {
			return EnumSet.of(XCActivity.CLOSED, XCActivity.COMPLETED);
		}
	};

	abstract public EnumSet<XCActivity> getAllowedActivieties();
}
