/*
 * Wraps a Snowball stemmer class, found by reflection for a language code, together with the
 * locale's stop-word list. The constructor resolves LocaleData, derives a language description and
 * loads org.tartarus.snowball.ext.<first word>Stemmer with its stem method. A failure to load only
 * clears stemmerFound, while a failure in the locale steps is wrapped in TextUtilsException.
 * stemmWord trims and lowercases the word; when a stemmer was loaded, it also strips non-letters
 * and non-digits and runs the shared Snowball instance under its lock.
 */
package com.calrario.common.text;

import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.tartarus.snowball.SnowballProgram;

/**
 * Snowball implementation of the Stemmer interface.
 *
 *
 */
public class SnowballStemmer
    implements Stemmer
{

  /**
   * Determines whether a stemmer has been found. It is updated by the constructor
   */
  protected boolean stemmerFound = true;

  /**
   * The snowball program containing the stemm method
   */
  private SnowballProgram snowball = null;
  /**
   * The method used for stemming.
   */
  private Method stemMethod = null;

  /**
   * The locale for which is this library used for.
   */
  protected LocaleData locale = null;

  /**
   * The stem word that is used in the reflection-
   */
  public static final String STEM = "stem";

  /**
   * This String is used to get the class coresponding to the stemmer.
   */
  public static final String STEMMER = "Stemmer";

  /**
   * Package where to search for snowball stemmers.
   */
  public static final String SNOWBALL_PACKAGE = "org.tartarus.snowball.ext.";

  /**
   * Regular expression matching the leading letters of a text.
   */
  public static final String COMPILE_REGEXP = "^[\\p{L}]+";

  /**
   * Regular expression used to filter out all non-alphanumeric characters (uppercase and lowercase).
   */
  public static final String REPLACE_REGEXP = "[^\\p{L}\\p{N}]";

  /**
   * Shared compiled form of COMPILE_REGEXP, used to take the leading letters of the language
   * description.
   */
  protected static Pattern patt = Pattern.compile( COMPILE_REGEXP );

  protected SnowballStemmer()
  {}

  /**
   * Creates a stemmer for the given language code.
   *
   * @param langCode
   *          ISO 639-3 language code in either three- or two-letter form (for example: eng OR en)
   *
   * @throws TextUtilsException
   *           if the locale data for the language code cannot be resolved
   * @see com.calrario.common.locale.LocaleUtils#getNormalizedLangCode(java.lang.String)
   */

  public SnowballStemmer(final String langCode)
        throws TextUtilsException
  {

    try
    {
      locale = LocaleData.getLocaleData( langCode );

      String localeLang = locale.getIANALocale();
      localeLang = LocaleUtils.getNormalizedLangCode( localeLang );

      String theLang = LocaleUtils.getNormalizedLangCode( langCode );

      String lang = LocaleUtils.getLangDesc( theLang );

      // The locale is kept only when its normalized IANA language equals the normalized requested
      // code. Otherwise isStopWord and getLocale see null, while stemming may still work.
      if ( !localeLang.equals( theLang ) )
      {
        locale = null;
      }

      // the language descriptions "new Irish" and "Old Irish" need to
      // retrieve their stemmers. Thus as a hack we only take the first word
      // of the language description.

      Matcher matcher = patt.matcher( lang );

      // A description "Foo Bar" yields "Foo"; with no leading letters the whole description is
      // used.
      if ( matcher.find() )
        lang = matcher.group();

      // The stemmer is supposed to exist somewhere in the snowball tree.
      // If should be called org.tartarus.snowball.ext.<lang>Stemmer

      try
      {
        // The class name is built by plain concatenation, so the first word of the description
        // must match the Snowball class prefix exactly, including case.
        final Class<?> stemClass = Class.forName( SNOWBALL_PACKAGE + lang + STEMMER );

        if ( stemClass == null )
          this.stemmerFound = false;
        else
        {
          this.snowball = (SnowballProgram) stemClass.newInstance();
          this.stemMethod = stemClass.getMethod( STEM );
        }
      }

      catch ( final Exception e )
      {
        // Any load, cast or lookup failure only marks the stemmer as missing; stemmWord then
        // returns the trimmed, lowercased word without stripping or stemming.
        this.stemmerFound = false;
      }
    }
    catch ( final Exception err )
    {
      throw new TextUtilsException( err );
    }

  }

  /**
   * This is the principal public interface that all subclasses must implement to stemm words.
   *
   * @param word
   *          the word to be stemmed.
   * @return stemmed word
   * @throws TextUtilsException
   *           this exception is raised if and only if the enclosed exception is thrown by either the word setting, or
   *           the stemming method
   */
  @Override
  public String stemmWord(String word)
        throws TextUtilsException
  {
    // A null word throws NullPointerException here, outside the TextUtilsException wrapping.
    word = word.trim();

    word = word.toLowerCase();

    // A word that is empty after trimming is returned as "" without touching the Snowball
    // instance.
    if ( !"".equals( word ) )
    {
      if ( this.stemmerFound )
      {
        // remove non-alphanumerical characters
        word = word.replaceAll( REPLACE_REGEXP, "" );

        try
        {
          // SnowballProgram keeps the word being stemmed as internal state, so setCurrent, stem
          // and getCurrent must run as one unit when the instance is shared between threads.
          synchronized ( this.snowball )
          {
            this.snowball.setCurrent( word );
            this.stemMethod.invoke( this.snowball );
            word = this.snowball.getCurrent();
          }
        }
        catch ( final Exception err )
        {
          throw new TextUtilsException( err );
        }
      }
    }
    return word.trim();
  }// end stemmWord()

  /**
   * Indicator of the existence of euqal in the stoplist in the locale for which is this stemmer constructed.
   *
   * @param word
   *          testing word
   * @return <code>true</code> if equal word found in the stop word list, <code>false</code> otherwise
   */
  @Override
  public boolean isStopWord(final String word)
  {
    boolean isStopWord = false;

    // With no locale, whether after a mismatch or through the protected constructor, every word is
    // reported as not a stop word.
    if ( locale != null )
      if ( locale.isStopWord( word ) )
        isStopWord = true;

    return isStopWord;
  }

  /**
   * Flag indicating that a stemmer was found for that locale during creation of the stemmer.
   *
   * @return <code>true</code> if stemmer was found, <code>false</code> otherwise
   */
  @Override
  public boolean isStemmerFound()
  {
    return this.stemmerFound;
  }

  /**
   * Stemmer locale data.
   *
   * @return locale or <code>null</code> if stemmer was created directly without locale
   */
  @Override
  public LocaleData getLocale()
  {
    return this.locale;
  }

}
