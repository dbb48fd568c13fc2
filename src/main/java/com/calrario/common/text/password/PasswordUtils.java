/*
 * Password helpers. They count the character classes a password uses and build masked forms that
 * show no characters or only a few leading ones. hideInParam hands whole parameter strings to
 * HidePasswordInParams.
 */
package com.calrario.common.text.password;

import com.calrario.common.text.TextUtils;

 public class PasswordUtils {
	public static final String PASSWORD = "password";
	public static final String PASS = "pass";
    private final static String CHAR_FOR_HIDE ="*";

	/**
	 * Returns 0 to 4, one for each class present: uppercase, lowercase, digit, and any character
	 * that is not a letter or digit. For example, "abC1" gives 3, and null or empty gives 0.
	 * Letters that are neither upper nor lower case add to no class.
	 */
	public static int getNumberOfPasswordTypes(String password){
		int number = 0;
		
		boolean uppercase = false;
		boolean lowercase = false;
		boolean numeric = false;
		boolean nonalphanumeric= false;
		
		if (password != null) {
			for (int i = 0; i < password.length(); i++) {

				char c = password.charAt(i);

				if (Character.isLowerCase(c)) {
					lowercase = true;
				}

				if (Character.isUpperCase(c)) {
					uppercase = true;
				}

				if (Character.isDigit(c)) {
					numeric = true;
				}

				if (!Character.isLetterOrDigit(c)) {
					nonalphanumeric = true;
				}
			}
		}

		if (uppercase) {
			number++;
		}

		if (lowercase) {
			number++;
		}

		if (numeric) {
			number++;
		}

		if (nonalphanumeric) {
			number++;
		}
		
		
		return number;
	}

    public static String hide(String password) {
        StringBuilder passwordBuilder = new StringBuilder();

        if (TextUtils.isNotEmpty(password)) {
            // Lengths under 3 are raised to 3, so "ab" gives "***" and "secret" gives "******".
            // Null or empty gives an empty string.
            int length = password.length() < 3 ?  3 : password.length();
            for (int i = 0; i < length; i++) {
                passwordBuilder.append(CHAR_FOR_HIDE);
            }
        }

        String hidePassword = passwordBuilder.toString();

        return hidePassword;
    }

    public static String hideInParam(String param){
      String hidePasswordInParam = HidePasswordInParams.hide(param);
      return hidePasswordInParam;
    }

    public static String showOnlyChars(int chars,String password) {
        StringBuilder passwordBuilder = new StringBuilder();

        if (TextUtils.isNotEmpty(password)) {
            // Shows the first chars characters only when the password is longer than chars, and
            // otherwise shows just the first character. Three asterisks always follow. With chars
            // 2, "secret" gives "se***" and "ab" gives "a***". Null or empty gives "".
            int endIndex = password.length() >chars ?  chars : 1;

            passwordBuilder.append(password.substring(0, endIndex));
            passwordBuilder.append(CHAR_FOR_HIDE).append(CHAR_FOR_HIDE).append(CHAR_FOR_HIDE);
        }

        String hidePassword = passwordBuilder.toString();

        return hidePassword;
    }
}
