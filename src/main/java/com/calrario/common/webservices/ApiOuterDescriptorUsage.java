/*
 * Three-level setting looked up by exact constant name; an unknown name throws
 * IllegalArgumentException.
 */
package com.calrario.common.webservices;

public enum  ApiOuterDescriptorUsage
{
	NONE,
	ALL_BUT_JOBS,
	ALL;
	
	public static ApiOuterDescriptorUsage find(String name)
	{
		return Enum.valueOf(ApiOuterDescriptorUsage.class, name);
	}
}
