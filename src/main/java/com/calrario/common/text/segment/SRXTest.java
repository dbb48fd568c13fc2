/*
 * JUnit tests for SRX segmentation. File-based tests segment each fixture line with the rules
 * DefaultSRXRulesProvider loads for a locale, write lines and numbered segments to a result file,
 * and compare it with a stored expected copy. Rule-level tests inject hand-written break and
 * non-break rules through a small in-memory provider. Two tests check how SRX.replaceStartTags and
 * SRX.replaceEndTags rewrite tags into processing instructions and shift a set of non-break
 * indexes. The shared TestUtility is created once in setup, before any test runs.
 */
package com.calrario.common.text.segment;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.locale.LocaleException;
import com.calrario.common.test.Compare;
import com.calrario.common.test.TestUtility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SRXTest {
	private static final XTMLogger LOGGER = new XTMLogger(SRXTest.class);
	private static TestUtility tu = null;

	private final String locale = "en_US";

	@BeforeClass
	static public void setup() throws Exception {
		SRXTest.tu = new TestUtility(SRXTest.class.getName(), "common.test.config.dir");
	}

	@Test
	public void testNewSegments() throws Exception {
		LOGGER.info("test for new segments with PI");
		// The returned strings serve as the input and output file paths; the output is then
		// compared with the stored .orig file.
		final String inputFile = SRXTest.tu.setTestFile("pok.data");
		final String resultFile = SRXTest.tu.setTestFile("pok.segmented");
		this.getSegments(inputFile, resultFile, this.locale);
		this.assertNoDiff(resultFile, "pok.segmented.orig");
	}
	
	@Test
	public void testGetSegments() throws SegmentException, LocaleException {
		LOGGER.info("testHasMoreElements");
		final String line = "NOT_FOUND";
		final String srxDir = SRXTest.tu.getCommonXTMResourcesDir() + File.separator + "srx";
		DefaultSRXRulesProvider defaultSrx = new DefaultSRXRulesProvider(srxDir, this.locale);
		// This test has no assertion; it passes as long as loading the rules and segmenting a line
		// with no sentence break throw nothing.
		final SRX segList = new SRX(line, defaultSrx, null);
		final ArrayList<SRXSegment> segments = segList.getSegments();
		final int len = segments.size();
		for (int i = 0; i < len; i++) {
			LOGGER.info("more elements");
		}
	}

	@Test
	public void testDeSegments() throws Exception {
		LOGGER.info("testSegment() for German");
		final String inputFile = SRXTest.tu.setTestFile("test.de.data");
		final String resultFile = SRXTest.tu.setTestFile("test.de.data.segmented");
		this.getSegments(inputFile, resultFile, "de_DE");
		this.assertNoDiff(resultFile, "test.de.data.segmented.orig");
	}

	@Test
	public void testSegments() throws Exception {
		LOGGER.info("testNextElement");
		final String inputFile = SRXTest.tu.setTestFile("test.data");
		final String resultFile = SRXTest.tu.setTestFile("test.data.segmented");
		this.getSegments(inputFile, resultFile, this.locale);
		this.assertNoDiff(resultFile, "test.data.segmented.orig");
	}

	@Test
	public void testSUNSegments() throws Exception {
		LOGGER.info("test for SUN file");
		final String inputFile = SRXTest.tu.setTestFile("test.sun.data");
		final String resultFile = SRXTest.tu.setTestFile("test.sun.segmented");
		this.getSegments(inputFile, resultFile, this.locale);
		this.assertNoDiff(resultFile, "test.sun.segmented.orig");
	}

	@Test
	public void testGTSegments() throws Exception {
		LOGGER.info("test for '>'");
		final String inputFile = SRXTest.tu.setTestFile("test.gt.data");
		final String resultFile = SRXTest.tu.setTestFile("test.gt.segmented");
		this.getSegments(inputFile, resultFile, this.locale);
		this.assertNoDiff(resultFile, "test.gt.segmented.orig");
	}

	@Test
	public void testNonBreakCdata() throws Exception {
		LOGGER.info("test for CDATA");
		final String inputFile = SRXTest.tu.setTestFile("test.cdata.data");
		final String resultFile = SRXTest.tu.setTestFile("test.cdata.segmented");
		this.getSegments(inputFile, resultFile, this.locale);
		this.assertNoDiff(resultFile, "test.cdata.segmented.orig");
	}

	@Test
	public void testJaSegments() throws Exception {
		LOGGER.info("testSegment() for Japanese");
		final String inputFile = SRXTest.tu.setTestFile("test.ja.data");
		final String resultFile = SRXTest.tu.setTestFile("test.ja.data.segmented");
		this.getSegments(inputFile, resultFile, "ja_JP");
		this.assertNoDiff(resultFile, "test.ja.data.segmented.orig");
	}
	
	@Test
	public void testSplitSegmentsWithoutDot() throws SegmentException {
		Rule breakRule1 = new Rule("aa", "bb");
		List<Rule> breakRules = Lists.newArrayList(breakRule1);
		Rule nonBreakRule = new Rule("aa", "bbb");
		List<Rule> nonBreakRules = Lists.newArrayList(nonBreakRule);
		final SRXRulesProviderForTests srxRulesProvider = SRXRulesProviderForTests.of(breakRules, nonBreakRules);
		// Trace: after the first aa the text continues with bb and a space, so only the break rule
		// matches and the text splits there. After the second aa it continues with bbb, which also
		// matches the non-break rule; the non-break rule wins, so there is no second split.
		final SRX srx = new SRX("aabb aabbb", srxRulesProvider, null);
		List<SRXSegment> segments = srx.getSegments();
		Assert.assertEquals(2, segments.size());
		String segment1 = segments.get(0).getTheSegment();
		Assert.assertEquals("aa", segment1);
		String segment2 = segments.get(1).getTheSegment();
		Assert.assertEquals("bb aabbb", segment2);
	}
	
	@Test
	public void testReplaceStartTags() {
		String text = "abc<b>def</b>ghi";
		TreeSet<Integer> nonBreakIndexes = new TreeSet<>();
		nonBreakIndexes.add(1);
		nonBreakIndexes.add(4);
		nonBreakIndexes.add(5);
		nonBreakIndexes.add(7);
		nonBreakIndexes.add(10);
		nonBreakIndexes.add(11);
		nonBreakIndexes.add(12);
		nonBreakIndexes.add(14);
		
		// The 3-character <b> becomes the 15-character <?xtm start b?>, a growth of 12. Index 1
		// before the tag stays, and 7, 10, 11, 12 and 14 after it move to 19, 22, 23, 24 and 26.
		// Indexes 6 to 17 are added, so positions 4 to 17 inside the new instruction are
		// non-break.
		final String updatedText = SRX.replaceStartTags(text, nonBreakIndexes);
		Assert.assertEquals("abc<?xtm start b?>def</b>ghi", updatedText);
		TreeSet<Integer> expected = new TreeSet<>();
		expected.add(1);
		expected.add(4);
		expected.add(5);
		expected.add(6);
		expected.add(7);
		expected.add(8);
		expected.add(9);
		expected.add(10);
		expected.add(11);
		expected.add(12);
		expected.add(13);
		expected.add(14);
		expected.add(15);
		expected.add(16);
		expected.add(17);
		expected.add(19);
		expected.add(22);
		expected.add(23);
		expected.add(24);
		expected.add(26);
		Assert.assertEquals(expected, nonBreakIndexes);
	}
	
	@Test
	public void testReplaceEndTags() {
		String text = "abc<?xtm start b?>def</b>ghi";
		
		TreeSet<Integer> nonBreakIndexes = new TreeSet<>();
		nonBreakIndexes.add(1);
		nonBreakIndexes.add(4);
		nonBreakIndexes.add(5);
		nonBreakIndexes.add(6);
		nonBreakIndexes.add(7);
		nonBreakIndexes.add(8);
		nonBreakIndexes.add(9);
		nonBreakIndexes.add(10);
		nonBreakIndexes.add(11);
		nonBreakIndexes.add(12);
		nonBreakIndexes.add(13);
		nonBreakIndexes.add(14);
		nonBreakIndexes.add(15);
		nonBreakIndexes.add(16);
		nonBreakIndexes.add(17);
		nonBreakIndexes.add(19);
		nonBreakIndexes.add(22);
		nonBreakIndexes.add(23);
		nonBreakIndexes.add(24);
		nonBreakIndexes.add(26);
		
		// The 4-character </b> at index 21 becomes the 13-character <?xtm end b?>, a growth of 9.
		// Indexes up to 24 stay, and 26 after the tag moves to 35. Indexes 25 to 33 are added so
		// the instruction's interior is non-break, which is why 26 still appears.
		final String updatedText = SRX.replaceEndTags(text, nonBreakIndexes);
		Assert.assertEquals("abc<?xtm start b?>def<?xtm end b?>ghi", updatedText);
		TreeSet<Integer> expected = new TreeSet<>();
		expected.add(1);
		expected.add(4);
		expected.add(5);
		expected.add(6);
		expected.add(7);
		expected.add(8);
		expected.add(9);
		expected.add(10);
		expected.add(11);
		expected.add(12);
		expected.add(13);
		expected.add(14);
		expected.add(15);
		expected.add(16);
		expected.add(17);
		expected.add(19);
		expected.add(22);
		expected.add(23);
		expected.add(24);
		expected.add(25);
		expected.add(26);
		expected.add(27);
		expected.add(28);
		expected.add(29);
		expected.add(30);
		expected.add(31);
		expected.add(32);
		expected.add(33);
		expected.add(35);
		Assert.assertEquals(expected, nonBreakIndexes);
	}

	@Test
	public void testGetSegments_nonBreakIndexPrecedesEndTag_doesNotBreak() throws Exception {
		final String text = "<g>zz.</g><g> x</g>";
		Rule breakRule1 = new Rule("[.?!]+", "");
		List<Rule> breakRules = Lists.newArrayList(breakRule1);
		Rule nonBreakRule = new Rule("[.?!]+", "([\\s]|(<[^>]*>))*\\p{Ll}");
		List<Rule> nonBreakRules = Lists.newArrayList(nonBreakRule);
		final SRXRulesProviderForTests srxRulesProvider = SRXRulesProviderForTests.of(breakRules, nonBreakRules);
		// The break rule would split after the period in zz., but the non-break rule also matches:
		// the following </g><g> and space are consumed by the tag-or-whitespace group before the
		// lowercase x. The expected result is one segment with both tag pairs rewritten as xtm
		// processing instructions.
		final SRX srx = new SRX(text, srxRulesProvider, null);
		List<String> segments = srx.getSegments()
				  .stream()
				  .map(SRXSegment::getTheSegment)
				  .collect(Collectors.toList());
		final List<String> expectedSegments = Collections.singletonList("<?xtm start g?>zz.<?xtm end g?><?xtm start g?> x<?xtm end g?>");
		Assert.assertEquals(expectedSegments, segments);
	}
	/**************************************************************************
	 * Utility method for running segmentation on test data.
	 *
	 * @param inputFileName
	 * @param resultFileName
	 * @param langCode
	 * @throws Exception
	 *************************************************************************/
	private void getSegments(final String inputFileName,
							final String resultFileName,
							final String langCode)
			throws Exception {
		final String srxDir = SRXTest.tu.getCommonXTMResourcesDir() + File.separator + "srx";
		// Rules are loaded once per call and reused for every line of the fixture.
		final DefaultSRXRulesProvider defaultSrx = new DefaultSRXRulesProvider(srxDir, langCode);
		// The reader decodes UTF-8, matching Files.newBufferedWriter, which
		// writes UTF-8.
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(XTMFileInputStream.newBufferedInputStream(inputFileName), StandardCharsets.UTF_8));
			 BufferedWriter out = Files.newBufferedWriter(Paths.get(resultFileName))) {

			String line = null;
			while ((line = in.readLine()) != null) {
				// Each line is segmented on its own, so a segment never spans two input lines.
				final SRX segList = new SRX(line, defaultSrx, null);
				final ArrayList<SRXSegment> segments = segList.getSegments();

				// Newlines are written explicitly as \n, which keeps the output the same on every
				// platform for the comparison with the stored copy.
				out.write("LINE:" + line + "\n");

				final int len = segments.size();
				for (int i = 0; i < len; i++) {
					final SRXSegment theSeg = segments.get(i);
					// Segment numbers start at 1 within each line.
					out.write("SEG(" + (i + 1) + "): " + theSeg.getTheSegment() + "\n");
				}
			}
		}
	}

	private void assertNoDiff(final String resultFilePath, final String origFileName) {
		final Compare comp = new Compare(resultFilePath, SRXTest.tu.setTestFile(origFileName), false);
		final String diff = comp.doComp();
		// Compare returns null when the files match; any other value is the difference text and
		// fails the test.
		if (diff != null) {
			TestUtility.fail("FATAL ERROR - base file differs from new file: " + diff);
		}
	}

	/**
	 * Hands SRX the exact lists it was built with, without copying, so each test controls every
	 * rule.
	 */
	private static class SRXRulesProviderForTests implements ISRXRulesProvider {
		private final List<Rule> breakRules;
		private final List<Rule> nonBreakRules;

		public static SRXRulesProviderForTests of(List<Rule> breakRules, List<Rule> nonBreakRules) {
			final SRXRulesProviderForTests srxRulesProvider = new SRXRulesProviderForTests(breakRules, nonBreakRules);
			return srxRulesProvider;
		}

		public SRXRulesProviderForTests(List<Rule> breakRules, List<Rule> nonBreakRules) {
			this.breakRules = breakRules;
			this.nonBreakRules = nonBreakRules;
		}

		@Override
		public List<Rule> getBreakRules() {
			return breakRules;
		}

		@Override
		public List<Rule> getNonBreakRules() {
			return nonBreakRules;
		}
	}
}
