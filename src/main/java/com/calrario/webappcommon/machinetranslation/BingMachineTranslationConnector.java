/*
 * Translates text through the Microsoft Translator V2 HTTP API, using a BingConfigTO that holds
 * the language pair, an optional category, the proxy settings and the current access token with
 * its expiry. Every translation first makes sure a valid token exists, getting one through the
 * authenticator under a per-client lock. It then posts one XML GetTranslationsArray request for
 * all the texts and parses up to three candidate translations per text into matches paired with
 * their sources. Each HTTP call builds its own client with UTF-8, the timeout for that kind of
 * call and the configured proxy. A separate call lists the languages the service supports, and
 * feedback is refused.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.synchronization.ObjectIdSynchron;
import com.calrario.common.synchronization.SynchronProvider;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.bing.BingMachineTranslationAuthenticatorFactory;
import com.calrario.webappcommon.machinetranslation.bing.IBingMachineTranslationAuthenticator;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BingMachineTranslationConnector implements MachineTranslationConnector {
	private static final XTMLogger logger = new XTMLogger(BingMachineTranslationConnector.class);

	/**
	 * Maximum number of characters permitted in a single request.
	 */
	public static final int MAX_CHARACTERS_PER_REQUEST = 10000;
	/**
	 * Maximum number of segments permitted in a single request.
	 */
	public static final int MAX_SEGMENTS_PER_REQUEST = 10;

	/**
	 * Method which allows to translate batches of strings.
	 */
	private static final String BING_GET_TRANSLATION_URL = "https://api.microsofttranslator.com/V2/Http.svc/GetTranslationsArray";
	/**
	 * Method which allows to provide your own translation suggestion for the particular text.
	 */
	private static final String BING_ADD_TRANSLATION_URL = "https://api.microsofttranslator.com/V2/Http.svc/AddTranslation";
	/**
	 * Method which allows to get full list of supported languages by MT system.
	 */
	private static final String BING_GET_LANGUAGES_FOR_TRANSLATE_URL = "https://api.microsofttranslator.com/V2/Http.svc/GetLanguagesForTranslate";
	/**
	 * Shared by every call: the language pair, category, proxy and the access token with its
	 * expiration time in epoch milliseconds. isAccessTokenValid reads this state, and each request
	 * sends the token as a Bearer header.
	 */
	private BingConfigTO settings;
	private IBingMachineTranslationAuthenticator authenticator;

	public BingMachineTranslationConnector(final BingConfigTO settings) {
		this.settings = settings;
		// The authenticator gets a supplier rather than a client, so each token request builds a
		// new HTTP client with the authentication timeout and the same proxy settings as
		// translation calls.
		authenticator = BingMachineTranslationAuthenticatorFactory
				.getInstance(settings, () -> prepareHttpClient(getAuthenticationTimeout()));
	}

	/**
	 * Wraps the single text in a mutable list and takes the batch path.
	 */
	@Override
	public MachineTranslationResponse getTranslation(final String text)
			throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		return getTranslation(Lists.newArrayList(text));
	}

	@Override
	public MachineTranslationResponse getTranslation(final List<String> texts) throws MachineTranslationException {
		// Authentication must run first, because performTranslation reads the access token from
		// settings without checking it.
		authenticateIfRequired();
		final MachineTranslationResponse response = performTranslation(texts);
		return response;
	}

	/**
	 * Checks if there is Access Token available for use and obtains a new one if not.
	 * 
	 * @throws MachineTranslationException
	 */
	private void authenticateIfRequired() throws MachineTranslationException {
		if (!isAccessTokenValid()) {
			// we don't have access token or it is expired so obtain new one
			final String key = "OBTAIN_TOKEN_" + TextUtils.emptyIfNull(settings.getXtmClient()) + "_"
					+ TextUtils.emptyIfNull(settings.getClientId());
			try {
				// Locks on an object shared per key. The key joins the client and the client id,
				// treating null parts as empty, so a null client with id "abc" gives
				// OBTAIN_TOKEN__abc. Connectors with the same pair of values share one token
				// request.
				final ObjectIdSynchron objectIdSynchron = SynchronProvider
						.getSynchron(BingMachineTranslationConnector.class, key);
				// Checked again inside the lock, so threads that waited behind a refresh do not
				// each request another token.
				synchronized (objectIdSynchron) {
					if (!isAccessTokenValid()) {
						authenticator.obtainToken();
					}
				}
			} finally {
				// Released in finally, so a failed token request does not leave the key held.
				SynchronProvider.releaseSynchron(BingMachineTranslationConnector.class, key);
			}
		}
	}

	/**
	 * Checks if current Access Token is still valid.
	 * 
	 * @return true if access token is present and not expired, otherwise return false
	 */
	private boolean isAccessTokenValid() {
		boolean result = true;
		final Date currentDate = new Date();
		// A token counts as expired at exactly its expiration time. An empty token, or an
		// expiration of zero, always counts as invalid.
		if (TextUtils.isEmpty(settings.getAccessToken()) || settings.getExpirationTime() <= currentDate.getTime()) {
			result = false;
		}
		return result;
	}

	/**
	 * Performs MT translation and returns MT results
	 * 
	 * @return response with MT results
	 * @throws MachineTranslationException
	 */
	private MachineTranslationResponse performTranslation(final List<String> textsToTranslate)
			throws MachineTranslationException {
		MachineTranslationResponse response = new MachineTranslationResponse();
		PostMethod postMethod = new PostMethod(BING_GET_TRANSLATION_URL);
		try {
			String appId = "Bearer " + settings.getAccessToken();
			postMethod.addRequestHeader("Authorization", appId);
			postMethod.addRequestHeader("Content-Type", "text/xml; charset=UTF-8");

			// The configured languages are mapped to the service's codes before the body is built;
			// the category is passed through unchanged.
			String source = BingMachineTranslationLanguageCodeProvider.obtainLanguage(settings.getSource());
			String target = BingMachineTranslationLanguageCodeProvider.obtainLanguage(settings.getTarget());
			String requestBody = getTranslationsArrayBody(source, target, settings.getCategoryId(),
					textsToTranslate);

			postMethod.setRequestEntity(new StringRequestEntity(requestBody, "text/xml", "UTF-8"));
			// Translation uses the job timeout, while token requests use the authentication
			// timeout.
			HttpClient httpClient = prepareHttpClient(getJobTimeout());
			httpClient.executeMethod(postMethod);

			// Only the body decides the outcome. An XML reply with no TranslationMatch elements
			// gives an unsuccessful response and logs the body, while a reply that cannot be
			// parsed ends in the exception below.
			String responseBody = postMethod.getResponseBodyAsString();
			List<MTMatchTO> bingMatches = parseResponse(responseBody, textsToTranslate);
			if (!ArrayUtils.isEmpty(bingMatches)) {
				response.setMatches(bingMatches);
				response.setSuccess(true);
			} else {
				response.setSuccess(false);
				logger.warn(responseBody);
			}
			return response;
		} catch (Exception e) {
			// Every failure is wrapped here with the language pair in the message. This includes
			// the exception from parseResponse and an index error when the reply has more
			// GetTranslationsResponse elements than there were texts.
			throw new MachineTranslationException(
					"Unable to obtain translation from Microsoft Translator or response is corrupted. [From: "
							+ settings.getSource() + " To: " + settings.getTarget() + "]",
					e);
		} finally {
			postMethod.releaseConnection();
		}
	}

	private HttpClient prepareHttpClient(int timeout) {
		// The socket read timeout and the wait for a pooled connection use the same value, in
		// milliseconds as Commons HttpClient expects.
		HttpClientParams httpClientParams = new HttpClientParams();
		httpClientParams.setContentCharset("UTF-8");
		httpClientParams.setSoTimeout(timeout);
		httpClientParams.setConnectionManagerTimeout(timeout);
		HttpClient httpClient = new HttpClient(httpClientParams);
		setProxy(httpClient);
		return httpClient;
	}

	private void setProxy(final HttpClient httpClient) {
		// Proxy credentials are set only when a username is configured, scoped to the proxy host
		// and port; a missing password becomes an empty string.
		if (settings.isProxyServer()) {
			final HostConfiguration hostConfig = httpClient.getHostConfiguration();
			hostConfig.setProxy(settings.getProxyHost(), settings.getProxyPort());
			if (!TextUtils.isEmpty(settings.getProxyUsername())) {
				final String password = settings.getProxyPassword() != null ? settings.getProxyPassword() : "";
				final Credentials credentials = new UsernamePasswordCredentials(settings.getProxyUsername(),
						password);
				final AuthScope authScope = new AuthScope(settings.getProxyHost(), settings.getProxyPort());
				httpClient.getState().setProxyCredentials(authScope, credentials);
			}
		}
	}
	/**
	 * Builds the request XML by joining strings. Each text is XML-escaped, so a<b is sent as
	 * a&lt;b; the language codes and the category are inserted as given. The options ask for the
	 * text/html content type, and MaxTranslations 3 allows up to three candidates per text.
	 */
	private String getTranslationsArrayBody(final String source, final String target, final String categoryId, final List<String> texts) {
		StringBuilder sb = new StringBuilder();
		sb.append("<GetTranslationsArrayRequest>");
		sb.append("<AppId />");
		sb.append("<From>").append(source).append("</From>");
		sb.append("<Options>");
		// Category is only sent when one is configured
		if (categoryId != null) {
			sb.append("<Category xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\">").append(categoryId).append("</Category>");
		}
		sb.append("<ContentType xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\">text/html</ContentType>");
		sb.append("<ReservedFlags xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\" />");
		sb.append("<State xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\" />");
		sb.append("<Uri xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\" />");
		sb.append("<User xmlns=\"http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2\" />");
		sb.append("</Options>");
		sb.append("<Texts>");
		texts.stream()
				.map(StringEscapeUtils::escapeXml)
				.forEach(text -> sb.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">").append(text).append("</string>"));
		sb.append("</Texts>");
		sb.append("<To>").append(target).append("</To>");
		sb.append("<MaxTranslations>3</MaxTranslations>");
		sb.append("</GetTranslationsArrayRequest>");
		return sb.toString();
	}
	/**
	 * Parses the response from MT system into matches. Each GetTranslationsResponse element belongs to the source text
	 * at the same position.
	 * 
	 * @param response
	 *            from MT.
	 * @return list of matches.
	 * @throws MachineTranslationException
	 */
	private List<MTMatchTO> parseResponse(final String response, final List<String> textsToTranslate) throws MachineTranslationException {
		List<MTMatchTO> matches = Lists.newArrayList();
		try {
			final Document doc = XMLUtils.readDocumentFromString(response, true);
			final List<Element> allTranslations = XMLUtils.findAllDescendantsByName("GetTranslationsResponse",
					doc.getDocumentElement());
			// translationCounter ties each GetTranslationsResponse to the text at the same index,
			// and every TranslationMatch inside it gets that source. For texts [t1, t2], with two
			// candidates for t1 and one for t2, the result is three matches with sources t1, t1,
			// t2.
			int translationCounter = 0;
			for (final Element textTranslations : allTranslations) {
				final List<Element> singleTranslations = XMLUtils.findAllDescendantsByName("TranslationMatch",
						textTranslations);
				for (final Element translation : singleTranslations) {
					final Element textElem = XMLUtils.findlastChildElementWithName(translation, "TranslatedText");
					// A missing TranslatedText gives a null text, which unescapeXml passes through
					// as null; a missing Rating defaults to "0%".
					final String text = textElem != null ? textElem.getTextContent() : null;
					final Element ratingElem = XMLUtils.findlastChildElementWithName(translation, "Rating");
					final String rating = ratingElem != null ? ratingElem.getTextContent() : "0%";
					MTMatchTO transMatch = new MTMatchTO(StringEscapeUtils.unescapeXml(text), rating);
					final String source = textsToTranslate.get(translationCounter);
					transMatch.setSource(source);
					matches.add(transMatch);
				}
				translationCounter++;
			}
			return matches;
		} catch (XMLUtilsException e) {
			// A parse failure is reported with the full response text in the message.
			throw new MachineTranslationException(
					"Unable to read or parse MT response! Obtained response = [" + response + "]");
		}
	}

	/**
	 * Sending feedback to Microsoft Translator is not supported, so this always throws.
	 */
	@Override
	public MachineTranslationResponse sendFeedback(final MtFeedbackTO feedbackTO)
			throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		throw new UnsupportedOperationException(
				"Sending feedback to MS Translator not allowed as it is removed from its API.");
	}
	/**
	 * Posts feedback with pair [original MT text, user edited MT text] as a translation suggestion.
	 * NOTE: currently not used in code.
	 * 
	 * @param source
	 *            text from MT
	 * @param target
	 *            actual translation of text by user
	 * @return parsed response from MT service.
	 * @throws MachineTranslationException
	 */
	@Deprecated
	private MachineTranslationResponse performSendFeedback(final String source, final String target)
			throws MachineTranslationException {
		MachineTranslationResponse response = new MachineTranslationResponse();
		try {
			String appId = "Bearer " + settings.getAccessToken();
			String category = !TextUtils.isEmpty(settings.getCategoryId()) ? settings.getCategoryId() : "general";
			NameValuePair[] parameters = {
					new NameValuePair("originalText", URLDecoder.decode(source, "UTF-8")),
					new NameValuePair("translatedText", URLDecoder.decode(target, "UTF-8")),
					new NameValuePair("rating", "6"),
					new NameValuePair("from",
							BingMachineTranslationLanguageCodeProvider
									.obtainLanguage(settings.getSource())),
					new NameValuePair("to", BingMachineTranslationLanguageCodeProvider
							.obtainLanguage(settings.getTarget())),
					new NameValuePair("user", "XTM"), new NameValuePair("category", category) };
			GetMethod getMethod = new GetMethod(BING_ADD_TRANSLATION_URL);
			getMethod.setQueryString(parameters);
			getMethod.addRequestHeader("Authorization", appId);

			HttpClient httpClient = prepareHttpClient(getFeedbackTimeout());
			httpClient.executeMethod(getMethod);

			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			throw new MachineTranslationException(
					"Unable to add translation to Microsoft Translator or response is corrupted. [From: "
							+ settings.getSource() + " To: " + settings.getTarget() + "]",
					e);
		}
	}

	/**
	 * Always gets a new token first, even when the current one is still valid, and then asks the
	 * service for its supported codes. Every element named string in the reply goes into a set, so
	 * duplicates collapse and order is lost. Any failure, including the token request, is wrapped
	 * in MachineTranslationException.
	 */
	public Set<String> getLanguagesForTranslation() throws MachineTranslationException {
		String response = null;
		Set<String> setOfLanguages = new HashSet<>();
		GetMethod getMethod = new GetMethod(BING_GET_LANGUAGES_FOR_TRANSLATE_URL);
		try {
			authenticator.obtainToken();

			String appId = "Bearer " + settings.getAccessToken();
			getMethod.addRequestHeader("Authorization", appId);

			HttpClient httpClient = prepareHttpClient(getJobTimeout());
			httpClient.executeMethod(getMethod);

			response = getMethod.getResponseBodyAsString();

			Document doc = XMLUtils.readDocumentFromString(response, true);
			NodeList elementsByTagName = doc.getElementsByTagName("string");

			for (int i = 0; i < elementsByTagName.getLength(); i++) {
				Node element = elementsByTagName.item(i);
				String textContent = element.getTextContent();
				setOfLanguages.add(textContent);
			}
			return setOfLanguages;
		} catch (Exception e) {
			throw new MachineTranslationException("Unable to retrieve list of languages.", e);
		} finally {
			getMethod.releaseConnection();
		}
	}
	
	/**
	 * Always reports the pair as available; unlike the Amazon connector, no supported-language
	 * check is made here.
	 */
	@Override
	public boolean isLanguageCombinationAvailable() {
		return true;
	}
}
