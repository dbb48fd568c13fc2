/*
 * JUnit 3 tests that build a StemmerFacade either from a language code with a stopword flag or
 * around a KStemStemmer. They check stemmed output for single words, sentences, entity-laden text
 * and stopword handling. Each test logs any TextUtilsException and then fails, and suite and main
 * let the class run from a text runner.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * StemmerTest.
 */
public class StemmerTest extends TestCase {

    /**
     * Logger.
     */
    private static XTMLogger logger = new XTMLogger(StemmerTest.class.getName());

    /**
     * Instantiates a new stemmer test.
     * 
     * @param testCase the test case
     */
    public StemmerTest(final String testCase) {
        super(testCase);
    }

    /**
     * SetUp.
     */
    @Override
    public void setUp() {
        //do nothing
    }

    /**
     * Suite.
     * 
     * @return the test
     */
    public static Test suite() {
        return new TestSuite(StemmerTest.class);
    }

    /**
     * Tests Snowball Stemmer Facade.
     */
    public void testSnowballStemmerFacade() {
        StemmerFacade stemmer = null;
        try {
            stemmer = new StemmerFacade("en_US", true);
            // With the flag true, a single word stems the same way through stemmSentence and
            // through stemmWord.
            assertEquals("beauti", stemmer.stemmSentence("beautiful"));
            assertEquals("beauti", stemmer.stemmWord("beautiful"));
            // A bare ampersand and the character entities disappear, even when glued to words as
            // in the last case, and the remaining words end up joined by a single space.
            assertEquals("text text", stemmer.stemmSentence("text & text"));
            assertEquals("text text", stemmer.stemmSentence("text &amp; text"));
            assertEquals("text text", stemmer.stemmSentence("text&amp; &quot; &lt; &gt; &apos;text"));
        } catch (TextUtilsException e) {
            logger.errorFull(e);
            // assertTrue(false) turns any stemming exception into a test failure after the full
            // error has been logged.
            assertTrue(false);
        }
    }

    /**
     * Tests KStem Stemmer Facade.
     */
    public void testKStemmerFacade() {
        StemmerFacade stemmer = null;
        try {
            KStemStemmer kStemmer = new KStemStemmer();
            stemmer = new StemmerFacade(kStemmer);
            // The expected KStem output keeps whole base words such as install and cry, and the
            // last case shows of being dropped from a sentence.
            checkStemming(stemmer, "installing", "install");
            assertEquals("install", stemmer.stemmSentence("installed"));
            assertEquals("cry", stemmer.stemmSentence("cried"));
            assertEquals("configuration pc", stemmer.stemmSentence("configuration of pc"));
        } catch (TextUtilsException e) {
            logger.errorFull(e);
            assertTrue(false);
        }
    }

    /**
     * Tests Snowball Stemmer Facade with stopwords removed.
     */
    public void testSnowballStemmerNoStopwords() {
        StemmerFacade stemmer = null;
        try {
            stemmer = new StemmerFacade("en_US", true);
            // With the second constructor argument true, is, never and a are dropped.
            // removeStopwords drops them without stemming, so beautiful stays whole.
            assertEquals("beauti abc", stemmer.stemmSentence("beautiful is never a abc"));
            assertEquals("beautiful abc", stemmer.removeStopwords("beautiful is never a abc"));
        } catch (TextUtilsException e) {
            logger.errorFull(e);
            assertTrue(false);
        }
    }

    /**
     * Tests Snowball Stemmer Facade with stopwords kept.
     */
    public void testSnowballStemmerStopwords() {
        StemmerFacade stemmer = null;
        try {
            stemmer = new StemmerFacade("en_US", false);
            // With the argument false, the same sentence keeps every word. Stemming only shortens
            // beautiful, and removeStopwords returns its input unchanged.
            assertEquals("beauti is never a abc", stemmer.stemmSentence("beautiful is never a abc"));
            assertEquals("beautiful is never a abc", stemmer.removeStopwords("beautiful is never a abc"));
        } catch (TextUtilsException e) {
            logger.errorFull(e);
            assertTrue(false);
        }
    }

    /**
     * Checks stemming.
     * 
     * @param stemmer the stemmer
     * @param word the word
     * @param stem the stem
     * 
     * @throws TextUtilsException the text utils exception
     */
    private void checkStemming(final StemmerFacade stemmer, final String word, final String stem)
            throws TextUtilsException {
        // Goes through stemmSentence rather than stemmWord, so the word takes the same sentence
        // path as the other KStem checks. A mismatch is logged before fail is called.
        String stemmedWord = stemmer.stemmSentence(word);
        if (!stemmedWord.equals(stem)) {
            logger.error("Failed to stem: " + word);
            fail("Failed to stem: " + word);
        }
    }

    /**
     * Main.
     * 
     * @param args the arguments
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }
}
