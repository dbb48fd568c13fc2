/*
 * Static helpers that work out how a byte stream is encoded, decode it into a String, and detect,
 * count, write or strip byte-order marks. Detection goes through ICU's CharsetDetector over a
 * BufferedInputStream, which supplies the mark/reset support the detector requires. The reading
 * methods reuse that mark to read the same stream again from its start. detectEncoding adds its
 * own rules on top of ICU: a strict UTF-8 scan comes first, then a UTF-16 mark is prepended to
 * bytes that look like UTF-16, then windows-1252 is corrected to windows-1250 by language and
 * ISO-8859-1 to windows-1252 by byte ranges. No mutable state is held, and callers own and close
 * the streams they pass in.
 */
package com.calrario.common.text.utils;

import com.google.common.io.ByteStreams;
import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;
import com.calrario.common.Constants;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.numbers.ByteUtils;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.BytesOrderEnum;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.apache.commons.io.IOUtils;

public class EncodingUtils {

  /**
   * Used only by getEncodingFromInputStream and the File overload of detectEncoding to log
   * failures.
   */
  private static final XTMLogger logger = new XTMLogger(EncodingUtils.class);

  /**
   * U+FEFF as a one-character string, matched by removeBOM and removeBOMFromAnyPlace against text
   * that is already decoded.
   */
  private final static String BOM_BE = String.valueOf((char) 0xFEFF);

  /**
   * U+FFFE, the byte-swapped form of BOM_BE, matched the same way.
   */
  private final static String BOM_LE = String.valueOf((char) 0xFFFE);

  /**
   * The bytes of Constants.BOM_UTF8 decoded as UTF-8, so that removeBOM can compare them with
   * decoded text.
   */
  private final static String BOM_UTF8_STR = new String(Constants.BOM_UTF8, StandardCharsets.UTF_8); 

  /**
   * Removes BOM at the beginning of the string if any present.
   * 
   * @param inputText the text to remove the BOM from
   * @return the text without a leading BOM
   */
  public static String removeBOM(String inputText) {
    // Each branch tests startsWith first, so replaceFirst removes exactly the leading mark and at
    // most one mark is removed, checked in this order. A null argument throws NullPointerException
    // here, unlike removeBOMFromAnyPlace.
    if (inputText.startsWith(BOM_BE)) {
      inputText = inputText.replaceFirst(BOM_BE, "");
    } else if (inputText.startsWith(BOM_LE)) {
      inputText = inputText.replaceFirst(BOM_LE, "");
    } else 
    if (inputText.startsWith(BOM_UTF8_STR)) {
      inputText = inputText.replaceFirst(BOM_UTF8_STR, "");
    }
    return inputText;
  }

  /**
   * Removes the first BOM character found anywhere in the text, not only at
   * the beginning, and drops all \0 characters.
   * 
   * @param inputText The text to remove the BOM from
   * @return Returns a text with no BOM
   */
  public static String removeBOMFromAnyPlace(String inputText)
  {
    // A null argument comes back unchanged as null.
    String finalString = inputText;
    if (inputText != null)
    {
      StringBuilder builder = new StringBuilder();

      // replaceFirst drops the first occurrence wherever it is, so a text holding two U+FEFF
      // characters keeps the second one. BOM_UTF8_STR is not looked for here.
      inputText = inputText.replaceFirst(BOM_BE, "");
      inputText = inputText.replaceFirst(BOM_LE, "");

      for (int i = 0; i < inputText.length(); i++)
      {
        if (inputText.codePointAt(i) != 0)
        {
          builder.append(inputText.charAt(i));
        }
      }
      finalString = builder.toString();
    }
    return finalString;
  }

  /***
   * Just detects encoding of the passed InputStream. Ony returns the encoding
   * name.
   * 
   * @param is the stream to detect the encoding of
   * @return the detected encoding name
   * @throws TextUtilsException when reading the stream fails
   */
  public static String getEncodingFromInputStream(InputStream is) throws TextUtilsException {
    try {
      // The wrapper is needed because CharsetDetector.setText requires markSupported(). The
      // caller's stream is consumed as far as the buffer read it, and it is not closed here.
      BufferedInputStream bis = new BufferedInputStream(is);
      CharsetDetector cd = new CharsetDetector();
      cd.setText(bis);
      // detect() returns the match with the highest confidence; only its name is used.
      CharsetMatch cm = cd.detect();

      final String encodingName = cm.getName();

      return encodingName;
    } catch (IOException e) {
      // An IOException from setText is logged and then wrapped, whereas the reading methods below
      // wrap without logging.
      logger.error(ExceptionUtil.getStackTrace(e));
      throw new TextUtilsException(e);
    }
  }

  /**
   * Reads the IStream and detects encoding. in case of UTF-..., uses detected
   * encoding for getting the string in detected format and then returns
   * utf-string after BOM removal.
   * 
   * In case of other coding, it reads the stream again with the detected
   * encoding and removes BOM.
   * 
   * <b> DO NOT USE <i>new
   * InputStreamReader(new ByteArrayInputStream(stringInUTF8.getBytes()),
   * "UTF8")</i></b> as it silently replaces all unmapped characters with
   * default question mark or a special control code!!.
   * 
   * @param is the stream to read
   * @return the read string
   * @throws TextUtilsException when reading fails
   */
  public static String parseISToStringWithEncodingDetection(InputStream is) throws TextUtilsException {

    try {
      BufferedInputStream bis = new BufferedInputStream(is);
      CharsetDetector cd = new CharsetDetector();
      cd.setText(bis);
      CharsetMatch cm = cd.detect();

      final String encodingName = cm.getName();

      String utfString;

      // Names are compared ignoring case. For these four UTF names the detector decodes the stream
      // itself.
      if ("UTF-8".equalsIgnoreCase(encodingName) || "UTF-16".equalsIgnoreCase(encodingName)
          || "UTF-16LE".equalsIgnoreCase(encodingName) || "UTF-16BE".equalsIgnoreCase(encodingName)) {
        // getString() decodes the stream's text with the matched charset.
        String detectedString = cm.getString();
        // The text is encoded to UTF-8 and decoded back, then removeBOM strips any mark left at
        // the start.
        utfString = new String(detectedString.getBytes("UTF-8"), "UTF-8");
        utfString = removeBOM(utfString);
      } else {
        // read the stream again with the detected charset
        bis.reset();
        // reset() returns to the mark that CharsetDetector.setText placed at the start, so the
        // whole content is decoded with the detected charset, not only what follows the sample.
        utfString = parseISToString(bis, encodingName);
      }

      return utfString;
    } catch (Exception e) {
      // Any failure in detection or decoding, including an unknown charset name, is rethrown
      // wrapped.
      throw new TextUtilsException(e);
    }

  }

  /**
   * Reads IStream and detects encoding. In case of UTF-..., uses the detected
   * string; in all other cases the stream is read again as UTF-8.
   * 
   * @deprecated use
   *             {@link #parseISToStringWithEncodingDetection(InputStream)} method
   *             instead, it reads the stream with the detected encoding.
   * @param is the stream to read
   * @return the read string
   * @throws TextUtilsException when reading fails
   */
  @Deprecated
  public static String parseISToString(InputStream is) throws TextUtilsException {

    try {
      BufferedInputStream bis = new BufferedInputStream(is);
      CharsetDetector cd = new CharsetDetector();
      cd.setText(bis);
      CharsetMatch cm = cd.detect();

      final String encodingName = cm.getName();

      String utfString;

      // Detection is the same as in parseISToStringWithEncodingDetection; only the non-UTF branch
      // differs.
      if ("UTF-8".equalsIgnoreCase(encodingName) || "UTF-16".equalsIgnoreCase(encodingName)
          || "UTF-16LE".equalsIgnoreCase(encodingName) || "UTF-16BE".equalsIgnoreCase(encodingName)) {
        String detectedString = cm.getString();
        utfString = new String(detectedString.getBytes("UTF-8"), "UTF-8");
        utfString = removeBOM(utfString);
      } else {
        // read the stream again as UTF-8
        bis.reset();
        // Non-UTF content is decoded as UTF-8 whatever name was detected. A lone byte 0xE9, for
        // example, is not a valid UTF-8 sequence and becomes U+FFFD.
        utfString = parseISToString(bis, "UTF-8");
      }

      return utfString;
    } catch (Exception e) {
      throw new TextUtilsException(e);
    }

  }

  /**
   * Reads the string of the passed stream using the given encoding and
   * removes a leading BOM. It is kind of opposite to
   * {@linkplain #parseISToStringWithEncodingDetection(InputStream)}
   * which detects encoding itself.
   * 
   * @param is  The stream to read string from
   * @param charset The Encoding to use
   * @return Converted String
   * @throws TextUtilsException When error happens while reading
   */
  public static String parseISToString(InputStream is, String charset) throws TextUtilsException {
    try {

      BufferedInputStream bis = new BufferedInputStream(is);

      byte[] stringBytes = StreamUtils.getISAsByteArray(bis);

      // new String throws UnsupportedEncodingException for an unknown charset name, and it is
      // wrapped like any other failure.
      String utfString = new String(stringBytes, charset);
      // Stripping happens after decoding, so a mark is removed only if it decoded to BOM_BE,
      // BOM_LE or BOM_UTF8_STR.
      utfString = EncodingUtils.removeBOM(utfString);

      return utfString;
    } catch (Exception e) {
      throw new TextUtilsException(e);
    }
  }

  /**
   * Detects the best matching encoding for the given stream, language
   * and fallback encoding. See {@linkplain #detectEncoding(byte[], String, String)}.
   *
   * @param source The source stream to read from
   * @param srcLang locale to be used for detection
   * @param fallbackEncoding encoding to be sued if detection fails
   * @return The best matching encoding for the given bytes.
   * @throws IOException in case of problems with stream
   */
  public static String detectEncoding(InputStream source, String srcLang, String fallbackEncoding) throws IOException {
    // The whole stream is loaded into memory and left open. Closing it is the caller's job, which
    // the File overload does.
    byte[] bytes = ByteStreams.toByteArray(source);
    return detectEncoding(bytes, srcLang, fallbackEncoding);
  }

  /**
   * Detects the best matching encoding for the given bytes, language
   * and fallback encoding. UTF-8 is checked first with strict checks. In other
   * cases, the detection is performed via ICU framework with additional encoding
   * adjustments. For more info, see
   * {@linkplain #isWindows1252} and {@linkplain #isIso88591}.
   *
   * @param bytes The bytes to take for detection.
   * 
   * @param srcLang in some cases, the encoding can be detected based on source
   * language, e.g. Polish language uses windows-1250, not windows-1252 as in
   * other cases.
   * 
   * @param fallbackEncoding Fallback encoding in case the detection fails
   * 
   * @return The best matching encoding for the given bytes.
   * 
   * @throws IOException in case of problems with stream
   * 
   */
  public static String detectEncoding(byte[] bytes, String srcLang, String fallbackEncoding) throws IOException {

    String encoding;
    // The strict scan decides UTF-8 before ICU is consulted. Bytes that pass it skip the language
    // rule and are never replaced by fallbackEncoding.
    if (isUtf8(bytes)) {
        encoding = "UTF-8";
    } else {

      // Prepending a UTF-16 mark when the first or second byte is 0x00 lets ICU recognise UTF-16
      // that has no mark. Example: 0x20 0x00 0x41 0x00 fails isUtf8 because of the space next to a
      // zero byte, and gets BOM_LITTLE_ENDIAN.
      ByteArrayInputStream finalInputStream = addByteOrderMarkIfMissing(new ByteArrayInputStream(bytes));

      BufferedInputStream bis = new BufferedInputStream(finalInputStream);
      CharsetDetector cd = new CharsetDetector();
      cd.setText(bis);
      CharsetMatch cm = cd.detect();

      encoding = cm.getName();

      // windows-1252 is swapped for windows-1250 only when srcLang is non-empty and
      // isWindows1250Country accepts it. Other languages keep ICU's answer.
      if ("windows-1252".equalsIgnoreCase(encoding) && (TextUtils.isNotEmpty(srcLang)) 
          && isWindows1250Country(srcLang)) {
          encoding = "windows-1250";

        } else if ("ISO-8859-1".equalsIgnoreCase(encoding) && (!isIso88591(bytes)) 
          && (isWindows1252(bytes))) {
          // Reached when ICU says ISO-8859-1, some byte falls outside what isIso88591 allows, and
          // no byte is undefined in windows-1252. Example: text containing 0x93 fails isIso88591
          // (range 0x7F–0x9F) but passes isWindows1252.
          encoding = "windows-1252";
      }

      // Only the charset name is validated, not how the bytes decode. fallbackEncoding replaces an
      // unknown name and is returned without any check of its own.
      if (!isEncodingValid(new ByteArrayInputStream(bytes), encoding)) {
          encoding = fallbackEncoding;
      }
    }

    return encoding;
  }

  /**
   * Detects encoding the the given file. Just a convenient overload
   * of the {@linkplain #detectEncoding(InputStream, String, String)} method.
   * If detection does not work, it just returns fallback encoding.
   * 
   * @param file The file to detect encoding from
   * @param srcLang  locale to be used for detection
   * @param fallbackEncoding encoding to be sued if detection fails
   * 
   * @return The Best matching encoding for the given bytes.
   */
  public static String detectEncoding(File file, String srcLang, String fallbackEncoding) {
    // try-with-resources closes the file stream. Any IOException, a missing file included, returns
    // fallbackEncoding instead of propagating.
    try (InputStream inputStream = Files.newInputStream(file.toPath())) {
      return detectEncoding(inputStream, srcLang, fallbackEncoding);
    } catch (IOException e) {
      logger.warn(ExceptionUtil.getStackTrace("Could not detect encoding of the file, will return fallback as the result", e));
      return fallbackEncoding;
    }
  }

  /**
   * Normalises the code with LocaleUtils.getNormalizedLangCode, then compares it exactly and
   * case-sensitively with the names of eight LANGUAGE_CODE constants. Any equal name gives true.
   */
  private static boolean isWindows1250Country(String languageCode) {
    String normalizedLanguageCode = LocaleUtils.getNormalizedLangCode(languageCode);
    boolean result = LocaleIANACodes.LANGUAGE_CODE.pl_PL.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.sq_AL.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.hr_HR.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.cs_CZ.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.sk_SK.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.sl_SI.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.hu_HU.name().equals(normalizedLanguageCode);
    result = result || LocaleIANACodes.LANGUAGE_CODE.bs_BA_Latn.name().equals(normalizedLanguageCode);

    return result;
  }

  /**
   * Checks if the given array of bytes is encoded in UTF-8 charset.
   * 
   * @param data
   *          bytes of raw data
   * @return true if the given bytes are encoded in UTF-8 charset; false other
   *         wise
   */
  public static boolean isUtf8(byte [] data) {
      // countNonAscii counts every well-formed sequence, ASCII included. countEncoding is raised
      // at most once, since each increment is followed by break. The result is true only when no
      // bad sequence was met and at least one was read, so an empty array gives false.
      long countNonAscii = 0;
      long countEncoding = 0;
      long len = data.length;
      int i = 0;
      // Each branch adds the extra length of its sequence (1 to 3), and the i++ at the end adds
      // one more. Example: C3 A9 matches the two-byte form and i goes from 0 to 2, giving true. E9
      // 20 fails every form because E9 needs two continuation bytes, giving false.
      while (i < len) {
          // one byte sequence with no high bit set
          if ((data[i] & 0x80) == 0x00) {
              // a space next to a zero byte points to a UTF-16 text
              if (data[i] == 0x20 && ((i + 1 < len && data[i + 1] == 0x00) || (i - 1 >= 0 && data[i - 1] == 0x00))) {
                  // A space with a zero byte on either side rejects the whole input, even when
                  // everything else is valid. Zero bytes with no space next to them pass as ASCII.
                  countEncoding++;
                  break;
              } else {
                  countNonAscii++;
              }
          }
          // two byte sequence
          else if (i + 1 < len && ((data[i] & 0xE0) == 0xC0 && (data[i + 1] & 0xC0) == 0x80)) {
              countNonAscii++;
              i+=1;
          }
          // three byte sequence
          else if (i + 2 < len &&
                  ((data[i] & 0xF0) == 0xE0 &&
                          (data[i + 1] & 0xC0) == 0x80 &&
                          (data[i + 2] & 0xC0) == 0x80)) {
              countNonAscii++;
              i+=2;
          }

          // four byte sequence
          else if (i + 3 < len &&
                  ((data[i] & 0xF8) == 0xF0 &&
                          (data[i + 1] & 0xC0) == 0x80 &&
                          (data[i + 2] & 0xC0) == 0x80 &&
                          (data[i + 3] & 0xC0) == 0x80)) {
              countNonAscii++;
              i+=3;
          } else {
              // Any other byte ends the scan as not UTF-8. This includes a lead byte whose
              // sequence is cut off by the end of the array.
              countEncoding++;
              break;
          }
          i++;
      }
      return (countEncoding == 0 && countNonAscii > 0);
  }

  /**
   * Check if string is ISO 8859-1 encoded. This method only checks for
   * non-printables considered as not ISO 8859-1 (iso latin 1): control
   * characters other than tab, line feed and carriage return, and the range
   * 0x7f - 0x9f.
   *
   * @param bytes
   *          contain binary data
   * @return true if the given bytes interpretation matches the iso-8859
   *         (latin1), false otherwise
   */
  public static boolean isIso88591(byte[] bytes) {

    boolean isIso88591 = true;

    for (byte aByte : bytes) {
      int byteUnsigned = ByteUtils.toUnsignedValue(aByte);

      // Compares the value from ByteUtils.toUnsignedValue. Rejected values are 0x00–0x08,
      // 0x0B–0x0C, 0x0E–0x1F and 0x7F–0x9F, which leaves tab, LF and CR allowed. Example: 0x41
      // 0x0D 0x0A passes, while 0x41 0x85 fails. An empty array returns true.
      if (byteUnsigned <= 0x08 || (byteUnsigned >= 0x0b && byteUnsigned <= 0x0c)
          || (byteUnsigned >= 0x0e && byteUnsigned <= 0x1f) || (byteUnsigned >= 0x7f && byteUnsigned <= 0x9f)) {
        isIso88591 = false;
        break;
      }
    }

    return isIso88591;
  }

  /**
   * Check if string is Windows-1252 encoded, i.e. it contains none of the
   * bytes undefined in windows-1252.
   *
   * @param bytes
   *          contain binary data
   * @return true if the given bytes interpretation matches the windows-1252
   *         (cp1252), false otherwise
   * 
   *  @see #isIso88591
   */
  public static boolean isWindows1252(byte[] bytes) {
      
      boolean isWindows1252 = true;

      for (byte aByte : bytes) {
          // Fails on the first of the five listed bytes and passes everything else, control bytes
          // included. So, unlike isIso88591, it accepts 0x80–0x9F apart from those five. An empty
          // array returns true.
          int byteUnsignedValue = ByteUtils.toUnsignedValue(aByte);
          // bytes 0x81, 0x8D, 0x8F, 0x90 and 0x9D are undefined in windows-1252
          if (byteUnsignedValue == 0x81 || byteUnsignedValue == 0x8d || byteUnsignedValue == 0x8f
                  || byteUnsignedValue == 0x90 || byteUnsignedValue == 0x9d) {
              isWindows1252 = false;
              break;
          }

      }

      return isWindows1252;
  }

  /**
   * Checks that the provided encoding is accepted by the JDK. The stream should
   * be encoded in provided charset otherwise the result is not predictable.
   *
   * @param stream
   *          the stream to check
   * @param charset
   *          the charset the stream should be encoded in
   * @return <code>true</code> if the charset encoding is accepted by the JDK
   *         otherwise <code>false</code>
   */
  private static boolean isEncodingValid(InputStream stream, String charset) {
    boolean result = true;

    Scanner scanner = null;
    try {
      // Only the name is tested: Scanner throws IllegalArgumentException for an unknown or illegal
      // charset name, and no bytes are read. Closing the scanner in finally also closes the passed
      // stream.
      scanner = new Scanner(stream, charset);
    } catch (IllegalArgumentException e) {
      result = false;
    } finally {
      StreamUtils.closeCloseable(scanner);
    }

    return result;
  }

  /**
   * Check whether the passed {@link InputStream} starts with a BOM, if not it
   * adds it.
   * 
   * @param rawInputStream
   *          input stream to be checked
   *
   * @return the correct input stream containing BOM.
   * @throws IOException
   *           in case of problems with streams
   */
  public static ByteArrayInputStream addByteOrderMarkIfMissing(InputStream rawInputStream) throws IOException {

    // Store the stream in output stream to check the leading bytes.
    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
    // The whole stream is copied into memory and the input is left at its end. The result is
    // always a new ByteArrayInputStream.
    IOUtils.copy(rawInputStream, byteOutputStream);

    // Check the first bytes.
    // Note that the IOUtils.copy(rawInputStream, byteOutputStream); modifies the position of
    // the initial
    // InputStream
    final byte[] originalBytes = byteOutputStream.toByteArray();
    byte[] outputBytes = null;
    // Nothing is prepended when the data is empty or starts with 0xFF or 0xFE. A leading 0x00 gets
    // BOM_BIG_ENDIAN; otherwise a second byte of 0x00 gets BOM_LITTLE_ENDIAN. Example: 0x00 0x41
    // becomes the two mark bytes followed by 0x00 0x41. Other data passes through unchanged.
    if (originalBytes.length > 0 && originalBytes[0] != (byte) 0xff && originalBytes[0] != (byte) 0xfe) {
      if (originalBytes[0] == (byte) 0x00) { // Big endian case
        outputBytes = new byte[originalBytes.length + 2];
        outputBytes[0] = Constants.BOM_BIG_ENDIAN[0];
        outputBytes[1] = Constants.BOM_BIG_ENDIAN[1];
        System.arraycopy(originalBytes, 0, outputBytes, 2, originalBytes.length);
      } else if (originalBytes.length > 1 && originalBytes[1] == (byte) 0x00) { // Little endian case
        outputBytes = new byte[originalBytes.length + 2];
        outputBytes[0] = Constants.BOM_LITTLE_ENDIAN[0];
        outputBytes[1] = Constants.BOM_LITTLE_ENDIAN[1];
        System.arraycopy(originalBytes, 0, outputBytes, 2, originalBytes.length);
      }
    }

    final ByteArrayInputStream fixedInputStream;
    if (outputBytes != null) {
      fixedInputStream = new ByteArrayInputStream(outputBytes);
    } else {
      fixedInputStream = new ByteArrayInputStream(originalBytes);
    }
    return fixedInputStream;
  }

  /**
   * Checks whether the passed text {@link InputStream} has a byte-order mark (BOM) or not. In general a file can have a BOM
   * whether it's encoded in UTF-8, UTF-16 or UTF-32. It does NOT have BOM when it's in ANSI or if BOM write is disabled.
   * If charset of the file  and charset of the input stream do not match, the detection of charset becomes harder, but not impossible.
   * Here we do not do this magic, we just check BOM bytes and return the correct result.
   *
   * @param input stream to use for BOM check
   * @param encoding encoding of the input stream
   * @return {@code true} if byte-order mark found, {@code false} otherwise
   * @throws IOException in case of problems with stream
   */
  public static boolean startsWithBom(InputStream input, String encoding) throws IOException {
    return getNumberOfBomBytes(input, encoding) > 0;
  }

  /**
   * Returns number of BOM bytes in the passed text {@link InputStream} depending on its encoding.
   * In general a file can have a BOM (Byte Order Mark) whether it's encoded in UTF-8, UTF-16 or UTF-32.
   * It does NO have BOM in ANSI.
   * If charset of the file  and charset of the input stream do not match, the detection of charset becomes harder, but not impossible.
   * Here we do not do this magic, we just check BOM bytes and return the correct result.
   *
   * @param input file to use for BOM check
   * @param encoding the encoding of the file
   * @return number of BOM bytes (0 if not found, 3 for UTF-8, 2 -  for UTF-16).
   * @throws IOException in case of problems with stream
   */
  public static int getNumberOfBomBytes(InputStream input, String encoding) throws IOException {
    // Marking is required because the method peeks at the first bytes and then rewinds, leaving
    // the caller's position as it was.
    if (!input.markSupported()) {
      throw new IOException("input stream doesn't support marking!");
    }
    int bomBytes = 0;
    byte[] potentialBom = new byte[3];
    input.mark(3);
    // The read count is not checked, so with fewer than three bytes available the unfilled slots
    // keep their initial 0.
    input.read(potentialBom);
    // Names are matched exactly and case-sensitively, and any other name gives 0. UTF-16BE and
    // UTF-16LE give 2 without looking at the bytes.
    if ("UTF-8".equals(encoding)) {
      bomBytes = Arrays.equals(potentialBom, Constants.BOM_UTF8) ? 3 : 0;
    } else if ("UTF-16BE".equals(encoding) || "UTF-16LE".equals(encoding)) {
      bomBytes = 2;
    } else if ("UTF-16".equals(encoding)) {
      // Compares only the first two bytes read, against either byte order.
      byte[] potentialUtf16Bom = Arrays.copyOf(potentialBom, 2);
      bomBytes = Arrays.equals(potentialUtf16Bom, Constants.BOM_BIG_ENDIAN) || Arrays.equals(potentialUtf16Bom, Constants.BOM_LITTLE_ENDIAN) ? 2 : 0;
    }
    // Rewinds to the mark so the caller can read the stream from its start.
    input.reset();
    return bomBytes;
  }

  /**
   * Returns number of BOM (Byte Order Mark) bytes in the byte-array of the passed file depending on its encoding.
   * In general a file can have a BOM whether it's encoded in UTF-8, UTF-16 or UTF-32.
   * If charset of the file  and charset of the input stream do not match, the detection of charset becomes harder, but not impossible.
   * Here we do not do this magic, we just check BOM bytes and return the correct result.
   *
   * @param fileBytes byte-array of the file to use for BOM check
   * @param encoding the encoding of the file
   * @return number of BOM bytes (0 if no BOM found for ANSI encoding, 3 for UTF-8, 2 -  for UTF-16)
   */
  public static int getNumberOfBomBytes(byte[] fileBytes, String encoding) {
    int bomBytes = 0;
    // Same rules as the stream overload, with length guards instead of a read. UTF-8 needs at
    // least 3 bytes and the UTF-16 forms at least 2; shorter arrays give 0.
    if ("UTF-8".equals(encoding)
        && fileBytes.length >= 3) {
      byte[] potentialBom = Arrays.copyOf(fileBytes, 3);
      bomBytes = Arrays.equals(potentialBom, Constants.BOM_UTF8) ? 3 : 0;
    } else if (("UTF-16BE".equals(encoding) || "UTF-16LE".equals(encoding))
        && fileBytes.length >= 2) {
      bomBytes = 2;
    } else if ("UTF-16".equals(encoding)
        && fileBytes.length >= 2) {
      byte[] potentialBom = Arrays.copyOf(fileBytes, 2);
      bomBytes = Arrays.equals(potentialBom, Constants.BOM_BIG_ENDIAN) || Arrays.equals(potentialBom, Constants.BOM_LITTLE_ENDIAN) ? 2 : 0;
    }
    return bomBytes;
  }

  /**
   * Writes byte-order mark (BOM) to the passed output stream.
   *
   * @param output the output stream to write BOM to
   * @param encoding the encoding of the output stream
   * @param defaultBytesOrder default bytes order to be used for UTF-16 content
   * @throws IOException in case of problems with stream
   */
  public static void writeBomToStream(OutputStream output, String encoding, BytesOrderEnum defaultBytesOrder) throws IOException {
    // Writes only for exactly "UTF-8" or "UTF-16"; UTF-16BE, UTF-16LE and other names write
    // nothing, unlike writeBomToWriter. For UTF-16, any byte order other than BIG_ENDIAN, null
    // included, gives the little-endian mark.
    if ("UTF-8".equals(encoding)) {
      output.write(Constants.BOM_UTF8);
    } else if ("UTF-16".equals(encoding)) {
      if (defaultBytesOrder == BytesOrderEnum.BIG_ENDIAN) {
        output.write(Constants.BOM_BIG_ENDIAN);
      } else {
        output.write(Constants.BOM_LITTLE_ENDIAN);
      }
    }
  }

  /**
   * Writes byte-order mark (BOM) to the passed writer.
   *
   * @param writer the writer to write BOM to
   * @param encoding the encoding of the output stream
   * @param defaultBytesOrder default bytes order to be used for UTF-16 content
   * @throws IOException in case of problems with stream
   */
  public static void writeBomToWriter(Writer writer, String encoding, BytesOrderEnum defaultBytesOrder) throws IOException {
    byte[] bomToWrite = null;
    // A null encoding makes the String switch throw NullPointerException. Unknown names fall to
    // default and nothing is written.
    switch (encoding) {
    case "UTF-8":
      bomToWrite = Constants.BOM_UTF8;
      break;
    case "UTF-16":
      bomToWrite = defaultBytesOrder == BytesOrderEnum.BIG_ENDIAN ? Constants.BOM_BIG_ENDIAN : Constants.BOM_LITTLE_ENDIAN;
      break;
    case "UTF-16LE":
      bomToWrite = Constants.BOM_LITTLE_ENDIAN;
      break;
    case "UTF-16BE":
      bomToWrite = Constants.BOM_BIG_ENDIAN;
      break;
    default: break;
    }
    if (bomToWrite != null) {
      // The mark bytes are decoded with the same encoding into characters. A writer that encodes
      // with that encoding turns them back into those bytes.
      String bom = new String(bomToWrite, encoding);
      writer.write(bom);
    }
  }
}
