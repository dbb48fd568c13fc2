/*
 * Names the logical operators AND, OR and exclusive OR.
 */
package com.calrario.common.enums;

/**
 * Logical operator
 *
 */
public enum LogicalOperatorEnum {
	AND, OR, XOR
	
}
