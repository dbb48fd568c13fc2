/*
 * Converts a number string written in one locale's format into another locale's format. The
 * constructor builds a NumberFormat for each side. format strips the source grouping separator,
 * parses the rest with the source formatter and formats the value with the target formatter. The
 * getters then return the last result with and without target grouping separators. The static
 * helpers build an en_GB pair, adjust the target formatter before calling format, and fall back to
 * String.valueOf(number) when parsing fails.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Number formatter class - formats from source format to target format.
 *
 */
public class NumberFormatter {

  private static XTMLogger logger = new XTMLogger(NumberFormatter.class);
  
  private NumberFormat srcFormatter;
  private NumberFormat tgtFormatter; 
  
  /**
   * These hold the result of the last format call and stay empty until format is first called.
   */
  private String tgtNumber = "";
  private String tgtNumberNoGroupingCharacters = "";

  /**
	* Return <code>number</code> formatted as number string.
	* @param number number to format
	* @return formatted number string
	*/
   public static String getDefaultFormattedNumber(Number number) {
	 // A null number becomes the text "null", which the parser rejects, so the method then returns
	 // "null".
	 String value = String.valueOf(number);
	 try {
		 NumberFormatter numberFormatter = new NumberFormatter("en_GB", "en_GB");
		 numberFormatter.format(value);
		 value = numberFormatter.getTgtNumber();
	 } catch (ParseException e) {
		 logger.error(ExceptionUtil.getStackTrace(e));
	 }
	 return value;
   }

	/**
	* Return <code>number</code> formatted as number string (using pattern: #,##0.00).
	* @param number number to formatted number string
	* @return formatted number string
	*/
  public static String getDefaultFormattedPrice(Number number) {
	String value = String.valueOf(number);
	try {
		NumberFormatter numberFormatter = new NumberFormatter("en_GB", "en_GB");
	// Fraction digits must be set before format runs, because format reads the target formatter's
	// settings. With '.' as decimal point, 3.5 would come out as 3.50.
	numberFormatter.getTgtFormatter().setMaximumFractionDigits(2);
	numberFormatter.getTgtFormatter().setMinimumFractionDigits(2);
	numberFormatter.format(value);
	value = numberFormatter.getTgtNumber();
	} catch (ParseException e) {
		logger.error(ExceptionUtil.getStackTrace(e));
	}
	return value;
  }

	/**
	* Return <code>number</code> formatted as number string with integerDigits min. digits.
	* @param number number to format
	* @param integerDigits minimal number of digits
	* @return formatted number string
	*/
  public static String getFormattedInteger(Number number, int integerDigits) {
	String value = String.valueOf(number);
	try {
		NumberFormatter numberFormatter = new NumberFormatter("en_GB", "en_GB");
	numberFormatter.getTgtFormatter().setMaximumFractionDigits(0);
	// Minimum integer digits pad with zeros, so 7 with 3 digits gives "007". Grouping is off, so
	// large values print without separators. With no fraction digits, the value is rounded to a
	// whole number.
	numberFormatter.getTgtFormatter().setMinimumIntegerDigits(integerDigits);
	numberFormatter.getTgtFormatter().setGroupingUsed(false);
	numberFormatter.format(value);
	value = numberFormatter.getTgtNumber();
	} catch (ParseException e) {
		logger.error(ExceptionUtil.getStackTrace(e));
	}
	return value;
  }

  /**
   * Creates a formatter for the given source and target languages
   * 
   * @param srcLang String representing source language
   * @param tgtLang String representing target language
   */
  public NumberFormatter(String srcLang, String tgtLang) {

    String srcLangCode = LocaleUtils.getLanguageCode(srcLang);
    String srcCountryCode = TextUtils.emptyIfNull(LocaleUtils.get2LetterCountryCode(srcLang));
    String tgtLangCode = LocaleUtils.getLanguageCode(tgtLang);
    String tgtCountryCode = TextUtils.emptyIfNull(LocaleUtils.get2LetterCountryCode(tgtLang));

    Locale srcLocale = new Locale(srcLangCode, srcCountryCode);
    Locale tgtLocale = new Locale(tgtLangCode, tgtCountryCode);

    // format checks whether these instances are DecimalFormat in order to find their grouping
    // separators.
    this.srcFormatter = NumberFormat.getInstance(srcLocale);
    this.tgtFormatter = NumberFormat.getInstance(tgtLocale);
  }

  /**
   * Formats the source number into the target format
   * 
   * @param srcNumber String representing source number
   * @throws ParseException if the beginning of the specified string cannot be parsed.
   */
  public void format(String srcNumber) throws ParseException {
    char srcGroupSeparator;
    char tgtGroupSeparator;
    
    // Both outputs start as the raw input, so if parse throws they still hold the unconverted
    // string.
    tgtNumber = srcNumber;
    tgtNumberNoGroupingCharacters = srcNumber;

    if (srcFormatter instanceof DecimalFormat) {
      srcGroupSeparator = ((DecimalFormat) srcFormatter).getDecimalFormatSymbols().getGroupingSeparator();
      // The separator is put in a character class and removed before parsing, so "1,234" in a
      // locale that groups with ',' parses as 1234 instead of stopping at the comma.
      srcNumber = srcNumber.replaceAll("[" + Character.toString(srcGroupSeparator) + "]", "");
    }
    
    // parse reads from the start and stops at the first character it cannot use; it throws
    // ParseException only when nothing at the start parses.
    Number number = srcFormatter.parse(srcNumber);
    tgtNumber = tgtFormatter.format(number);
    
    if (tgtFormatter instanceof DecimalFormat) {
      tgtGroupSeparator = ((DecimalFormat) tgtFormatter).getDecimalFormatSymbols().getGroupingSeparator();
      // The same stripping on the output gives a form such as "1234567" alongside the grouped
      // text.
      tgtNumberNoGroupingCharacters = tgtNumber.replaceAll("[" + Character.toString(tgtGroupSeparator) + "]", "");
    }

  }

  /** @return String representing formatted target number */
  public String getTgtNumber() {
    return tgtNumber;
  }

  /** @return String representing formatted target number without grouping character */
  public String getTgtNumberNoGroupingCharacters() {
    return tgtNumberNoGroupingCharacters;
  }

  public NumberFormat getTgtFormatter() {
    return tgtFormatter;
  }
}
