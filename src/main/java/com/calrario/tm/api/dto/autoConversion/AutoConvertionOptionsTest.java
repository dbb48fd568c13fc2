/*
 * Checks that the options set on AutoConvertionOptions survive serialization by JsonUtils.toGson,
 * matching the expected key and value as literal text.
 */
package com.calrario.tm.api.dto.autoConversion;

import static org.junit.Assert.assertTrue;

import com.calrario.common.text.JsonUtils;

import org.junit.Test;

public class AutoConvertionOptionsTest {

	@Test
	public void theCharactersSwitchIsKeptInTheJsonOfTheOptions() {
		AutoConvertionOptions options = new AutoConvertionOptions();
		options.setAutoCharactersConversionOptions(false, true, null);
		assertTrue(JsonUtils.toGson(options).contains("\"useAutoConvertionForCharacters\":true"));
	}
}
