/*
 * Adapts a web-service translation client to the MachineTranslationConnector interface. A
 * configured key decides whether a dummy client or the real one is used. Single and batch calls
 * delegate to that client and convert its replies into MachineTranslationResponse matches with
 * confidence scores. Feedback is not supported, and a language combination counts as available
 * whenever the service reports any capabilities.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.common.webservices.ServiceLocator;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.EuroscriptConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.euroscript.EuroscriptMtWebserviceClient;
import com.calrario.webappcommon.machinetranslation.euroscript.EuroscriptMtWebserviceClientDefault;
import com.calrario.webappcommon.machinetranslation.euroscript.EuroscriptMtWebserviceClientDummy;
import com.calrario.webappcommon.machinetranslation.euroscript.LanguagePair;
import com.calrario.webappcommon.machinetranslation.euroscript.TranslateResponse;
import com.calrario.webappcommon.machinetranslation.euroscript.TranslationSegmentReply;
import com.calrario.webappcommon.machinetranslation.euroscript.TranslationServicePort;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.function.Supplier;

import org.apache.commons.httpclient.HttpException;

public class EuroscriptMachineTranslationConnectorDefault implements MachineTranslationConnector {

	private static final XTMLogger logger = new XTMLogger(EuroscriptMachineTranslationConnectorDefault.class);
	/**
	 * Chosen once in the constructor; every operation delegates to it.
	 */
	private EuroscriptMtWebserviceClient client;
	/**
	 * A config carrying exactly this key selects the dummy client.
	 */
	static final String DUMMY_KEY = "XTMFakeConnectorKey";
	private static final int DEFAULT_TIMEOUT = 30_000;

	/**
	 * Initiates {@link EuroscriptMtWebserviceClientDummy} as {@link #client} if config key is {@link #DUMMY_KEY}.
	 * Otherwise initiates {@link EuroscriptMtWebserviceClientDefault}, which requires a working wsdl url under config.url.
	 *
	 * @param config
	 *            {@link EuroscriptConfigTO}
	 */
	public EuroscriptMachineTranslationConnectorDefault(EuroscriptConfigTO config) {
		// The lambda is not run here. It is handed to the default client and, when called,
		// resolves the port at the configured URL plus ".wsdl" with a 30_000 timeout.
		this(config, (() -> {
			String wsAddress = config.getUrl() + ".wsdl";
			ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
			return serviceLocator.getService(wsAddress, DEFAULT_TIMEOUT, TranslationServicePort.class);
		}));
	}

	public EuroscriptMachineTranslationConnectorDefault(EuroscriptConfigTO config, Supplier<TranslationServicePort> euroscriptServiceFactory) {
		// With the dummy key the service factory is ignored, so no service lookup happens.
		if (DUMMY_KEY.equals(config.getKey())) {
			client = new EuroscriptMtWebserviceClientDummy(config);
		} else {
			client = new EuroscriptMtWebserviceClientDefault(config, euroscriptServiceFactory);
		}
	}

	@Override
	public MachineTranslationResponse getTranslation(String text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		TranslateResponse translation = client.translate(text);
		MTMatchTO match = convertTranslation(translation);
		// The match records the input text as its source, which the client reply does not carry.
		match.setSource(text);
		List<MTMatchTO> matches = Lists.newArrayList(match);
		return MachineTranslationResponse.createSucceedResponse(matches);
	}

	@Override
	public MachineTranslationResponse sendFeedback(MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		return null;
	}

	@Override
	public MachineTranslationResponse getTranslation(List<String> texts) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		List<TranslationSegmentReply> batchTranslation = client.batchTranslate(texts);
		// Replies are paired with their input texts. Each supplies its translation, and a missing
		// confidence score becomes null instead of text.
		MachineTranslationResponse response = MachineTranslationConnector.convertTranslationResponse(
				batchTranslation,
				texts,
				TranslationSegmentReply::getTranslation,
				t -> TextUtils.toStringWithFallback(t.getConfidenceScore(), null));
		return response;
	}

	private MTMatchTO convertTranslation(TranslateResponse translation) {
		// The confidence score is turned into text with String.valueOf, unlike the batch path's
		// null fallback.
		return new MTMatchTO(translation.getTranslation(), String.valueOf(translation.getConfidenceScore()));
	}

	@Override
	public boolean isLanguageCombinationAvailable() {
		boolean result;
		try {
			List<LanguagePair> capabilities = client.capabilities();
			// Any non-empty capability list counts as available; the configured pair is not
			// matched here.
			boolean empty = capabilities.isEmpty();
			result = !empty;
		} catch (MalformedURLException e) {
			logger.warn(e.getMessage());
			result = false;
		}
		return result;
	}


}
