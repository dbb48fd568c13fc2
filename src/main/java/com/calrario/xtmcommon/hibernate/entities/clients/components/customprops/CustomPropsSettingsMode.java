/*
 * Enumerates three settings modes; their declaration order fixes each constant's ordinal.
 */
package com.calrario.xtmcommon.hibernate.entities.clients.components.customprops;

public enum CustomPropsSettingsMode {
	SYSTEM_DEFAULT,
	CUSTOMER_SPECIFIC,
	TEMPLATE_SPECIFIC
}
