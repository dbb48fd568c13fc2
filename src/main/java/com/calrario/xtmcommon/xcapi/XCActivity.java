/*
 * Five activity states; other enums map onto these values by constant name.
 */
package com.calrario.xtmcommon.xcapi;

public enum XCActivity {
	INITIAL, ACTIVE, COMPLETED, CLOSED, DELETED
}
