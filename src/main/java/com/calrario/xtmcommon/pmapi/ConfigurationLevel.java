/*
 * Lists the two levels, client or customer, at which a configuration can be set for an entity.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Level of configuration can be applied (set for entity)
 */
public enum ConfigurationLevel {

	CLIENT,

	CUSTOMER;
}
