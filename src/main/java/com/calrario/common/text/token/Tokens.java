/*
 * Splits a string, or the text of a DOM node, into a list of Token objects and gives the list an
 * overall type. TokenParser first breaks the text into node strings. A node that is a whole tag,
 * or a URL or email when checking is on, becomes one token. Any other node is split on whitespace,
 * then on entities, then at punctuation positions. processTokenList then edits the shared
 * theTokens list in place by index, merging ordinals and abbreviations and marking measurements.
 * setMarkupString restores the exact tag text from the input, and setTokensType counts the final
 * token types to choose tokensType; commonInit runs these steps in that fixed order.
 */
package com.calrario.common.text.token;

import com.calrario.common.Constants;
import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.xml.XMLUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.validator.EmailValidator;
import org.apache.commons.validator.UrlValidator;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class is used for breaking one string into a collection of tokens(words, punctuations, numbers, measures and other).
 * 
 * The main method of that class is <b>public ArrayList getTokenList()</b>
 */
public class Tokens {

    private static XTMLogger logger = new XTMLogger(Tokens.class);

    /**
     * Filled by setTokenList and then shrunk in place by the merge steps, so indexes held by
     * processTokenList must be adjusted after every removal.
     */
    private ArrayList<Token> theTokens = new ArrayList<Token>();
    /**
     * Set once by setTokensType; it stays 0 when no counted token type occurs, for example when
     * the input is only whitespace.
     */
    private int tokensType = 0;

    // counts for each token type
    private int alpha = 0;
    /**
     * These counters are incremented only by updateTokensTypeCount and never reset, so that method
     * must run just once per instance, as the last step of commonInit.
     */
    private int alphanumeric = 0;
    private int decimal = 0;
    private int numeric = 0;
    private int measurement = 0;
    private int punctuation = 0;
    private int markup = 0;
    private int symbol = 0;
    private int url = 0;
    
    /**
     * When true, node strings accepted by checkURL() become single tokens, and the flag is also
     * passed to every Token constructor; tokenizeString turns it off.
     */
    private boolean checkURL = true;

    // used to split between words, spaces and punctuation
    private static volatile Pattern spaceReg = null; // matches runs of whitespace
    private static Pattern wordReg = null; // matches runs of non-whitespace
    private static Pattern entReg = null; // used to handle character entities
    private static Pattern pPunct = null; // used to find brackets and symbols inside a word

    // used for tokens type definition
    private static final Pattern LETTERS_PATTERN = Pattern.compile("[\\p{Lu}\\p{Ll}]+");
    private static final Pattern NUMBERS_PATTERN = Pattern.compile("[\\p{Nd}]+");
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("[\\s]+");
    /**
     * Matches runs of ^, +, * or - or any math symbol other than < and >. It also matches a lone
     * slash that has no < or &lt; before it and no > or &gt; after it, so the slash inside a
     * closing tag or a self-closing tag is not taken as division.
     */
    private static final Pattern MATH_SYMBOL_PATTERN = Pattern.compile("[\\^\\+\\*\\-\\p{Sm}&&[^<>/]]+|(?<!<|&lt;)/(?!>|&gt;)");

    private static final String FATAL_FROM = "FATAL ERROR From Tokens.";

    /**
     * General Constructor.
     * 
     * @param inString
     * @exception TokenException
     */
    public Tokens(String inString, LocaleData slData) throws TokenException {
       // URL checking defaults to on for this constructor.
       this(inString, slData, true);
    }
    
    /**
     * General Constructor.
     * 
     * @param inString
     * @exception TokenException
     */
    public Tokens(String inString, LocaleData slData, boolean aCheckURL) throws TokenException {
       // The flag must be set before commonInit, because setTokenList and each Token constructor
       // read it while the list is being built.
       checkURL = aCheckURL;
       commonInit(inString, slData);
    }

    /**
     * Constructor for a DOM Node.
     * 
     * @param aElement
     * @exception TokenException
     */
    public Tokens(Node aElement, LocaleData slData) throws TokenException {
        // A null node is rejected before getNodeType would be called on it.
        if (aElement == null) {
            throw new TokenException(Tokens.FATAL_FROM + " constructor(): null Node passed for tokenizing");
        }
        int type = aElement.getNodeType();
        String tokenizationValue = null;
        if (type == Node.ELEMENT_NODE) {
            try {
                // Only the element's children are serialized, so the element's own start and end
                // tags are not part of the tokenized text.
                String prepTU = XMLUtils.serializeElementChildrenToString((Element) aElement);
                tokenizationValue = XMLUtils.canonicalForm(prepTU);
            } catch (IOException err) {
                throw new TokenException(err);
            }
        } else if (type == Node.ENTITY_NODE || type == Node.ENTITY_REFERENCE_NODE || type == Node.NOTATION_NODE
                || type == Node.DOCUMENT_TYPE_NODE) {
            // For these node kinds only the node name is tokenized, never any content.
            tokenizationValue = aElement.getNodeName();
        } else if (type == Node.ATTRIBUTE_NODE || type == Node.CDATA_SECTION_NODE || type == Node.PROCESSING_INSTRUCTION_NODE
                || type == Node.COMMENT_NODE || type == Node.TEXT_NODE) {
            // Value-carrying nodes tokenize their node value after it passes through
            // XMLUtils.convertToXMLString. Node kinds not listed here, such as document or
            // fragment nodes, fall through to the exception.
            tokenizationValue = XMLUtils.convertToXMLString(aElement.getNodeValue());
        } else {
            throw new TokenException(Tokens.FATAL_FROM + " constructor(): meaningless value passed for tokenizing: "
                    + "\"" + aElement.getNodeName() + "\"");
        }
        commonInit(tokenizationValue, slData);
    }

    /**
     * This method returns List of tokens, where each token is instance of class Token.
     * 
     * @return theTokenList
     */
    public ArrayList<Token> getTokenList() {
        // Returns the live list rather than a copy, so a caller that changes it changes this
        // object's tokens.
        return theTokens;
    }

    /**
     * This method returns token type for this list of tokens.
     */
    public int getTokensType() {
      // The value is 0 to 5, as chosen by setTokensType.
      return tokensType;
    }

    /**
     * returns word count description by word count type
     * 
     * @return String
     */
    public static String getWCDecription(int theType) {
        String desc = null; // get the description by word count type ID
        // A type at or past the array length yields null. A negative type reaches the array access
        // and throws.
        if (theType < Constants.TU_TYPE_DESC.length) {
            desc = Constants.TU_TYPE_DESC[theType];
        }
        return desc;
    }

    /*
     * compile the regexps used for splitting.
     */

    private static void compileRegExps() {
        // The no-break space \xa0 is listed explicitly because Java's \s does not match it.
        // wordReg is the exact complement, so splitting by each pattern gives the words and the
        // gaps between them.
        wordReg = Pattern.compile("[^\\s\\xa0]+");
        // Matches & or % followed by at least one character other than ';' and then ';', for
        // example &amp; or %name;.
        entReg = Pattern.compile("[&%][^;]+;");
        // Any opening or closing bracket or any symbol character becomes a break point, even in
        // the middle of a word.
        pPunct = Pattern.compile("[\\p{Pe}\\p{Ps}\\p{S}]");
        // spaceReg is assigned last, so a thread that sees it set also sees the other patterns.
        spaceReg = Pattern.compile("[\\s\\xa0]+");
    }

    /*
     * prepare each word of the input string.
     */
    private void commonInit(String inpString, LocaleData slData) throws TokenException {
        // The patterns are compiled on first use and shared by all instances afterwards.
        if (spaceReg == null)
            compileRegExps();
        if (inpString == null) {
            throw new TokenException(Tokens.FATAL_FROM + " conmmonInit(): null String passed for tokenizing");
        }
        TokenParser parser = new TokenParser();
        // Subclasses can reshape the text in prepareTextForParsing before TokenParser breaks it
        // into the node strings that setTokenList reads.
        parser.setNodeList(prepareTextForParsing(inpString));
        ArrayList<String> nodeList = parser.getNodeList();
        setTokenList(slData, nodeList);
        // Merging needs the complete list from setTokenList. setMarkupString runs after merging so
        // its search walks the final tokens, and setTokensType runs last because it counts the
        // final types.
        processTokenList(slData);
        setMarkupString(inpString, theTokens);
        setTokensType(inpString, slData);
    }

    /**
     * Hook for subclasses; the base version returns the text unchanged.
     */
    protected String prepareTextForParsing(String tokenizationValue) {
        return tokenizationValue;
    }

    /*
     * break the text into words and whitespace runs, keeping their order.
     */
    private String[] splitText(String sText) {
        ArrayList<String> alText = new ArrayList<String>();
        // If the text starts with whitespace, sWords begins with an empty string. If it starts
        // with a word, sSpaces begins with an empty string instead.
        String sWords[] = spaceReg.split(sText);
        String sSpaces[] = wordReg.split(sText);

        int j = 0;
        int k = 0;
        // Words go in first, in order; the whitespace runs are then slotted between them.
        for (String temp : sWords) {
            if (temp.length() == 0) {
                continue;
            }
            alText.add(temp);
        }
        // k is the insertion slot for the next whitespace run. A leading empty string means the
        // text began with a word, so k starts at 1, and each insert moves k on by 2. Example: "ab
        // cd" gives words [ab, cd] and spaces ["", "  "], so "  " goes in at slot 1, giving [ab, "
        // ", cd]. For " ab" the space goes in at slot 0.
        for (String temp : sSpaces) {
            if (temp.length() == 0) {
                k = 1;
                continue;
            }
            alText.add(k, temp);
            k = k + 2;
        }

        String sWordsS[] = new String[alText.size()];
        Iterator<String> theIterator = alText.iterator();
        j = 0;
        while (theIterator.hasNext()) {
            sWordsS[j++] = theIterator.next();
        }
        return sWordsS;
    }

    /*
     * break entities in the string.
     */
    private String[] splitEntities(String sText) {
        ArrayList<String> alText = new ArrayList<String>();
        Matcher m = entReg.matcher(sText);
        int startEnt = 0;
        // Each entity match becomes its own piece, with any text before it kept as a separate
        // piece. Example: "a&amp;b" gives [a, &amp;, b].
        while (m.find()) {
            String sWord = sText.substring(startEnt, m.start());
            if (sWord.length() != 0) {
                alText.add(sWord);
            }
            alText.add(m.group());
            startEnt = m.end();
        }
        // Text after the last entity is kept. An empty input gives an empty array.
        if (startEnt < sText.length()) {
            alText.add(sText.substring(startEnt, sText.length()));
        }
        String[] sRes = new String[alText.size()];
        Iterator<String> theIterator = alText.iterator();
        int i = 0;
        while (theIterator.hasNext()) {
            sRes[i++] = theIterator.next();
        }
        return sRes;
    }

    /*
     * Find the markup text in the string - get its beginning and ending positions
     */
    private void setMarkupString(String str, ArrayList<Token> theList) {
        String tokStr;
        int start = 0;
        int end = 0;
        int actPosition = 0; // find the beginning of this subtring in the string - cannot use simple index() method
        Iterator<Token> it = theList.iterator();
        while (it.hasNext()) {
            Token actualToken = it.next();
            // Only type 5 tokens are handled here; updateTokensTypeCount counts these as markup.
            if (actualToken.getType() == 5) {
                tokStr = actualToken.getToken();
                // Searches the input for the token text minus its last two characters, then
                // extends the match to the next '>'. The token then carries the exact tag text of
                // the input, e.g. "<br />" even when the token held "<br/>".
                start = str.indexOf(tokStr.substring(0, tokStr.length() - 2), actPosition);
                end = str.indexOf('>', start + 1);
                // Moving actPosition past each matched tag makes repeated identical tags map to
                // successive occurrences rather than all to the first.
                actPosition = end + 1;
                tokStr = str.substring(start, end + 1);
                actualToken.setToken(tokStr);
            }
        }
    }

    /*
     * Here will merge tokens for for abbreviations, ordinals, etc.
     */
    private void processTokenList(LocaleData slData) {
        String tokStr;
        Token prevToken = null;
        Token tok = null;
        boolean inRemove = false;
        // len tracks the list size while merges remove tokens; each removal is paired with len--
        // and i-- so the loop neither skips an element nor reads past the end.
        int len = theTokens.size();
        for (int i = 0; i < len; i++) {

            // check if the token is the separator

            tok = theTokens.get(i);
            // Whitespace tokens are skipped without updating prevToken, so prevToken is always the
            // last non-space token. inRemove records that a space came just before the next token.
            if (tok.isSpace()) {
                inRemove = true;
                continue;
            }

            if (prevToken != null) {
                tokStr = tok.getToken();

                // A lone dot may end an ordinal or an abbreviation. Ordinals are tried first, and
                // abbreviations only if no ordinal was formed.
                if (".".equals(tokStr)) {

                    // Check ordinal

                    if (findOrdinal(slData, tok, prevToken)) {
                        // The dot was merged into prevToken and removed, so stepping back makes
                        // the loop revisit index i, which now holds the following token.
                        i--;
                        len--;

                        // Check Abbreviation

                    } else {
                        // findAbbreviation returns the new list size; a change means tokens were
                        // merged away, so index i is visited again.
                        int newLen = findAbbreviation(slData, prevToken, i, len);
                        if (newLen != len) {
                            len = newLen;
                            i--;
                        }
                    }

                    // check if it is measurement

                } else {
                    // Any other token after a non-space token is checked for being a unit that
                    // follows a number.
                    setMeasurement(tok, prevToken);
                }
            } else {
                // The first non-space token has no predecessor to merge with. A unit found here,
                // unless it is type 1, is retyped as a plain word of type 6.
                if (tok.isMeasure() && (tok.getType() != 1)) {
                    tok.setSubType(6);
                    tok.setType(6);
                }
            }

            // Check punctuation

            setPunctuationSubType(tok, prevToken, inRemove, i);
            // The flag covers only the single token that comes right after the space.
            inRemove = false;
            prevToken = tok;
        }
    }

    /**
     * A punctuation token, type 4, gets subType 0 when it starts the list, follows whitespace, or
     * directly follows a markup token (type 5) or a type 23 token.
     */
    private void setPunctuationSubType(Token tok, Token prevToken, boolean inRemove, int i) {
        if (tok.getType() == 4) {
            if (inRemove || i == 0) {
                tok.setSubType(0);
            }
            if (prevToken != null
                    && (prevToken.getType() == 5 || prevToken.getType() == 23)) {
                tok.setSubType(0);
            }
        }
    }

    private void setMeasurement(Token tok, Token prevToken) {
        // A number token followed by a unit, with or without whitespace between them since
        // prevToken skips spaces, becomes a measurement. The number gets subType 2, which later
        // keeps it out of the decimal and numeric counts, and the unit becomes type 2, counted as
        // a measurement.
        if (prevToken.isDecimal() && tok.isMeasure()) {
            prevToken.setSubType(2);
            tok.setType(2);
        } else if (tok.isMeasure() && (tok.getType() != 1)) {
            tok.setSubType(6);
        }
    }

    /**
     * The forward search (getAbbreviation) runs first. The backward four-token search runs only
     * when the forward one left the length unchanged, which is how a merge is detected.
     */
    private int findAbbreviation(LocaleData slData, Token prevToken, int i, int len) {
        // Check Abbreviation - forward

        int newLen = getAbbreviation(slData, i, len);

        // if Abbreviation not found , go to the backward

        if (len == newLen) {
            newLen = getDeAbbreviation(slData, prevToken, i, len);
        }
        return newLen;
    }

    private int getAbbreviation(LocaleData slData, int i, int theLen) {
        int ind;
        int len = theLen;
        // getAbbrev returns i itself when no abbreviation ends at the dot at index i, or else the
        // index of the first token of the shortest match.
        ind = getAbbrev(i, slData);
        if (ind != i) {
            StringBuffer abbr = new StringBuffer("");
            // The tokens from ind through i are joined into the token at ind, and the tokens after
            // it through i are removed. Example: with tokens [z, ., B, .] and the locale listing "z.", the
            // dot at index 1 gives ind 0, and the list becomes [z., B, .].
            for (int k = ind; k <= i; k++) {
                Token tok = theTokens.get(k);
                abbr.append(tok.getToken());
            }
            Token tok = theTokens.get(ind);
            tok.setSubType(8);
            tok.setToken(abbr.toString());
            theTokens.set(ind, tok);
            for (int k = i; k > ind; k--) {
                theTokens.remove(ind + 1);
                len--;
            }

            // Try to extend the abbreviation with the two following tokens.

            i = ind;
            // After the removal, index ind holds the merged token. It is joined with the next two
            // tokens, e.g. z. + B + . into "z.B.", and those two are removed if the locale lists
            // the result as written or in lower case.
            String longAbbr = getDeAbbrevForw(i, slData);
            if (longAbbr != null) {
                tok.setToken(longAbbr);
                tok.setSubType(8);
                theTokens.remove(i + 1);
                theTokens.remove(i + 1);
                len -= 2;
            }
        }
        return len;
    }

    private int getDeAbbreviation(LocaleData slData, Token prevToken, int i, int theLen) {
        String abbr;
        int len = theLen;
        // Joins prevToken's index, the dot and the next two tokens into one candidate. On a match
        // the text goes into prevToken and the three tokens from the dot onward are removed.
        abbr = getDeAbbrevBack(i, slData);
        if (abbr != null) {
            prevToken.setToken(abbr);
            prevToken.setSubType(8);
            theTokens.remove(i);
            theTokens.remove(i);
            theTokens.remove(i);
            i--;
            len -= 3;
        }
        return len;
    }

    private boolean getGermanOrdinal(Token tok, Token prevToken) {
        boolean found = false;
        // The candidate is the previous token plus the dot, so "3" followed by "." is tested as
        // "3.". A match becomes type 7 with subType 9, which updateTokensTypeCount counts as
        // alpha.
        if (isOrdinal(prevToken.getToken() + tok.getToken())) {
            prevToken.setToken(prevToken.getToken() + tok.getToken());
            prevToken.setType(7);
            prevToken.setSubType(9);
            theTokens.remove(tok);
            found = true;
        }
        return found;
    }

    private boolean getOrdinal(LocaleData slData, Token tok, Token prevToken) {
        boolean found = false;
        String ord = prevToken.getToken() + tok.getToken();
        // Here the locale decides what is an ordinal. Only German additionally gets type 7.
        if (slData.isOrdinal(ord)) {
            prevToken.setToken(ord);
            prevToken.setSubType(9);
            theTokens.remove(tok);
            if (slData.isLanguage("de")) {
                prevToken.setType(7);
            }
            found = true;
        }
        return found;
    }

    private boolean findOrdinal(LocaleData slData, Token tok, Token prevToken) {
        boolean found = false;
        // For German the fixed digit pattern in isOrdinal is tried first, and the locale's ordinal
        // list is the fallback.
        if (slData.isLanguage("de") && getGermanOrdinal(tok, prevToken)) {
            found = true;
        } else {
            if (getOrdinal(slData, tok, prevToken)) {
                found = true;
            }
        }
        return found;
    }

    /*
     * Find tokens in the text
     */
    private void setTokenList(LocaleData slData, ArrayList<String> nodeList) throws TokenException {
        Token tk = null;
        Iterator<String> theIterator = nodeList.iterator();
        String aWord;
        while (theIterator.hasNext()) {
            String elemValue = theIterator.next();
            // Skipping empty nodes also keeps the charAt(0) calls below in range.
            if (elemValue.length() == 0) {
                continue;
            }
            // Since && binds tighter than ||, a node is kept whole when it is a single tag, or
            // when URL checking is on and checkURL accepts it.
            if (elemValue.charAt(0) == '<' && elemValue.charAt(elemValue.length() - 1) == '>' ||
                    (checkURL && checkURL(elemValue))) {
                tk = new Token(slData, elemValue, 0, elemValue.length() - 1, checkURL);
                theTokens.add(tk);
            } else {
                String aWords[] = splitText(elemValue);
                for (String element : aWords) {
                    if (element.length() == 0) {
                        continue;
                    }
                    aWord = element;
                    // Each whitespace-separated piece is split again around entities before any
                    // punctuation splitting, so an entity is never broken apart.
                    String aWordsEnt[] = splitEntities(aWord);
                    sortOutEntities(slData, aWordsEnt);
                }
            }
        }
    }

    /**
     * Hook for subclasses to change a whitespace or entity piece before it becomes a token; the
     * base version returns it unchanged.
     */
    protected String prepareElementToPutInList(String aWord) {
        return aWord;
    }

    private void sortOutEntities(LocaleData slData, String[] aWordsEnt) throws TokenException {
        Token tk;
        for (String element : aWordsEnt) {
            // Whitespace runs, entities and any piece beginning with & or % become single tokens
            // without punctuation splitting. For example, "%50" stays whole because it matches no
            // entity. All other pieces go through setTok; pieces are never empty, so charAt(0) is
            // in range.
            if (!Character.isWhitespace(element.charAt(0)) && !element.startsWith("&") && !element.startsWith("%")) {
                setTok(element, slData);
            } else {
                element = prepareElementToPutInList(element);
                tk = new Token(slData, element, 0, element.length() - 1, checkURL);
                theTokens.add(tk);
            }
        }
    }

    /*
     * find the index of the first token of an abbreviation ending at the given index
     */
    private int getAbbrev(int theIndex, LocaleData slData) {

        // Abbreviations are looked up both in lower case and as written.

        int index = theIndex;
        String s;
        StringBuffer abbr = new StringBuffer();

        // For German, once index exceeds 3, candidates of up to five tokens ending at index are
        // built from right to left, and the first (shortest) match wins. For German with a smaller
        // index, and for every other language, only one- and two-token candidates are tried.
        if (slData.isLanguage("de") && index > 3) {

            // German Abbreviations

            for (int i = index; i >= index - 4; i--) {
                Token tok = theTokens.get(i);
                s = tok.getToken();
                s += abbr;
                abbr = new StringBuffer(s);
                if (slData.isAbbrev(abbr.toString().toLowerCase()) || slData.isAbbrev(abbr.toString())) {
                    index = i;
                    return index;
                }
            }
        } else if (index > 0) {
            // Other Abbreviations

            for (int i = index; i >= index - 1; i--) {
                Token tok = theTokens.get(i);
                s = tok.getToken();
                s += abbr;
                abbr = new StringBuffer(s);
                if (slData.isAbbrev(abbr.toString().toLowerCase()) || slData.isAbbrev(abbr.toString())) {
                    index = i;
                    return index;
                }
            }
        }
        return index;
    }

    private String getDeAbbrevBack(int index, LocaleData slData) {
        String abbr = null;
        Token tok;
        int i;
        // Four tokens, from index-1 to index+2, must exist. Unlike the forward search, this lookup
        // uses the text only as written, not lower-cased.
        if (index - 1 >= 0 && index + 2 < theTokens.size()) {
            abbr = "";
            for (i = index - 1; i <= index + 2; i++) {
                tok = theTokens.get(i);
                abbr += tok.getToken();
            }
            if (!slData.isAbbrev(abbr)) {
                abbr = null;
            }
        }
        return abbr;
    }

    private String getDeAbbrevForw(int index, LocaleData slData) {
        String abbr = null;
        Token tok;
        int i;
        // Joins the three tokens from index to index+2. A lookup as written or in lower case must
        // succeed, or null is returned.
        if (index + 2 < theTokens.size()) {
            abbr = "";
            for (i = index; i <= index + 2; i++) {
                tok = theTokens.get(i);
                abbr += tok.getToken();
            }
            if (!slData.isAbbrev(abbr) && !slData.isAbbrev(abbr.toLowerCase())) {
                abbr = null;
            }
        }
        return abbr;
    }

    /**
     * Check if a string is or not the ORDINAL VALUE
     * 
     * @param tok
     * @return boolean
     */
    private boolean isOrdinal(String tok) {

        boolean isDeOrdinal = false;

        // Only a single digit qualifies: a two-character form like "3." or a five-character form
        // of digit, dot, a non-alphanumeric character, digit, dot, such as "1.-3.". So "12." is
        // not an ordinal here.
        if (!Character.isDigit(tok.charAt(0)))
            isDeOrdinal = false;
        else if (Character.isDigit(tok.charAt(0)) && tok.length() == 2 && tok.charAt(1) == '.') {
            isDeOrdinal = true;
        } else if (tok.length() == 5 && Character.isDigit(tok.charAt(0)) && tok.charAt(1) == '.'
                && !Character.isLetterOrDigit(tok.charAt(2)) && Character.isDigit(tok.charAt(3)) && tok.charAt(4) == '.') {
            isDeOrdinal = true;
        }

        return isDeOrdinal;

    }

    /**
     * Sets the TOKEN object for each word.
     * 
     * @param sPreStr
     * @exception TokenException
     */
    private void setTok(String sPreStr, LocaleData slData) throws TokenException {
        String sPTok;
        Token tk = null;
        ArrayList<Integer> alPunctInd = new ArrayList<Integer>();
        // Break indexes come from three sources: characters at the start and end of the word that
        // cannot appear in a Java identifier, and brackets or symbols anywhere inside it.
        alPunctInd.addAll(getPunctFromBegining(sPreStr));
        alPunctInd.addAll(getPunctFromEnd(sPreStr));
        alPunctInd.addAll(getPunctFromWord(sPreStr));
        alPunctInd = prepareIndexes(alPunctInd);
        // Example: "(hello)," gives start [0], end [6, 7] and inner brackets [0, 6].
        // prepareIndexes turns these into [0, 5, 6, 7], and doBreak returns [(, hello, ), ,].
        ArrayList<String> alPreTokens = doBreak(sPreStr, alPunctInd);
        if (alPunctInd.size() == 0) {
            tk = new Token(slData, sPreStr, 0, sPreStr.length() - 1, checkURL);
            theTokens.add(tk);
        } else {
            for (int j = 0; j < alPreTokens.size(); j++) {
                sPTok = alPreTokens.get(j);

                // take out punctuation tokens

                if (sPTok.matches("[\\p{P}\\p{InGeneralPunctuation}\u3000\u303f\u00f7\u00d7]")) {
                    if (!sPTok.matches("\\p{Pd}")) {
                        tk = new Token(slData, sPTok, 0, sPTok.length() - 1, 4, checkURL);
                    } else {
                        tk = new Token(slData, sPTok, 0, sPTok.length() - 1, checkURL);
                    }
                } else {
                    tk = new Token(slData, sPTok, 0, sPTok.length() - 1, checkURL);
                }
                theTokens.add(tk);
            }
        }
    }

    /*
     * get indexes for punctuation marks from the beginning of the word.
     */

    private ArrayList<Integer> getPunctFromBegining(String str) {
        ArrayList<Integer> ind = new ArrayList<Integer>();
        for (int i = 0; i < str.length(); i++) {
            // Letters, digits, '_' and '$' count as identifier parts and end the scan, so '$' at
            // an edge is caught only by the bracket-and-symbol pattern.
            if (Character.isJavaIdentifierPart(str.charAt(i))) {
                break;
            }
            ind.add(new Integer(i));
        }
        return ind;
    }

    /*
     * get indexes for punctuation marks from the end of the word.
     */

    private ArrayList<Integer> getPunctFromEnd(String str) {
        ArrayList<Integer> ind = new ArrayList<Integer>();
        for (int i = str.length() - 1; i >= 0; i--) {
            if (Character.isJavaIdentifierPart(str.charAt(i))) {
                break;
            }
            // Inserting at the front keeps the indexes in ascending order.
            ind.add(0, new Integer(i));
        }
        return ind;
    }

    /*
     * get indexes for punctuation marks from the word(except beginning and ending.
     */
    private ArrayList<Integer> getPunctFromWord(String str) {
        ArrayList<Integer> ind = new ArrayList<Integer>();
        Matcher mPunct = pPunct.matcher(str);
        while (mPunct.find()) {
            ind.add(new Integer(mPunct.start()));
        }
        return ind;
    }

    /*
     * prepare right indexes for breaking.
     */

    private ArrayList<Integer> prepareIndexes(ArrayList<Integer> theList) {
        Integer index;
        ArrayList<Integer> aList;
        aList = theList;
        int i;
        Iterator<Integer> theIterator = aList.iterator();
        ArrayList<Integer> min = new ArrayList<Integer>();
        while (theIterator.hasNext()) {
            index = theIterator.next();
            // Each index means "cut after this character". Adding index-1 also cuts before it, so
            // the punctuation character stands alone. Index 0 needs no cut before it.
            if (index.intValue() != 0) {
                min.add(new Integer(index.intValue() - 1));
            }
        }
        // The list passed in is changed in place and returned.
        aList.addAll(min);
        Collections.sort(aList);
        Integer prev = new Integer(0);
        Integer curr;
        if (aList.size() > 1) {
            prev = aList.get(0);
            for (i = 1; i < aList.size(); i++) {
                curr = aList.get(i);
                // After sorting, equal indexes are adjacent, so removing each one equal to its
                // predecessor leaves unique ascending cut points.
                if (curr.compareTo(prev) == 0) {
                    aList.remove(i);
                    i--;
                }
                prev = curr;
            }
        }
        return aList;
    }

    /*
     * breaks one word into tokens(words and punctuation marks).
     */

    private ArrayList<String> doBreak(String str, ArrayList<Integer> aList) {
        int start = 0;
        String word;
        ArrayList<String> preTokens = new ArrayList<String>();
        Integer ind;
        Iterator<Integer> theIterator = aList.iterator();
        while (theIterator.hasNext()) {
            ind = theIterator.next();
            // Each index ends a piece inclusively, and the text after the last index becomes the
            // final piece.
            word = str.substring(start, ind.intValue() + 1);
            preTokens.add(word);
            start = ind.intValue() + 1;
        }
        if (start != str.length()) {
            word = str.substring(start, str.length());
            preTokens.add(word);
        }
        return preTokens;
    }

    /*
     * check if the token has non-space tokens (markup skipped) on both sides.
     */

    private boolean inEmbedded(int i) {
        boolean embedded = false;
        Token prevToken = null;
        Token nextToken = null;
        boolean prevSpace = false;
        boolean nextSpace = false;

        // The nearest non-markup token on each side is used. A missing neighbour or a type 12
        // neighbour counts as a space, so the result is true only when both sides hold other kinds
        // of tokens.
        if (i > 0) {
            prevToken = findPreviousToken(i - 1);
            if (prevToken == null || prevToken.getType() == 12) {
                prevSpace = true;
            }
        } else {
            prevSpace = true;
        }
        if (i + 1 < theTokens.size()) {
            nextToken = findNextToken(i + 1);
            if (nextToken == null || nextToken.getType() == 12) {
                nextSpace = true;
            }
        } else {
            nextSpace = true;
        }
        if (!prevSpace && !nextSpace) {
            embedded = true;
        }
        return embedded;
    }

    private Token findPreviousToken(int start) {
        Token prevToken = null;
        Token actualToken;
        // Scans backwards and skips markup (type 5); returns null when only markup lies before
        // start.
        for (int i = start; i >= 0; i--) {
            actualToken = theTokens.get(i);
            if (actualToken.getType() != 5) {
                prevToken = actualToken;
                break;
            }
        }
        return prevToken;
    }

    private Token findNextToken(int start) {
        Token nextToken = null;
        Token actualToken;
        // Scans forward and skips markup (type 5); returns null when only markup follows start.
        for (int i = start; i < theTokens.size(); i++) {
            actualToken = theTokens.get(i);
            if (actualToken.getType() != 5) {
                nextToken = actualToken;
                break;
            }
        }
        return nextToken;
    }

    private void updateTokensTypeCount() {
        for (int i = 0; i < theTokens.size(); i++) {
            Token tok = theTokens.get(i);
            int type = tok.getType();
            int subType = tok.getSubType();
            // The first matching branch decides. A German ordinal (type 7, subType 9) counts as
            // alpha, and a subType 29 word that sits between other non-space tokens counts as
            // alphanumeric. A number absorbed into a measurement (type 3 or 7 with subType 2)
            // matches no branch and is not counted.
            if (type == 6 || subType == 9) {
                if (subType == 29 && inEmbedded(i)) {
                    alphanumeric++;
                } else {
                    alpha++;
                }
            } else if (type == 7 && subType != 2) {
                decimal++;
            } else if (type == 3 && subType != 2) {
                numeric++;
            } else if (type == 1) {
                alphanumeric++;
            } else if (type == 2 || type == 26) {
                measurement++;
            } else if (type == 4 || type == 23) {
                punctuation++;
            } else if (type == 5) {
                markup++;
            } else if (type == 27) {
                symbol++;
            } else if (type == 28) {
                url++;
            }
        }
    }

    private void setTokensType(String str, LocaleData slData) {

        updateTokensTypeCount();

        // Counts are checked in priority order. Example: "5 kg" gives measurement 1 and nothing
        // else counted, so the type is 2; any letter-only token makes it 0, or 1 for a math-like
        // expression.
        if (alpha != 0) {
            tokensType = isMathematicalExpression(str, slData) ? 1 : 0;
        } else if (alphanumeric != 0 || url != 0) {
            tokensType = 1;
        } else if (measurement != 0) {
            tokensType = 2;
        } else if (decimal != 0 || numeric != 0) {
            tokensType = 3;
        } else if (punctuation != 0) {
            tokensType = 4;
        } else if (markup != 0) {
            tokensType = 5;
        } else if (symbol != 0) {
            // Symbols with nothing else present share type 4 with punctuation.
            tokensType = 4;
        }
    }

    private boolean isMathematicalExpression(String str, LocaleData slData) {
        // cjk cases
        boolean result = !slData.isCJK();

        // no whitespace
        result = result && !WHITESPACE_PATTERN.matcher(str).find();

        // at least one number
        result = result && NUMBERS_PATTERN.matcher(str).find();

        // one or more math symbols find
        result = result && MATH_SYMBOL_PATTERN.matcher(str).find();

        // At least one letter exists
        result = result && LETTERS_PATTERN.matcher(str).find();

        return result;
    }

    /**
     * tokenizes the passed string.
     * 
     * @param text : the sting to tokenize
     * @param indxLang : the language to use for tokenizing
     * @return the tokenized string.
     * @throws TokenException
     */
    public static String[] tokenizeString(String text, LocaleData indxLang) throws TokenException {
        String[] arrTok = null;
        Tokens tokens = null;
        ArrayList<String> alTok = new ArrayList<String>();

        // URL checking is off, so URLs and emails are split like other text. The result keeps the
        // token order, including whitespace and markup tokens.
        tokens = new Tokens(text, indxLang, false);
        ArrayList<Token> alToken = tokens.getTokenList();

        for (Token token : alToken) {
            alTok.add(token.getToken());
        }

        arrTok = new String[alTok.size()];

        arrTok = alTok.toArray(arrTok);

        return arrTok;
    }

    /**
     * Checks if the token is an url or an email.
     * 
     * @param token
     * @return boolean
     */
    public static boolean checkURL(String token) {
        boolean matched = false;
        try {
            // Character entities are decoded before validation.
            token = XMLUtils.processCharacterEntities(token, false);
            UrlValidator urlValidator = new UrlValidator(UrlValidator.ALLOW_ALL_SCHEMES);
            EmailValidator emailValidator = EmailValidator.getInstance();
            String url = token;
            if (!url.matches("^[a-z]+\\:\\/\\/.*")) {
                url = "http://" + url;
            }
            if (urlValidator.isValid(url)) {
                matched = true;
            } else if (token.length() < 100 && emailValidator.isValid(token)) {
                matched = true;
            }
        } catch (Exception e) {
            logger.error("Cannot check url: " + token, e);
            matched = false;
        }
        return matched;
    }
}
