/*
 * Turns whole sentences or token lists into stemmed, lowercased words by passing each token to a
 * wrapped Stemmer. Sentences are normalized for spaces and split on whitespace, and each token has
 * its character entities resolved. Non-alphanumeric characters are removed or replaced, the token
 * is lowercased and checked against the stemmer's stop words when useStopWords is set, then
 * stemmed, and the results are joined with single spaces. Terminology sentences first drop French
 * and Italian elided articles and turn angle brackets into spaces. removeStopwords does the same
 * cleaning and filtering without stemming.
 */
package com.calrario.common.text;

import com.google.code.regexp.Pattern;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <code>StemmerFacade</code> represents a facade for {@link Stemmer} object. It may be used by
 * all implementations of <code>Stemmer</code> interface.
 *
 *
 */
public class StemmerFacade
    implements TerminologySentenceStemmer
{

  /**
   * Wrapped stemmer
   */
  private Stemmer stemmer;

  /**
   * Flag whether this stemmer uses stop words.
   * <p>
   * Depending to the type of a sentence to be stemmed (whether it is a regular or terminology sentence), this behavior
   * might be modified.
   */
  private boolean useStopWords;

  /**
   * French/Italian elided prefix (l', d', j', s'), removed to turn "d'chien" into "chien"
   */
  private static final Pattern FRENCH_PREFIX = Pattern.compile( "(^| )[ljdsLJDS]['`\u2019]" );

  /**
   * Constructor with explicit values for its fields.
   *
   * @param stemmer
   *          wrapped stemmer
   * @param useStopWords
   *          flag whether this stemmer uses stop words
   * @deprecated The <code>useStopWords</code> argument is deprecated.
   */
  @Deprecated
  public StemmerFacade(Stemmer stemmer, boolean useStopWords)
  {
    this.stemmer = stemmer;
    this.useStopWords = useStopWords;
  }

  /**
   * Creates stemmer facade with specified wrapped stemmer. The faced stemmer always uses stop words
   *
   * @param stemmer
   *          wrapped stemmer
   */
  public StemmerFacade(Stemmer stemmer)
  {
    this.stemmer = stemmer;
    // Unlike the deprecated constructor, this one always turns stop-word filtering on.
    this.useStopWords = true;
  }

  /**
   * Simple constructor obtaining stemmer from factory.
   *
   * @param langCode
   *          lang code as a String
   * @param useStopWords
   *          flag whether this stemmer uses stop words
   * @throws TextUtilsException
   *           if there is no stemmer for specified lang code
   */
  public StemmerFacade(String langCode, boolean useStopWords)
        throws TextUtilsException
  {
    this.stemmer = StemmerFactory.getStemmer( langCode );
    this.useStopWords = useStopWords;
  }

  public String stemmSentence(String sentence)
        throws TextUtilsException
  {

    // Plain sentences drop every character that is not a letter or digit, so the token "dog's,"
    // becomes "dogs".
    final String result = stemmSentence( sentence, "", false );
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String stemmTerminologySentence(String sentence)
        throws TextUtilsException
  {
    // Elisions are stripped only when the stemmer has a locale judged French or Italian. "$1"
    // keeps the preceding space or the start, so "l'eau d'ete" becomes "eau ete".
    if ( stemmer.getLocale() != null && LocaleUtils.isFrenchItalian( stemmer.getLocale().getIANALocale() ) )
      sentence = FRENCH_PREFIX.matcher( sentence ).replaceAll( "$1" );
    // Terminology mode replaces angle brackets with a space and drops the other non-alphanumeric
    // characters.
    final String result = stemmSentence( sentence, " ", true );
    return result;
  }

  /**
   * Tokens are used as given, without splitting, lowercasing or stop-word filtering here; only
   * words the stemmer returns as empty are left out.
   */
  public List<String> stemmWordList(Iterable<String> tokens)
        throws TextUtilsException
  {
    final List<String> stemms = new ArrayList<String>();
    for ( String word : tokens )
    {
      word = XMLUtils.processCharacterEntities( word, false );

      word = stemmer.stemmWord( word );

      if ( !"".equals( word ) )
        stemms.add( word );
    }
    return stemms;
  }

  /**
   * Stemm one word.
   *
   * @param word
   *          word to be stemmed
   * @return stemmed word as a <code>String</code> ... THE SAME AS GIVEN WORD, where all non-alpha-numerical characters
   *         are removed
   * @throws TextUtilsException
   *           In a case there is no underlying stemmer.
   */
  public String stemmWord(String word)
        throws TextUtilsException
  {

    // character entities are resolved before stemming
    word = XMLUtils.processCharacterEntities( word, false );

    // Unlike stemmWordList, an empty result is returned rather than dropped.
    return stemmer.stemmWord( word );
  }

  /**
   * Removes stop words from a sentence.
   *
   * @param sentence
   *          sentence to remove stop words from
   * @return sentence without stop words
   */
  public String removeStopwords(String sentence)
  { // remove stop words
    final StringBuilder stemmedBuff = new StringBuilder();

    sentence = TextUtils.removeA0Spaces( sentence );
    sentence = TextUtils.removeMultipleSpaces( sentence );
    sentence = sentence.trim();

    // StringTokenizer with no delimiter argument splits on space, tab, newline, carriage return
    // and form feed.
    final StringTokenizer strTok = new StringTokenizer( sentence );
    while ( strTok.hasMoreTokens() )
    {
      String token = strTok.nextToken();

      // character entities are resolved, then all non-alphanumerical characters are dropped

      token = XMLUtils.processCharacterEntities( token, false );
      token = token.replaceAll( SnowballStemmer.REPLACE_REGEXP, "" );
      token = token.toLowerCase();

      // The check uses the cleaned, lowercased token, and this method never stems. Empty tokens
      // such as a lone "--" are dropped.
      if ( !"".equals( token ) && ( !useStopWords || !stemmer.isStopWord( token ) ) )
        stemmedBuff.append( token ).append( " " );
    }// end while

    return stemmedBuff.toString().trim();
  }

  /**
   * Stemms sentence to remove inflected forms of the words.
   *
   * @param sentence
   *          original sentence (possibly containing more inflected forms of one word)
   * @param replacementForMeaninglessCharacters
   *          string to be used instead of non-alphanumerical characters
   * @param term
   *          true if it handles terminology sentence: then only the angle brackets are replaced by the replacement
   *          string and the other non-alphanumerical characters are removed
   * @throws TextUtilsException
   * @return stemmed sentence as a <code>String</code> ... THE SAME AS GIVEN SENTENCE, where non-alpha-numerical
   *         characters are replaced by the substring given by the second argument
   */

  private String stemmSentence(final String sentence, final String replacementForMeaninglessCharacters, boolean term)
        throws TextUtilsException
  { // remove stop words
    final StringBuilder stemmedBuff = new StringBuilder();

    String text = TextUtils.removeA0Spaces( sentence );
    text = TextUtils.removeMultipleSpaces( text );
    text = text.trim();

    final StringTokenizer strTok = new StringTokenizer( text );

    // The getLocale() value of the LocaleData, not its IANA locale, chooses the lowercasing rules;
    // with no locale the default toLowerCase is used.
    String language = stemmer.getLocale() != null ? stemmer.getLocale().getLocale() : null;

    while ( strTok.hasMoreTokens() )
    {

      String token = strTok.nextToken();

      // convert character entities to plain characters to stemm these words properly
      token = XMLUtils.processCharacterEntities( token, false );
      if ( term )
      {
        // Brackets survive this filter only so the next two steps can turn them into the
        // replacement; with a space as replacement, "a<b>" becomes "a b ".
        token = token.replaceAll( "[^\\p{L}\\p{N}<>]", "" );
        token = token.replaceAll( "<", replacementForMeaninglessCharacters );
        token = token.replaceAll( ">", replacementForMeaninglessCharacters );
      }
      else
        token = token.replaceAll( SnowballStemmer.REPLACE_REGEXP, replacementForMeaninglessCharacters );

      token = (language != null) ? TextUtils.localeSpecificLowerCase( token, language ) : token.toLowerCase();

      // Stop words are matched before stemming, on the lowercased surface form, so the stop list
      // must hold unstemmed words.
      if ( !"".equals( token ) && ( !useStopWords || !stemmer.isStopWord( token ) ) )
      {
        String word = stemmer.stemmWord( token );
        stemmedBuff.append( word ).append( " " );
      }
    }// end while

    // Each kept word is followed by one space, and the final trim removes the last one; a sentence
    // made only of stop words gives "".
    return stemmedBuff.toString().trim();
  }// end stemmSentence

}
