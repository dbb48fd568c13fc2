/*
 * Holds no option values: a serializable type whose toString always returns the class name
 * followed by an empty pair of brackets.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion;

import java.io.Serializable;

public class XTMCheckProjectCompletionOptionsAPI implements Serializable {

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMCheckProjectCompletionOptionsAPI [");
		builder.append("]");
		return builder.toString();
	}
   
   
}
