/*
 * Starting states; toActivity returns the XCActivity constant with the same name.
 */
package com.calrario.xtmcommon.xcapi;

public enum XCStartingActivity {
	INITIAL, ACTIVE;

	public XCActivity toActivity() {
		return XCActivity.valueOf(this.toString());
	}
}
