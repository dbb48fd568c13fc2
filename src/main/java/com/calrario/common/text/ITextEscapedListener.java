/*
 * Callback that receives the text positions where escaping starts or ends.
 */
package com.calrario.common.text;

public interface ITextEscapedListener {

	public void textEscapedAt(int position);
	
	public void textUnescapedAt(int position);
}
