/*
 * One choice of a form element's multi values: the key that is stored and the value that is
 * shown. Cloned through CLONE_REFLECTION_METHOD when a form element is cloned.
 */
package com.calrario.xtmcommon.configuration.to;

import java.lang.reflect.Method;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class FormMultiValue implements Cloneable {

	public static final Method CLONE_REFLECTION_METHOD;

	static {
		try {
			CLONE_REFLECTION_METHOD = FormMultiValue.class.getMethod("clone");
		} catch (NoSuchMethodException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private String key;

	private String value;

	@Override
	public FormMultiValue clone() throws CloneNotSupportedException {
		return (FormMultiValue) super.clone();
	}
}
