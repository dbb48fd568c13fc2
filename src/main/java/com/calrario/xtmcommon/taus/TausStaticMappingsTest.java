/*
 * JUnit checks that the TAUS values coded locally still match what the live TAUS DQF API returns.
 * Before any test runs, a test registry is built with a links context, and the API base URL is
 * read from it into the shared static field. Each HTTP test then builds its own connector for that
 * URL, with no API key, encryption key or init vector. It fetches one list, checks its size
 * against a fixed count, and checks that every local enum constant's id and name pair appears in
 * the list. One further test needs no network and checks only the local machine translation
 * mapping.
 */
package com.calrario.xtmcommon.taus;

import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.CommonRegistryForTestPreparator;
import com.calrario.common.test.RegistryContextBuilder;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;
import com.calrario.xtmcommon.taus.to.TausConnectorConfiguration;
import com.calrario.xtmcommon.taus.to.response.TausContentTypeResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausMtEngineResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausProcessResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausQualityResponseTO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks that the static TAUS mappings still match the values returned by the
 * TAUS API.
 *
 */
public class TausStaticMappingsTest {

	/**
	 * Written only by beforeClass, so every test that builds a connector depends on that setup
	 * having run first.
	 */
	private static String tausDqfApiUrl;

	/**
	 * Expected sizes of the four lists the API returns; a test fails as soon as the live count
	 * differs, even if all known entries are still present.
	 */
	private static final int NUMBER_OF_AVAILABLE_MT_ENGINES = 43;
	private static final int NUMBER_OF_AVAILABLE_QUALITY_LEVELS = 2;
	private static final int NUMBER_OF_AVAILABLE_CONTENT_TYPES = 15;
	private static final int NUMBER_OF_AVAILABLE_PROCESSES = 5;

	/**
	 * Filled once in the static block with the ids 1 to 43; the engine test accepts only ids from
	 * this set.
	 */
	private static final Set<Integer> AVAILABLE_MT_ENGINES_IDS = new HashSet<>();
	static {
		// addRange includes both ends, so 1 to 43 adds exactly 43 ids, matching the expected
		// engine count.
		addRange(AVAILABLE_MT_ENGINES_IDS, 1, NUMBER_OF_AVAILABLE_MT_ENGINES);
	}

	@BeforeClass
	public static void beforeClass() throws TestUtilityException, ProcessorException, NotFoundException {
		// Builds the test utility from this class's name and the "common.test.config.dir" key, and
		// hands it to the preparator that assembles the registry.
		final TestUtility tu = new TestUtility(TausStaticMappingsTest.class.getName(), "common.test.config.dir");
		final CommonRegistryForTestPreparator preparator = new CommonRegistryForTestPreparator(tu);
		final RegistryContextBuilder contextBuilder = preparator.contextBuilder();
		// The links context is registered on the builder before the registry is prepared, and the
		// helper is read only after preparation, so the URL lookup sees that context.
		contextBuilder.addSystemContext("links", "common/links-conf.xml");
		preparator.prepareCustomCommonRegistryForCurrentTest();

		final LinksContextHelper linksContextHelper = BaseXTMRegistryHelpers.getLinksContextHelper();
		tausDqfApiUrl = linksContextHelper.getTausDqfApiUrl();
	}

	/**
	 * Adds every integer from start to end inclusive; if start is greater than end, nothing is
	 * added.
	 */
	private static void addRange(final Set<Integer> set, int start, int end) {
		for (int i = start; i <= end; i++) {
			set.add(i);
		}
	}

	@Test
	public void mappingForAllMTsExistsTest() {
		// Runs without HTTP: every engine name the mapping reports must map to an id other than
		// 40, and the failure message names the engine that broke.
		final Set<String> machineTranslationTypes = TausMachineTranslationMapping.getMappedMtEngines();
		for (String machineTranslationType : machineTranslationTypes) {
			final int tausIdOfMTEngine = TausMachineTranslationMapping.getTausIdOfMTEngine(machineTranslationType);
			Assert.assertNotEquals("Missing mapping for: " + machineTranslationType,
					40L, tausIdOfMTEngine);
		}
	}

	@Test
	public void tausChangedAvailableMTEngines() throws TausException, HttpConnectorException {
		// Only the base path is set; the three nulls are the API key, encryption key and init
		// vector of TausConnectorConfiguration.
		final var connector = new TausConnector(new TausConnectorConfiguration(null, null, null, tausDqfApiUrl));
		final List<TausMtEngineResponseTO> mtEngines = connector.findAvailableMTEngines();
		Assert.assertEquals(NUMBER_OF_AVAILABLE_MT_ENGINES, mtEngines.size());
		for (TausMtEngineResponseTO mtEngine : mtEngines) {
			// Size and range together: 43 engines whose ids all lie in 1 to 43 pass, and a single
			// engine with id 44 fails. Repeated ids are not detected as long as the count still
			// matches.
			Assert.assertTrue(AVAILABLE_MT_ENGINES_IDS.contains(mtEngine.getId()));
		}
	}

	@Test
	public void testQualityLevelMapping() throws TausException, HttpConnectorException {
		final var connector = new TausConnector(new TausConnectorConfiguration(null, null, null, tausDqfApiUrl));
		final List<TausQualityResponseTO> availableQualityLevels = connector.findAvailableQualityLevels();
		Assert.assertEquals(NUMBER_OF_AVAILABLE_QUALITY_LEVELS, availableQualityLevels.size());
		// Builds the expected response from each constant and looks it up with List.contains,
		// which relies on the response class's equals. API entries that no constant maps are
		// covered only by the count check.
		for (TausQualityEnum qualityEnum : TausQualityEnum.values()) {
			final String name = qualityEnum.getValue();
			final int apiId = qualityEnum.getTausApiId();

			final TausQualityResponseTO expectedResponse = new TausQualityResponseTO();
			expectedResponse.setId(apiId);
			expectedResponse.setName(name);

			Assert.assertTrue("Missing response: " + expectedResponse, availableQualityLevels.contains(expectedResponse));
		}
	}

	@Test
	public void testContentTypeMapping() throws TausException, HttpConnectorException {
		final var connector = new TausConnector(new TausConnectorConfiguration(null, null, null, tausDqfApiUrl));
		final List<TausContentTypeResponseTO> availableContentTypes = connector.findAvailableContentTypes();
		Assert.assertEquals(NUMBER_OF_AVAILABLE_CONTENT_TYPES, availableContentTypes.size());
		// Same pattern as the quality levels, checked against the content type list and its count
		// of 15.
		for (TausContentTypeEnum contentTypeEnum : TausContentTypeEnum.values()) {
			final String name = contentTypeEnum.getValue();
			final int apiId = contentTypeEnum.getTausApiId();

			final TausContentTypeResponseTO expectedResponse = new TausContentTypeResponseTO();
			expectedResponse.setId(apiId);
			expectedResponse.setName(name);

			Assert.assertTrue("Missing response: " + expectedResponse, availableContentTypes.contains(expectedResponse));
		}
	}

	@Test
	public void testProcessMapping() throws TausException, HttpConnectorException {
		final var connector = new TausConnector(new TausConnectorConfiguration(null, null, null, tausDqfApiUrl));
		final List<TausProcessResponseTO> availableProcesses = connector.findAvailableProcesses();
		Assert.assertEquals(NUMBER_OF_AVAILABLE_PROCESSES, availableProcesses.size());
		// Same pattern for processes; this enum exposes its id through getApiId rather than
		// getTausApiId.
		for (TausProcessEnum processEnum : TausProcessEnum.values()) {
			final String name = processEnum.getValue();
			final int apiId = processEnum.getApiId();

			final TausProcessResponseTO expectedResponse = new TausProcessResponseTO();
			expectedResponse.setId(apiId);
			expectedResponse.setName(name);

			Assert.assertTrue("Missing response: " + expectedResponse, availableProcesses.contains(expectedResponse));
		}
	}
}
