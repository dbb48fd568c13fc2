/*
 * Client-side contract for the translation web service: translating a list of texts or a single
 * text, and listing the language pairs it supports.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.List;

public interface EuroscriptMtWebserviceClient {

    List<TranslationSegmentReply> batchTranslate(List<String> texts) throws MalformedURLException, UnsupportedEncodingException;

    TranslateResponse translate(String text) throws MalformedURLException;

    List<LanguagePair> capabilities() throws MalformedURLException;
}
