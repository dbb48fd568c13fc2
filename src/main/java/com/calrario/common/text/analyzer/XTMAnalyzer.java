/*
 * Turns text into Lucene tokens, either with a language analyzer chosen by AnalyzerFactory or with
 * an Analyzer or Tokenizer the caller supplies. The list methods do the tokenizing, and the
 * analyze overloads join the list into one string. On an IOException the raw text is returned as a
 * token instead of the exception.
 */
package com.calrario.common.text.analyzer;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;

public class XTMAnalyzer {

	private static XTMLogger logger = new XTMLogger(XTMAnalyzer.class);

	public static String analyze(String text, String langCode, boolean isOneIdeographToken) {
		StringBuffer buff = new StringBuffer();
		List<String> tokens = analyzeToList(text, langCode, isOneIdeographToken);
		for(String token : tokens) {
			buff.append(token).append(" ");
		}
		return buff.toString().trim();
	}

	/**
	 * Appends the delimiter after every token and then trims. Trim strips only whitespace, so a
	 * space delimiter leaves nothing at the end, but a comma would leave a trailing comma.
	 */
	public static String analyze(String text, Analyzer analyzer, String delimeter) {
		StringBuffer buff = new StringBuffer();
		List<String> tokens = analyzeToList(text, analyzer);
		for(String token : tokens) {
			buff.append(token).append(delimeter);
		}
		return buff.toString().trim();
	}

	public static String analyze(String text, Analyzer analyzer) {
		return analyze(text, analyzer, " ");
	}
	
	public static List<String> analyzeToList(String text, String langCode, boolean isOneIdeographToken) {
		Analyzer analyzer = AnalyzerFactory.getInstance(langCode, isOneIdeographToken);
		List<String> tokens = analyzeToList(text, analyzer);
		return tokens;
	}

	/**
	 * Lucene analyzers
	 */
	public static List<String> analyzeToList(String text, Analyzer analyzer) {
		List<String> tokens = new ArrayList<String>();
		
		// Try-with-resources closes the stream even when incrementToken throws, releasing the
		// analyzer for its next tokenStream call.
		try (TokenStream ts = analyzer.tokenStream("a", new StringReader(text))) {
			CharTermAttribute termAtt = ts.addAttribute(CharTermAttribute.class);
			// The TokenStream contract requires reset before the first incrementToken.
			ts.reset();
			while (ts.incrementToken()) {
				String token = termAtt.toString();
				tokens.add(token);
			}
		} catch (IOException e) {
			logger.error("Cannot tokenize", e);
			// Any tokens read before the failure stay in the list, with the whole text after them.
			tokens.add(text);
		}
		return tokens;
	}
	
	/**
	 * Lucene tokenizers
	 */
	public static List<String> tokenizeToList(String text, Tokenizer tokenizer) {
		List<String> tokens = new ArrayList<String>();
		try {
			// setReader must come before reset, and reset before incrementToken.
			tokenizer.setReader(new StringReader(text));
			tokenizer.reset();
			CharTermAttribute termAttribute = tokenizer.addAttribute(CharTermAttribute.class);
			while (tokenizer.incrementToken()) {
				String token = termAttribute.toString();
				tokens.add(token);
			}
			tokenizer.end();
		} catch (IOException e) {
			// Unlike analyzeToList, partial tokens are dropped, so the result is just the original
			// text.
			tokens.clear();
			tokens.add(text);
			logger.error(ExceptionUtil.getVeryShortStackTrace("Can not tokenize using tokenizer", e));
		} finally {
			try {
				tokenizer.close();
			} catch (IOException e) {
				logger.error(ExceptionUtil.getVeryShortStackTrace("Can not close tokenizer", e));
			}
		}
		return tokens;
	}
}
