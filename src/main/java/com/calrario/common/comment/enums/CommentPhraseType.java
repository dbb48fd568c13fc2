/*
 * Constants only, with no fields or methods; ordinal() follows declaration order, so ADDED is 0
 * and CONSTANT is 2.
 */
package com.calrario.common.comment.enums;

/**
 * Enumeration CommentPhraseType containing possible
 * types of comment phrase:
 * 	<li>ADDED</li> - positive changes.
 * 	<li>DELETED</li> - negative changes.
 * 	<li>CONSTANT</li> - text that doesn't depend on changes.
 *
 */
public enum CommentPhraseType {
	
	ADDED,
	DELETED,
	CONSTANT;
}
