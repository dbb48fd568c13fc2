/*
 * Static helpers that convert between the HTML a browser editor produces and the markup the server
 * stores, and back again. convertToXML repairs browser HTML with the NekoHTML parser and
 * serializes it as well-formed markup. If the first attempt fails, it retries once after stripping
 * invalid XML characters. The other methods are independent string rewrites for the outgoing
 * direction: escaping apostrophes and newlines, escaping inline z and sp tags, and turning
 * trailing or repeated spaces into &nbsp; entities. They also pad {…} variables for right-to-left
 * text and wrap directional marks in spans. Every method is stateless, and the only thing they
 * share is the set of precompiled patterns.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextWrapper;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.tokenizer.XmlToken;
import com.calrario.common.xml.tokenizer.XmlTokenier;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamException;

import org.apache.html.dom.HTMLDocumentImpl;
import org.cyberneko.html.parsers.DOMFragmentParser;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BrowserTextUtils {

    private static XTMLogger logger = new XTMLogger(BrowserTextUtils.class);

    /**
     * Matches self-closing inline tags such as <z12/>, capturing the name so it can be re-emitted
     * in escaped form.
     */
    private static final Pattern LT_GT_REMOVER = Pattern.compile("<(z[0-9]+)/>");
    private static final Pattern SP_REMOVER = Pattern.compile("<sp/>");
    private static final Pattern SP_COLOUR = Pattern.compile("&lt;sp/&gt;");
    private static final Pattern NEW_LINE_PATTERN = Pattern.compile("\n");
    /**
     * This pattern and the next each match one ordinary space beside a brace-delimited variable
     * such as {1}; group 1 is the variable itself.
     */
    private static final Pattern SPACE_BEFORE_VARIABLES = Pattern.compile(" (\\{[^\\}]+\\})");
    private static final Pattern SPACE_AFTER_VARIABLES = Pattern.compile("(\\{[^\\}]+\\}) ");
    private static final Pattern WBR_TAG = Pattern.compile("<wbr>");

    /**
     * Non-editable spans holding the left-to-right and right-to-left marks, so the editor shows a
     * styled sign the user cannot type into while the mark itself stays in the text.
     */
    private static final String LRM_SPAN = "<span " + "class=\"formattingSign LEFT_TO_RIGHT_TEXT_DIRECTION_SIGN\" contenteditable=\"false\">"
            + "\u200e" + "</span>";
    private static final String RLM_SPAN = "<span " + "class=\"formattingSign RIGHT_TO_LEFT_TEXT_DIRECTION_SIGN\" contenteditable=\"false\">"
            + "\u200f" + "</span>";

    /**
     * Any failure is logged with the input and rethrown as XMLStreamException, so callers handle
     * one exception type. Only an IOException triggers the retry with invalid XML characters
     * stripped; a failure in that retry, or a SAXException from the first attempt, goes straight
     * to the outer catch.
     */
    public static String convertToXML(String text) throws XMLStreamException {
        String newText = text;
        try {
            try {
                newText = convertToXML(text, false);
            } catch (IOException e) { // handle invalid XML characters
                logger.warn("Invalid XML characters found in text: \"" + text
                        + "\". They will be removed before save.");
                newText = convertToXML(text, true);
            }

        } catch (Throwable e) { // any other failure - throw exception
            logger.error("Cannot clean html: " + text, e);
            throw new XMLStreamException(e);
        }
        return newText;
    }

    /**
     * Normalizes the text with TextUtils (closing tags, dropping newlines, handling spaces and
     * non-HTML entities) before parsing, because the parser sees only the result. NekoHTML
     * balances mis-nested tags and quotes attribute values; the tests show the serialized result
     * wrapped in HTML, HEAD and BODY with uppercase element names.
     */
    private static String convertToXML(String text, boolean shouldClearNonXmlCharacters) throws IOException, SAXException {
        String newText = text;
        if (shouldClearNonXmlCharacters) {
            newText = TextUtils.stripInvalidXMLCharacters(text, "");
        }
        newText = TextUtils.closeTags(newText);
        newText = TextUtils.removeNewLines(newText);
        newText = TextUtils.utilizeSpaces(newText);
        newText = TextUtils.removeNonHTMLEntities(newText);

        DOMFragmentParser parser = new DOMFragmentParser();
        HTMLDocumentImpl doc = new HTMLDocumentImpl();
        DocumentFragment frag = doc.createDocumentFragment();
        InputSource is = new InputSource(new StringReader(newText));
        parser.parse(is, frag);

        // The fragment is attached to a throwaway a element only so its children can be serialized
        // together; the a element itself is not part of the output.
        Element elm = doc.createElement("a");
        elm.appendChild(frag);

        newText = XMLUtils.serializeElementChildrenToString(elm);
        return newText;
    }

    /**
     * Both a literal apostrophe and the &apos; entity become &#39;, and newlines become <br />;
     * for example "it's\nok" yields "it&#39;s<br />ok". The arguments are regular expressions, but
     * none here contains a special character.
     */
    public static String prepareBeforeSending(String text) {
        text = text.replaceAll("&apos;", "&#39;");
        text = text.replaceAll("'", "&#39;");
        text = text.replaceAll("\n", "<br />");
        return text;
    }

    public static String prepareBeforeSendingWithWrapping(String text) {
        text = prepareBeforeSending(text);
        text = TextWrapper.wrapText(text);
        return text;
    }

    /**
     * Turns inline tags into visible escaped text: <z12/> becomes &lt;z12/&gt; and <sp/> becomes
     * &lt;sp/&gt;. colourSpTags looks for this escaped sp form, so it has to run after this method
     * to find anything.
     */
    public static String changeLtAndGt(String text) {
        Matcher ltMatcher = LT_GT_REMOVER.matcher(text);
        String newText = ltMatcher.replaceAll("&lt;$1/&gt;");

        Matcher spMatcher = SP_REMOVER.matcher(newText);
        newText = spMatcher.replaceAll("&lt;sp/&gt;");

        return newText;
    }

    /**
     * Wraps each escaped sp tag in a non-editable span with class nbsp, so the editor shows it as
     * one styled unit.
     */
    public static String colourSpTags(String text) {
        Matcher spMatcher = SP_COLOUR.matcher(text);
        text = spMatcher
                .replaceAll("<span contentEditable=\"false\" class=\"nbsp\" title=\"inline\">&lt;sp/&gt;</span>");

        return text;
    }

    public static String removeNewLines(String text) {
        Matcher newLineMatcher = NEW_LINE_PATTERN.matcher(text);
        text = newLineMatcher.replaceAll(" ");
        return text;
    }

    /**
     * &#32; is decoded to a space first so encoded spaces count as trailing whitespace. Tokens are
     * then walked from the end: tags are skipped, tokens for which containsText is false have
     * their whitespace run replaced by one &nbsp;, and the first text token found has each
     * trailing whitespace character, including an existing U+00A0, replaced by one &nbsp;. For
     * "qwe.  " that gives "qwe.&nbsp;&nbsp;".
     */
    public static String convertEndSpacesToNbsp(String text) {
        StringBuilder content = new StringBuilder();

        Pattern encodedSpacesPattern = Pattern.compile("&#32;");
        Matcher matcher = encodedSpacesPattern.matcher(text);

        text = matcher.replaceAll(" ");

        XmlTokenier tokenizer = new XmlTokenier(text);
        List<XmlToken> tokens = tokenizer.process();

        Pattern spacesPattern = Pattern.compile("[\\s\\xA0]+$");

        for (int i = tokens.size() - 1; i >= 0; i--) {
            XmlToken token = tokens.get(i);

            if (!token.isTag()) {
                if (token.containsText()) {
                    matcher = spacesPattern.matcher(token.getText());
                    if (matcher.find()) {
                        StringBuilder newText = new StringBuilder();
                        newText.append(token.getText().substring(0, matcher.start()));

                        for (int j = 0; j < matcher.end() - matcher.start(); j++) {
                            newText = newText.append("&nbsp;");
                        }
                        token.setText(newText.toString());
                    }
                    // Stops at the last text token, so whitespace earlier in the text is never
                    // touched.
                    break;
                } else { // space
                    matcher = spacesPattern.matcher(token.getText());
                    token.setText(matcher.replaceAll("&nbsp;"));
                }

            }
        }

        // The tokens are joined back in their original order; only the text of edited tokens
        // changes.
        for (XmlToken token : tokens) {
            content.append(token.getText());
        }

        return content.toString();
    }

    /**
     * Replaces every run of two or more characters from the pattern's set with one &nbsp; per
     * character, so "a   b" becomes "a&nbsp;&nbsp;&nbsp;b", while single spaces stay. Tags are
     * left as they are, and &#32; is decoded first so encoded spaces join runs.
     */
    public static String convertMultipleSpacesToNbsp(String text) {
        StringBuilder content = new StringBuilder();

        Pattern encodedSpacesPattern = Pattern.compile("&#32;");
        Matcher matcher = encodedSpacesPattern.matcher(text);

        text = matcher.replaceAll(" ");

        XmlTokenier tokenizer = new XmlTokenier(text);
        List<XmlToken> tokens = tokenizer.process();

        Pattern spacesPattern = Pattern.compile("[\\s\\xA0][\\s\\xA0]+");

        for (XmlToken token : tokens) {
            if (!token.isTag()) {
                String tmp = token.getText();
                matcher = spacesPattern.matcher(tmp);
                while (matcher.find()) {
                    StringBuilder buffer = new StringBuilder();
                    buffer.append(tmp.substring(0, matcher.start()));
                    for (int i = 0; i < matcher.end() - matcher.start(); i++) {
                        buffer.append("&nbsp;");
                    }
                    buffer.append(tmp.substring(matcher.end()));
                    tmp = buffer.toString();

                    // The matcher is rebuilt on the rewritten string because offsets changed; the
                    // loop ends because &nbsp; contains none of the matched characters.
                    matcher = spacesPattern.matcher(tmp);
                }
                token.setText(tmp);
            }
        }

        for (XmlToken token : tokens) {
            content.append(token.getText());
        }

        return content.toString();
    }

    /**
     * Replaces the space before and then the space after each {…} variable with &nbsp;, so "a {1}
     * b" becomes "a&nbsp;{1}&nbsp;b" and the variable stays attached to its neighbours.
     * quoteReplacement keeps a $ or backslash inside the variable from being read as a group
     * reference.
     */
    public static String prepareTextForRTL(String text) {
        Matcher matcher = SPACE_BEFORE_VARIABLES.matcher(text);
        StringBuffer stringBuilder = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(stringBuilder, "&nbsp;" + Matcher.quoteReplacement(matcher.group(1)));
        }
        matcher.appendTail(stringBuilder);
        text = stringBuilder.toString();

        matcher = SPACE_AFTER_VARIABLES.matcher(text);
        stringBuilder = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(stringBuilder, Matcher.quoteReplacement(matcher.group(1)) + "&nbsp;");
        }
        matcher.appendTail(stringBuilder);
        text = stringBuilder.toString();

        return text;
    }

    /**
     * Makes the HTML void tag self-closing so XML parsers accept it; the match is case-sensitive,
     * so <WBR> is left unchanged.
     */
    public static String convertWbrToProperTags(String text) {
        text = WBR_TAG.matcher(text).replaceAll("<wbr/>");
        return text;
    }

    /**
     * Each U+200E or U+200F becomes the matching span defined above. Neither span contains the
     * other kind of mark, so the second replacement cannot disturb the spans inserted by the
     * first.
     */
    public static String prepareDirectionalMarkers(String text) {
        String texstWithLrmReplaced = text.replaceAll("\\u200E", LRM_SPAN);
        String textWithLrmAndRlmReplaced = texstWithLrmReplaced.replaceAll(
                "\\u200F", RLM_SPAN);
        return textWithLrmAndRlmReplaced;
    }
}
