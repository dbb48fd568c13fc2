package com.calrario.editor.utility;

import com.calrario.common.text.diff.TokensDiff;

/**
 * Supplies the CSS classes for inserted and deleted spans and the token differ.
 */
public interface IFuzzyClassProvider {
	String getInsertClass();
	String getDeleteClass();
	TokensDiff getTokensDiff();
}
