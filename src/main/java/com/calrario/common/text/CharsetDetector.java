/*
 * Guesses a byte stream's character encoding with the Mozilla chardet detector, tuned by a
 * language code. The detector's Notify callback writes the charset field that detect reads back.
 * Without a callback, pure-ASCII input gives ASCII. Otherwise the probable charsets are filtered
 * by whether the language is CJK, with windows-1252 as the fallback.
 */
package com.calrario.common.text;

import com.calrario.common.locale.LocaleUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;
import org.mozilla.intl.chardet.nsPSMDetector;

/**
 * This class implements character encoding detection.
 *
 */
public class CharsetDetector implements nsICharsetDetectionObserver {

	public static final String DEFAULT_CHARSET = "windows-1252";

	private String charset = null;

	public String detect(InputStream inputStream, String lang) throws IOException {
		charset = null;
		String normalizedLang = LocaleUtils.getNormalizedLangCode(lang);
		// Only these five CJK locales narrow the detector; any other language searches all
		// charsets.
		int detLang = nsPSMDetector.ALL;
		if ("zh_CN".equals(normalizedLang)) {
			detLang = nsPSMDetector.SIMPLIFIED_CHINESE;
		} else if ("zh_TW".equals(normalizedLang)) {
			detLang = nsPSMDetector.TRADITIONAL_CHINESE;
		} else if ("zh_HK".equals(normalizedLang)) {
			detLang = nsPSMDetector.CHINESE;
		} else if ("ja_JP".equals(normalizedLang)) {
			detLang = nsPSMDetector.JAPANESE;
		} else if ("ko_KR".equals(normalizedLang)) {
			detLang = nsPSMDetector.KOREAN;
		}

		nsDetector det = new nsDetector(detLang);
		det.Init(this);

		BufferedInputStream imp = new BufferedInputStream(inputStream);
		byte[] buf = new byte[1024];
		int len;
		boolean done = false;
		boolean isAscii = true;
		// The stream is read to its end even after the detector reports done; once a buffer is
		// non-ASCII, isAscii stays false.
		while ((len = imp.read(buf, 0, buf.length)) != -1) {
			// Check if the stream is only ascii.
			if (isAscii)
				isAscii = det.isAscii(buf, len);

			// DoIt if non-ascii
			if (!isAscii && !done) {
				done = det.DoIt(buf, len, false);
			}
		}
		det.DataEnd();

		// ascii
		if (isAscii)
			charset = "ASCII";

		if (charset == null) {
			String[] prob = det.getProbableCharsets();
			boolean cjkLang = LocaleUtils.isCJK(lang);
			if (cjkLang) {
				findCJKCharset(prob);
			} else {
				findOtherCharset(prob);
			}
		}

		if (charset == null)
			charset = DEFAULT_CHARSET;

		return charset;
	}

	/**
	 * Example: probable charsets {windows-1252, Shift_JIS} give Shift_JIS; if every entry is
	 * windows-1252, charset stays null and the default applies.
	 */
	private void findCJKCharset(String[] prob) {
		for (int i = 0; i < prob.length; i++) {
			// take the first probable charset other than the default one
			if (!CharsetDetector.DEFAULT_CHARSET.equals(prob[i])) {
				charset = prob[i];
				break;
			}
		}
	}

	/**
	 * Only UTF-8 is accepted here; any other probable charset is ignored, leaving the windows-1252
	 * default.
	 */
	private void findOtherCharset(String[] prob) {
		for (int i = 0; i < prob.length; i++) {
			if ("UTF-8".equals(prob[i])) {
				charset = prob[i];
				break;
			}
		}
	}

	@Override
	public void Notify(String detectedCharset) {
		charset = detectedCharset;
	}
}
