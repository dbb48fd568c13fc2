/*
 * Holds only the two constants and no fields or methods; NO is declared first, so its ordinal is 0
 * and YES is 1.
 */
package com.calrario.common.text;

/**
 * This enum describes if the filter processing 
 * should be executed in case of empty targets preserved.
 * Example are: 
 * 1. Labeled matches filter with removeLabel=true
 * 2. Text value marker (filters match values by labels). So if all the matches are removed,
 * and needed text value by label not found, an exception will be thrown.
 */
public enum AllowEmptyTargetsEnum {
	NO,
	YES
}
