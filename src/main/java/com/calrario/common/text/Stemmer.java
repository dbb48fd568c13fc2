package com.calrario.common.text;

import com.calrario.common.locale.LocaleData;

/**
 * Common interface for all implementations of stemmers. It defines the basic parts of stemmer - stemming method and
 * stop-word identifier.
 *
 *
 */
public interface Stemmer
{
  /**
   * Performs actual stemming of a word given to this stemmer.
   *
   * @param word
   *          word to be stemmmed
   * @return stemmed word as a {@link java.lang.String String}
   * @throws TextUtilsException
   */
  public String stemmWord(String word)
        throws TextUtilsException;

  /**
   * Checks whether a word is a stop-word for stemmer.
   *
   * @param word
   *          word to be checked
   * @return <code>true</code> if a word is stop-word, <code>false</code> otherwise
   */
  public boolean isStopWord(String word);

  /**
   * Flag indicating that a stemmer was found for some reason. Note that depending on implementation the exact meaning
   * may differ: it may be an initialization flag or a flag for success/failure of a method call.
   *
   * @return <code>true</code> if stemmer was found/contains resources, <code>false</code> otherwise
   */
  public boolean isStemmerFound();

  /**
   * Stemmer locale, if any. For some stemmers may return <code>null</code>
   *
   * @return stemmer locale as a {@link com.calrario.common.locale.LocaleData LocaleData} object or
   *         <code>null</code>
   */
  public LocaleData getLocale();
}
