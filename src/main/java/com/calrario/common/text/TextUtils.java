/*
 * Collects static string helpers used across the program: blank and empty checks, backslash,
 * regex, XML and Hibernate like-query escaping, code-point classification for CJK, Korean, Thai
 * and Latin text, bidirectional text checks, Deflate plus Base64 compression, SHA1 digests, CSV
 * reading and conversion between inline g tags and bpt/ept placeholders. Many public methods only
 * forward to narrower helpers such as JUnitUtils, DateTimeUtils, CRCUtils, ClasspathUtils,
 * EncodingUtils, XMLTextUtils and ConvertUtils, so callers need to know only this one class. The
 * rest do their work here on precompiled static Patterns. The only shared state is those patterns,
 * the logger and HIBERNATE_ESCAPE_CHARACTERS, filled once by the static initializer, so no call
 * order is required. Several helpers are built from others: collapseSpaces uses
 * removeMultipleSpaces, escapeInlineBraces runs escapeCharacters twice, and compressText and
 * decompressText are inverse pairs over the byte-level methods.
 */
package com.calrario.common.text;

import au.com.bytecode.opencsv.CSVParser;

import com.google.common.collect.Sets;
import com.google.common.html.HtmlEscapers;
import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.db.DBTextColumnConverter;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.patterns.GlobalPatterns;
import com.calrario.common.patterns.XMLPatterns;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.digest.Digester;
import com.calrario.common.text.utils.CRCUtils;
import com.calrario.common.text.utils.ClasspathUtils;
import com.calrario.common.text.utils.ConvertUtils;
import com.calrario.common.text.utils.EncodingUtils;
import com.calrario.common.text.utils.JUnitUtils;
import com.calrario.common.text.utils.XMLTextUtils;
import com.calrario.common.text.whitespaces.IWhitespaceCharacterRecognizer;
import com.calrario.common.text.whitespaces.SpacesOnlyRecognizer;
import com.calrario.common.text.whitespaces.StandardAndHardSpacesRecognizer;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.Bidi;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.xerces.impl.dv.util.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * TextUtils class is used for text manipulation.
 */
public abstract class TextUtils {
    private final static Pattern INLINE_PATTERN = Pattern.compile("</*(g|x|X|(img)|(mrk))[^>]*>");

    /**
     * Shared logger used by parseISODate, generateTextFromNumber, compressTextToBytes,
     * replaceDecoratedSpans and getSha1CodeForTextSilently to report failures that they catch
     * rather than rethrow.
     */
    private static XTMLogger logger = new XTMLogger(TextUtils.class);

    public static final String AMP = "&";

    public static final String AMP_CODE = "#061";

    /**
     * Character class kept as a plain string, not compiled here. It covers the range 4e00-9fcf
     * plus the Hiragana and Katakana ranges, so it is narrower than isCJKCodePoint, which also
     * accepts symbols, Extension A, Extensions B to E and full-width forms.
     */
    public static final String CJK_CHARACTER_REGEX = "[\u4e00-\u9fcf\u3040-\u309f\u30a0-\u30ff]";

    /**
     * Same class as CJK_CHARACTER_REGEX, extended with the two Thai ranges that isThaiCodePoint
     * checks: 0e01-0e3a and 0e3f-0e5b.
     */
    public static final String CJKTHAI_CHARACTER_REGEX = "[\u4e00-\u9fcf\u3040-\u309f\u30a0-\u30ff\u0e01-\u0e3a\u0e3f-\u0e5b]";

    // Constants section
    private static final Pattern A0_SPACE = Pattern.compile("\u00A0");
    /**
     * Used by removeZeroWidthSpaces, which deletes every match outright instead of turning it into
     * a space.
     */
    private static final Pattern ZERO_WIDTH_SPACE = Pattern.compile("\u200B");
    /**
     * Possessive run of one or more \s characters. Without UNICODE_CHARACTER_CLASS, \s covers only
     * ASCII whitespace, so the no-break space A0 is not collapsed unless removeA0Spaces has run
     * first, as it does in replaceSpaces.
     */
    private static final Pattern MULTIPLE_SPACES = Pattern.compile("[\\s]++");

    /**
     * Precompiled literal patterns for the five predefined XML entity references, offered as
     * public constants so callers can find or replace a single entity without compiling a pattern
     * each time.
     */
    public static final Pattern AMP_ENTITY = Pattern.compile("&amp;");
    public static final Pattern APOS_ENTITY = Pattern.compile("&apos;");
    public static final Pattern QUOT_ENTITY = Pattern.compile("&quot;");
    public static final Pattern LT_ENTITY = Pattern.compile("&lt;");
    public static final Pattern GT_ENTITY = Pattern.compile("&gt;");

    /**
     * The two curly braces, in the form expected by the Set overloads of escapeCharacters and
     * unescapeCharacters. Passing this set gives the same result as escapeInlineBraces or
     * unescapeInlineBraces, but in a single pass.
     */
    public static final Set<Character> CURLY_BRACKET_CHARS = Sets.newHashSet(
            Character.valueOf('{'), Character.valueOf('}'));

    /**
     * Literal end-of-CDATA sequence. escapeCdataEnd replaces it so the text can sit inside a CDATA
     * section.
     */
    private static final Pattern CDATA_END = Pattern.compile("]]>");

    /**
     * Matches runs of Unicode control (Cc) and format (Cf) characters. Because of the * quantifier
     * it also matches empty strings, but replacing those with "" changes nothing, so only real
     * characters are removed.
     */
    private static final Pattern FORMAT_AND_CONTROL_CHARACTERS = Pattern.compile("[\\p{Cc}\\p{Cf}]*");


    // A set of characters which must be escaped to be searchable by Hibernate 'like' queries.
    private static final Set<Character> HIBERNATE_ESCAPE_CHARACTERS = new HashSet<>();

    /**
     * Used with matches(), so it succeeds when "<script" appears anywhere, in any letter case,
     * followed later by a '>'. DOTALL lets the leading and trailing .* cross line breaks, so
     * "a\n<SCRIPT src=x>\nb" matches.
     */
    private final static Pattern SCRIPT_TAG = Pattern.compile(".*<script.*?>+?.*",
            Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    /**
     * Separator used by the one-argument parseCsvFile. It is a semicolon, not a comma.
     */
    private static final char CSV_DEFAULT_SEPARATOR = ';';

    /**
     * Group 1 is one letter followed by either an ASCII apostrophe or u2019. Group 2 is the vowel
     * right after it, upper or lower case, including the accented and ligature forms listed.
     * Without UNICODE_CHARACTER_CLASS, \p{Alpha} is ASCII-only, so an accented letter before the
     * apostrophe does not match.
     */
    private static final Pattern FRENCH_ITALIAN_APOS_VOWEL = Pattern
            .compile("(\\p{Alpha}['\u2019])([Aa\u00C0\u00E0\u00C2\u00E2\u00C6\u00E6Ee\u00C9\u00E9\u00C8\u00E8\u00CA\u00EA\u00CB\u00EBIi\u00CE\u00EE\u00CF\u00EfOo\u00D4\u00F4\u0152\u0153Uu\u00D9\u00F9\u00DB\u00FB\u00DC\u00FC\u00FF])");

    /**
     * Named-group names shared by URL_PATTERN and getHostNameAndPort, so the pattern and the group
     * lookups always use the same names.
     */
    private static final String HOST_GROUP = "host";
    private static final String PORT_GROUP = "port";

    private static final Pattern URL_PATTERN =
            Pattern.compile("^([a-z]+://)?(?<" + HOST_GROUP + ">[^:]+)(:(?<" + PORT_GROUP + ">[0-9]+))?$");

    /**
     * Locale used for Turkish lowercasing, where "I" becomes dotless ı and dotted İ becomes plain
     * i, unlike the default rules.
     */
    private static final Locale TURKISH_LOCALE = new Locale("tr");

    /**
     * One or more whitespace or ASCII punctuation characters. It is used with matches(), so the
     * whole text must consist of them, and an empty string does not match.
     */
    private static final Pattern WHITESPACES_OR_PUNCTUATIONS_PATTERN = Pattern.compile("[\\s\\p{Punct}]+");

    /**
     * Matches either the literal placeholder "{zwsp}" or the zero width space itself.
     * prepareQuoteWithEscapedSpaces inserts it unquoted into the regexes it builds.
     */
    private static final String ZWSP_REGEX = "(\\{zwsp\\}|\u200B)";

    /**
     * Same idea for the "{sp}" placeholder and the no-break space A0.
     */
    private static final String SP_REGEX = "(\\{sp\\}|\u00A0)";

    /**
     * Combines both forms in named groups zwsp and sp, so after a match the code can tell which
     * kind was found.
     */
    private static final Pattern ZWSP_AND_SP_PATTERN = Pattern.compile("(?<zwsp>" + ZWSP_REGEX + ")|(?<sp>" + SP_REGEX + ")");

    /**
     * One or more uppercase letters in any script, since \p{Lu} is a Unicode category.
     * isUppercaseWord needs the whole word to match, so a digit, hyphen or apostrophe makes it
     * false.
     */
    private static final Pattern UPPERCASE_WORD_PATTERN = Pattern.compile("\\p{Lu}+");

    /**
     * A single character that is either ASCII punctuation or in the Unicode punctuation category,
     * so non-ASCII punctuation marks qualify as well.
     */
    private static final Pattern PUNCTUATION_PATTERN = Pattern.compile("[\\p{Punct}\\p{IsPunctuation}]");

    static {
        // Filled once at class load. escapeHibernateSearchCharacters only reads the set, and no
        // code in this class changes it afterwards.
        HIBERNATE_ESCAPE_CHARACTERS.add('"');
        HIBERNATE_ESCAPE_CHARACTERS.add('\\');
        HIBERNATE_ESCAPE_CHARACTERS.add('%');
        HIBERNATE_ESCAPE_CHARACTERS.add('_');
    }

    /**
     * Sets the JUnit flag and settings informing that the application
     * was run by JUnit for testing purposes.
     * See also {@link #isJUnit()}
     */
    public static void setJUnitFlag() {
        // Sets both the JUnit flag and the Hibernate drop-allowed flag. removeJUnitFlagIfSet
        // clears the same pair, so one call undoes the other.
        JUnitUtils.setJUnitFlag();
        JUnitUtils.setHibernateDropDBAllowedFlag();
    }

    /**
     * Clears the same two flags that setJUnitFlag sets, each one only if it is present.
     */
    public static void removeJUnitFlagIfSet() {
        JUnitUtils.removeJUnitFlagIfSet();
        JUnitUtils.removeHibernateDropDBAllowedFlagIfSet();
    }

    public static boolean isJUnit() {
        return JUnitUtils.isJUnit();
    }

    public static String getISO8601Date() {
        return DateTimeUtils.getISO8601Date();
    }


    public static String getLongDateInString(String shortdate) {
        return DateTimeUtils.getLongDateInString(shortdate);
    }

    public static String getISODate(Date date) {
        return DateTimeUtils.getISODate(date);
    }

    /**
     * Parses given string in ISO8601 date format to Date object.
     * <p>
     * If string is not parsed then error is logged and null is returned.
     *
     * @param date
     * @return
     */
    public static Date parseISODate(String date) {
        // Starts as null so that a ParseException leaves null as the result. Only ParseException
        // is caught; any runtime exception from DateTimeUtils still propagates.
        Date result = null;
        try {
            result = DateTimeUtils.parseISODate(date);
        } catch (ParseException e) {
            // Logs only the exception message, not the stack trace, and then returns null.
            logger.error("Can't parse date: " + e.getMessage());
        }

        return result;
    }

    public static boolean isNull(Date value) {
        return DateTimeUtils.isNull(value);
    }

    public static String createFileNewExtension(String fileName,
                                                String newExtension) {
        return FileExtensionsUtils.createFileNewExtension(fileName, newExtension);
    }

    public static Long getCRCValue(String input) {
        return CRCUtils.getCRCValue(input);
    }

    public static String getCRC(Node node) throws UnsupportedEncodingException,
            IOException {
        return CRCUtils.getCRC(node);
    }

    public static String getCRC(String input) throws IOException {
        return CRCUtils.getCRC(input);
    }

    /**
     * Returns CRC value for canonical form of InlineXML elements.
     * <p>
     * Please look at {@link XMLUtils#canonicalFormGX(String)}
     * for details what means "canonical form".
     *
     * @param input
     * @return
     * @throws IOException
     */
    public static String getCRCForCanonicalGX(String input) throws IOException {
        return CRCUtils.getCRCForCanonicalGX(input);
    }

    public static String getCRC(byte[] byteArray) {
        return CRCUtils.getCRC(byteArray);
    }

    public static byte[] getFileAsByteArray(String sourcePath)
            throws TextUtilsException {
        return FileUtils.getFileAsByteArray(sourcePath);
    }

    public static boolean compare(Long object1, Long object2) {
        return ComparatorUtils.compareEquality(object1, object2);
    }

    public static boolean compare(Integer object1, Integer object2) {
        return ComparatorUtils.compareEquality(object1, object2);

    }

    public static URL getFileURLFromClasspath(String filePath) {
        return ClasspathUtils.getFileURLFromClasspath(filePath);
    }

    public static InputStream getInputStreamFromClasspath(String filePath) {
        return ClasspathUtils.getInputStreamFromClasspath(filePath);
    }

    public static Object readObjectFromClassPath(String filePath) throws TextUtilsException {
        return ClasspathUtils.readObjectFromClassPath(filePath);
    }

    /**
     * method reads file from class path by given string (relative path from classpath)
     *
     * @param filePath
     * @return
     */
    public static String readFileFromClasspath(String filePath) throws TextUtilsException {
        return ClasspathUtils.readFileFromClasspath(filePath);
    }

    /**
     * method reads file from class path by given string (relative path from classpath) using the given classLoader
     *
     * @param filePath
     * @param classLoader
     * @return
     */

    public static String readFileFromClasspath(String filePath, final ClassLoader classLoader) throws TextUtilsException {
        return ClasspathUtils.readFileFromClasspath(filePath, classLoader);
    }

    public static String removeBOM(String inputText) {
        return EncodingUtils.removeBOM(inputText);
    }

    /**
     * Method removes BOM (Byte Order Mark) sequences (plural!) from incoming string - no matter where it exist
     */
    public static String removeBOMFromAnyPlace(String inputText) {
        return EncodingUtils.removeBOMFromAnyPlace(inputText);
    }

    public static String detectEncoding(InputStream source, String srcLang,
                                        String translationEncoding) throws IOException {
        return EncodingUtils.detectEncoding(source, srcLang, translationEncoding);
    }

    /**
     * returns encoding for the given inputStream.
     *
     * @param is
     * @return
     * @throws TextUtilsException
     */
    public static String getEncodingFromInputStream(InputStream is)
            throws TextUtilsException {
        return EncodingUtils.getEncodingFromInputStream(is);
    }

    /**
     * The method parses InputStream containing string data to return a String, detecting its encoding.
     *
     * @param is InputStream to convert to String
     * @return string version of the given InputStream
     * @throws TextUtilsException
     */
    public static String parseISToStringWithEncodingDetection(InputStream is) throws TextUtilsException {
        return EncodingUtils.parseISToStringWithEncodingDetection(is);
    }

    /**
     * Method parses InputStream containing string data to return a String.
     *
     * @param is InputStream to convert to String
     * @return string version of the given InputStream
     * @throws TextUtilsException
     */
    @Deprecated
    public static String parseISToString(InputStream is) throws TextUtilsException {
        return EncodingUtils.parseISToString(is);
    }

    public static String parseISToString(InputStream is, String charset) throws TextUtilsException {
        return EncodingUtils.parseISToString(is, charset);
    }

    public static boolean startsWithBom(InputStream input) throws IOException {
        // With no encoding given, the BOM check assumes UTF-8.
        return EncodingUtils.startsWithBom(input, "UTF-8");
    }

    public static boolean startsWithBom(InputStream input, String encoding) throws IOException {
        return EncodingUtils.startsWithBom(input, encoding);
    }

    public static void writeBomToStream(OutputStream output, String encoding,
                                        BytesOrderEnum byteOrder) throws IOException {
        EncodingUtils.writeBomToStream(output, encoding, byteOrder);
    }

    // --- Methods for processing XML entities

    /**
     * Method creates something called text-element-only-form.
     *
     * @param initialString text-only-format string
     * @return
     */
    public static String createTextElementOnlyForm(String initialString) {
        return XMLTextUtils.createTextElementOnlyForm(initialString);
    }

    /**
     * The same as {@link #createTextElementOnlyForm(String)} but allows customization of the replacement value.
     *
     * @param initialString
     * @param caseSensitiveEscapeSequenceReplacement
     * @return
     */
    public static String createTextElementOnlyForm(String initialString,
                                                   String caseSensitiveEscapeSequenceReplacement) {
        return XMLTextUtils.createTextElementOnlyForm(initialString, caseSensitiveEscapeSequenceReplacement);
    }

    /**
     * Method creates the text-element-only form preserving spaces.
     *
     * @param initialString
     * @return
     */

    public static String createTextElementOnlyFormPreserveSpaces(
            String initialString) {
        return XMLTextUtils.createTextElementOnlyFormPreserveSpaces(initialString);
    }

    /**
     * Method creates something called text-element-only-form from given element.
     *
     * @param initialElement
     * @return
     */
    public static String createTextElementOnlyForm(Element initialElement) {
        return XMLTextUtils.createTextElementOnlyForm(initialElement);
    }

    /**
     * Method removes all characters that can't appear in XML
     *
     * @param utfString
     * @return
     */
    public static String stripInvalidXMLCharacters(String utfString) {
        // Passes an empty replacement, so invalid characters are dropped rather than replaced.
        return XMLTextUtils.stripInvalidXMLCharacters(utfString, "");
    }

    /**
     * Method replaces all invalid characters by given replacement character string.
     *
     * @param utfString
     * @param invalidCharReplacement
     * @return
     */
    public static String stripInvalidXMLCharacters(String utfString, String invalidCharReplacement) {

        return XMLTextUtils.stripInvalidXMLCharacters(utfString, invalidCharReplacement);
    }

    public static String encodeTags(String text) {
        return XMLTextUtils.encodeTags(text);
    }

    public static String encodeXMLSpecials(String text) {
        return XMLTextUtils.encodeXMLSpecials(text);
    }

    public static String closeTags(String text) {
        return XMLTextUtils.closeTags(text);
    }

    public static String addQuotationMarksToAttributes(String text) {
        return XMLTextUtils.addQuotationMarksToAttributes(text);
    }

    public static String removeXmlEntities(String text) {
        return XMLTextUtils.removeXmlEntities(text);
    }

    public static String clearAllEntities(String text) {
        return XMLTextUtils.clearAllEntities(text);
    }

    /**
     * Method encodes new line characters in strings in order to allow them to move over the XML file.
     *
     * @param textContent a text with new lines
     * @return text with new lines coded for XML
     */
    public static String encodeNewlinesForXml(String textContent) {
        return XMLTextUtils.encodeNewlinesForXml(textContent);
    }

    /**
     * Method decodes new line characters previously encoded using {@link #encodeNewlinesForXml(String)}.
     *
     * @param textContent a text with new lines coded for XML
     * @return text with new lines
     */
    public static String decodeNewlinesForXml(String textContent) {
        return XMLTextUtils.decodeNewlinesForXml(textContent);
    }

    /**
     * Replaces ampersands in the text with the XML entity.
     *
     * @param text
     * @return
     */
    public static String encodeAmpOnly(String text) {
        return XMLTextUtils.encodeAmpOnly(text);
    }

    /**
     * Replaces less-then and greater-then in the text with the XML entity.
     *
     * @param text
     * @return
     */
    public static String encodeGtLtOnly(String text) {
        return XMLTextUtils.encodeGtLtOnly(text);
    }

    /**
     * Reverts text previously encoded using {@link #encodeGtLtOnly(String)}.
     *
     * @param text
     * @return
     */
    public static String decodeGtLtOnly(String text) {
        return XMLTextUtils.decodeGtLtOnly(text);
    }

    /**
     * Replaces double quotes with the XML entity.
     *
     * @param text
     * @return
     */
    public static String encodeQuotesOnly(String text) {
        return XMLTextUtils.encodeQuotesOnly(text);
    }

    /**
     * Reverts text previously encoded using {@link #encodeQuotesOnly(String)}.
     *
     * @param text
     * @return
     */
    public static String decodeQuotesOnly(String text) {
        return XMLTextUtils.decodeQuotesOnly(text);
    }

    // --- Conversions section

    public static int parseToIntValue(final String value) {
        return ConvertUtils.parseToIntValue(value);
    }

    /**
     * Use this method in case of possible <code>null</code> value.
     *
     * @param value
     * @param ifNull
     * @return
     */
    public static int parseToIntValue(final String value, final int ifNull) {
        return ConvertUtils.parseToIntValue(value, ifNull);
    }

    /**
     * Use this method in case of possible <code>null</code> value.
     *
     * @param value
     * @param ifNull
     * @return
     */
    public static double parseToDoubleValue(final String value, final double ifNull) {
        return ConvertUtils.parseToDoubleValue(value, ifNull);
    }

    public static long parseToLongValue(final String value) {
        return ConvertUtils.parseToLongValue(value);
    }

    /**
     * Use this method in case of possible <code>null</code> value.
     *
     * @param value
     * @param ifNull
     * @return
     */
    public static long parseToLongValue(final String value, final long ifNull) {
        return ConvertUtils.parseToLongValue(value, ifNull);
    }

    // --- Other section

    public static boolean allSpaceChars(String str) {
        // Starts true, so an empty string counts as all spaces.
        boolean all = true;
        // Collapsing every \s run into one plain space first is what lets tabs and line breaks
        // count, because Character.isSpaceChar alone is false for them. For example, "\t\n"
        // becomes " " and the method returns true.
        str = removeMultipleSpaces(str);

        for (int i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);
            // isSpaceChar also accepts Unicode space separators such as A0, and the zero width
            // space is let through explicitly. The first other character ends the scan with false.
            if (Character.isSpaceChar(c)
                    // Zero width space is also treated as a space here
                    || c == '\u200B') {
                continue;
            }
            all = false;
            break;
        }
        return all;
    }

    public static boolean allWhitestaceChars(String str) {
        boolean result = true;
        for (char character : str.toCharArray()) {
            if (!Character.isWhitespace(character)) {
                result = false;
                break;
            }
        }
        return result;
    }

    public static String collapseSpaces(String input) {

        // Trims before collapsing, so whitespace at the ends is removed rather than reduced to one
        // space. For example, "  a \t b " becomes "a b".
        return removeMultipleSpaces(input.trim());

    }

    /**
     * Method removes all characters from <code>text</code> that are present
     * in <code>characters</code>.
     * <p>
     * Returns <code>null</code> when <code>text</code> is <code>null</code>.
     *
     * @param text       - text to process
     * @param characters - set of characters to remove
     * @return
     */
    public static String removeCharacters(String text, Set<Character> characters) {
        // Stays null when text is null. Otherwise each UTF-16 char is kept unless the set contains
        // it, so a surrogate pair is removed whole only when both halves are in the set.
        String newText = null;

        if (text != null) {
            int textLength = text.length();
            StringBuilder newTextBuilder = new StringBuilder(textLength);

            for (int i = 0; i < textLength; i++) {
                char character = text.charAt(i);

                if (!characters.contains(character)) {
                    newTextBuilder.append(character);
                }
            }

            newText = newTextBuilder.toString();
        }

        return newText;
    }

    /**
     * Method removes all matches of given regular expressions in <code>text</code>.
     *
     * @param charactersToRemove - regular expressions to remove
     * @param text               text to remove characters from
     * @return processed text
     */
    public static String removeAllOccurrencesInString(List<String> charactersToRemove, String text) {

        return replaceAllOccurencesInString(charactersToRemove, text, "");
    }

    /**
     * Method replaces all matches of given regular expressions in <code>text</code>, one expression after another.
     *
     * @param charactersToReplace - regular expressions to replace
     * @param text                text to replace characters in
     * @param newText             text to be put in place of matched characters
     * @return processed text
     */
    public static String replaceAllOccurencesInString(List<String> charactersToReplace, String text, String newText) {

        // The text is returned as given when the list or the text is empty, so null text stays
        // null.
        String replacedText = text;

        if (ArrayUtils.isNotEmpty(charactersToReplace)
                && isNotEmpty(text)) {

            // Turns each regex into a function that calls String.replaceAll with the shared
            // newText. That makes newText a replacement string, in which $ and backslash are
            // special; escapeRegexpReplaceTo prepares such text.
            Function<String, Function<String, String>> createFunctionFromAString = (toRemoveString) -> {

                return (String textToProcess) -> textToProcess.replaceAll(toRemoveString, newText);

            };


            Stream<Function<String, String>> toRemoveStringFunctionsStream = charactersToReplace.stream()
                    .map(createFunctionFromAString);

            Function<String, String> identityFunction = Function.identity();

            // andThen chains the functions in list order, so each regex sees the output of the
            // ones before it. For example, with ["ab","b"] and "" on "abb", the result is "b" and
            // then "", while ["b","ab"] gives "a".
            BinaryOperator<Function<String, String>> functionAccumulator =
                    (Function<String, String> accumulatedFunction, Function<String, String> nextFunction) -> {
                        return accumulatedFunction.andThen(nextFunction);

                    };

            // identityFunction is only the starting value of the reduction; the guard above has
            // already made sure at least one regex is present.
            Function<String, String> replaceAllOccurenciesInStringFunction = toRemoveStringFunctionsStream
                    .reduce(
                            identityFunction,
                            functionAccumulator
                    );

            replacedText = replaceAllOccurenciesInStringFunction.apply(text);


        }


        return replacedText;
    }

    /**
     * Method escapes given character with backslash &quot;\&quot;.
     * <p>
     * <code>escapeCharacters("aaa|aaa|aaa", '|', null)</code> returns "aaa\|aaa\|aaa".
     * <p>
     * This method doesn't work with XML entities.
     *
     * @param text
     * @param charToEscape
     * @param listener
     * @return
     */
    public static String escapeCharacters(String text, char charToEscape, ITextEscapedListener listener) {
        // A backslash is added before every occurrence, even one already preceded by a backslash,
        // so escaping twice adds more: "a\|b" with '|' becomes "a\\|b".
        StringBuffer newText = new StringBuffer();

        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == charToEscape) {
                newText.append('\\');

                if (listener != null) {
                    // The listener receives the index in the input text, not in the growing
                    // output. For "a|b|c" it is told 1 and then 3.
                    listener.textEscapedAt(i);
                }
            }

            newText.append(text.charAt(i));
        }

        return newText.toString();
    }

    /**
     * Set version of the method above: every char contained in characters gets a backslash in
     * front of it. There is no listener.
     */
    public static String escapeCharacters(String text, Set<Character> characters) {
        StringBuffer newText = new StringBuffer();

        for (int i = 0; i < text.length(); i++) {
            if (characters.contains(text.charAt(i))) {
                newText.append('\\');
            }

            newText.append(text.charAt(i));
        }

        return newText.toString();
    }

    /**
     * Escapes characters special for Hibernate 'like' queries (", \, %, _) with backslash.
     *
     * @param text
     * @return
     */
    public static String escapeHibernateSearchCharacters(String text) {
        return escapeHibernateSearchCharacters(text, '\\');
    }

    /**
     * Escapes characters special for Hibernate 'like' queries (", \, %, _) with given escape character.
     *
     * @param text
     * @param escapeChar
     * @return
     */
    public static String escapeHibernateSearchCharacters(String text, char escapeChar) {
        // The escape character itself is not in the set. With a custom escape such as '!', an
        // existing '!' is left as is while "%" becomes "!%". With the default backslash, a
        // backslash in the text is doubled, because backslash is in the set.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            if (HIBERNATE_ESCAPE_CHARACTERS.contains(text.charAt(i))) {
                builder.append(escapeChar);
            }

            builder.append(text.charAt(i));
        }

        return builder.toString();
    }

    public static String unescapeCharacters(String text, char charToUnescape, ITextEscapedListener listener) {
        StringBuffer newText = new StringBuffer();
        int textLength = text.length();
        int i = 0;

        for (; i < textLength; i++) {
            // A backslash is dropped only when the next char is the target, so a lone trailing
            // backslash or a "\x" with another char stays as it is. The i++ skips the backslash,
            // and the append below then adds the target char.
            if (text.charAt(i) == '\\'
                    && i + 1 < textLength
                    && text.charAt(i + 1) == charToUnescape) {
                i++;

                if (listener != null) {
                    // By this point i already points at the unescaped char, so the listener
                    // receives that char's input index plus one. For "a\|b" it is told 3.
                    listener.textUnescapedAt(i + 1);
                }
            }

            newText.append(text.charAt(i));
        }

        return newText.toString();
    }

    /**
     * Same skip-one rule as the listener version, over a set. For example, "\{x\}" with { and }
     * gives "{x}".
     */
    public static String unescapeCharacters(String text, Set<Character> charsToUnescape) {
        StringBuilder newText = new StringBuilder();
        int textLength = text.length();
        int i = 0;

        for (; i < textLength; i++) {
            if (text.charAt(i) == '\\'
                    && i + 1 < textLength
                    && charsToUnescape.contains(text.charAt(i + 1))) {
                i++;
            }

            newText.append(text.charAt(i));
        }

        return newText.toString();
    }

    public static String escapeInlineBraces(String text) {
        // Two passes, one per brace. The first pass adds only backslashes, so the second pass
        // finds no new braces and the result is the same as one pass over both: "{1}" becomes
        // "\{1\}".
        text = escapeCharacters(text, '{', null);
        text = escapeCharacters(text, '}', null);

        return text;
    }

    public static String unescapeInlineBraces(String text) {
        // Mirror of escapeInlineBraces: "\{1\}" goes back to "{1}".
        text = unescapeCharacters(text, '{', null);
        text = unescapeCharacters(text, '}', null);

        return text;
    }

    /**
     * Escapes text which will be used in 'replace to' regular expression.
     * It escapes the backslashes and dollar signs.
     *
     * @param input any string
     * @return escaped string
     */
    public static String escapeRegexpReplaceTo(String input) {
        // Backslashes are doubled first, so the backslashes added before dollar signs in the next
        // step are not doubled again. For example, `a$\b` becomes `a$\\b` and then `a\$\\b`; in
        // the reverse order the added backslash would be doubled too.
        String escapedText = input.replaceAll("\\\\", "\\\\\\\\");
        escapedText = escapedText.replaceAll("\\$", "\\\\\\$");
        return escapedText;
    }

    /**
     * Escapes text, which will be used as regexp extender.
     * It escapes all pattern characters e.g.: |,$.
     * AND all backslashes like in escapeRegexpReplaceTo.
     *
     * @param input any string
     * @return escaped string
     */
    public static String escapeRegexpExtender(String input) {
        // escapeRegex leaves backslashes alone, so they are doubled here first. For example,
        // `a\.b` becomes `a\\.b` and then `a\\\.b`.
        String escapedText = input.replaceAll("\\\\", "\\\\\\\\");
        escapedText = escapeRegex(escapedText);

        return escapedText;
    }

    /**
     * Escapes regular expression special characters and the dollar sign.
     * Backslashes and dash signs are not escaped.
     *
     * @param input String with unescaped characters
     * @return String with pattern characters escaped
     */
    public static String escapeRegex(String input) {
        String result = input;
        char[] regexChars = {
                '.', '*', '[', ']', '(', ')', '^', '|', '{', '}', '?', '+'
        };
        // The dollar sign gets its own step because a replacement of backslash followed by $ would
        // be read as a group reference. The triple-escaped form yields a literal "\$".
        result = result.replaceAll("\\$", "\\\\\\$");
        for (char regexChar : regexChars) {
            // The search regex is a backslash plus the char, and the replacement is an escaped
            // backslash plus the char, so "(a|b)" ends up as "\(a\|b\)".
            result = result.replaceAll("\\" + regexChar, "\\\\" + regexChar);
        }
        return result;
    }

    public static String removeRepetitiveSpaces(String text) {
        text = text.replaceAll("[\u0020]+", "\u0020")
                .replaceAll("\\s+", "\u0020")
                .replaceAll("\\xA0+", "\u0020")
                .replaceAll("(&nbsp;)+", "\u0020");

        return text;
    }

    public static String removeAllSpaces(String text) {
        // Goes through removeRepetitiveSpaces first, so tabs, newlines, A0 and "&nbsp;" are
        // removed along with the plain spaces.
        text = removeRepetitiveSpaces(text)
                .replaceAll("\u0020", "");

        return text;
    }

    /**
     * Replaces all spaces of different types with the default one.
     *
     * @param text
     * @return
     */
    public static String utilizeSpaces(String text) {
        // Same replacements as removeRepetitiveSpaces, but one character at a time, so runs keep
        // their length: "a\t\tb" becomes "a  b".
        text = text.replaceAll("[\u0020]", "\u0020")
                .replaceAll("\\s", "\u0020")
                .replaceAll("\\xA0", "\u0020")
                .replaceAll("&nbsp;", "\u0020");

        return text;
    }

    public static String removeNewLines(String text) {
        if (text != null) {
            // Drops LF and CR without putting a space in their place. Also removes self-closing br
            // tags in any letter case with optional inner spaces, such as "<BR />"; a plain "<br>"
            // with no slash is kept.
            text = text.replaceAll("\\n", "").replaceAll("\\r", "").replaceAll("<[ ]*(B|b)(R|r)[ ]*/>", "");
        }

        return text;
    }

    public static String removeNewLinesAndLimitLength(String text, int limit) {
        text = removeNewLines(text);

        // A limit of zero or less means no truncation. Otherwise the text is cut to at most limit
        // chars after newlines are removed, so the removed newlines do not count toward the limit.
        if (text != null && limit > 0) {
            int numberOfCharsOfNewText = Math.min(limit, text.length());
            text = text.substring(0, numberOfCharsOfNewText);
        }

        return text;
    }

    public static String removeNewLinesPreserveSpaces(String text) {
        if (text != null) {
            // LF becomes a space while CR is simply removed, so a CRLF pair yields exactly one
            // space.
            text = text.replaceAll("\\n", "\u0020").replaceAll("\\r", "");
        }

        return text;
    }

    public static String removeNonHTMLEntities(String text) {
        // A0 becomes a plain space first; then the literal text "&shy;" and the line separator
        // u2028 are deleted.
        text = removeA0Spaces(text);
        text = text
                .replaceAll("&shy;", "")
                .replaceAll("\u2028", "");
        return text;
    }

    public static String removeA0Spaces(String text) {
        Matcher matcher = A0_SPACE.matcher(text);
        return matcher.replaceAll("\u0020");
    }

    public static String removeZeroWidthSpaces(String text) {
        Matcher matcher = ZERO_WIDTH_SPACE.matcher(text);
        return matcher.replaceAll("");
    }

    public static String removeMultipleSpaces(String text) {
        Matcher matcher = MULTIPLE_SPACES.matcher(text);
        return matcher.replaceAll("\u0020");
    }

    public static boolean isNull(String value) {
        boolean resp = value == null;
        return resp;
    }

    public static boolean areNotNull(String... values) {
        // A null array yields false. An empty array yields true, because no element can clear the
        // flag.
        boolean resp = values != null;

        if (resp) {
            for (String value : values) {
                resp &= (value != null);
            }
        }

        return resp;
    }

    public static boolean isAllEmpty(String... values) {
        // A null or empty array counts as all empty. The loop stops at the first non-null,
        // non-empty value; a whitespace-only string counts as not empty.
        boolean resp = true;

        if (values != null) {
            for (String value : values) {
                if (value != null && !"".equals(value)) {
                    resp = false;
                    break;
                }
            }
        }

        return resp;
    }

    public static boolean isAllNotEmpty(String... values) {
        // A null or empty array yields true here, whereas areNotNull returns false for a null
        // array.
        boolean resp = true;

        if (values != null) {
            for (String value : values) {
                if (value == null || "".equals(value)) {
                    resp = false;
                    break;
                }
            }
        }

        return resp;
    }

    public static String chooseFirstNotEmpty(String... values) {
        // Returns the first value that is neither null nor "". A string of spaces counts as not
        // empty and can be chosen.
        String notEmptyValue = null;

        if (values != null) {
            for (String value : values) {
                if (!isEmpty(value)) {
                    notEmptyValue = value;
                    break;
                }
            }
        }

        return notEmptyValue;
    }

    public static boolean isEmpty(String value) {
        boolean resp = true;

        if (value != null && !"".equals(value)) {
            resp = false;
        }

        return resp;
    }

    public static boolean isNotEmpty(String value) {
        boolean resp = !isEmpty(value);

        return resp;
    }

    /**
     * Returns true if the table is <code>null</code>, has no elements or its first element is empty.
     *
     * @param table
     * @return
     */
    public static final boolean isEmptyValue(String[] table) {
        // Only the first element is checked, so {"", "x"} counts as empty.
        return table == null || table.length == 0 || isEmpty(table[0]);
    }


    public static String concat(String separator, Object... values) {
        String finalString = concat(separator, false, values);
        return finalString;
    }

    public static String concat(String separator, Boolean dontJoinSameValues,
                                Object... values) {
        StringBuilder finalString = new StringBuilder();
        String lastValue = "";
        for (Object value : values) {
            // Null values, and values whose toString is empty, are skipped: they add no separator
            // and do not update lastValue.
            if (value != null && !isEmpty(value.toString())) {
                // Don't concat previous value with next if values are the same
                if (!dontJoinSameValues || !lastValue.equals(value.toString())) {
                    finalString
                            .append(finalString.length() == 0 ? "" : separator)
                            .append(value.toString());

                }
                // lastValue is set even when the value was skipped as a duplicate, so with
                // dontJoinSameValues only adjacent repeats are dropped: ("-", true,
                // "a","a","b","a") gives "a-b-a". A skipped null between two equal values does not
                // separate them.
                lastValue = value.toString();
            }

        }

        return finalString.toString();
    }

    /**
     * Concatenate given table with given separator.
     * ablah|baoiuf|aouchd <b>concat(String[]{ablah, baoiuf, aouchd}, 0, 2, "|")</b>
     * ablah <b>concat(String[]{ablah, baoiuf, aouchd}, 0, 0, "|")</b>
     *
     * @param table
     * @param startPosition - start iteration on this position (inclusive)
     * @param endPosition   - end iteration on this position (inclusive)
     * @param separator     - separator which will be used from concatenation
     * @return
     */
    public static String concat(Object[] table, int startPosition,
                                Integer endPosition, String separator) {
        StringBuilder concatedText = new StringBuilder();

        if (table != null) {
            // A null endPosition means the last index. Both bounds are inclusive and used as
            // given.
            if (endPosition == null) {
                endPosition = table.length - 1;
            }

            for (int i = startPosition; i <= endPosition; i++) {
                // The separator is chosen by checking whether the output is still empty, so an
                // element whose toString is empty at the start suppresses the next separator: ["",
                // "b"] with "|" gives "b".
                concatedText
                        .append(concatedText.length() == 0 ? "" : separator)
                        .append(table[i].toString());
            }
        }

        return concatedText.toString();
    }

    /**
     * Returns <code>true</code> when each string in <code>values</code> is
     * not empty after trim. If <code>values</code> array is <code>null</code>
     * then return <code>false</code>
     *
     * @param values
     * @return
     */
    public static boolean isNotEmptyWithTrimAnd(String... values) {
        // Uses &= without stopping early, so every value is checked. An empty array yields true.
        boolean nonempty = false;

        if (values != null) {
            nonempty = true;
            for (String string : values) {
                nonempty &= !isEmptyWithTrim(string);
            }
        }

        return nonempty;
    }

    /**
     * Returns <code>true</code> when each string in <code>values</code> is
     * empty after trim. If <code>values</code> array is <code>null</code>
     * then return <code>false</code>
     *
     * @param values
     * @return
     */
    public static boolean isEmptyWithTrimAnd(String... values) {
        // Mirrors isNotEmptyWithTrimAnd: it needs every value to be blank after trim, and an empty
        // array yields true.
        boolean empty = false;

        if (values != null) {
            empty = true;
            for (String string : values) {
                empty &= isEmptyWithTrim(string);
            }
        }

        return empty;
    }

    public static boolean isEmptyWithTrim(String value) {
        boolean resp = true;
        // String.trim strips every char up to U+0020, so a text of tabs or control chars counts as
        // empty. A0 is not stripped.
        if (value != null && !"".equals(value.trim())) {
            resp = false;
        }
        return resp;
    }

    public static boolean isEmpty(String value[]) {
        boolean resp = true;
        // Only the array length matters, so an array of nulls or empty strings is not empty here,
        // unlike in isEmptyValue.
        if (value != null && value.length > 0) {
            resp = false;
        }
        return resp;
    }

    /**
     * Method checks whether value of given string means boolean true. Values "false", "0", "", "off" and "no"
     * (case insensitive) mean false, any other value means true.
     * <p>
     * Returns false when input <code>null</code>!!!.
     *
     * @param value value to check
     * @return
     */
    public static boolean isTrue(String value) {
        boolean resp = false;

        if (value != null) {
            // Lowercased with the default locale before comparing. Any other value, such as "yes",
            // "1" or " false" with a leading space, gives true.
            value = value.toLowerCase();
            resp = !("false".equals(value)
                    || "0".equals(value)
                    || "".equals(value)
                    || "off".equals(value)
                    || "no".equals(value));
        }

        return resp;
    }

    public static String ifNull(String text, String ifNull) {
        return text == null ? ifNull : text;
    }

    /**
     * Return <code>ifEmpty</code> text when <code>text</code> is empty.
     *
     * @param text
     * @param ifEmpty
     * @return
     */
    public static String ifEmpty(String text, String ifEmpty) {
        // Null and "" both count as empty; a whitespace-only text is returned unchanged.
        String notNullText = ifNull(text, "");

        return notNullText.equals("") ? ifEmpty : text;
    }

    public static String nullIfEmpty(String text) {
        return isEmpty(text) ? null : text;
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    public static String obtainUppercaseName(String name) {
        String upperCase = null;

        if (name != null) {
            if (!name.isEmpty()) {
                // Only the first char is uppercased, with the default locale, and the rest is kept
                // as is. Null stays null and "" stays "".
                String firstLetterStr = name.substring(0, 1).toUpperCase();
                upperCase = firstLetterStr + name.substring(1);
            } else {
                upperCase = "";
            }
        }

        return upperCase;
    }

    /**
     * convert text in lowerUpper style (lowerUpperText) to UPPER_CASE_WITH_UNDERSCORES
     *
     * @param name
     * @return
     */
    public static String convertToUppercaseWithUnderscores(String name) {

        // snippet for replacing abcD with abc_D
        String upperCaseWithUnderscores = name.replaceAll("([a-z])([A-Z])", "$1_$2");
        // snippet for replacing '-' with '_'
        upperCaseWithUnderscores = upperCaseWithUnderscores.replaceAll("-", "_");
        // snippet for replacing ':' with '_'
        upperCaseWithUnderscores = upperCaseWithUnderscores.replaceAll(":", "_");
        // snippet for change all characters into upper case ABC_D
        upperCaseWithUnderscores = upperCaseWithUnderscores.toUpperCase();

        // Only a lowercase ASCII letter directly before an uppercase one gets an underscore
        // between them, so "xmlHTTPRequest" becomes "XML_HTTPREQUEST" and digits never split
        // words.
        return upperCaseWithUnderscores;
    }

    /**
     * Returns the spaces, tabs and other whitespace characters from the begining
     * of given text.
     *
     * @param text
     * @return
     */
    public static String getSpacesFromBeginning(String text) {
        StringBuffer spaces = new StringBuffer();

        // Collects the leading chars for which Character.isWhitespace holds; A0 stops the scan.
        // The result is the same as getLeadingWhitespaces.
        for (int i = 0, len = text.length(); i < len && Character.isWhitespace(text.charAt(i)); i++) {
            spaces.append(text.charAt(i));
        }

        return spaces.toString();
    }

    /**
     * Returns the spaces, tabs and other whitespace characters from the begining
     * of given text.
     *
     * @param text
     * @return
     */
    public static String getLeadingWhitespaces(String text) {

        // Gives the same result as getSpacesFromBeginning, but ends the loop with a flag instead
        // of in the loop condition.
        StringBuilder result = new StringBuilder();

        boolean foundNotWhitespaceChar = false;

        for (int i = 0; (i < text.length()) && (!foundNotWhitespaceChar); i++) {
            char currentChar = text.charAt(i);

            if (Character.isWhitespace(currentChar)) {
                result.append(currentChar);
            } else {
                foundNotWhitespaceChar = true;
            }

        }

        return result.toString();

    }

    /**
     * Returns the whitespace characters from the end of given text, in reversed order.
     *
     * @param text
     * @return
     */
    public static String getSpacesFromEnd(String text) {
        StringBuffer spaces = new StringBuffer();

        // Appends while walking backwards, so "a \t" yields "\t ". trimAllWhitespace uses only the
        // length of the result, so the order does not matter there.
        for (int i = text.length() - 1; i >= 0 && Character.isWhitespace(text.charAt(i)); i--) {
            spaces.append(text.charAt(i));
        }

        return spaces.toString();
    }

    /**
     * Returns the spaces, tabs and other whitespace characters from the end
     * of given text.
     *
     * @param text
     * @return
     */
    public static String getTrailingWhitespaces(String text) {

        StringBuilder result = new StringBuilder();

        boolean foundNotWhitespaceChar = false;

        for (int i = (text.length() - 1); (i >= 0) && (!foundNotWhitespaceChar); i--) {
            char currentChar = text.charAt(i);

            if (Character.isWhitespace(currentChar)) {
                result.append(currentChar);
            } else {
                foundNotWhitespaceChar = true;
            }
        }

        // reverse() restores the original order, which is the difference from getSpacesFromEnd: "a
        // \t" yields " \t".
        return result.reverse().toString();
    }

    /**
     * Method checks given length against given texts and returns first text with length shorter
     * or equal than given <code>length</code>.
     *
     * @param length
     * @param texts
     * @return <code>null</code> if no text with length shorter than given length is found
     */
    public static String ifLonger(int length, String... texts) {
        String finalText = null;

        if (texts != null) {
            for (String text : texts) {
                // Texts are tried in order and the first short enough wins: ifLonger(3, "abcd",
                // "ab") returns "ab".
                if (text.length() <= length) {
                    finalText = text;
                    break;
                }
            }
        }

        return finalText;
    }

    /**
     * Method separates the words from given text using whitespace characters as separators.
     * Returns list from first word to last one.
     * <p>
     * If the text is <code>null</code> then empty list is returned.
     *
     * @param text text which words will be separated
     * @return words list
     */
    public static List<String> obtainWords(String text) {
        List<String> words = new ArrayList<String>();

        if (text != null) {
            // Splits on single whitespace chars, so repeated or leading separators produce empty
            // items, which the check below drops. For example, " a  b" gives [a, b].
            for (String item : text.split("\\s")) {
                if (item != null && !"".equals(item)) {
                    words.add(item);
                }
            }
        }

        return words;
    }

    /**
     * Returns true if code point belongs to CJK ranges or to selected symbols treated the same way.
     */
    public static boolean isCJKCodePoint(int codePoint) {

        boolean isCJKCodePoint = false;

        // Anything below 0x2022 returns false at once.
        if (codePoint >= 0x2022) {

            // The bounds 10000 and 100000 are decimal. 10000 is 0x2710, so this branch covers
            // 0x2022 to 0x2710, and only the listed symbols and the 0x2669-0x266C range qualify.
            if (codePoint <= 10000) {

                isCJKCodePoint = (codePoint == 0x2022
                        || codePoint == 0x2025
                        || codePoint == 0x2026
                        || codePoint == 0x203B
                        || codePoint == 0x20DD
                        || codePoint == 0x24C1
                        || codePoint == 0x24CD
                        || codePoint == 0x24CE
                        || codePoint == 0x25E6
                        || codePoint >= 0x2669 && codePoint <= 0x266C
                        );

            } else if (codePoint <= 100000) {
                // Covers code points above 0x2710 up to 100000 (0x186A0). For example, Hiragana
                // 0x3042, which is 12354, falls here and matches the second range.
                isCJKCodePoint = (codePoint >= 0x3000 && codePoint <= 0x303f // CJK Symbols and Punctuation
                        || codePoint >= 0x3040 && codePoint <= 0x309f // Hiragana
                        || codePoint >= 0x30a0 && codePoint <= 0x30ff // Katakana
                        || codePoint >= 0x3400 && codePoint <= 0x4dbf // Extension A
                        || codePoint >= 0x4e00 && codePoint <= 0x9fff // CJK Unified Ideographs
                        || codePoint == 0xfe45
                        || codePoint == 0xfe46
                        || codePoint >= 0xff5b && codePoint <= 0xffef // Half-width and Full-width Forms
                        );


            } else {
                // Code points above 100000 are checked only against the supplementary ideograph
                // extensions.
                isCJKCodePoint = (codePoint >= 0x20000 && codePoint <= 0x2A6DF // Extension B
                        || codePoint >= 0x2A700 && codePoint <= 0x2B73F // Extension C
                        || codePoint >= 0x2B740 && codePoint <= 0x2B81F // Extension D
                        || codePoint >= 0x2B820 && codePoint <= 0x2CEAF // Extension E
                        );
            }

        }
        return isCJKCodePoint;
    }

    /**
     * Returns true if code point is in Korean subset of CJK characters.
     */
    public static boolean isKoreanCodePoint(int codePoint) {

        boolean isKoreanCodePoint = false;

        // None of these Hangul ranges is accepted by isCJKCodePoint, so prepareTextForCJK does not
        // split Korean text with spaces.
        if ((codePoint >= 0xac00 && codePoint <= 0xd7a3) // Hangul Syllables Korean
                || (codePoint >= 0x1100 && codePoint <= 0x11ff) // Hangul Jamo Korean
                || (codePoint >= 0x3130 && codePoint <= 0x318f) // Hangul Compatibility Jamo
                || (codePoint >= 0xa960 && codePoint <= 0xa97f) // Hangul Jamo Extended-A
                || (codePoint >= 0xd7b0 && codePoint <= 0xd7ff) // Hangul Jamo Extended-B
        ) {
            isKoreanCodePoint = true;
        }

        return isKoreanCodePoint;
    }

    /**
     * The method detects if given character is Thai character.
     *
     * @param c
     * @return
     */
    public static boolean isThaiCodePoint(int c) {
        boolean result = false;

        // Two ranges with a gap from 0e3b to 0e3e, which are not accepted.
        if (
                (c >= 0x0e01 && c <= 0x0e3a)
                        || (c >= 0x0e3f && c <= 0x0e5b)
                ) {

            result = true;

        }

        return result;
    }

    public static boolean containsThaiCharacters(String token) {

        boolean containsThaiCharacters = false;

        if (token != null) {

            for (int characterIndex = 0; characterIndex < token.length(); characterIndex++) {

                // charAt passes a UTF-16 unit widened to int. The Thai ranges are in the BMP, so
                // surrogate pairs never match.
                if (isThaiCodePoint(token.charAt(characterIndex))) {
                    containsThaiCharacters = true;
                    break;
                }

            }

        }

        return containsThaiCharacters;
    }

    public static boolean isJapaneseCodePoint(int codePoint) {

        // Unlike isCJKCodePoint, this accepts the whole 0xff00-0xffef block, stops ideographs at
        // 0x9fbf, and has no supplementary ranges.
        boolean result = (codePoint >= 0x3000 && codePoint <= 0x303f)          // CJK Symbols and Punctuation
                || (codePoint >= 0x3040 && codePoint <= 0x309f)          // Hiragana
                || (codePoint >= 0x30a0 && codePoint <= 0x30ff)          // Katakana
                || (codePoint >= 0xff00 && codePoint <= 0xffef)          // Half-width and Full-width Forms
                || (codePoint >= 0x4e00 && codePoint <= 0x9fbf);         // CJK Unified Ideographs

        return result;
    }

    public static boolean isLatinCodePoint(int codePoint) {
        // A plain range test. Digits, punctuation and combining marks never count as Latin here.
        boolean result = (codePoint >= 0x41 && codePoint <= 0x5A)                   // Latin Capital
                || (codePoint >= 0x61 && codePoint <= 0x7A)                   // Latin Alphabet
                || (codePoint == 0xAA)                                        // Ordinal Indicator
                || (codePoint == 0xBA)                                        // Ordinal Indicator
                || (codePoint >= 0xC0 && codePoint <= 0xD6)                 // Latin-1 Letters
                || (codePoint >= 0xD8 && codePoint <= 0xF6)                 // Latin-1 Letters
                || (codePoint >= 0xF8 && codePoint <= 0x2B8)                // Latin-1 and Latin Extended Letters
                || (codePoint >= 0x2E0 && codePoint <= 0x2E4)               // Modifier Letters
                || (codePoint >= 0x1D00 && codePoint <= 0x1EFF)             // Phonetic Extensions, Latin Extended Additional
                || (codePoint == 0x2071)                                    // Supperscript Latin small letter i
                || (codePoint == 0x207F)                                    // Supperscript Latin small letter n
                || (codePoint >= 0x2090 && codePoint <= 0x209C)             // Subscript letters
                || (codePoint >= 0x212A && codePoint <= 0x212B)             // Kelvin and Angstrom signs
                || (codePoint == 0x2132)                                    // Turned capital F
                || (codePoint >= 0x2160 && codePoint <= 0x2188)             // Number Forms
                || (codePoint >= 0x2C60 && codePoint <= 0x2C7F)             // Latin Extended-C
                || (codePoint >= 0xA722 && codePoint <= 0xA787)             // Latin Extended-D
                || (codePoint >= 0xA78B && codePoint <= 0xA7B7)             // Latin Extended-D
                || (codePoint >= 0xA7F7 && codePoint <= 0xA7FF)             // Latin Extended-D
                || (codePoint >= 0xAB30 && codePoint <= 0xAB64)             // Latin Extended-E
                || (codePoint >= 0xFB00 && codePoint <= 0xFB06);           // Ligatures
        return result;
    }

    public static String prepareTextForCJK(String text, boolean duplicateCJKChars) {
        // All overloads end in the four-argument version. textForDuplication defaults to the text
        // itself, and lowercasing is off unless asked for.
        return prepareTextForCJK(text, text, duplicateCJKChars);
    }

    public static String prepareTextForCJK(String text, boolean duplicateCJKChars, boolean lowerCaseNonCJKChars) {
        return prepareTextForCJK(text, text, duplicateCJKChars, lowerCaseNonCJKChars);
    }

    public static String prepareTextForCJK(
            String text,
            String textForDuplication,
            boolean duplicateCJKChars
    ) {
        return prepareTextForCJK(text, textForDuplication, duplicateCJKChars, false);
    }

    public static String prepareTextForCJK(String text, String textForDuplication, boolean duplicateCJKChars, boolean lowercaseNonCJKChars) {
        StringBuilder buff = new StringBuilder();
        int codePoint;
        // Steps by code point, so supplementary ideographs from Extension B onward stay whole and
        // are classified correctly.
        for (int index = 0; index < text.length(); index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            boolean isCJK = isCJKCodePoint(codePoint);

            // Each CJK code point is fenced with spaces, except at the very start. Non-CJK runs
            // stay together, so a Latin word remains one token.
            if (isCJK && index > 0) {
                buff.append(" ");
            }
            // Lowercasing applies only to non-CJK code points and uses Character.toLowerCase,
            // which does not depend on a locale.
            int codePointToAppend = (!isCJK && lowercaseNonCJKChars) ? Character.toLowerCase(codePoint) : codePoint;
            buff.appendCodePoint(codePointToAppend);

            if (isCJK && duplicateCJKChars) {
                // CJK characters also present in the text for duplication get two extra copies.

                if (textForDuplication.indexOf(codePoint) != -1) {
                    buff.appendCodePoint(codePoint);
                    buff.appendCodePoint(codePoint);
                }

                // With duplication on, each CJK code point appears three times in total, or five
                // times when textForDuplication also contains it.
                buff.appendCodePoint(codePoint);
                buff.appendCodePoint(codePoint);
            }
            // The trailing space is skipped only when the CJK char is the last UTF-16 unit; a
            // supplementary CJK char at the very end still gets one.
            if (isCJK && index < text.length() - 1) {
                buff.append(" ");
            }
        }

        // The result and MULTIPLE_SPACES are handed to PatternUtils.replace so the doubled spaces
        // between adjacent CJK chars become one. For example, "a漢字" is first built as "a 漢  字" and
        // then becomes "a 漢 字".
        String textForCJK = PatternUtils.replace(MULTIPLE_SPACES, buff.toString(), " ");
        return textForCJK;
    }

    public static String prepareLuceneTextForCJK(String text) {

        // Cut out all parts of the text that are only punctuation.
        text = GlobalPatterns.PUNCTUATION_ONLY_PATTERN.matcher(text).replaceAll(" ");
        text = GlobalPatterns.PUNCTUATION_FULLWIDTH_AND_LATIN_PATTERN.matcher(text).replaceAll(" ");
        // Then fences CJK chars with spaces, lowercasing other text with no duplication, and trims
        // the spaces that the punctuation replacement left at the ends.
        text = TextUtils.prepareTextForCJK(text, false, true);

        return text.trim();
    }

    /**
     * Escape "]]>" found in given string by changing it into "]]&gt;".
     *
     * @param text - string that should be escaped
     * @return escaped string
     */
    public static String escapeCdataEnd(String text) {
        // Escaping only the '>' is enough to break the sequence. Running the method twice changes
        // nothing more, because "]]&gt;" no longer matches.
        String result = CDATA_END.matcher(text).replaceAll("]]&gt;");
        return result;
    }

    /**
     * Replaces all new lines with &quot;&lt;br /&gt;&quot;
     *
     * @param text
     * @return
     */
    public static String replaceNewLines(String text) {
        if (text != null) {
            // Only LF is replaced, so the CR of a CRLF pair stays in front of the "<br />".
            text = text.replaceAll("\\n", "<br />");
        }

        return text;
    }

    /**
     * Returns string after the underscore character.
     * If no underscore found then whole string is returned.
     *
     * @param text
     * @return
     */
    public static String afterUnderscore(String text) {
        if (text != null) {
            // Cuts after the first underscore only: "en_US_x" gives "US_x".
            int index = text.indexOf("_");
            if (index >= 0) {
                text = text.substring(index + 1);
            }
        }
        return text;
    }

    public static String escapeNoInlineXmlCharacters(String text) {
        // Turns an escaped "/&gt;" back into "/>" first, so a self-closing inline tag whose end
        // was escaped, such as "<x id=\"1\"/&gt;", matches INLINE_PATTERN again and is not escaped
        // a second time.
        text = fixEscapedEndTagChars(text);

        // INLINE_PATTERN and escapeXml are handed to PatternUtils.replaceNotMatching, so that
        // escapeXml is applied to the parts of the text outside inline tags.
        String replacedText = PatternUtils.replaceNotMatching(
                INLINE_PATTERN,
                text,
                TextUtils::escapeXml
        );

        return replacedText;
    }

    private static String fixEscapedEndTagChars(String text) {
        String fixText = text.replace("/&gt;", "/>");
        return fixText;
    }

    private static String escapeXml(String text) {
        // Empty segments, such as those between two adjacent tags, are returned directly;
        // non-empty ones go through commons-lang escapeXml.
        String escaped = text.isEmpty()
                ? text
                : StringEscapeUtils.escapeXml(text);
        return escaped;
    }

    /**
     * Replaces text strings using given pattern
     *
     * @param origText
     * @param phraseToReplacePattern
     * @param replaceToValue
     * @return
     */
    public static String replaceInText(String origText, Pattern phraseToReplacePattern, String replaceToValue) {
        // text to return
        String replacedText = origText;
        // if no change was done original string is returned as it is
        boolean changed = false;
        //searching for all tags in text, example <br/>
        Matcher m = XMLPatterns.TAGS.matcher(origText);
        //putting all tags to list
        List<String> tagList = new ArrayList<String>();
        while (m.find()) {
            // adding tag to list
            tagList.add(m.group());
        }
        /* removing tags from original text, example abc<br/>def
         * so in result of this line we will have :  textParts=[abc, def]
         * */
        String[] textParts = XMLPatterns.TAGS.split(origText);
        // buffer used for transformation
        StringBuffer buff = new StringBuffer();
        // counter for tags in Tag array
        int j = 0;
        for (String textPart2 : textParts) {
            String textPart = textPart2;
            //Each part from text parts are replaced and put into buffer
            String replaced = textPart2;

            // Empty parts, which split produces when a tag is at the start or two tags are
            // adjacent, are appended unchanged.
            if (!"".equals(textPart)) {

                // Decodes XML Character Entity References
                textPart = XMLUtils.processCharacterEntities(textPart, false);
                // Doubles backslashes before replacing
                textPart = textPart.replaceAll("\\\\", "\\\\\\\\");
                //Replacing all values for each textPart
                replaced = phraseToReplacePattern.matcher(textPart).replaceAll(replaceToValue);

                // if changed is false then replace action will change it into true, otherwise nothing will change.
                if (!changed) {
                    // Change is judged on the decoded, backslash-doubled part. If no part changes,
                    // the original text is returned as it was, so the entity decode and re-encode
                    // round trip never alters text where nothing was replaced.
                    changed = !textPart.equals(replaced);
                }
                // Reverts doubling of backslashes
                replaced = replaced.replaceAll("\\\\\\\\", "\\\\");

                //Masking XML Character Entities in text
                replaced = XMLUtils.processCharacterEntities(replaced, true);
            }
            //putting replaced text part to output buff
            buff.append(replaced);
            //putting tag to the buff if have any in this place
            if (j < tagList.size()) {
                // Each text part is followed by the next tag in original order. Pattern.split
                // drops trailing empty strings, so tags at the very end are left over and appended
                // by the loop below.
                String tag = tagList.get(j);
                buff.append(tag);
                j++;
            }
        }
        //if there are more tags so adding them to the buff
        for (int i = j; i < tagList.size(); i++) {
            String tag = tagList.get(i);
            buff.append(tag);
        }
        // Depending on changes - output will be original condition or new buff
        replacedText = (changed) ? buff.toString() : origText;
        return replacedText;
    }

    /**
     * Method searches in the text for decorated spans (with "name" attribute starting with "fr_"). Spans with
     * "part" attribute equal to "1" are replaced with given value, other such spans are removed.
     * If the text can't be processed the original text is returned.
     *
     * @param origText
     * @param replaceToValue
     * @return
     */
    public static String replaceDecoratedSpans(String origText, String replaceToValue) {
        // Wrap the text in a dummy root element
        String tempDocument = "<xtmTempText>" + origText + "</xtmTempText>";
        String result;
        try {
            // Create document based on given body
            Document document = XMLUtils.readDocumentFromString(tempDocument, false);
            // Take document (text to replace) element
            Element rootElement = document.getDocumentElement();
            // Find all span descendants of the root element
            List<Element> spanElements = XMLUtils.findAllDescendantsByName("span", rootElement);

            //we use iterator starting from end, as we intend to modify the elements
            ListIterator<Element> spanElementsIterator = spanElements.listIterator(spanElements.size());

            while (spanElementsIterator.hasPrevious()) {
                Element spanElement = spanElementsIterator.previous();

                //attribute will return empty string if not present
                String nameAttributeValue = spanElement.getAttribute("name");
                String partAttributeValue = spanElement.getAttribute("part");
                // Spans whose name does not start with "fr_" stay in place with their content. A
                // matching span is replaced or removed together with everything inside it.
                if (nameAttributeValue.startsWith("fr_")) {
                    // if fr_ span has part = 1 then replace with value else remove element
                    if (partAttributeValue.equals("1")) {
                        Text textNode = document.createTextNode(replaceToValue);
                        // The replacement is a text node, so replaceToValue is inserted as literal
                        // text and not parsed as markup.
                        spanElement.getParentNode().replaceChild(textNode, spanElement);
                    } else {
                        spanElement.getParentNode().removeChild(spanElement);
                    }
                }
            }


            result = XMLUtils.serializeElementChildrenToStringWithoutEscapingEntities(rootElement);

        } catch (XMLUtilsException | IOException e) {
            logger.errorFull(e);
            // Any parse or serialization failure is logged in full, and the unmodified input is
            // returned instead of an exception.
            result = origText;
        }

        return result;
    }

    public static String getShortestStringFromNumber(Double number) {
        String str = null;

        if (number != null) {
            // Whole numbers drop the ".0" via intValue: 3.0 gives "3" and 2.5 gives "2.5".
            // intValue saturates, so a whole number above Integer.MAX_VALUE prints as 2147483647.
            str = (number % 1) != 0
                    ? String.valueOf(number)
                    : String.valueOf(number.intValue());
        }

        return str;
    }

    public static String getCapitalPartOfName(String fullClassName) {
        String shortclassname = "";
        if (fullClassName != null) {
            for (int i = 0; i < fullClassName.length(); i++) {
                // Keeps only ASCII 'A' to 'Z', so "com.x.TextUtilsException" gives "TUE".
                if (fullClassName.charAt(i) >= 65 && fullClassName.charAt(i) <= 90) {
                    shortclassname += fullClassName.charAt(i);
                }
            }
        }
        return shortclassname;
    }

    /**
     * The method picks all first characters from each word in given text and joins them with space character.
     *
     * @param text
     * @return
     */
    public static String getFirstCharacterOfEachWord(String text) {
        StringBuilder result = new StringBuilder();

        // Leading whitespace yields an empty first element, which the length check skips: "  ab
        // cd" gives "a c".
        String[] words = text.split("\\s+");

        for (String word : words) {
            if (word.length() > 0) {
                result.append(word.charAt(0));
                result.append(" ");
            }
        }

        return result.toString().trim();
    }

    /**
     * Method converts a Boolean into a boolean value.
     * Error prevention method.
     *
     * @param bool
     * @return
     */
    public static boolean isTrue(Boolean bool) {
        boolean truee = bool != null && bool.booleanValue();
        return truee;
    }

    /**
     * Method trims tab and every space character. It is for special use!! For general trimming use {@link #trim(String)}.
     *
     * @param text
     * @return
     */
    public static String trimAllWhitespace(String text) {
        String result = null;

        if (text != null) {
            String leadingSpaces = getSpacesFromBeginning(text);
            String trailingSpaces = getSpacesFromEnd(text);

            int textLength = text.length();
            int leadingSpacesLength = leadingSpaces.length();
            int trailingSpacesLength = trailingSpaces.length();
            // For whitespace-only text both scans cover the whole string and the substring bounds
            // would cross, so that case returns "" directly. For example, "  " gives leading 2 and
            // trailing 2.
            if (leadingSpacesLength == textLength) {
                result = "";
            } else {
                result = text.substring(leadingSpacesLength, text.length() - trailingSpacesLength);
            }
        }

        return result;
    }

    public static String trim(String text) {
        String result = null;

        if (text != null) {
            result = text.trim();
        }

        return result;
    }

    /**
     * Method generates String representing given number with minimal
     * <code>digits</code> and adds 0s from the beggining of number
     * to make it of size <code>digits</code>.
     * <p>
     * e.g. <br/>
     * number 78, 3 generates text 078 <br/>
     * number 678, 3 generates text 678 <br/>
     * number 6345, 3 generates text null<br/>
     * number 345, 5 generates text 00345<br/>
     *
     * @param number
     * @param digits
     * @return
     */
    public static String generateTextFromNumber(int number, int digits) {

        StringBuilder sb = new StringBuilder();
        String generatedString = null;
        // The minus sign counts toward the digits and the zeros go in front of it: (-5, 3) gives
        // "0-5".
        sb.append(String.valueOf(number));
        int numberLength = sb.length();

        // A number longer than digits is logged as an error and gives null; it is not truncated.
        if (numberLength > digits) {
            logger.error("Number " + number + " is to long to represent it by " + digits + " digits.");
            generatedString = null;
        } else {
            for (int i = 0; i < digits - numberLength; i++) {
                sb.insert(0, "0");
            }
            generatedString = sb.toString();

        }
        return generatedString;
    }

    /**
     * Method compresses given <code>text</code>. The compressed text is encoded as BASE64 and can be
     * decoded using {@link #decompressText(String)}
     *
     * @param text
     * @return
     * @throws IOException
     */
    public static String compressText(String text) throws IOException {
        String result = null;

        // Deflate first, then Base64, so the result can be stored as plain text. decompressText
        // reverses both steps in the opposite order.
        byte[] compressedBytes = compressTextToBytes(text);
        result = Base64.encode(compressedBytes);

        return result;
    }


    public static byte[] compressTextToBytes(String text) throws IOException {
        byte[] result = null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DeflaterOutputStream out = new DeflaterOutputStream(baos);

        try {
            // Encoded as UTF-8, matching the decoding in decompressTextFromBytes.
            out.write(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this branch is not expected to run.
            logger.error("Unsupported encoding in method compressing text", e);
        } finally {
            // Closing the DeflaterOutputStream finishes the deflate stream and writes the
            // remaining compressed bytes into baos, so toByteArray must come after the close.
            StreamUtils.closeCloseable(out);
        }
        result = baos.toByteArray();
        return result;
    }

    /**
     * Method decompressess text previously compressed by {@link #compressText(String)}.
     *
     * @param compressedText
     * @return
     * @throws IOException
     */
    public static String decompressText(String compressedText) throws IOException {
        String result = null;

        byte[] compressedBytes = Base64.decode(compressedText);

        result = decompressTextFromBytes(compressedBytes);
        return result;
    }

    public static String decompressTextFromBytes(byte[] compressedBytes) throws IOException {
        String result = null;

        InputStream in = new InflaterInputStream(new ByteArrayInputStream(compressedBytes));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = new byte[16384]; // 16KB buffer
        int len;
        // Copies in 16 KB chunks until the inflater reports end of stream; the collected bytes are
        // then decoded as UTF-8.
        try {
            while ((len = in.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
        } finally {
            StreamUtils.closeCloseable(in);
        }
        result = new String(baos.toByteArray(), "UTF-8");

        return result;
    }


    /**
     * The method identify whether given string is positive integer value.
     * Empty string, negative numbers and double/float values are not positive integer numbers.
     * Values with spaces and other signs like 12gf is not positive integer numbers.
     *
     * @param str
     * @return
     */
    public static boolean isPositiveInteger(String str) {
        boolean result = true;

        if (isEmpty(str)) {
            result = false;
        } else {
            for (int i = 0; i < str.length(); i++) {
                // Character.digit accepts any Unicode decimal digit, so non-ASCII digits pass. No
                // number is parsed, so "0", "007" and values beyond long range all return true,
                // while a leading '+' or '-' gives false.
                if (Character.digit(str.charAt(i), 10) < 0) {
                    result = false;
                }
            }
        }

        return result;
    }

    public static boolean contains(final String text, final String phrase) {
        // Null on either side gives false instead of throwing.
        final boolean contains =
                text != null &&
                        phrase != null &&
                        text.contains(phrase);
        return contains;
    }

    public static boolean containsAny(final String text, final char[] characters) {
        boolean contains = false;
        // Null text or a null array gives false, and so does an empty array.
        if (text != null && characters != null) {
            for (char c : characters) {
                if (text.indexOf(c) >= 0) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * The method replaces the first occurrence of each key of given map within a template like:
     * my name is {name} surname is {surname}
     *
     * @param template
     * @param replacements
     * @return
     */
    public static String replaceInTemplate(String template,
                                           Map<String, String> replacements) {

        if (template != null && !ArrayUtils.isEmpty(replacements)) {
            for (Map.Entry<String, String> paramEntry : replacements.entrySet()) {
                String replacement = paramEntry.getKey();
                String replacementValue = paramEntry.getValue();
                // Keys are literal text including any braces, for example "{name}", and only the
                // first occurrence of each is replaced. Entries are applied in map iteration
                // order, so a value that contains another key can be replaced again by a later
                // entry.
                final int indexOf = template.indexOf(replacement);

                if (indexOf > -1) {
                    StringBuilder repSb = new StringBuilder(template);
                    repSb.replace(indexOf, indexOf + replacement.length(),
                            replacementValue);
                    template = repSb.toString();
                }
            }
        }

        return template;
    }

    /**
     * Returns text with removed leading spaces from
     * incoming text.
     *
     * @param text
     * @return
     */
    public static String removeLeadingSpaces(String text) {

        return removeLeadingWhitespaceCharacters(text, SpacesOnlyRecognizer.INSTANCE);
    }

    /**
     * Returns text with removed leading standard and hard spaces from
     * incoming text.
     *
     * @param text
     * @return
     */
    public static String removeLeadingStandardAndHardSpaces(String text) {

        return removeLeadingWhitespaceCharacters(text, StandardAndHardSpacesRecognizer.INSTANCE);
    }

    /**
     * Returns text with removed leading whitespace characters.
     *
     * @param text
     * @param whitespacesRecognizer tool for recognizing if character is whitespace
     * @return
     */
    public static String removeLeadingWhitespaceCharacters(
            String text,
            IWhitespaceCharacterRecognizer whitespacesRecognizer
    ) {
        String result = null;

        int counter;
        // The loop has an empty body. counter stops at the first char the recognizer rejects, or
        // at the length, so an all-whitespace text yields "".
        for (counter = 0;
             counter < text.length()
                     && whitespacesRecognizer.isWhitespaceCharacter(text.charAt(counter));
             counter++) ;

        result = text.substring(counter);

        return result;
    }

    /**
     * Returns text with removed trailing spaces from
     * incoming text.
     *
     * @param text
     * @return
     */
    public static String removeTrailingSpaces(String text) {

        return removeTrailingWhitespaceCharacters(text, SpacesOnlyRecognizer.INSTANCE);
    }

    /**
     * Returns text with removed trailing whitespace (standard and hard) spaces from
     * incoming text.
     *
     * @param text
     * @return
     */
    public static String removeTrailingStandardAndHardSpaces(String text) {

        return removeTrailingWhitespaceCharacters(text, StandardAndHardSpacesRecognizer.INSTANCE);
    }

    /**
     * Returns text with removed trailing whitespace characters.
     *
     * @param text
     * @param whitespacesRecognizer tool for recognizing if character is whitespace
     * @return
     */
    public static String removeTrailingWhitespaceCharacters(
            String text,
            IWhitespaceCharacterRecognizer whitespacesRecognizer
    ) {
        String result = null;

        int counter;
        // counter stops at the last char to keep, or at -1 when every char is whitespace, so
        // substring(0, counter + 1) then yields "".
        for (counter = text.length() - 1;
             counter >= 0
                     && whitespacesRecognizer.isWhitespaceCharacter(text.charAt(counter));
             counter--) ;

        result = text.substring(0, counter + 1);

        return result;
    }

    /**
     * Returns SHA1 digest for given text.
     * Used XML canonical format GX.
     * <p>
     * Zero width characters are removed from given text.
     *
     * @param text
     * @return
     */
    public static String getSha1CodeForCanonicalGX(String text)
            throws TextUtilsException {

        // Zero width characters are removed before canonicalising, so texts that differ only by
        // them get the same digest.
        text = ZeroWidthCharactersRemover.process(text);

        try {
            String canon = XMLUtils.canonicalFormGX(text);
            String digest = getSha1CodeForText(canon);

            return digest;
        } catch (IOException e) {
            // canonicalFormGX declares IOException; it is rethrown wrapped in the checked
            // TextUtilsException.
            throw new TextUtilsException("Unable to parse given text. Shouldn't happen.", e);
        }
    }

    /**
     * Returns SHA1 digest for given text.
     * <p>
     * Zero width characters are removed from given text.
     *
     * @param text
     * @return
     */
    public static String getSha1CodeForTextOnlyFormOrCanonical(String text)
            throws TextUtilsException {

        text = ZeroWidthCharactersRemover.process(text);

        return getSha1CodeForText(text);
    }

    /**
     * Returns SHA1 digest for given text.
     *
     * @param text
     * @return
     */
    public static String getSha1CodeForText(String text) throws TextUtilsException {
        try {
            String digest = Digester.getDigest(text, Digester.DigestTypesEnum.SHA1, false);

            return digest;
        } catch (NoSuchAlgorithmException e) {
            // An unavailable SHA1 algorithm becomes an unchecked IllegalArgumentException, not a
            // TextUtilsException.
            throw new IllegalArgumentException("Unknown algorithm.", e);
        }
    }

    /**
     * @return SHA1 or null if not possible to generate
     */
    public static String getSha1CodeForTextSilently(String text) {
        String sha = null;
        try {
            // Only TextUtilsException is caught and logged with its stack trace. An
            // IllegalArgumentException from getSha1CodeForText still propagates.
            sha = TextUtils.getSha1CodeForText(text);
        } catch (TextUtilsException e) {
            logger.error(ExceptionUtil.getStackTrace(
                    "Unable to generate SHA1 code for " + text,
                    e
            ));
        }
        return sha;
    }

    /**
     * Searches for the word surrounding the found needle
     */
    public static String findSurroundingWord(String needle, String haystack,
                                             int startOfNeedle, int endOfNeedle) {
        StringBuilder precedingWord = new StringBuilder();
        // Extends left from startOfNeedle and right from endOfNeedle until a Unicode space
        // separator. Tabs and newlines are not space chars, so they do not stop the scan. For "say
        // hello there" with "ell" at 5..8 the result is "hello". The needle argument is used as
        // given, not read from the haystack.
        for (int i = startOfNeedle - 1; i >= 0 && !Character.isSpaceChar(haystack.charAt(i)); i--) {
            precedingWord.append(haystack.charAt(i));
        }
        precedingWord = precedingWord.reverse();

        StringBuilder successingWord = new StringBuilder();
        for (int i = endOfNeedle; i < haystack.length() && !Character.isSpaceChar(haystack.charAt(i)); i++) {
            successingWord.append(haystack.charAt(i));
        }

        String foundPatternWithContext = precedingWord.toString() + needle + successingWord.toString();
        return foundPatternWithContext;
    }

    /**
     * URL address looks like the following:
     * [protocol://][domain name]:[port]
     * Method return only a domain name.
     *
     * @param url
     * @return hostname - domain name without protocol or port.
     */
    public static String extractHostFromURL(String url) {
        String host = url.trim();
        // Remove leading protocol name
        host = host.replaceAll("^[a-z]+://", "");
        // Remove possible port suffix
        host = host.replaceAll(":[0-9]+$", "");

        return host;
    }

    /**
     * Extracts from a URL host name and port. Example arguments: "localhost:8009", "localhost",
     * "http://mt.example:2048", "http://mt.example".<br/>
     * In case of no port a <code>null</code> port is returned.
     *
     * @param url an URL
     * @return a tuple with host name and port.
     */
    public static Tuple<String, Integer> getHostNameAndPort(final String url) {

        Tuple<String, Integer> result;

        final Matcher urlMatcher = URL_PATTERN.matcher(url);

        String hostName = null;
        Integer portNumber = null;

        // find() on a pattern anchored at both ends acts like matches(). When there is no match,
        // both values of the tuple stay null and nothing is thrown.
        if (urlMatcher.find()) {

            hostName = urlMatcher.group(HOST_GROUP);
            final String port = urlMatcher.group(PORT_GROUP);
            if (isNotEmpty(port)) {
                // The pattern allows only digits here, so parseInt fails only for values beyond
                // int range, such as ":99999999999".
                portNumber = Integer.parseInt(port);
            }
        }

        result = new Tuple<>(hostName, portNumber);

        return result;
    }

    /**
     * Checks whether a text contains RTL (Arabic-like) characters or Arabic numbers.
     *
     * @param text
     * @return
     */
    public static boolean containsRtlCharacters(String text) {

        boolean result = false;

        for (int i = 0; i < text.length(); i++) {

            // Stops at the first char whose bidi class is R, AL or AN. European digits and neutral
            // chars never count.
            byte directionality = Character.getDirectionality(text.charAt(i));

            if (Character.DIRECTIONALITY_RIGHT_TO_LEFT == directionality
                    || Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC == directionality
                    || Character.DIRECTIONALITY_ARABIC_NUMBER == directionality) {

                result = true;

                break;
            }
        }

        return result;
    }

    /**
     * Method surround given text by single space.
     *
     * @param text
     * @return
     */
    public static String surroundWithSpaces(String text) {

        // A null text becomes " null " through string concatenation.
        String result = " " + text + " ";

        return result;
    }

    /**
     * Splits the text to strings where each contains a level run characters appearing in text.
     *
     * @param text
     * @param baseTextDirection base direction passed to {@link Bidi}, e.g.
     *                          {@link Bidi#DIRECTION_DEFAULT_LEFT_TO_RIGHT} or
     *                          {@link Bidi#DIRECTION_DEFAULT_RIGHT_TO_LEFT}.
     * @return list of level runs.
     * @see java.text.Bidi
     */
    public static List<String> splitMixedDirectionalityText(String text, int baseTextDirection) {

        List<String> runs = new ArrayList<>();
        StringBuilder currentRun = new StringBuilder();

        // Bidi resolves embedding levels. Each run is a maximal range of chars at one level, so
        // joining the returned strings in order gives back the input text.
        final Bidi bidi = new Bidi(text, baseTextDirection);

        for (int currentRunIndex = 0; currentRunIndex < bidi.getRunCount(); currentRunIndex++) {

            for (int currentCharIndex = bidi.getRunStart(currentRunIndex);
                 currentCharIndex < bidi.getRunLimit(currentRunIndex); currentCharIndex++) {

                currentRun.append(text.charAt(currentCharIndex));
            }

            runs.add(currentRun.toString());

            // A new builder for each run keeps runs from running into each other.
            currentRun = new StringBuilder();
        }

        return runs;

    }

    /**
     * Check if text contain mixed directional characters i.e. Arabic characters in the middle of a Latin text
     *
     * @param text             text to check
     * @param baseTextDirection base direction passed to {@link Bidi}, e.g.
     *                          {@link Bidi#DIRECTION_DEFAULT_LEFT_TO_RIGHT} or
     *                          {@link Bidi#DIRECTION_DEFAULT_RIGHT_TO_LEFT}.
     * @return true if text contain mixed chars, false if not
     */
    public static boolean containsMixedText(String text, int baseTextDirection) {

        Bidi bidi = new Bidi(text, baseTextDirection);

        boolean result;

        // The pattern needs at least one char, so an empty text is not treated as punctuation-only
        // and goes to isMixed.
        if (allCharactersAreWhitespacesOrPunctations(text)) {

            // texts of whitespaces and punctuation only are considered as mixed
            result = true;

        } else {

            // isMixed is true when the text is neither entirely left-to-right nor entirely
            // right-to-left, such as Latin text with an embedded Arabic word.
            result = bidi.isMixed();

        }

        return result;

    }

    /**
     * Check if the <i>text</i> contains of punctuation marks and whitespaces only.
     *
     * @param text to check
     * @return true if text is containing
     */
    public static boolean allCharactersAreWhitespacesOrPunctations(String text) {
        boolean result;

        Matcher matcher = WHITESPACES_OR_PUNCTUATIONS_PATTERN.matcher(text);
        // matches() requires the whole text. Because \p{Punct} is ASCII-only here, any non-ASCII
        // punctuation makes the result false.
        result = matcher.matches();

        return result;
    }

    public static String removeFormatAndControlCharacters(String text) {
        String result = FORMAT_AND_CONTROL_CHARACTERS
                .matcher(text)
                .replaceAll("");

        return result;
    }

    /**
     * Method converts all backslashes into slashes.
     *
     * @param text text which backslashes will be replaced in
     * @return text with backslashes replaced
     */
    public static String convertBackslashesToSlashes(String text) {

        // Replaces every backslash one for one, so two backslashes give two slashes, while
        // convertToLinuxSlashes turns such a pair into one slash.
        String result = text.replace('\\', '/');

        return result;
    }

    /**
     * Inserts a space between an apostrophe following a letter and a vowel after it, e.g. "l'amour" becomes "l' amour".
     *
     * @param string
     * @return
     */
    public static String splitFrItAposVowel(String string) {
        StringBuffer buff = new StringBuffer(string.length() + 1);
        Matcher mRule = FRENCH_ITALIAN_APOS_VOWEL.matcher(string);

        while (mRule.find()) {
            // Rebuilds each match from its two groups with a space between, so "dell'Italia"
            // becomes "dell' Italia". The groups hold only a letter, an apostrophe and a vowel, so
            // no $ or backslash can reach appendReplacement.
            mRule.appendReplacement(buff, mRule.group(1) + " " + mRule.group(2));
        }
        mRule.appendTail(buff);

        return buff.toString();
    }

    /**
     * Removes a letter with an apostrophe preceding a vowel, e.g. "l'amour" becomes "amour".
     *
     * @param string
     * @return
     */
    public static String clearFrItAposVowel(String string) {
        StringBuffer buff = new StringBuffer(string.length() + 1);
        Matcher mRule = FRENCH_ITALIAN_APOS_VOWEL.matcher(string);

        while (mRule.find()) {
            // Keeps only the vowel and drops just one letter before the apostrophe, so "dell'arte"
            // becomes "delarte".
            mRule.appendReplacement(buff, mRule.group(2));
        }
        mRule.appendTail(buff);

        return buff.toString();
    }

    public static List<List<String>> parseCsvFile(String logFilePath, char separator)
            throws FileNotFoundException, IOException {
        List<List<String>> csvContent = new ArrayList<>();
        CSVParser csvParser = new CSVParser(separator);

        try (XTMFileInputStream fileInputStream = new XTMFileInputStream(logFilePath);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
             BufferedReader logReader = new BufferedReader(inputStreamReader)) {
            String logLine;
            while ((logLine = logReader.readLine()) != null) {
                // Escaped quotes get one more level of escaping before parsing
                logLine = logLine.replace("\\\"", "\\\\\\\"");
                // Each physical line is parsed on its own, so a quoted field that spans lines ends
                // up split across two records. The reader uses the platform default charset.
                String[] values = csvParser.parseLine(logLine);
                // Copied into an ArrayList so callers can change the rows; Arrays.asList alone
                // gives a fixed-size list.
                csvContent.add(new ArrayList<>(Arrays.asList(values)));
            }
        }

        return csvContent;
    }

    public static List<List<String>> parseCsvFile(String logFilePath) throws FileNotFoundException, IOException {
        return parseCsvFile(logFilePath, CSV_DEFAULT_SEPARATOR);
    }

    public static void deleteLastChar(StringBuilder builder) {
        // An empty builder makes deleteCharAt(-1) throw StringIndexOutOfBoundsException.
        builder.deleteCharAt(builder.length() - 1);
    }

    public static String replaceSpaces(String text) {
        text = removeA0Spaces(text);
        text = removeZeroWidthSpaces(text);
        text = removeMultipleSpaces(text);

        return text;
    }

    public static String replaceApostrophes(String text) {
        String replace = text.replace("\u2019", "'");
        return replace;
    }

    public static int length(String text) {
        // Null and "" both give 0.
        int length = isEmpty(text) ? 0 : text.length();
        return length;
    }

    public static String substr(StringBuilder textBuilder, int from, int to) {
        if (textBuilder == null) {
            return null;
        }
        return substr(textBuilder.toString(), from, to);
    }

    public static String substrFromLastOccurance(String text, String textToMatch) {
        String finalText = text;
        // Cuts at the last occurrence and drops it along with everything after it: ("a/b/c", "/")
        // gives "a/b". The text is returned whole when the phrase is absent.
        int lastIndexOf = text.lastIndexOf(textToMatch);

        if (lastIndexOf > -1) {
            finalText = text.substring(0, lastIndexOf);
        }

        return finalText;
    }

    /**
     * Returns substring of given text with indexes limited to the text length.
     * Returns <code>null</code> for empty text.
     *
     * @param text
     * @param from
     * @param to
     * @return
     */
    public static String substr(String text, int from, int to) {
        // Both indices are capped at the length, so ("abc", 1, 10) gives "bc". A negative from, or
        // a from greater than to, is passed to substring unchanged.
        int length = length(text);
        from = Math.min(from, length);
        to = Math.min(to, length);
        text = isEmpty(text) ? null : text.substring(from, to);

        return text;
    }

    public static String substr(String text, int limit, String suffixIfLimitReached) {
        String subString = text;

        // The suffix is added only when the text was actually cut, so the result is longer than
        // limit: ("abcdef", 3, "...") gives "abc...".
        if (isNotEmpty(text) && length(text) > limit) {
            subString = substr(text, 0, limit);
            subString = subString.concat(suffixIfLimitReached == null ? "" : suffixIfLimitReached);
        }

        return subString;
    }

    public static String escapeHtmlWhenScriptPresent(String text) {
        // Text without a script tag is returned unescaped. When one is present, the whole text is
        // HTML-escaped, not only the tag.
        if (text != null && SCRIPT_TAG.matcher(text).matches()) {
            text = StringEscapeUtils.escapeHtml(text);
        }

        return text;
    }

    public static String replaceReservedFileNameCharacters(String text, String strReplace) {
        if (isNotEmpty(text)) {
            // Each reserved char / \ < > : ; | ? * " is replaced one for one. strReplace is a
            // regex replacement, so $ or a backslash in it has special meaning.
            text = text.replaceAll("[/\\\\<>:;\\|?*\\\"]", strReplace);
        }

        return text;
    }

    public static String convertToLinuxSlashes(String mixedSlashes) {
        mixedSlashes = mixedSlashes.replace("\\\\", "/");
        mixedSlashes = mixedSlashes.replace("\\", "/");

        return mixedSlashes;
    }

    public static String reverseText(String input) {
        if (input == null) {
            return input;
        }

        int size = input.length();
        StringBuilder builder = new StringBuilder(size);

        // Reverses UTF-16 units, so a surrogate pair comes out with its halves swapped, unlike
        // StringBuilder.reverse, which keeps pairs together.
        for (int i = size - 1; i >= 0; i--) {
            char ch = input.charAt(i);
            builder.append(ch);
        }

        String result = builder.toString();
        return result;
    }

    /**
     * Shortens the text to its starting and ending characters joined with "...", when it is longer than both together.
     *
     * @param text
     * @param startingCharactersNumber
     * @param endingCharactersNumber
     * @return
     */
    public static String shorten(String text, int startingCharactersNumber, int endingCharactersNumber) {
        String shortenedText = text;

        // Cuts only when the text is longer than both parts together: ("abcdefgh", 2, 3) gives
        // "ab...fgh". Because "..." is added, a text of length 6 with (2, 3) comes out 8 chars
        // long.
        if (text != null && text.length() > startingCharactersNumber + endingCharactersNumber) {
            startingCharactersNumber = Math.min(startingCharactersNumber, text.length());
            endingCharactersNumber = Math.min(endingCharactersNumber, text.length());
            int endingStartPoint = Math.max(startingCharactersNumber, text.length() - endingCharactersNumber);
            shortenedText = text.substring(0, startingCharactersNumber) + "..." + text.substring(endingStartPoint);
        }

        return shortenedText;
    }

    public static String lowerCaseUsingTurkishLocale(String text) {
        if (text != null) {
            text = text.toLowerCase(TURKISH_LOCALE);
        }

        return text;
    }

    public static String localeSpecificLowerCase(String text, String lang) {
        if (text != null && lang != null) {
            // Other languages use the JVM default locale through toLowerCase(). A null lang leaves
            // the text as it is, not lowercased.
            if (LocaleUtils.isTurkish(lang)) {
                text = lowerCaseUsingTurkishLocale(text);
            } else {
                text = text.toLowerCase();
            }
        }

        return text;
    }

    public static <T> String defaultIfEmpty(String text, Supplier<String> expression) {
        // The supplier runs only when the text is null or empty, so the fallback is computed only
        // when it is needed.
        if (isEmpty(text)) {
            return expression.get();
        }

        return text;
    }

    public static String toStringWithFallback(Object object, String fallback) {
        if (object != null) {
            return object.toString();
        }

        return fallback;
    }

    /**
     * Builds a regular expression matching any of given phrases literally.
     *
     * @param phrases
     * @return
     */
    public static String prepareRegexWithAlternatives(Collection<String> phrases) {
        // Each phrase is quoted with \Q..\E and put in its own group inside one outer group:
        // ["a.b","c"] gives "((\Qa.b\E)|(\Qc\E))". An empty collection gives "()", which matches
        // the empty string.
        String result = phrases.stream()
                .map(Pattern::quote)
                .map(phrase -> "(" + phrase + ")")
                .collect(Collectors.joining("|", "(", ")"));

        return result;
    }

    /**
     * Builds a regular expression matching any of given phrases, where zero width spaces and hard spaces
     * match both the character and its placeholder.
     *
     * @param phrases
     * @return
     */
    public static String prepareRegexWithAlternativesAndEscapedSpaces(Collection<String> phrases) {
        // Like prepareRegexWithAlternatives, but a zero width space, A0 or their {zwsp} and {sp}
        // placeholders inside a phrase match either form.
        String result = phrases.stream()
                .map(TextUtils::prepareQuoteWithEscapedSpaces)
                .map(phrase -> "(" + phrase + ")")
                .collect(Collectors.joining("|", "(", ")"));

        return result;
    }

    private static String prepareQuoteWithEscapedSpaces(String phrase) {
        Matcher matcher = ZWSP_AND_SP_PATTERN.matcher(phrase);
        StringBuilder builder = new StringBuilder();
        int lastMatch = 0;

        while (matcher.find()) {
            // Whichever form was found, the inserted regex accepts both the placeholder and the
            // character.
            String replacement = matcher.group("zwsp") != null ? ZWSP_REGEX : SP_REGEX;
            int start = matcher.start();
            int end = matcher.end();

            // Literal stretches between matches are quoted. Empty stretches are skipped, so no
            // empty \Q\E is produced.
            if (start != lastMatch) {
                builder.append(Pattern.quote(phrase.substring(lastMatch, start)));
            }

            builder.append(replacement);
            lastMatch = end;
        }

        if (lastMatch != phrase.length()) {
            builder.append(Pattern.quote(phrase.substring(lastMatch)));
        }

        // For "a{sp}b" the result is "\Qa\E" followed by SP_REGEX and then "\Qb\E".
        return builder.toString();
    }

    public static String replaceUnderscoreAndCreateUppercaseNextChar(String in) {
        StringBuilder sb = new StringBuilder();
        boolean capitalizeNext = false;

        // Underscores are dropped and the next non-underscore char is uppercased; the rest keep
        // their case. "my_var__x" gives "myVarX", and a trailing underscore just disappears.
        for (char c : in.toCharArray()) {
            if (c == '_') {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                sb.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    public static String strposTill(String text, String phraseTill, boolean includePhrase) {
        String finalText = null;
        int indexOfPhrase = text == null ? -1 : text.indexOf(phraseTill);

        // Requires an index above 0, so a phrase at the very start, or not found, gives null
        // rather than an empty string. ("key=value", "=", false) gives "key".
        if (indexOfPhrase > 0) {
            finalText = text.substring(0, indexOfPhrase + (includePhrase ? phraseTill.length() : 0));
        }

        return finalText;
    }

    public static String strposAfter(String text, String phrase, boolean includePhrase) {
        String finalText = null;
        int indexOfPhrase = text == null ? -1 : text.indexOf(phrase);

        // Same rule: ("=v", "=", false) gives null, while ("k=v", "=", false) gives "v".
        if (indexOfPhrase > 0) {
            finalText = text.substring(indexOfPhrase + (includePhrase ? 0 : phrase.length()));
        }

        return finalText;
    }

    public static String htmlEscape(String text) {
        // Null and "" are returned as they are. Guava's HTML escaper handles &, <, > and both
        // kinds of quote.
        String escaped = isNotEmpty(text) ? HtmlEscapers.htmlEscaper().escape(text) : text;
        return escaped;
    }

    public static String decodeAmpAndAposAndGtAndLtAndQuotes(String text) {
        // Four decoding passes in a fixed order, ampersand last; each later pass sees the output
        // of the earlier ones.
        text = XMLTextUtils.decodeAposOnly(text);
        text = XMLTextUtils.decodeGtLtOnly(text);
        text = XMLTextUtils.decodeQuotesOnly(text);
        text = XMLTextUtils.decodeAmpOnly(text);

        return text;
    }

    public static String convertStringsToString(List<String> values) {
        String value = null;
        String columnConverterToString = DBTextColumnConverter.toStringFormat(values, false);
        // Adds a space after every comma in the converter output, including commas inside the
        // values themselves.
        value = isNotEmpty(columnConverterToString)
                ? columnConverterToString.replaceAll(",", ", ")
                : columnConverterToString;

        return value;
    }

    /**
     * Returns the last index of <code>searchWhat</code> fully placed between <code>fromIndex</code>
     * and <code>toIndex</code>, or -1 if not found.
     *
     * @param searchIn
     * @param searchWhat
     * @param fromIndex
     * @param toIndex
     * @return
     */
    public static int lastIndexOfInRange(String searchIn, String searchWhat, int fromIndex, int toIndex) {
        int searchWhatLength = searchWhat.length();

        // toIndex is exclusive: a match must end at or before it. ("abcabc", "bc", 0, 5) returns
        // 1, because the match at 4 would end at 6.
        if (toIndex < fromIndex + searchWhatLength) {
            return -1;
        }

        for (int index = toIndex - searchWhatLength; index >= fromIndex; index--) {
            if (isSubstringAtIndex(searchIn, searchWhat, index)) {
                return index;
            }
        }

        return -1;
    }

    private static boolean isSubstringAtIndex(String text, String substring, int index) {
        int textLength = text.length();
        int substringLength = substring.length();

        // Compares char by char from index. The comparison also stops at the end of text, so the
        // bounds chosen by the caller decide how far a match may extend.
        for (int offset = 0; offset < substringLength && index + offset < textLength; offset++) {
            if (text.charAt(index + offset) != substring.charAt(offset)) {
                return false;
            }
        }

        return true;
    }

    public static boolean endsWithRTL(String text) {
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int lastNonWhiteSpaceBidi = -1;

        for (int index = bidi.getRunCount() - 1; index >= 0; index--) {
            // Whitespace-only runs at the end are skipped, so trailing spaces do not decide the
            // result. Text with no non-whitespace run, including an empty text, gives false.
            if (!allWhitestaceChars(text.substring(bidi.getRunStart(index), bidi.getRunLimit(index)))) {
                lastNonWhiteSpaceBidi = index;
                break;
            }
        }

        // odd run levels are right-to-left
        return lastNonWhiteSpaceBidi >= 0 ? bidi.getRunLevel(lastNonWhiteSpaceBidi) % 2 == 1 : false;
    }

    public static boolean startsWithRTL(String text) {
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int firstNonWhiteSpaceBidi = -1;

        for (int index = 0; index < bidi.getRunCount(); index++) {
            // Whitespace-only runs at the start are skipped, so leading spaces do not decide the
            // result. Text with no non-whitespace run gives false.
            if (!allWhitestaceChars(text.substring(bidi.getRunStart(index), bidi.getRunLimit(index)))) {
                firstNonWhiteSpaceBidi = index;
                break;
            }
        }

        // odd run levels are right-to-left
        return firstNonWhiteSpaceBidi >= 0 ? bidi.getRunLevel(firstNonWhiteSpaceBidi) % 2 == 1 : false;
    }

    public static boolean hasRTL(String text) {
        boolean hasRTL = false;
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        int runCount = bidi.getRunCount();

        for (int index = 0; index < runCount && !hasRTL; index++) {
            // Unlike the two methods above, whitespace runs are not skipped. The loop stops at the
            // first odd-level run; with an LTR default base, plain Latin text is a single run at
            // level 0.
            hasRTL = bidi.getRunLevel(index) % 2 == 1;
        }

        return hasRTL;
    }

    public static boolean hasDigits(String text) {
        int textLength = text.length();
        int charCount;

        for (int index = 0; index < textLength; index += charCount) {
            // Steps by code point, so supplementary-plane digits are recognised. Any Unicode
            // decimal digit counts, not only 0-9.
            int codePoint = text.codePointAt(index);
            charCount = Character.charCount(codePoint);

            if (Character.isDigit(codePoint)) {
                return true;
            }
        }

        return false;
    }

    public static boolean startsWithIgnoringCase(String text, String prefix) {
        // Both sides are lowercased with the default locale before comparing; null on either side
        // gives false.
        return text != null && prefix != null && text.toLowerCase().startsWith(prefix.toLowerCase());
    }

    public static boolean endsWithIgnoringCase(String text, String suffix) {
        return text != null && suffix != null && text.toLowerCase().endsWith(suffix.toLowerCase());
    }

    /**
     * Returns <code>fallback</code> when <code>text</code> is longer than <code>maxLength</code>,
     * otherwise <code>text</code>.
     *
     * @param text
     * @param fallback
     * @param maxLength
     * @return
     */
    public static String textGreaterThen(String text, String fallback, Integer maxLength) {
        // maxLength is unboxed for the comparison. A text exactly maxLength long is kept.
        String result = text.length() > maxLength ? fallback : text;

        return result;
    }

    public static int countCodePointInText(String text, int codePointToCount) {
        int count = 0;

        if (text != null) {
            int codePoint;
            // Stepping by code point lets a supplementary character be counted as one unit, which
            // a char loop could not match.
            for (int index = 0; index < text.length(); index += Character.charCount(codePoint)) {
                codePoint = text.codePointAt(index);

                if (codePointToCount == codePoint) {
                    count++;
                }
            }
        }

        return count;
    }

    public static int countSubstringInText(String text, String substring) {
        int count = 0;

        if (text != null) {
            // The search resumes after the end of each match, so occurrences do not overlap:
            // "aaaa" with "aa" counts 2.
            for (int index = text.indexOf(substring); index >= 0;
                 index = text.indexOf(substring, index + substring.length())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Converts &lt;g&gt; tags into &lt;bpt/&gt; and &lt;ept/&gt; placeholders carrying the id of the opening tag.
     *
     * @param text
     * @return
     */
    public static String convertPlaceholdersToTags(String text) {
        // Opening g tags and closing </g> tags are visited in document order. A stack pairs each
        // closing tag with the id of the innermost opening tag that is still open.
        Pattern gPattern = Pattern.compile("(<g[^<]+>)|(</g>)");
        Stack<String> idStack = new Stack<>();
        Matcher matcher = gPattern.matcher(text);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String group = matcher.group();

            if (group.startsWith("<g")) {
                // The id must be an i followed by digits. substring(4, length - 1) strips the
                // leading `id="` and the closing quote, so `id="i12"` gives "i12".
                Pattern idPattern = Pattern.compile("id=\"i[0-9]+\"");
                Matcher idMatcher = idPattern.matcher(group);

                // When the opening tag has no such id, the id of the enclosing open tag (or an
                // empty id) is pushed again, so the peek below reuses it.
                if (idMatcher.find()) {
                    String idGroup = idMatcher.group();
                    String id = idGroup.substring(4, idGroup.length() - 1);
                    idStack.push(id);
                } else {
                    idStack.push(idStack.isEmpty() ? "" : idStack.peek());
                }

                // start() and start(0) are the same position, as are end(0) and end(), so the
                // surrounding substrings are empty and the tag is replaced by the placeholder
                // alone. `<g id="i1">a</g>` becomes `<bpt id="i1"/>a<ept id="i1"/>`.
                matcher.appendReplacement(sb,
                        text.substring(matcher.start(), matcher.start(0)) + "<bpt id=\"" + idStack.peek() + "\"/>"
                                + text.substring(matcher.end(0), matcher.end()));
                continue;
            }

            // pop removes the id, so the next closing tag pairs with the enclosing opening tag.
            matcher.appendReplacement(sb,
                    text.substring(matcher.start(), matcher.start(0)) + "<ept id=\"" + idStack.pop() + "\"/>"
                            + text.substring(matcher.end(0), matcher.end()));
        }

        text = matcher.appendTail(sb).toString();
        return text;
    }

    /**
     * Converts &lt;bpt/&gt; and &lt;ept/&gt; placeholders back into &lt;g&gt; tags.
     *
     * @param text
     * @return
     */
    public static String convertTagsToPlaceHolders(String text) {
        // Turns self-closing bpt and ept elements back into g tags. ept ids are not read, so the
        // pairing comes only from order in the text: `<bpt id="i1"/>a<ept id="i1"/>` becomes `<g
        // id="i1">a</g>`.
        Pattern gPattern = Pattern.compile("<(bpt|ept)[^<]+/>");
        Matcher matcher = gPattern.matcher(text);
        StringBuffer sb = new StringBuffer();

        while (matcher.find()) {
            String group = matcher.group();

            if (group.startsWith("<bpt")) {
                Pattern idPattern = Pattern.compile("id=\"i[0-9]+\"");
                Matcher idMatcher = idPattern.matcher(group);
                // A bpt with no i-number id gets an empty id attribute.
                String id = "";

                if (idMatcher.find()) {
                    String idGroup = idMatcher.group();
                    id = idGroup.substring(4, idGroup.length() - 1);
                }

                matcher.appendReplacement(sb,
                        text.substring(matcher.start(), matcher.start(0)) + "<g id=\"" + id + "\">"
                                + text.substring(matcher.end(0), matcher.end()));
                continue;
            }

            matcher.appendReplacement(sb,
                    text.substring(matcher.start(), matcher.start(0)) + "</g>"
                            + text.substring(matcher.end(0), matcher.end()));
        }

        text = matcher.appendTail(sb).toString();
        return text;
    }

    public static boolean isUppercaseWord(String word) {
        Matcher matcher = UPPERCASE_WORD_PATTERN.matcher(word);
        boolean isUppercaseWord = matcher.matches();

        return isUppercaseWord;
    }

    public static boolean isPunctuation(char character) {
        String text = String.valueOf(character);
        boolean isPunctuation = PUNCTUATION_PATTERN.matcher(text).matches();

        return isPunctuation;
    }

    public static String trimSpaceAtTheBeginningIfBuilderTextEndsWithSpace(String text, StringBuilder stringBuilder) {
        // Drops exactly one leading space, and only when the builder already ends with a space.
        // With builder "a " and text " x", the text becomes "x"; a text of "  x" loses only one of
        // its spaces.
        if (text.startsWith(" ") && stringBuilder.toString().endsWith(" ")) {
            text = text.substring(1);
        }

        return text;
    }

    private enum RemovedTag {
        OPENING
        , CLOSING
        ;
    }


}
