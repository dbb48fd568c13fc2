package com.calrario.common.password;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.reflect.TypeToken;
import com.calrario.common.password.tos.PasswordForAddingToHistoryTO;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Contains methods for password history maintenance and manipulation.
 * 
 *
 */
public class PasswordHistoryUtils {
	// first item's index
	private static final int FIRST_ITEM = 0;

	private static final Type PASSWORD_HISTORY_JSON_TYPE = new TypeToken<Map<PasswordEncryptionMethod, List<String>>>() {
	}.getType();

	/**
	 * Returns history passwords Map(PasswordEncryptionMethod, List<password>) for each
	 * password encryption method.
	 * 
	 * @param passwordHistory
	 *            password history as JSON
	 * @return Map(PasswordEncryptionMethod, List<password>) with passwords for
	 *         each used password encryption method
	 */
	@SuppressWarnings("unchecked")
	public static Map<PasswordEncryptionMethod, List<String>> convertPasswordHistoryJsonToMap(
			String passwordHistory) {
		Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToPasswordList = null;
		if (TextUtils.isNotEmpty(passwordHistory)) {
			passwordEncryptionMethodToPasswordList = (Map<PasswordEncryptionMethod, List<String>>) JsonUtils.fromJson(passwordHistory,
					PASSWORD_HISTORY_JSON_TYPE);
		}
		passwordEncryptionMethodToPasswordList = Optional.ofNullable(passwordEncryptionMethodToPasswordList)
				.orElse(Maps.newHashMap());
		return passwordEncryptionMethodToPasswordList;
	}

	/**
	 * Adds a new password into the password history
	 * @param passwordForAddingToHistoryTO object which holds all the data
	 *             that is necessary for password changing
	 * 
	 * @return Map with new added password
	 */

	public static Map<PasswordEncryptionMethod, List<String>> addPasswordToHistoryMap(
			PasswordForAddingToHistoryTO passwordForAddingToHistoryTO) {
		Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToHistoryPasswordsMap = passwordForAddingToHistoryTO.getPasswordEncryptionMethodToHistoryPasswords();
		PasswordEncryptionMethod passwordEncryptionMethod = passwordForAddingToHistoryTO.getPasswordEncryptionMethod();
		int passwordHistoryColumnLength = passwordForAddingToHistoryTO.getPasswordHistoryColumnLength();
		//get list of passwords for every password encryption method
		List<String> historyPasswordsForAllEncryptionMethods = passwordEncryptionMethodToHistoryPasswordsMap
				.values().stream().flatMap(Collection::stream)
				.collect(Collectors.toList());
		//the size of {@param historyPasswordsForAllEncryptionMethods} list
		int allHistoryPasswordsSize = historyPasswordsForAllEncryptionMethods.size();
		// append salt to password when using salt
		String salt = passwordForAddingToHistoryTO.getSalt();
		String saltAppendix = salt == null ? "" : ";" + salt;
		String passwordWithSalt = passwordForAddingToHistoryTO.getPassword() + saltAppendix;
		// if current password is not yet in the history then add it
		if (!historyPasswordsForAllEncryptionMethods.contains(passwordWithSalt)) {
			//get history passwords for the specified password encryption method, if there are none then create new empty history
			List<String> historyPasswordsForEncryptionMethod = passwordEncryptionMethodToHistoryPasswordsMap.getOrDefault(passwordEncryptionMethod, Lists.newArrayList());
			// add new password to the history
			historyPasswordsForEncryptionMethod.add(passwordWithSalt);
			passwordEncryptionMethodToHistoryPasswordsMap
					.put(passwordEncryptionMethod, historyPasswordsForEncryptionMethod);
			//increase {@param allHistoryPasswordsSize} since we added new password in the map 
			allHistoryPasswordsSize++;
			//remove older passwords in the case we exceed number of allowed password and also in the case when the serialized history is longer than the column length
			removeOlderPasswordsIfNecessary(passwordEncryptionMethodToHistoryPasswordsMap,
					passwordHistoryColumnLength, allHistoryPasswordsSize,
					passwordForAddingToHistoryTO.getMaxNumberOfEntries());
		}
		return passwordEncryptionMethodToHistoryPasswordsMap;
	}

	/**
	 * Performs removing of older passwords until conditions are met.
	 * 
	 * Condition 1: Number of passwords in password history can't be greater
	 * than the given maximum number of old passwords.
	 * Condition 2: Length of the history serialized to JSON can't be greater
	 * than the column length.
	 *
	 * @param passwordEncryptionMethodToHistoryPasswordsMap
	 *            Map with passwords
	 * @param passwordHistoryColumnLength
	 *            length of the password history column
	 * @param allHistoryPasswordsSize
	 *            number of passwords in the map
	 * @param maxNumberOfOldPasswords
	 *            Max number of old passwords allowed.
	 */
	private static void removeOlderPasswordsIfNecessary(
			Map<PasswordEncryptionMethod, List<String>> passwordEncryptionMethodToHistoryPasswordsMap,
			int passwordHistoryColumnLength, int allHistoryPasswordsSize, int maxNumberOfOldPasswords) {
		String passwordHistoryAsString = JsonUtils
				.serializeMapToJson(passwordEncryptionMethodToHistoryPasswordsMap);
		//check for passed conditions for the length of data column and number of allowed passwords in history
		while (allHistoryPasswordsSize > maxNumberOfOldPasswords
				|| passwordHistoryAsString.length() > passwordHistoryColumnLength) {
			//get the oldest already used password encryption method
			PasswordEncryptionMethod oldestEncryptonMethod = passwordEncryptionMethodToHistoryPasswordsMap
					.keySet().stream().min(Enum::compareTo).get();
			// get passwords for the oldest password ecnryption method
			List<String> historyPasswordsForOldestEncryptionMethod = passwordEncryptionMethodToHistoryPasswordsMap
					.get(oldestEncryptonMethod);
			//remove the oldest password
			historyPasswordsForOldestEncryptionMethod.remove(FIRST_ITEM);
			//decrease the {@param allHistoryPasswordsSize} counter since an password has been deleted. 
			allHistoryPasswordsSize--;
			//keep the list if it is not empty, otherwise remove the encryption method from the map
			if (historyPasswordsForOldestEncryptionMethod.size() > 0) {
				passwordEncryptionMethodToHistoryPasswordsMap.put(oldestEncryptonMethod,
						historyPasswordsForOldestEncryptionMethod);
			} else {
				passwordEncryptionMethodToHistoryPasswordsMap.remove(oldestEncryptonMethod);
			}
			//update Json(String) with passwords for the next iteration of verification of the size
			passwordHistoryAsString = JsonUtils
					.serializeMapToJson(passwordEncryptionMethodToHistoryPasswordsMap);
		}

	}

}
