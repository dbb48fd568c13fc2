/*
 * Turns a Base64-encoded HTML login page template into the bytes of the finished page. process
 * decodes the template, then findReplecements runs up to three text passes in a fixed order.
 * First, when a browser message is set, the login form block is swapped for that notice. Next,
 * [NAME] tokens are filled from the replacements map, and last, [GROUP:KEY] tokens are looked up
 * through the localization messages. The final text is encoded into a fresh stream that is
 * returned.
 */
package com.calrario.webappcommon.login;

import com.calrario.l10n.IMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xerces.impl.dv.util.Base64;

public class LoginPageTemplateProcessor {

  /**
   * Matches localization tokens such as [LOGIN:TITLE]. The colon keeps them out of REPLACEMENT, so
   * the earlier pass leaves them for findLocalizationReplacements.
   */
  private final static Pattern LOCALIZATION = Pattern.compile("\\[[A-Z_]+:[A-Z_]+\\]");

  private final static String LOGIN_FORM_START_STRING = "<!-- login-form-start -->";


  private final static String LOGIN_FORM_END_STRING = "<!-- login-form-end -->";

  private final static Pattern REPLACEMENT = Pattern.compile("\\[[A-Z_]+\\]");

  private final String contentBase64;

  private final IMessages localization;

  private final Map<String, String> replacements;

  /**
   * When null, the login form block is kept. When set, it replaces everything from the start
   * marker through the end marker.
   */
  private String incompatibleBrowserMessage;

  public LoginPageTemplateProcessor(String contentBase64, IMessages localization,
      Map<String, String> replacements, String incompatibleBrowserMessage) {
    this.contentBase64 = contentBase64;
    this.localization = localization;
    this.replacements = replacements;
    this.incompatibleBrowserMessage = incompatibleBrowserMessage;
  }

  public LoginPageTemplateProcessor(String contentBase64, IMessages localization,
      Map<String, String> replacements) {
    this(contentBase64, localization, replacements, null);
  }

  public ByteArrayOutputStream process() throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    byte[] bytes = Base64.decode(contentBase64);
    baos.write(bytes);
    baos = findReplecements(baos);
    return baos;
  }

  private ByteArrayOutputStream findReplecements(ByteArrayOutputStream baos) throws IOException {
    String content = new String(baos.toByteArray());

    // The form swap runs before the token passes, so any tokens inside the removed block are never
    // resolved.
    if (incompatibleBrowserMessage != null) {
      content = replaceLoginForm(content);
    }
    content = findOtherReplacements(content);
    content = findLocalizationReplacements(content);

    ByteArrayOutputStream result = new ByteArrayOutputStream();
    result.write(content.getBytes());

    return result;
  }

  private String replaceLoginForm(String content) {
    int startIndex = content.indexOf(LOGIN_FORM_START_STRING);
    if (startIndex > -1) {
      // endIndex points just past the end marker, so both markers and the form between them are
      // dropped.
      int endIndex = content.indexOf(LOGIN_FORM_END_STRING) + LOGIN_FORM_END_STRING.length();
      content =
          content.substring(0, startIndex) + "<tr><td><div class='incompatibleBrowserMessage'>"
              + incompatibleBrowserMessage + "</div></td></tr>" + content.substring(endIndex);
    }
    return content;
  }

  private String findLocalizationReplacements(String content) {
    Matcher localizationMatcher = LOCALIZATION.matcher(content);
    while (localizationMatcher.find()) {
      String[] value =
          content.substring(localizationMatcher.start() + 1, localizationMatcher.end() - 1)
              .split(":");
      // replaceFirst rewrites the first match counted from the start of the text, which is the
      // token just read. The matcher is then rebuilt on the new text, and the scan restarts at the
      // beginning.
      content = localizationMatcher.replaceFirst(Matcher.quoteReplacement(localization.get(value[0], value[1])));
      localizationMatcher = LOCALIZATION.matcher(content);
    }
    return content;
  }

  private String findOtherReplacements(String content) throws IOException {
    Matcher matcher = REPLACEMENT.matcher(content);
    while (matcher.find()) {
      String value = content.substring(matcher.start() + 1, matcher.end() - 1);
      String replacement = replacements.get(value);
      if (replacement != null) {
        // Dollar signs are stripped from map values, so "$5" becomes "5". A token with no map
        // entry, such as [UNKNOWN], is deleted by the else branch.
        replacement = replacement.replace("$", "");
        content = matcher.replaceFirst(Matcher.quoteReplacement(replacement));
      } else {
        content = matcher.replaceFirst("");
      }
      matcher = REPLACEMENT.matcher(content);
    }
    return content;
  }

}
