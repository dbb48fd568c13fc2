/*
 * Tests the Amazon connector with a configuration that translates Bolivian Spanish into British
 * English. The two translation tests send real requests and are ignored by default. Each compares
 * the full response from the connector with a succeeded response built from the expected English
 * sentences. The remaining tests check that the language pair is reported as available and that
 * feedback is refused.
 */
package com.calrario.webappcommon.machinetranslation;

import com.amazonaws.regions.Regions;
import com.google.common.collect.ImmutableList;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.tm.api.dto.machinetranslation.AmazonMTConfigTO;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;

public class AmazonMachineTranslationConnectorTest {
	private AmazonMachineTranslationConnector amazonMachineTranslationConnector;

	@Before
	public void setUp() {
		// A new connector is built before each test, so no test sees state left by another.
		this.amazonMachineTranslationConnector = new AmazonMachineTranslationConnector(
				AmazonMTConfigTO.builder()
						.awsAccessKeyId("YOUR_AWS_ACCESS_KEY_ID")

						.awsSecretAccessKey("YOUR_AWS_SECRET_ACCESS_KEY")

						.translateRegion(Regions.EU_WEST_1.getName())

						.sourceLanguageCode(LocaleIANACodes.LANGUAGE_CODE.es_BO)

						.targetLanguageCode(LocaleIANACodes.LANGUAGE_CODE.en_GB)

						.build()
		);
	}

	@Ignore("Usage is costly. Run when you need to.")
	@Test
	public void getTranslation_many() throws Exception {
		// The expected matches follow the order of the input sentences, which matches the
		// connector's loop of one translate call per text.
		Assert.assertEquals(
				MachineTranslationResponse.createSucceedResponse(Stream.of(

                        "Alice has a cat.",
                        "It's sunny today."

                ).map(MTMatchTO::new).collect(Collectors.toList())),

				this.amazonMachineTranslationConnector.getTranslation(ImmutableList.of(

						"Alice tiene un gato.",
						"Hoy esta soleado."

				))
		);
	}

	@Ignore("Usage is costly. Run when you need to.")
	@Test
	public void getTranslation_single() throws Exception {
		Assert.assertEquals(
                MachineTranslationResponse.createSucceedResponse(Collections.singletonList(

                        new MTMatchTO("Alice has a cat.")

                )),

				this.amazonMachineTranslationConnector.getTranslation("Alice tiene un gato.")
		);
	}

	@Test
	public void isLanguageCombinationAvailable() {
		Assert.assertTrue(this.amazonMachineTranslationConnector.isLanguageCombinationAvailable());
	}

	/**
	 * Passes only if sendFeedback throws UnsupportedOperationException; returning any response
	 * fails the test.
	 */
	@Test(expected = UnsupportedOperationException.class)
	public void sendFeedback() {
		this.amazonMachineTranslationConnector.sendFeedback(new MtFeedbackTO("source", "target"));
	}
}
