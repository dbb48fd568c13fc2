/*
 * Checks, through a mocked connector, how TermWebUnitDecorator turns one segment into decorated
 * text plus a map of term objects. Each test builds a new mock that allows one login and one
 * segment search for the tag-free text, and answers the search with a fixed marked-up reply. The
 * decorator is then initialized with the shared language pair and asked to decorate. The
 * assertions fix four behaviours: every term:id attribute is rewritten to a term-id counter
 * numbered from 0 in document order; that counter is also the map key; each mrk attribute goes to
 * a named field, to the prefixed extra data, to source-only data, or is dropped; and inline g tags
 * are removed before the search and put back around the marks.
 */
package com.calrario.webservices.mediators.termweb;

import com.calrario.webservices.mediators.termweb.connector.TermWebConnector;
import com.calrario.xtmterm.to.TermAdditionalInfo;
import com.calrario.xtmterm.to.TermDTO;
import com.calrario.xtmterm.to.TermDecorationTO;

import java.util.Date;
import java.util.Map;

import org.jmock.Expectations;
import org.jmock.Mockery;
import org.junit.Assert;
import org.junit.Test;

/**
 * The tests share nothing but the two language codes, and each builds its own mock and decorator,
 * so they do not depend on the order they run in.
 */
public class TermWebUnitDecoratorTest {
	/**
	 * Source language passed to initialize and expected as the second argument of segmentSearch.
	 * The two must match, or the mock rejects the search call as unexpected.
	 */
	private static String sourceLanguage = "en";
	/**
	 * Target language, used like the source language: it must be the same in initialize and in the
	 * mock's argument match.
	 */
	private static String targetLanguage = "pl";

	/**
	 * Builds a connector mock that allows only one loginWithApiKey and one segmentSearch with
	 * exactly the given text and the shared languages, and answers that search with decoratedText.
	 * Callers pass the text the decorator should send, not always the raw segment, which is how
	 * the inline tests check that tags are removed before the search.
	 */
	private static TermWebConnector createConnectorMock(final String text, final String decoratedText) throws Exception {
		// A new Mockery per call keeps each test's expectations apart, so no expectation carries
		// over from one test to another.
		Mockery mockery = new Mockery();
		final TermWebConnector connector = mockery.mock(TermWebConnector.class);

		// In jMock's double-brace expectation block, a call that is not listed, or a listed call
		// made a second time, makes the mock throw.
		mockery.checking(new Expectations() {
			{
				// Login is expected once, but no Sequence is declared, so jMock does not require
				// it to come before the search.
				oneOf(connector).loginWithApiKey();
				// Arguments are compared with equals, so the decorator must send the text exactly,
				// including spaces and punctuation.
				oneOf(connector).segmentSearch(text, sourceLanguage, targetLanguage);
				// The reply belongs to the search call on the line above; a reply with no mrk
				// elements means the decorator finds no terms at all.
				will(returnValue(decoratedText));
			}
		});

		return connector;
	}

	/**
	 * A reply with no marks: the text passes through unchanged and no terms are created.
	 */
	@Test
	public void testNoDecoration() throws Exception {
		String text = "car";
		String termWebDecoration = "car";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		// Every test calls initialize before decorate, with the same language pair the mock
		// expects in the search call.
		decorator.initialize(sourceLanguage, targetLanguage);

		// decorate is where the mocked login and search are used, and the canned reply becomes the
		// result.
		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(termWebDecoration, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		// An empty map, not null, comes back when the reply has no mrk elements; otherwise size()
		// here would throw.
		Assert.assertEquals(0, termDTO.size());
	}

	/**
	 * One mark in the reply: term:id is replaced in place by term-id with the value 0, and every
	 * other attribute keeps its position and quoting.
	 */
	@Test
	public void testSingleMrkDecoration() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"woz\" term:id=\"688228\">car</mrk>";
		// The only change from the reply is term:id="688228" becoming term-id="0"; the reply's id
		// is not kept in the output text.
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"woz\" term-id=\"0\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		// One mark gives exactly one map entry.
		Assert.assertEquals(1, termDTO.size());
	}

	/**
	 * A self-closed mrk inside another mrk is a term of its own. Numbering follows the order of
	 * the opening tags, so the outer mark gets 0 and the inner one gets 1.
	 */
	@Test
	public void testNestedMrkDecoration1() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"woz\" term:id=\"688228\""
				+ "><mrk mtype=\"term\" term:tgt=\"samochod\" term:id=\"68558\" />car</mrk>";
		// The numbering is not based on the reply ids 688228 and 68558; only the order of the tags
		// counts.
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"woz\" term-id=\"0\""
				+ "><mrk mtype=\"term\" term:tgt=\"samochod\" term-id=\"1\" />car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		// Two entries: one for the outer mark and one for the nested self-closed mark.
		Assert.assertEquals(2, termDTO.size());
	}

	/**
	 * The same nesting after leading plain text, and with no space before the self-closing slash.
	 * The text before the first mark is copied unchanged.
	 */
	@Test
	public void testNestedMrkDecoration2() throws Exception {
		String text = "This is my car";
		String termWebDecoration = "This is my <mrk mtype=\"term\" term:tgt=\"woz\" term:id=\"688228\"" + "><mrk mtype=\"term\" term:tgt=\"samochod\" term:id=\"68558\"/>car</mrk>";
		// The "/>" with no space before it must come out exactly as sent, because the comparison
		// is character by character.
		String expectedDecoratedText = "This is my <mrk mtype=\"term\" term:tgt=\"woz\" term-id=\"0\"" + "><mrk mtype=\"term\" term:tgt=\"samochod\" term-id=\"1\"/>car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		Assert.assertEquals(2, termDTO.size());
	}

	/**
	 * Three outer marks holding one, zero and two nested marks give six terms. One counter runs
	 * across the whole segment rather than per outer mark: metoda 0, sposob 1, zamierzony 2, petla
	 * 3, szlufka 4, zapetlenie 5.
	 */
	@Test
	public void testNestedMrkDecoration3() throws Exception {
		String text = "This method is intended to be used in a loop";
		// The first mark already has term:id="0" and is still rewritten. Every output value comes
		// from the counter, not from the ids in the reply.
		String termWebDecoration = "This <mrk mtype=\"term\" term:tgt=\"metoda\" term:id=\"0\"><mrk mtype=\"term\" term:tgt=\"sposob\" term:id=\"2122\" />method</mrk>"
				+ " is <mrk mtype=\"term\" term:tgt=\"zamierzony\" term:id=\"8888\">intended</mrk> to be used in a <mrk mtype=\"term\" term:tgt=\"petla\" "
				+ "term:id=\"999\"><mrk mtype=\"term\" term:tgt=\"szlufka\" term:id=\"985\" /><mrk mtype=\"term\" "
				+ "term:tgt=\"zapetlenie\" term:id=\"987\" />loop</mrk>";
		String expectedDecoratedText = "This <mrk mtype=\"term\" term:tgt=\"metoda\" term-id=\"0\"><mrk mtype=\"term\" term:tgt=\"sposob\" term-id=\"1\" />"
				+ "method</mrk> is <mrk mtype=\"term\" term:tgt=\"zamierzony\" term-id=\"2\">intended</mrk>"
				+ " to be used in a <mrk mtype=\"term\" term:tgt=\"petla\" term-id=\"3\"><mrk mtype=\"term\" "
				+ "term:tgt=\"szlufka\" term-id=\"4\" /><mrk mtype=\"term\" term:tgt=\"zapetlenie\" term-id=\"5\" />loop</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		// Six = 2 for the first word + 1 for the second + 3 for the last.
		Assert.assertEquals(6, termDTO.size());
	}

	/**
	 * One outer mark holding five self-closed siblings. Each sibling is a separate term, numbered
	 * 1 to 5 in reply order after the outer mark's 0.
	 */
	@Test
	public void testNestedMrkDecoration4() throws Exception {
		String text = "do";
		// The reply ids 12, 2221, 122, 1, 61, 881 are not in order, yet the output runs 0 to 5,
		// which shows the counter ignores them.
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"zrobic\" term:id=\"12\">"
				+ "<mrk mtype=\"term\" term:tgt=\"uczynic\" term:id=\"2221\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"robic\" term:id=\"122\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"wypelniac\" term:id=\"1\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"odrobic\" term:id=\"61\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"odrabiac\" term:id=\"881\" />do</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"zrobic\" term-id=\"0\">"
				+ "<mrk mtype=\"term\" term:tgt=\"uczynic\" term-id=\"1\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"robic\" term-id=\"2\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"wypelniac\" term-id=\"3\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"odrobic\" term-id=\"4\" />"
				+ "<mrk mtype=\"term\" term:tgt=\"odrabiac\" term-id=\"5\" />do</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		// Six terms: the outer mark plus its five nested marks.
		Assert.assertEquals(6, termDTO.size());
	}

	/**
	 * term:modifiedBy stays in the output text and is also copied into the term's additional info
	 * as the last modifier.
	 */
	@Test
	public void testModifiedByAttribute() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"woz\" term:id=\"688228\" term:modifiedBy=\"USER123\">car</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"woz\" term-id=\"0\" term:modifiedBy=\"USER123\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		// The map keys are Long, so the lookup needs 0L; an int literal would box to Integer and
		// find nothing.
		TermDTO woz = termDTOs.get(0L);

		// getTerm holds the term:tgt value, and the marked text car becomes the source term.
		Assert.assertEquals("woz", woz.getTerm());
		// modifiedBy goes to the source-last-modified-by field, not to the generic attribute map.
		Assert.assertEquals("USER123", woz.getAdditionalInfo().getSourceLastModBy());
		Assert.assertEquals("car", woz.getAdditionalInfo().getSourceTerm());
	}

	/**
	 * A term:modifiedDate in offset-timestamp form is parsed into a Date for the
	 * source-last-modified field, while the text keeps the raw string.
	 */
	@Test
	public void testDateAttribute() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:id=\"6882\" term:modifiedDate=\"2015-02-11T13:43:32+01:00\">car</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"samochod\" term-id=\"0\" term:modifiedDate=\"2015-02-11T13:43:32+01:00\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		TermDTO woz = termDTOs.get(0L);

		Assert.assertEquals("samochod", woz.getTerm());
		Assert.assertEquals("car", woz.getAdditionalInfo().getSourceTerm());
		// The expected epoch value is the same instant as the attribute once its +01:00 offset is
		// applied. A parse that ignored the offset would land 3600000 ms later.
		Assert.assertEquals(new Date(1423658612000L), woz.getAdditionalInfo().getSourceLastModDate());
	}

	/**
	 * A modifiedDate that does not match the timestamp form does not stop decoration: the text is
	 * still rewritten and the term still created.
	 */
	@Test
	public void testIncorrectDateAttribute() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:id=\"6882\" term:modifiedDate=\"11-02-2015 10:20:56\">car</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"samochod\" term-id=\"0\" term:modifiedDate=\"11-02-2015 10:20:56\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		TermDTO woz = termDTOs.get(0L);

		Assert.assertEquals("samochod", woz.getTerm());
		Assert.assertEquals("car", woz.getAdditionalInfo().getSourceTerm());
		// An unparsable date leaves the field null; it neither throws nor falls back to some
		// default Date.
		Assert.assertEquals(null, woz.getAdditionalInfo().getSourceLastModDate());
	}

	/**
	 * term:customer is not put in the customer field; it is kept only as a prefixed entry in the
	 * extra data.
	 */
	@Test
	public void testCustomerAttribute() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:id=\"688228\" term:customer=\"CUSTOMER333\">car</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"samochod\" term-id=\"0\" term:customer=\"CUSTOMER333\">car</mrk>";
		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		TermDTO samochod = termDTOs.get(0L);

		Assert.assertEquals("samochod", samochod.getTerm());
		// The customer field stays null even though the reply carries a customer value.
		Assert.assertNull(samochod.getAdditionalInfo().getCustomer());
		// An attribute with no named field is stored under its name, with term: removed and
		// TERMWEB_ added in front, so term:customer becomes TERMWEB_customer.
		Assert.assertEquals("CUSTOMER333", samochod.getAdditionalInfo().getAdditionalData().get("TERMWEB_customer"));
		Assert.assertEquals("car", samochod.getAdditionalInfo().getSourceTerm());
	}

	/**
	 * term:abbreviation goes to the target abbreviation field of the additional info.
	 */
	@Test
	public void testAbbreviationAttribute() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:id=\"688228\" term:abbreviation=\"sm\">car</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"samochod\" term-id=\"0\" term:abbreviation=\"sm\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		TermDTO samochod = termDTOs.get(0L);

		Assert.assertEquals("samochod", samochod.getTerm());
		Assert.assertEquals("sm", samochod.getAdditionalInfo().getTargetAbbreviation());
		Assert.assertEquals("car", samochod.getAdditionalInfo().getSourceTerm());
	}

	/**
	 * Several known attributes on one mark in mixed order: they are routed by name, not position,
	 * and term-id is written where term:id stood, between modifiedBy and domain.
	 */
	@Test
	public void testAttributes() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:customer=\"CUSTOMER123\" term:tgt=\"woz\" term:modifiedBy=\"USER333\" term:id=\"688228\""
				+ " term:domain=\"DOMAIN_x\">car</mrk>";
		// Only the id attribute changes; customer, tgt, modifiedBy and domain keep their order in
		// the text.
		String expectedDecoratedText = "<mrk mtype=\"term\" term:customer=\"CUSTOMER123\" term:tgt=\"woz\" term:modifiedBy=\"USER333\" term-id=\"0\""
				+ " term:domain=\"DOMAIN_x\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		TermDTO woz = termDTOs.get(0L);

		Assert.assertEquals("woz", woz.getTerm());
		Assert.assertEquals("USER333", woz.getAdditionalInfo().getSourceLastModBy());
		Assert.assertNull(woz.getAdditionalInfo().getCustomer());
		// The customer value again goes only to the extra data, even alongside other mapped
		// fields.
		Assert.assertEquals("CUSTOMER123", woz.getAdditionalInfo().getAdditionalData().get("TERMWEB_customer"));
		// term:domain fills the domain field.
		Assert.assertEquals("DOMAIN_x", woz.getAdditionalInfo().getDomain());
		Assert.assertEquals("car", woz.getAdditionalInfo().getSourceTerm());
	}

	/**
	 * Two separate marks in one reply each keep their own attributes; nothing from the first mark
	 * appears on the second.
	 */
	@Test
	public void testAttributesTwoWords() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:modifiedBy=\"user123\" term:id=\"688228\" term:domain=\"motorization\">car"
				+ "</mrk> and <mrk mtype=\"term\" term:tgt=\"motocykl\" term:id=\"22\" term:customer=\"customerABC\">bike</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:modifiedBy=\"user123\" term-id=\"0\" term:domain=\"motorization\">car"
				+ "</mrk> and <mrk mtype=\"term\" term:tgt=\"motocykl\" term-id=\"1\" term:customer=\"customerABC\">bike</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		Assert.assertEquals(2, termDTOs.size());
		// Keys follow reply order: samochod, which comes first, is 0, and motocykl is 1.
		TermDTO samochod = termDTOs.get(0L);
		Assert.assertEquals("samochod", samochod.getTerm());
		Assert.assertEquals("user123", samochod.getAdditionalInfo().getSourceLastModBy());
		Assert.assertNull(samochod.getAdditionalInfo().getCustomer());
		Assert.assertEquals("motorization", samochod.getAdditionalInfo().getDomain());
		Assert.assertEquals("car", samochod.getAdditionalInfo().getSourceTerm());

		TermDTO motocykl = termDTOs.get(1L);
		Assert.assertEquals("motocykl", motocykl.getTerm());
		// Fields the second mark does not carry stay null instead of taking the first mark's
		// values.
		Assert.assertNull(motocykl.getAdditionalInfo().getSourceLastModBy());
		Assert.assertNull(motocykl.getAdditionalInfo().getCustomer());
		// bike's customer appears only in its own extra data.
		Assert.assertEquals("customerABC", motocykl.getAdditionalInfo().getAdditionalData().get("TERMWEB_customer"));
		Assert.assertNull(motocykl.getAdditionalInfo().getDomain());
		// The source term of the second mark is its own marked text, bike.
		Assert.assertEquals("bike", motocykl.getAdditionalInfo().getSourceTerm());
	}

	/**
	 * Attributes on a nested self-closed mark belong to that mark alone, while its source term
	 * comes from the text of the mark around it.
	 */
	@Test
	public void testAttributesInNested() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:modifiedBy=\"user123\" term:id=\"688228\" term:domain=\"motorization\">"
				+ "<mrk mtype=\"term\" term:tgt=\"woz\" term:reference=\"ref\"  term:modifiedBy=\"user222\" term:id=\"323\" term:domain=\"motorization\"/>car"
				+ "</mrk> and <mrk mtype=\"term\" term:tgt=\"motocykl\" term:id=\"22\" term:customer=\"customerABC\">bike</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"samochod\" term:modifiedBy=\"user123\" term-id=\"0\" term:domain=\"motorization\">"
				+ "<mrk mtype=\"term\" term:tgt=\"woz\" term:reference=\"ref\"  term:modifiedBy=\"user222\" term-id=\"1\" term:domain=\"motorization\"/>car</mrk>"
				+ " and <mrk mtype=\"term\" term:tgt=\"motocykl\" term-id=\"2\" term:customer=\"customerABC\">bike</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		// Three terms: outer car mark 0, nested woz 1, bike mark 2.
		Assert.assertEquals(3, termDTOs.size());
		TermDTO samochod = termDTOs.get(0L);
		Assert.assertEquals("samochod", samochod.getTerm());
		Assert.assertEquals("user123", samochod.getAdditionalInfo().getSourceLastModBy());
		Assert.assertNull(samochod.getAdditionalInfo().getCustomer());
		Assert.assertEquals("motorization", samochod.getAdditionalInfo().getDomain());
		Assert.assertEquals("car", samochod.getAdditionalInfo().getSourceTerm());

		TermDTO woz = termDTOs.get(1L);
		Assert.assertEquals("woz", woz.getTerm());
		Assert.assertEquals("user222", woz.getAdditionalInfo().getSourceLastModBy());
		Assert.assertNull(woz.getAdditionalInfo().getCustomer());
		Assert.assertEquals("motorization", woz.getAdditionalInfo().getDomain());
		// term:reference goes to the external reference field.
		Assert.assertEquals("ref", woz.getAdditionalInfo().getExternalRef());
		// The nested mark has no text of its own and takes car from the content of the outer mark.
		Assert.assertEquals("car", woz.getAdditionalInfo().getSourceTerm());

		TermDTO motocykl = termDTOs.get(2L);
		Assert.assertEquals("motocykl", motocykl.getTerm());
		Assert.assertNull(motocykl.getAdditionalInfo().getSourceLastModBy());
		Assert.assertNull(motocykl.getAdditionalInfo().getCustomer());
		Assert.assertEquals("customerABC", motocykl.getAdditionalInfo().getAdditionalData().get("TERMWEB_customer"));
		Assert.assertNull(motocykl.getAdditionalInfo().getDomain());
		Assert.assertEquals("bike", motocykl.getAdditionalInfo().getSourceTerm());
	}

	/**
	 * Attributes with no named field are kept whether or not they carry the term: prefix. Only
	 * that leading prefix is removed, so term:my:Attr keeps its inner colon.
	 */
	@Test
	public void testAdditionalAttributes() throws Exception {
		String text = "car";
		// newId has no namespace and term:my:Attr has two colons; both pass through the output
		// text unchanged.
		String termWebDecoration = "<mrk mtype=\"term\" newId=\"333\" term:my:Attr=\"X\" term:tgt=\"samochod\" term:anotherAttribute=\"123\" term:id=\"688228\">car</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" newId=\"333\" term:my:Attr=\"X\" term:tgt=\"samochod\" term:anotherAttribute=\"123\" term-id=\"0\">car</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		TermDTO samochod = termDTOs.get(0L);
		TermAdditionalInfo carAdditionalInfo = samochod.getAdditionalInfo();
		Map<String, String> additionalAttributes = carAdditionalInfo.getAdditionalData();

		Assert.assertEquals("samochod", samochod.getTerm());
		Assert.assertEquals("car", samochod.getAdditionalInfo().getSourceTerm());

		Assert.assertEquals("123", additionalAttributes.get("TERMWEB_anotherAttribute"));
		Assert.assertEquals("X", additionalAttributes.get("TERMWEB_my:Attr"));
		// An attribute with no term: prefix keeps its whole name after the added prefix.
		Assert.assertEquals("333", additionalAttributes.get("TERMWEB_newId"));
		// only the three attributes above are stored, each with the TERMWEB_ prefix
		Assert.assertEquals(3, additionalAttributes.size());
	}

	/**
	 * Mixes extra attributes, with and without the term: prefix, on outer and nested marks, and
	 * checks that each term keeps only its own.
	 */
	@Test
	public void testAdditionalAttributesInNested() throws Exception {
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" my:Attr=\"X\" term:tgt=\"samochod\" another_Attribute=\"123\" term:id=\"688228\">car"
				+ "</mrk> and <mrk mtype=\"term\" term:length=\"8\" term:tgt=\"motocykl\" attrX=\"xyz\" term:id=\"22\">"
				+ "<mrk mtype=\"term\" term:length=\"5\" term:tgt=\"rower\" term:a=\"b\" term:id=\"232\"/>bike</mrk>";
		String expectedDecoratedText = "<mrk mtype=\"term\" my:Attr=\"X\" term:tgt=\"samochod\" another_Attribute=\"123\" term-id=\"0\">car"
				+ "</mrk> and <mrk mtype=\"term\" term:length=\"8\" term:tgt=\"motocykl\" attrX=\"xyz\" term-id=\"1\">"
				+ "<mrk mtype=\"term\" term:length=\"5\" term:tgt=\"rower\" term:a=\"b\" term-id=\"2\"/>bike</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		TermDTO samochod = termDTOs.get(0L);
		Assert.assertEquals("samochod", samochod.getTerm());
		Assert.assertEquals("car", samochod.getAdditionalInfo().getSourceTerm());
		// another_Attribute has no namespace, so its whole name follows the prefix.
		Assert.assertEquals("123", samochod.getAdditionalInfo().getAdditionalData().get("TERMWEB_another_Attribute"));
		Assert.assertEquals("X", samochod.getAdditionalInfo().getAdditionalData().get("TERMWEB_my:Attr"));

		TermDTO motocykl = termDTOs.get(1L);
		Assert.assertEquals("motocykl", motocykl.getTerm());
		Assert.assertEquals("bike", motocykl.getAdditionalInfo().getSourceTerm());
		// term:length is 8 on motocykl and 5 on the nested rower; each term keeps its own value
		// under the same key.
		Assert.assertEquals("8", motocykl.getAdditionalInfo().getAdditionalData().get("TERMWEB_length"));
		Assert.assertEquals("xyz", motocykl.getAdditionalInfo().getAdditionalData().get("TERMWEB_attrX"));
		// Exactly two entries for motocykl shows that mtype, tgt and id are not stored in the
		// extra data.
		Assert.assertEquals(2, motocykl.getAdditionalInfo().getAdditionalData().size());

		TermDTO rower = termDTOs.get(2L);
		Assert.assertEquals("rower", rower.getTerm());
		// rower takes bike from the outer mark's content.
		Assert.assertEquals("bike", rower.getAdditionalInfo().getSourceTerm());
		Assert.assertEquals("5", rower.getAdditionalInfo().getAdditionalData().get("TERMWEB_length"));
		Assert.assertEquals("b", rower.getAdditionalInfo().getAdditionalData().get("TERMWEB_a"));
		// Two entries for rower: its own length and a, with none taken from motocykl's attrX.
		Assert.assertEquals(2, rower.getAdditionalInfo().getAdditionalData().size());
	}

	/**
	 * A mark with neither term:tgt nor term:id is a source term with no translation. It still gets
	 * a map entry, flagged as no translation, with a null term.
	 */
	@Test
	public void testNoTranslationAndId() throws Exception {
		String text = "big monster-truck";
		String termWebDecoration = "<mrk mtype=\"term\" term:sourceConceptId=\"218841\" term:sourceTerm=\"big monster-truck\" term:sourceTermId=\"218842\">big monster-truck</mrk>.";
		// With no term:id to replace, term-id="0" is inserted right after the tag name, before
		// mtype, instead of in place.
		String expectedDecoratedText = "<mrk term-id=\"0\" mtype=\"term\" term:sourceConceptId=\"218841\" term:sourceTerm=\"big monster-truck\" term:sourceTermId=\"218842\">big monster-truck</mrk>.";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());
		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		Assert.assertEquals(1, termDTOs.size());
		Long termId = 0L;
		TermDTO term = termDTOs.get(termId);
		// No term:tgt means getTerm is null rather than an empty string.
		Assert.assertNull(term.getTerm());
		Assert.assertTrue(term.isNoTranslation());
		// The DTO's id equals its map key, 0.
		Assert.assertEquals(termId, term.getId());
		// The period after the closing tag is outside the mark, so the source term is exactly the
		// segment text.
		Assert.assertEquals(text, term.getAdditionalInfo().getSourceTerm());

		// Source-side ids are kept out of the general extra data.
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceConceptId"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceTermId"));
		// term:sourceTermId is stored in a separate source-data map under the prefixed key.
		Assert.assertEquals("218842", term.getAdditionalInfo().getAdditionalSourceData().get("TERMWEB_sourceTermId"));
	}

	/**
	 * When both term:conceptId and term:sourceConceptId are present, the concept id field comes
	 * from conceptId (218843), and sourceConceptId is kept only in the source-data map.
	 */
	@Test
	public void testConceptIdDifferentThanSource() throws Exception {
		String text = "big monster-truck";
		String termWebDecoration =
				"<mrk mtype=\"term\" term:sourceConceptId=\"218841\" term:sourceTerm=\"big monster-truck\" term:sourceTermId=\"218842\" term:conceptId=\"218843\">big monster-truck</mrk>.";
		String expectedDecoratedText =
				"<mrk term-id=\"0\" mtype=\"term\" term:sourceConceptId=\"218841\" term:sourceTerm=\"big monster-truck\" term:sourceTermId=\"218842\" term:conceptId=\"218843\">big monster-truck</mrk>.";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());
		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		Assert.assertEquals(1, termDTOs.size());
		TermDTO term = termDTOs.get(0L);
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceConceptId"));
		// The source-data map holds 218841 as a string, while the concept id field holds the other
		// value as a Long.
		Assert.assertEquals("218841", term.getAdditionalInfo().getAdditionalSourceData().get("TERMWEB_sourceConceptId"));

		// The assertion uses a boxed Long, so equals compares numeric values of the same type.
		Assert.assertEquals(new Long(218843), term.getAdditionalInfo().getConceptId());
	}

	/**
	 * With no term:conceptId, the concept id falls back to term:sourceConceptId, so 218841 fills
	 * the field.
	 */
	@Test
	public void testConceptIdNoTranslation() throws Exception {
		String text = "big monster-truck";
		String termWebDecoration =
				"<mrk mtype=\"term\" term:sourceConceptId=\"218841\" term:sourceTerm=\"big monster-truck\" term:sourceTermId=\"218842\">big monster-truck</mrk>.";
		String expectedDecoratedText =
				"<mrk term-id=\"0\" mtype=\"term\" term:sourceConceptId=\"218841\" term:sourceTerm=\"big monster-truck\" term:sourceTermId=\"218842\">big monster-truck</mrk>.";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());
		Map<Long, TermDTO> termDTOs = result.getTermDTO();

		Assert.assertEquals(1, termDTOs.size());
		TermDTO term = termDTOs.get(0L);
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceConceptId"));

		// 218841 here is the sourceConceptId value, parsed to Long because no conceptId is
		// present.
		Assert.assertEquals(new Long(218841), term.getAdditionalInfo().getConceptId());
	}

	@Test
	public void testSourceTermFromAttribute() throws Exception {
		// the source term comes from the term:sourceTerm attribute, not from the marked text "cars"
		String text = "car";
		String termWebDecoration = "<mrk mtype=\"term\" term:tgt=\"woz\" term:id=\"688228\" term:modifiedBy=\"USER123\" term:sourceTerm=\"car\">cars</mrk>";
		// The marked text cars stays in the output even though the stored source term is car.
		String expectedDecoratedText = "<mrk mtype=\"term\" term:tgt=\"woz\" term-id=\"0\" term:modifiedBy=\"USER123\" term:sourceTerm=\"car\">cars</mrk>";

		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(text, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);

		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTOs = result.getTermDTO();
		Assert.assertEquals(1, termDTOs.size());
		TermDTO woz = termDTOs.get(0L);

		Assert.assertEquals("woz", woz.getTerm());
		Assert.assertEquals("USER123", woz.getAdditionalInfo().getSourceLastModBy());
		Assert.assertEquals("car", woz.getAdditionalInfo().getSourceTerm());

		// Once sourceTerm has been used as the source term, it appears in neither the general nor
		// the source-only attribute map.
		Assert.assertNull(woz.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceTerm"));
		Assert.assertNull(woz.getAdditionalInfo().getAdditionalSourceData().get("TERMWEB_sourceTerm"));
	}

	/**
	 * A segment with an inline g tag: the search gets the segment with tags removed, and the marks
	 * returned for that plain text are put back inside the inline they overlap.
	 */
	@Test
	public void test_segmentHasInlines_inlinesNotSentToTermWebAndRestored() throws Exception {
		String text = "This <g id id=\"i1\">method</g> is intended to be used in a loop";
		// The plain text the mock expects; if the decorator sent the tagged segment, the mock
		// would reject the search.
		String textOnly = "This method is intended to be used in a loop";
		String termWebDecoration = "This <mrk mtype=\"term\" term:tgt=\"metoda\" term:id=\"0\">" +
				"<mrk mtype=\"term\" term:tgt=\"sposob\" term:id=\"2122\" />" +
				"method</mrk> " +
				"is <mrk mtype=\"term\" term:tgt=\"zamierzony\" term:id=\"8888\">intended</mrk> " +
				"to be used in a " +
				"<mrk mtype=\"term\" term:tgt=\"petla\" term:id=\"999\">" +
				"<mrk mtype=\"term\" term:tgt=\"szlufka\" term:id=\"985\" />" +
				"<mrk mtype=\"term\" term:tgt=\"zapetlenie\" term:id=\"987\" />" +
				"loop</mrk>";

		// The first mark wraps method, which sat inside the g element, so it goes back within that
		// element; marks outside the inline stay where the plain reply put them.
		String expectedDecoratedText = "This <g id id=\"i1\">" +
				"<mrk mtype=\"term\" term:tgt=\"metoda\" term-id=\"0\"><mrk mtype=\"term\" term:tgt=\"sposob\" term-id=\"1\" />method</mrk>" +
				"</g> is <mrk mtype=\"term\" term:tgt=\"zamierzony\" term-id=\"2\">intended</mrk> " +
				"to be used in a " +
				"<mrk mtype=\"term\" term:tgt=\"petla\" term-id=\"3\">" +
				"<mrk mtype=\"term\" term:tgt=\"szlufka\" term-id=\"4\" /><mrk mtype=\"term\" term:tgt=\"zapetlenie\" term-id=\"5\" />" +
				"loop</mrk>";

		// The mock is built with textOnly, but decorate receives the tagged text.
		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(textOnly, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);
		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());

		Map<Long, TermDTO> termDTO = result.getTermDTO();
		// Restoring the inline changes no term count: there are still six, as in the same reply
		// without tags.
		Assert.assertEquals(6, termDTO.size());
	}

	// attribute values containing spaces are kept intact when the segment has inlines
	@Test
	public void testLongMrkWithSpacesInAttrValues() throws Exception {
		// Here the mark covers the whole content of the g element, so it must end up inside the g
		// rather than around it.
		String text = "This is a <g id=\"i1\">long entry</g> for our tests.";
		String textOnly = "This is a long entry for our tests.";
		// Attribute values hold spaces, commas, periods, dashes, slashes and non-ASCII characters,
		// and one mark is nested in another; restoring the inline must not split, reorder or
		// change any of them.
		String termWebDecoration = "This is a <mrk mtype=\"term\" term:anwendung=\"vorzuziehen\" term:bemerkungZurBenennung=\"– Erste deutsche Benennung. – Falls der Terminus einer Sprache " + 
				"spezifische Bemerkungen erfordert, die nicht auf alle Sprachen zutreffen, kann dieses Feld " + 
				"ausgefullt werden (z.B. Angaben zum Geschlecht, spezielle Formen im Plural, etc.). – In " + 
				"diesem Feld kann eine zweite Anmerkung hinzugefugt werden.\" term:benennungsstatus=\"gepruft\" " + 
				"term:besonderheit=\"Fliesstext\" term:concept.eintragsstatus=\"freigegeben\" term:concept.eintragstyp=\"Produkt/Dienstleistung\" " + 
				"term:concept.grafik=\"glossar.jpgsprechblasen.jpg\" term:concept.interneReferenz=\"00.00.0000_SD, E-Mail von Max Muster an Musterfirma " + 
				"vom 21.12.2012\" term:concept.konzernorganisation=\"Kommunikation\" term:concept.multiterm-id=\"211\" term:concept.projekt=\"Test XTMTest2 " + 
				"XTM\" term:concept.sachgebiet=\"Informatik, Kommunikation, Sport/Freizeit\" term:concept.thema=\"Werbung\" term:conceptId=\"9087145\" " + 
				"term:customer=\"admin\" term:definition=\"Der Maximaleintrag zeigt auf, welche Felder fur einen " + 
				"Eintrag in der Datenbank Glossare Post zur Verfugung stehen. Siehe auch: Normaleintrag.\" term:grammatik=\"mannlich, Pluraletantum\" " + 
				"term:id=\"9087147\" term:kontext=\"In diesem Feld steht ein Beispiel, in welchem Kontext der «Maximaleintrag» verwendet wird. " + 
				"Ein Kontextfeld kann auch zweimal auftreten. (DE)\" term:modifiedBy=\"Testuser\" term:modifiedDate=\"2018-03-12T09:30:36+01:00\" " + 
				"term:phonetik=\"02-12-2016_16_42_50.mp3\" term:quelle=\"– 1. Quelle auf Deutsch. – " + 
				"Falls die Quelle des Terminus nicht mit der Referenz des Eintrags ubereinstimmt, kann hier eine andere Quelle angegeben werden." + 
				"\" term:sourceConceptId=\"9087145\" term:sourceTerm=\"long entry\" term:sourceTermId=\"9087155\" " + 
				"term:tgt=\"Maximaleintrag\" term:verantwortlich=\"Prozessverantwortungen SD\"><mrk mtype=\"term\" " + 
				"term:anwendung=\"veraltet\" term:bemerkungZurBenennung=\"Zweite deutsche Benennung. Wenn der Terminus einer Sprache Synonyme hat " + 
				"(auch Abkurzungen), werden diese unter demselben Eintrag in der Glossardatenbank angelegt. Der Terminus ist nur ein Synonym, wenn die " + 
				"Felder auf Ebene Auftrag auch auf ihn zutreffen. In diesem Feld kann eine zweite Anmerkung hinzugefugt werden.\" " + 
				"term:benennungsstatus=\"gepruft\" term:besonderheit=\"Abkurzung\" term:concept.eintragsstatus=\"freigegeben\" term:concept.eintragstyp=\"Produkt/Dienstleistung\" " + 
				"term:concept.grafik=\"glossar.jpgsprechblasen.jpg\" term:concept.interneReferenz=\"00.00.0000_SD, " + 
				"E-Mail von Max Muster an Musterfirma vom 21.12.2012\" term:concept.konzernorganisation=\"Kommunikation\" term:concept.multiterm-id=\"211\" term:concept.projekt=\"Test XTMTest2 XTM\" " + 
				"term:concept.sachgebiet=\"Informatik, Kommunikation, Sport/Freizeit\" term:concept.thema=\"Werbung\" term:conceptId=\"9087145\" term:customer=\"admin\" term:definition=\"Der Maximal-E ist eine abgekurzte " + 
				"Form zu Maximaleintrag und zeigt auf, welche Felder fur einen Eintrag in der Datenbank " +
				"Glossare Post zur Verfugung stehen.\" term:id=\"9087146\" term:kontext=\"In diesem Feld steht ein " + 
				"Beispiel, in welchem Kontext der «Maximal-E» verwendet wird.\" term:modifiedBy=\"Testuser\" " + 
				"term:modifiedDate=\"2018-03-12T09:30:36+01:00\" term:quelle=\"2. Quelle auf Deutsch. Falls die " + 
				"Quelle des Terminus nicht mit der Referenz des Eintrags ubereinstimmt, kann hier eine andere " + 
				"Quelle angegeben werden.\" term:sourceConceptId=\"9087145\" term:sourceTerm=\"long entry\" " + 
				"term:sourceTermId=\"9087155\" term:tgt=\"Maximal-E\" term:verantwortlich=\"K41\" " + 
				"term:xtm-status=\"nicht OK\"/>long entry</mrk>" + 
				" for our tests.";
		
		// Same as the reply except that the two term:id values become term-id 0 and 1 and the
		// whole mark sits inside the g element. Names such as term:concept.multiterm-id,
		// term:conceptId and term:sourceTermId are left as they are.
		String expectedDecoratedText = "This is a <g id=\"i1\"><mrk mtype=\"term\" term:anwendung=\"vorzuziehen\" term:bemerkungZurBenennung=\"– Erste deutsche Benennung. – Falls der Terminus einer Sprache " + 
				"spezifische Bemerkungen erfordert, die nicht auf alle Sprachen zutreffen, kann dieses Feld " + 
				"ausgefullt werden (z.B. Angaben zum Geschlecht, spezielle Formen im Plural, etc.). – In " + 
				"diesem Feld kann eine zweite Anmerkung hinzugefugt werden.\" term:benennungsstatus=\"gepruft\" " + 
				"term:besonderheit=\"Fliesstext\" term:concept.eintragsstatus=\"freigegeben\" term:concept.eintragstyp=\"Produkt/Dienstleistung\" " + 
				"term:concept.grafik=\"glossar.jpgsprechblasen.jpg\" term:concept.interneReferenz=\"00.00.0000_SD, E-Mail von Max Muster an Musterfirma " + 
				"vom 21.12.2012\" term:concept.konzernorganisation=\"Kommunikation\" term:concept.multiterm-id=\"211\" term:concept.projekt=\"Test XTMTest2 " + 
				"XTM\" term:concept.sachgebiet=\"Informatik, Kommunikation, Sport/Freizeit\" term:concept.thema=\"Werbung\" term:conceptId=\"9087145\" " + 
				"term:customer=\"admin\" term:definition=\"Der Maximaleintrag zeigt auf, welche Felder fur einen " + 
				"Eintrag in der Datenbank Glossare Post zur Verfugung stehen. Siehe auch: Normaleintrag.\" term:grammatik=\"mannlich, Pluraletantum\" " + 
				"term-id=\"0\" term:kontext=\"In diesem Feld steht ein Beispiel, in welchem Kontext der «Maximaleintrag» verwendet wird. " + 
				"Ein Kontextfeld kann auch zweimal auftreten. (DE)\" term:modifiedBy=\"Testuser\" term:modifiedDate=\"2018-03-12T09:30:36+01:00\" " + 
				"term:phonetik=\"02-12-2016_16_42_50.mp3\" term:quelle=\"– 1. Quelle auf Deutsch. – " + 
				"Falls die Quelle des Terminus nicht mit der Referenz des Eintrags ubereinstimmt, kann hier eine andere Quelle angegeben werden." + 
				"\" term:sourceConceptId=\"9087145\" term:sourceTerm=\"long entry\" term:sourceTermId=\"9087155\" " + 
				"term:tgt=\"Maximaleintrag\" term:verantwortlich=\"Prozessverantwortungen SD\"><mrk mtype=\"term\" " + 
				"term:anwendung=\"veraltet\" term:bemerkungZurBenennung=\"Zweite deutsche Benennung. Wenn der Terminus einer Sprache Synonyme hat " + 
				"(auch Abkurzungen), werden diese unter demselben Eintrag in der Glossardatenbank angelegt. Der Terminus ist nur ein Synonym, wenn die " + 
				"Felder auf Ebene Auftrag auch auf ihn zutreffen. In diesem Feld kann eine zweite Anmerkung hinzugefugt werden.\" " + 
				"term:benennungsstatus=\"gepruft\" term:besonderheit=\"Abkurzung\" term:concept.eintragsstatus=\"freigegeben\" term:concept.eintragstyp=\"Produkt/Dienstleistung\" " + 
				"term:concept.grafik=\"glossar.jpgsprechblasen.jpg\" term:concept.interneReferenz=\"00.00.0000_SD, " + 
				"E-Mail von Max Muster an Musterfirma vom 21.12.2012\" term:concept.konzernorganisation=\"Kommunikation\" term:concept.multiterm-id=\"211\" term:concept.projekt=\"Test XTMTest2 XTM\" " + 
				"term:concept.sachgebiet=\"Informatik, Kommunikation, Sport/Freizeit\" term:concept.thema=\"Werbung\" term:conceptId=\"9087145\" term:customer=\"admin\" term:definition=\"Der Maximal-E ist eine abgekurzte " + 
				"Form zu Maximaleintrag und zeigt auf, welche Felder fur einen Eintrag in der Datenbank " +
				"Glossare Post zur Verfugung stehen.\" term-id=\"1\" term:kontext=\"In diesem Feld steht ein " + 
				"Beispiel, in welchem Kontext der «Maximal-E» verwendet wird.\" term:modifiedBy=\"Testuser\" " + 
				"term:modifiedDate=\"2018-03-12T09:30:36+01:00\" term:quelle=\"2. Quelle auf Deutsch. Falls die " + 
				"Quelle des Terminus nicht mit der Referenz des Eintrags ubereinstimmt, kann hier eine andere " + 
				"Quelle angegeben werden.\" term:sourceConceptId=\"9087145\" term:sourceTerm=\"long entry\" " + 
				"term:sourceTermId=\"9087155\" term:tgt=\"Maximal-E\" term:verantwortlich=\"K41\" " + 
				"term:xtm-status=\"nicht OK\"/>long entry</mrk></g>" + 
				" for our tests.";
		
		// As in the previous test, the mock expects the tag-free text and decorate gets the
		// segment with its inline.
		TermWebUnitDecorator decorator = new TermWebUnitDecorator(createConnectorMock(textOnly, termWebDecoration));
		decorator.initialize(sourceLanguage, targetLanguage);
		TermDecorationTO result = decorator.decorate(text);
		Assert.assertEquals(expectedDecoratedText, result.getDecoratedText());
		
		Map<Long, TermDTO> termDTO = result.getTermDTO();
		TermDTO term = termDTO.get(0L);
		// These names are absent from the general map: sourceTerm, definition, modifiedBy,
		// modifiedDate, sourceConceptId and tgt. The new term-id is not stored there either.
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceTerm"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_definition"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_term-id"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_modifiedBy"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_modifiedDate"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceConceptId"));
		Assert.assertNull(term.getAdditionalInfo().getAdditionalData().get("TERMWEB_tgt"));
		
		String bemerkungZurBenennung = "– Erste deutsche Benennung. – Falls der Terminus einer Sprache " + 
				"spezifische Bemerkungen erfordert, die nicht auf alle Sprachen zutreffen, kann dieses Feld " + 
				"ausgefullt werden (z.B. Angaben zum Geschlecht, spezielle Formen im Plural, etc.). – In " + 
				"diesem Feld kann eine zweite Anmerkung hinzugefugt werden.";
		// A long value with spaces, dashes and periods comes back whole, so values are read up to
		// their closing quote, not split at whitespace.
		Assert.assertEquals(bemerkungZurBenennung, term.getAdditionalInfo().getAdditionalData().get("TERMWEB_bemerkungZurBenennung"));
		
		String quelle = "– 1. Quelle auf Deutsch. – " + 
				"Falls die Quelle des Terminus nicht mit der Referenz des Eintrags ubereinstimmt, kann hier eine andere Quelle angegeben werden.";
		Assert.assertEquals(quelle, term.getAdditionalInfo().getAdditionalData().get("TERMWEB_quelle"));
		
		String kontext = "In diesem Feld steht ein Beispiel, in welchem Kontext der «Maximaleintrag» verwendet wird. " + 
				"Ein Kontextfeld kann auch zweimal auftreten. (DE)";
		Assert.assertEquals(kontext, term.getAdditionalInfo().getAdditionalData().get("TERMWEB_kontext"));
		
		Assert.assertEquals("gepruft", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_benennungsstatus"));
		Assert.assertEquals("Fliesstext", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_besonderheit"));
		Assert.assertEquals("freigegeben", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.eintragsstatus"));
		Assert.assertEquals("Produkt/Dienstleistung", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.eintragstyp"));
		Assert.assertEquals("glossar.jpgsprechblasen.jpg", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.grafik"));
		// The comma and space inside this value do not end it.
		Assert.assertEquals("00.00.0000_SD, E-Mail von Max Muster an Musterfirma vom 21.12.2012", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.interneReferenz"));
		Assert.assertEquals("Kommunikation", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.konzernorganisation"));
		// multiterm-id is an ordinary extra attribute: only the exact name term:id is rewritten
		// and left out.
		Assert.assertEquals("211", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.multiterm-id"));
		Assert.assertEquals("Test XTMTest2 XTM", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.projekt"));
		Assert.assertEquals("Informatik, Kommunikation, Sport/Freizeit", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.sachgebiet"));
		Assert.assertEquals("Werbung", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.thema"));
		// conceptId also appears in the general map under its prefixed key.
		Assert.assertEquals("9087145", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_conceptId"));
		// customer again goes only to the general map.
		Assert.assertEquals("admin", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_customer"));
		Assert.assertEquals("mannlich, Pluraletantum", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_grammatik"));
		Assert.assertEquals("02-12-2016_16_42_50.mp3", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_phonetik"));
		Assert.assertEquals("vorzuziehen", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_anwendung"));
		Assert.assertEquals("Prozessverantwortungen SD", term.getAdditionalInfo().getAdditionalData().get("TERMWEB_verantwortlich"));
		
		// The nested self-closed mark is term 1 and carries its own values for the same attribute
		// names.
		TermDTO term2 = termDTO.get(1L);
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceTerm"));
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_definition"));
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_term-id"));
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_modifiedBy"));
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_modifiedDate"));
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_sourceConceptId"));
		Assert.assertNull(term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_tgt"));
		
		String bemerkungZurBenennung2 = "Zweite deutsche Benennung. Wenn der Terminus einer Sprache Synonyme hat " + 
				"(auch Abkurzungen), werden diese unter demselben Eintrag in der Glossardatenbank angelegt. Der Terminus ist nur ein Synonym, wenn die " + 
				"Felder auf Ebene Auftrag auch auf ihn zutreffen. In diesem Feld kann eine zweite Anmerkung hinzugefugt werden.";
		Assert.assertEquals(bemerkungZurBenennung2, term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_bemerkungZurBenennung"));
		
		String quelle2 = "2. Quelle auf Deutsch. Falls die " + 
				"Quelle des Terminus nicht mit der Referenz des Eintrags ubereinstimmt, kann hier eine andere " + 
				"Quelle angegeben werden.";
		Assert.assertEquals(quelle2, term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_quelle"));
		
		String kontext2 = "In diesem Feld steht ein " + 
				"Beispiel, in welchem Kontext der «Maximal-E» verwendet wird.";
		Assert.assertEquals(kontext2, term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_kontext"));
		
		Assert.assertEquals("gepruft", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_benennungsstatus"));
		// Abkurzung here against Fliesstext on term 0 shows that the two marks have separate maps.
		Assert.assertEquals("Abkurzung", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_besonderheit"));
		Assert.assertEquals("freigegeben", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.eintragsstatus"));
		Assert.assertEquals("Produkt/Dienstleistung", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.eintragstyp"));
		Assert.assertEquals("glossar.jpgsprechblasen.jpg", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.grafik"));
		Assert.assertEquals("00.00.0000_SD, E-Mail von Max Muster an Musterfirma vom 21.12.2012", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.interneReferenz"));
		Assert.assertEquals("Kommunikation", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.konzernorganisation"));
		Assert.assertEquals("211", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.multiterm-id"));
		Assert.assertEquals("Test XTMTest2 XTM", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.projekt"));
		Assert.assertEquals("Informatik, Kommunikation, Sport/Freizeit", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.sachgebiet"));
		Assert.assertEquals("Werbung", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_concept.thema"));
		Assert.assertEquals("9087145", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_conceptId"));
		Assert.assertEquals("admin", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_customer"));
		Assert.assertEquals("veraltet", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_anwendung"));
		Assert.assertEquals("K41", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_verantwortlich"));
		// The value with a space on the last attribute, just before the self-closing slash, is
		// kept whole.
		Assert.assertEquals("nicht OK", term2.getAdditionalInfo().getAdditionalData().get("TERMWEB_xtm-status"));
	}
}
