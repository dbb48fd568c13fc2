/*
 * Checks user name fields by one shared rule: a value passes only when TextUtils.containsAny finds
 * none of the forbidden characters in it. The four methods differ only in the field they are meant
 * for.
 */
package com.calrario.common.validator;

import com.calrario.common.text.TextUtils;

public class UserValidatorUtils {
	// Common Validation
	private static final char[] FORBIDDEN_CHARACTERS = {'<', '>'};
	/**
	 * Validates User name.
	 *
	 * @param username
	 *            The value to be validated.
	 * @return true if valid, false otherwise.
	 */
	public static boolean usernameValid(String username) {
		// Only '<' and '>' are forbidden, and adding a character there changes all four checks at
		// once. The result is the inverse of containsAny, so whatever containsAny returns for null
		// or empty input decides those cases.
		boolean contains = TextUtils.containsAny(username, FORBIDDEN_CHARACTERS);
		return !contains;
	}

	/**
	 * Validates First Name.
	 *
	 * @param firstName
	 *            The value to be validated.
	 * @return true if valid, false otherwise.
	 */
	public static boolean firstNameValid(String firstName) {
		boolean contains = TextUtils.containsAny(firstName, FORBIDDEN_CHARACTERS);
		return !contains;
	}

	/**
	 * Validates Last Name.
	 *
	 * @param lastName
	 *            The value to be validated.
	 * @return true if valid, false otherwise.
	 */
	public static boolean lastNameValid(String lastName) {
		boolean contains = TextUtils.containsAny(lastName, FORBIDDEN_CHARACTERS);
		return !contains;
	}

	/**
	 * Validates Nick Name.
	 *
	 * @param nickname
	 *            The value to be validated.
	 * @return true if valid, false otherwise.
	 */
	public static boolean nicknameValid(String nickname) {
		boolean contains = TextUtils.containsAny(nickname, FORBIDDEN_CHARACTERS);
		return !contains;
	}
}
