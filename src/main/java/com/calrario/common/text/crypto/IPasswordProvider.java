/*
 * Contract for supplying candidate passwords, either as a full ordered list or as the first one to
 * use.
 */
package com.calrario.common.text.crypto;

import java.util.List;

public interface IPasswordProvider {
	public List<String> preparePasswordList();

	public String obtainFirstPassword();
}
