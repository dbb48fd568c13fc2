/*
 * Splits a paragraph of text with inline tags into sentence-like segments, which are stored in
 * order in theSegments. The constructor runs segmentParagraph once. That method rewrites entities,
 * then collects non-break positions from the non-break rules and from markup spans, then collects
 * break positions from the break rules, dropping any that are also non-break positions. It then
 * cuts the paragraph at the break positions. Each piece goes to subsegment, which may turn its
 * tags into xtm processing instructions and cut again. All indexes are character offsets where a
 * break would fall, that is, the end of a before-rule match.
 */
package com.calrario.common.text.segment;

import com.calrario.common.text.TextUtils;
import com.calrario.common.text.pattern.AlternativesMatcher;
import com.calrario.common.text.pattern.AlternativesPattern;
import com.calrario.common.xml.XMLUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Allows for segmentation such that start/end tag pairs are guaranteed to be within the same segment. When
 * subsegmenting, start and end tags are replaced by the instructions "<?xtm start tag data?>" and
 * "<?xtm end tag data?>"
 */
public class SRX {

    /**
     * Holds the compiled patterns in one static instance, so they are built once and shared by
     * every SRX and by the static replace methods.
     */
    private static final SRXRegularExpressions REG_EXPS = new SRXRegularExpressions();

    private static final String XTM_END_PI = "<?xtm end ";
    private static final String XTM_START_PI = "<?xtm start ";
    private static final String PI_END = "?>";

    /**
     * DOTALL lets comments, CDATA sections and processing instructions that span line breaks match
     * as one span; excludeMarkups tells the alternatives apart by the names given here.
     */
    private static final AlternativesPattern MARKUP_PATTERN = new AlternativesPattern.Builder()
            .addPattern("comment", "<!--((?!-->).)*-->")
            .addPattern("markup", "(<[^<?!][^<]*[^/]>)|(<[^<?!/]>)")
            .addPattern("emptyMarkup", "(<[^<]+/>)|(<\\?.+?\\?>)")
            .addPattern("entity", "&#?\\w+;")
            .addPattern("cdata", "<!\\[CDATA\\[((?!\\]\\]>).)*\\]\\]>")
            .addFlag(Pattern.DOTALL)
            .build();

    /**
     * These names must equal the names passed to addPattern above, because excludeMarkups compares
     * the matched group name against them.
     */
    private static final String COMMENT_GROUP = "comment";
    private static final String MARKUP_GROUP = "markup";
    private static final String EMPTY_MARKUP_GROUP = "emptyMarkup";
    private static final String ENTITY_GROUP = "entity";
    private static final String CDATA_GROUP = "cdata";

    /**
     * Filled only through addSegment, in paragraph order; getSegments returns this list itself.
     */
    private final ArrayList<SRXSegment> theSegments;

    /**
     * When false, each piece between paragraph-level breaks becomes exactly one segment and its
     * tags are left as they are.
     */
    private final boolean performSubSegmentation;

    public SRX(String paragraph, ISRXRulesProvider defaultSrxRules, ISRXRulesProvider customSrxRules) throws SegmentException {
        this(paragraph, defaultSrxRules, customSrxRules, true);
    }

    public SRX(String paragraph, ISRXRulesProvider defaultSrxRules, ISRXRulesProvider customSrxRules,
               boolean performSubSegmentation) throws SegmentException {
        this.performSubSegmentation = performSubSegmentation;
        this.theSegments = new ArrayList<SRXSegment>();
        // A non-null custom provider always wins; the default one is used only when no custom
        // provider is given.
        ISRXRulesProvider srxRulesProvider = customSrxRules != null ? customSrxRules : defaultSrxRules;
        // For empty input nothing is segmented and getSegments returns an empty list.
        if(TextUtils.isNotEmpty(paragraph)) {
            segmentParagraph(paragraph, srxRulesProvider);
        }
    }

    public ArrayList<SRXSegment> getSegments() {
        return theSegments;
    }

    /**
     * Segmentation algorithm:
     * <ul>
     *     <li>create list of non break indexes: <code>NonBreakIndexesHolder</code>
     *         <ol>
     *             <li>non break indexes</li>
     *             <li>markup indexes (<code>excludeMarkups</code>)</li>
     *         </ol>
     *         all non break indexes = non break indexes + markup indexes
     *     </li>
     *     <li>create a list of break indexes</li>
     *     <li>splits input string using break indexes into segments</li>
     * </ul>
     * <pre>
     *     - markups i.e. &lt;text&gt; &lt;text /&gt; &lt;text&gt;text&lt;text /&gt;&lt;/text&gt; are being created while pairing start/end tags
     *     - start/end tags are being matched within full input string
     *   HTML markup can exist as <code>&lt;h1&gt;xxxx&lt/h1&gt;</code>, <code>&lt;br /&gt;</code>,
     *   <code>&lt;!-- comment --&gt;</code>, <code>&lt;![CDATA[...]]&gt;</code>, <code>&lt;text&gt;&lt;text /&gt;&lt;/text&gt;</code>
     * </pre>
     */
    private void segmentParagraph(String paragraph, ISRXRulesProvider srxRulesProvider) throws SegmentException {
        // Entity rewriting must come first, because every index computed below refers to positions
        // in the rewritten string.
        paragraph = replaceEntities(paragraph);
        // Non-break positions are gathered before break positions because prepareBreakIndexes uses
        // them to veto candidates.
        NonBreakIndexesHolder nonBreakIndexesHolder = prepareNonBreakIndexes(srxRulesProvider, paragraph);
        TreeSet<Integer> allNonBreakIndexes = nonBreakIndexesHolder.getAllNonBreakIndexes();
        TreeSet<Integer> breakIndexes = prepareBreakIndexes(srxRulesProvider, paragraph, allNonBreakIndexes);
        List<Rule> breakRules = srxRulesProvider.getBreakRules();
        // The holder is passed on whole, but only its rule-based set is carried into each piece;
        // markup positions are recomputed per piece after tag rewriting.
        segmentParagraph(paragraph, breakRules, breakIndexes, nonBreakIndexesHolder);
    }

    private NonBreakIndexesHolder prepareNonBreakIndexes(ISRXRulesProvider srxRulesProvider, String inputString) {
        List<Rule> nonBreakRules = srxRulesProvider.getNonBreakRules();
        NonBreakIndexesHolder nonBreakIndexesHolder = new NonBreakIndexesHolder(new TreeSet<Integer>());
        for(Rule rule : nonBreakRules) {
            addNonBreakIndexesUsingRule(inputString, rule, nonBreakIndexesHolder);
        }
        // markupIndexes is created only after the rule loop and kept apart from the rule-based
        // set; getAllNonBreakIndexes needs it to be non-null.
        nonBreakIndexesHolder.markupIndexes = new TreeSet<Integer>();
        excludeMarkups(inputString, nonBreakIndexesHolder.markupIndexes);
        return nonBreakIndexesHolder;
    }

    private TreeSet<Integer> prepareBreakIndexes(ISRXRulesProvider srxRulesProvider, String inputString,
                                                 TreeSet<Integer> allNonBreakIndexes) {
        // Rule order does not matter here because every rule adds to one shared sorted set.
        TreeSet<Integer> breakIndexes = new TreeSet<Integer>();
        List<Rule> breakRules = srxRulesProvider.getBreakRules();
        for(Rule rule : breakRules) {
            Pattern beforeRule = rule.getBeforeRule();
            Pattern afterRule = rule.getAfterRule();
            addBreakIndexesUsingRule(inputString, beforeRule, afterRule, breakIndexes, allNonBreakIndexes);
        }
        return breakIndexes;
    }

    /**
     * Scans markup from left to right. Comments and CDATA block every position after their start
     * up to and including their end. Entities and empty or PI tags block only the positions inside
     * them. A start tag blocks everything up to its matching close tag. Example: for "<b>Hi.
     * There</b> Next" the name is "b", the close tag ends at 16, so positions 1 to 15 are blocked,
     * and a break after "Hi." at 6 is vetoed while 16 stays open.
     */
    private void excludeMarkups(String inputString, SortedSet<Integer> nonBreakIndexes) {
        AlternativesMatcher m = MARKUP_PATTERN.matcher(inputString);
        int offset = 0;
        while (m.find(offset)) {
            String matchedGroupName = m.getMatchedGroupName();
            int tagStart = m.start();
            int tagEnd = m.end();
            offset = tagEnd;

            if (COMMENT_GROUP.equals(matchedGroupName) || CDATA_GROUP.equals(matchedGroupName) ) {
                addToSetExcludingStartIncludingEnd(nonBreakIndexes, tagStart, tagEnd);
            } else if (ENTITY_GROUP.equals(matchedGroupName) || EMPTY_MARKUP_GROUP.equals(matchedGroupName)) {
                addToSetExcludingStartExcludingEnd(nonBreakIndexes, tagStart, tagEnd);
            } else if (MARKUP_GROUP.equals(matchedGroupName)) {
                String markup = m.group();
                String elementName = getElementName(markup);
                // Scanning resumes at the last character of the element's close tag, so tags
                // nested inside the element are not visited again.
                offset = getElementEnd(inputString, elementName, tagEnd);
                addToSetExcludingStartIncludingEnd(nonBreakIndexes, tagStart, offset);
            }
        }

    }

    /**
     * Example: an entity at 0..5 blocks positions 1 to 4, so a break can still fall directly
     * before or after it.
     */
    private void addToSetExcludingStartExcludingEnd(Set<Integer> excMark, int startTag, int endTag) {
        for (int i = startTag + 1; i < endTag; ++i) {
            excMark.add(i);
        }
    }

    /**
     * Including the end position also forbids a break directly after the span.
     */
    private void addToSetExcludingStartIncludingEnd(Set<Integer> excMark, int cdataStart, int cdataEnd) {
        for (int i = cdataStart + 1; i <= cdataEnd; ++i) {
            excMark.add(i);
        }
    }

    /**
     * The after pattern is searched with find on the text after each before match, so unless it is
     * anchored, a match anywhere later in the text counts. A before match that ends at the very
     * end of the input is always recorded, even when the after pattern does not match.
     */
    private void addNonBreakIndexesUsingRule(String inputString, Rule breakRule,
                                             NonBreakIndexesHolder nonBreakIndexesHolder) {
        Pattern beforeBreak = breakRule.getBeforeRule();
        Pattern afterBreak = breakRule.getAfterRule();
        Matcher beforeRuleMatcher = beforeBreak.matcher(inputString);
        while (beforeRuleMatcher.find()) {
            int beforeRuleEndIndex = beforeRuleMatcher.end();
            // Matching on a substring makes a leading ^ in the after pattern anchor exactly at the
            // candidate position.
            String textAfter = inputString.substring(beforeRuleEndIndex);
            Matcher afterRuleMatcher = afterBreak.matcher(textAfter);
            if (afterRuleMatcher.find() || "".equals(textAfter)) {
                nonBreakIndexesHolder.nonBreakIndexes.add(beforeRuleEndIndex);
            }
        }
    }

    /**
     * Unlike the non-break case, reaching the end of the input is not enough here: the after
     * pattern must itself match on the remaining text. Candidates equal to any non-break index are
     * discarded.
     */
    private void addBreakIndexesUsingRule(String inputString, Pattern beforeBreak, Pattern afterBreak,
                                          TreeSet<Integer> breakIndexes, Set<Integer> nonBreakIndexes) {
        Matcher beforeRuleMatcher = beforeBreak.matcher(inputString);
        while (beforeRuleMatcher.find()) {
            int beforeRuleEndIndex = beforeRuleMatcher.end();
            String textAfter = inputString.substring(beforeRuleEndIndex);
            Matcher afterRuleMatcher = afterBreak.matcher(textAfter);
            if (afterRuleMatcher.find() && !nonBreakIndexes.contains(beforeRuleEndIndex)) {
                breakIndexes.add(beforeRuleEndIndex);
            }
        }
    }

    /**
     * Cuts at each break index in ascending order. Example: a string of length 20 with breaks {6,
     * 13} gives the pieces [0,6), [6,13) and [13,20). The last piece is always processed, and
     * addSegment drops it if it is empty.
     */
    private void segmentParagraph(String inputString, List<Rule> breakRules, TreeSet<Integer> breakIndexes,
                                  NonBreakIndexesHolder nonBreakIndexesHolder) {
        int lastSegmentEndIndex = 0;

        for(Integer segmentEndIndex : breakIndexes) {
            String segment = inputString.substring(lastSegmentEndIndex, segmentEndIndex);
            NonBreakIndexesHolder segmentNonBreakIndexesHolder =
                    prepareSegmentNonBreakIndexes(lastSegmentEndIndex, segmentEndIndex, nonBreakIndexesHolder);
            subsegment(segment, breakRules, segmentNonBreakIndexesHolder);
            lastSegmentEndIndex = segmentEndIndex;
        }
        int inputStringLength = inputString.length();
        String segment = inputString.substring(lastSegmentEndIndex, inputStringLength);
        NonBreakIndexesHolder segmentNonBreakIndexesHolder =
                prepareSegmentNonBreakIndexes(lastSegmentEndIndex, inputStringLength, nonBreakIndexesHolder);
        subsegment(segment, breakRules, segmentNonBreakIndexesHolder);
    }

    /**
     * Rebases the rule-based non-break indexes to be relative to the piece. The upper bound of
     * segmentEndIndex + 1 keeps a position lying exactly at the piece's end. Example: a piece
     * 6..13 with non-breaks {9, 13} gets {3, 7}. The returned holder has no markupIndexes.
     */
    private NonBreakIndexesHolder prepareSegmentNonBreakIndexes(int segmentStartIndex, int segmentEndIndex,
                                                           NonBreakIndexesHolder nonBreakIndexesHolder) {
        SortedSet<Integer> segmentNonBreakIndexes = new TreeSet<Integer>();
        SortedSet<Integer> nonBreakIndexesSubset = nonBreakIndexesHolder.nonBreakIndexes.subSet(segmentStartIndex, segmentEndIndex + 1);
        for(Integer nonBreakIndex : nonBreakIndexesSubset) {
            segmentNonBreakIndexes.add(nonBreakIndex - segmentStartIndex);
        }
        NonBreakIndexesHolder segmentNonBreakIndexesHolder = new NonBreakIndexesHolder(segmentNonBreakIndexes);
        return segmentNonBreakIndexesHolder;
    }

    /**
     * Passes a throwaway empty set, for callers that need only the rewritten text.
     */
    public static String replaceStartTags(String input) {
        SortedSet<Integer> emptySet = new TreeSet<Integer>();
        String inputWithReplacedStartTags = replaceStartTags(input, emptySet);
        return  inputWithReplacedStartTags;
    }

    /**
     * Replaces each start tag with "<?xtm start CONTENT?>", but keeps tags whose content begins
     * with "tm:" as they are. The given set is rewritten in place to match the new string: old
     * indexes are shifted by the length growth so far, and the inside of every new PI is blocked.
     * Example: "<b>x" becomes "<?xtm start b?>x"; positions 1 to 14 are blocked, and an old index
     * 4 becomes 16.
     */
    public static String replaceStartTags(String input, SortedSet<Integer> nonBreakIndexes) {
        Set<Integer> newNonBreakIndexes = new HashSet<Integer>();
        Matcher matcher = REG_EXPS.replaceStartTags.matcher(input);
        StringBuilder replaced = new StringBuilder();
        int lastMatchEndIndex = 0;
        int offset = 0;
        while(matcher.find()) {
            int matchStartIndex = matcher.start();
            int matchEndIndex = matcher.end();
            String precedingText = input.substring(lastMatchEndIndex, matchStartIndex);
            replaced.append(precedingText);
            // Both ends are inclusive, so an index sitting exactly at a tag's edge is carried
            // over; duplicates from adjacent ranges collapse in the HashSet.
            addIndexesWithOffset(newNonBreakIndexes, lastMatchEndIndex, matchStartIndex, nonBreakIndexes, offset);
            int startTagContentStartIndex = matchStartIndex + 1; // skip opening '<'
            int startTagContentEndIndex = matchEndIndex - 1; // skip closing '>'
            String startTagContent = input.substring(startTagContentStartIndex, startTagContentEndIndex);
            String startTag = input.substring(matchStartIndex, matchEndIndex);
            if(startTagContent.startsWith("tm:")) {
                replaced.append(startTag);
                addIndexesWithOffset(newNonBreakIndexes, matchStartIndex, matchEndIndex, nonBreakIndexes, offset);
            } else {
                int piStartIndex = replaced.length();
                replaced.append(XTM_START_PI);
                replaced.append(startTagContent);
                replaced.append(PI_END);
                int piEndIndex = replaced.length();
                // Starting one past the PI's '<' leaves a break possible right before the PI, and
                // the exclusive end leaves one possible right after it.
                addRangeOfIndexes(newNonBreakIndexes, piStartIndex + 1, piEndIndex); // + 1 for opening '<'
                // The growth is always 12 per replaced start tag: 12 + n + 2 for the PI, minus n +
                // 2 for the tag.
                offset += XTM_START_PI.length() + startTagContent.length() + PI_END.length() - startTag.length();
            }
            lastMatchEndIndex = matchEndIndex;
        }
        int inputLength = input.length();
        String followingText = input.substring(lastMatchEndIndex, inputLength);
        replaced.append(followingText);
        addIndexesWithOffset(newNonBreakIndexes, lastMatchEndIndex, inputLength, nonBreakIndexes, offset);
        // The caller's set object now describes the returned string; using it with the old string
        // would point at the wrong characters.
        nonBreakIndexes.clear();
        nonBreakIndexes.addAll(newNonBreakIndexes);
        return replaced.toString();
    }

    public static String replaceEndTags(String input) {
        SortedSet<Integer> emptySet = new TreeSet<Integer>();
        String updatedInput = replaceEndTags(input, emptySet);
        return updatedInput;
    }

    /**
     * Mirrors replaceStartTags for close tags, which become "<?xtm end CONTENT?>"; each replaced
     * tag grows the text by 9 (10 + n + 2 − (n + 3)).
     */
    public static String replaceEndTags(String input, SortedSet<Integer> nonBreakIndexes) {
        Set<Integer> newNonBreakIndexes = new HashSet<Integer>();
        Matcher matcher = REG_EXPS.replaceEndTags.matcher(input);
        StringBuilder replaced = new StringBuilder();
        int offset = 0;
        int lastMatchEndIndex = 0;
        while(matcher.find()) {
            int matchStartIndex = matcher.start();
            int matchEndIndex = matcher.end();
            String precedingText = input.substring(lastMatchEndIndex, matchStartIndex);
            replaced.append(precedingText);
            addIndexesWithOffset(newNonBreakIndexes, lastMatchEndIndex, matchStartIndex, nonBreakIndexes, offset);
            String endTag = input.substring(matchStartIndex, matchEndIndex);
            // The +2 skips the "</" and the -1 skips the closing '>'.
            String endTagContent = input.substring(matchStartIndex + 2, matchEndIndex - 1);
            if(endTagContent.startsWith("tm:")) {
                replaced.append(endTag);
                addIndexesWithOffset(newNonBreakIndexes, matchStartIndex, matchEndIndex, nonBreakIndexes, offset);
            } else {
                int piStartIndex = replaced.length();
                replaced.append(XTM_END_PI);
                replaced.append(endTagContent);
                replaced.append(PI_END);
                int piEndIndex = replaced.length();
                addRangeOfIndexes(newNonBreakIndexes, piStartIndex + 1, piEndIndex); // + 1 for opening '<'
                offset += XTM_END_PI.length() + endTagContent.length() + PI_END.length() - endTag.length();
            }
            lastMatchEndIndex = matchEndIndex;
        }
        int inputLength = input.length();
        String followingText = input.substring(lastMatchEndIndex, inputLength);
        replaced.append(followingText);
        addIndexesWithOffset(newNonBreakIndexes, lastMatchEndIndex, inputLength, nonBreakIndexes, offset);
        nonBreakIndexes.clear();
        nonBreakIndexes.addAll(newNonBreakIndexes);
        return replaced.toString();
    }

    /**
     * Copies the old indexes in the inclusive range [startIndex, endIndex], each shifted by
     * offset, into newIndexes.
     */
    private static void addIndexesWithOffset(Collection<Integer> newIndexes, int startIndex, int endIndex,
                                             SortedSet<Integer> oldIndexes, int offset) {
        SortedSet<Integer> oldIndexesSubSet = oldIndexes.subSet(startIndex, endIndex + 1);
        for(Integer oldIndex : oldIndexesSubSet) {
            int newIndex = oldIndex + offset;
            newIndexes.add(newIndex);
        }
    }

    /**
     * The end is exclusive.
     */
    private static void addRangeOfIndexes(Collection<Integer> newIndexes, int rangeStartIndex, int rangeEndIndex) {
        for(int index = rangeStartIndex; index < rangeEndIndex; index++) {
            newIndexes.add(index);
        }
    }


    /**
     * A piece with no tag, or any piece when subsegmentation is off, is added whole. Otherwise
     * start tags are rewritten before end tags, each step remapping nonBreakIndexes in place.
     * Markup is then excluded again on the rewritten text, where the new PIs match as empty markup
     * and so stay unbroken. The break rules are applied once more, and the sub-pieces are added in
     * order.
     */
    private void subsegment(String segment, List<Rule> breakRules,
                            NonBreakIndexesHolder segmentNonBreakIndexesHolder) {
        TreeSet<Integer> breakIndexes = new TreeSet<Integer>();
        Matcher subsegmentMatcher = REG_EXPS.subSegment.matcher(segment);
        SortedSet<Integer> nonBreakIndexes = segmentNonBreakIndexesHolder.nonBreakIndexes;
        if (subsegmentMatcher.find() && performSubSegmentation) {
            segment = replaceStartTags(segment, nonBreakIndexes);
            segment = replaceEndTags(segment, nonBreakIndexes);
            excludeMarkups(segment, nonBreakIndexes);
            for(Rule rule : breakRules) {
                Pattern pBefore = rule.getBeforeRule();
                Pattern pAfter = rule.getAfterRule();
                addBreakIndexesUsingRule(segment, pBefore, pAfter, breakIndexes, nonBreakIndexes);
            }
            int lastSegmentEndIndex = 0;
            for(Integer breakIndex : breakIndexes) {
                String subsegment = segment.substring(lastSegmentEndIndex, breakIndex);
                addSegment(subsegment);
                lastSegmentEndIndex = breakIndex;
            }
            int segmentLength = segment.length();
            String subsegment = segment.substring(lastSegmentEndIndex, segmentLength);
            addSegment(subsegment);
        } else {
            addSegment(segment);
        }
    }

    /**
     * Start and end are relative to the segment text itself, with the end inclusive (length - 1);
     * empty text is skipped.
     */
    private void addSegment(String segmentText) {
        if(TextUtils.isNotEmpty(segmentText)) {
            int segmentStart = 0;
            int segmentEnd = segmentText.length() - 1;
            SRXSegment segment = new SRXSegment(segmentText, segmentStart, segmentEnd);
            theSegments.add(segment);
        }
    }

    /**
     * Takes the name from after "<" or "</" up to the first whitespace or '>'. Example: "<a
     * href='x'>" gives "a" and "</b>" gives "b". If neither character is found, it returns an
     * empty string.
     */
    private String getElementName(String markup) {
        Matcher mMarkupEnd = REG_EXPS.getElementNameMarkupEnd.matcher(markup);
        String elementName = "";

        if (mMarkupEnd.find()) {
            if (markup.charAt(1) == '/') {
                elementName =  markup.substring(2, mMarkupEnd.end() -1);
            } else {
                elementName = markup.substring(1, mMarkupEnd.end() -1);
            }
        }

        return elementName;
    }

    /**
     * Finds the matching close tag by counting same-name start tags that are not self-closing and
     * begin before each close tag found, starting with open = 1 for the tag already seen. Example:
     * "<b>a<b>c</b>d</b>" from 3: the first close ends at 12 with open 2 and close 1, the second
     * ends at 17 with both at 2, so it returns 16. If no close tag follows, it returns -1.
     */
    private int getElementEnd(String inputString, String elName, int start) {
        Pattern pElEnd = Pattern.compile("</" + elName + ">");
        Pattern pElStart = Pattern.compile("<" + elName + "( [^>]*)?(?<!/)>");
        Matcher mElEnd = pElEnd.matcher(inputString);
        Matcher mElStart = pElStart.matcher(inputString);
        int index = start;
        int end = 0;
        int open = 1;
        int close = 0;
        while (mElEnd.find(index)) { // find closing tag
            end = mElEnd.end();
            close++;
            while (mElStart.find(index) && (mElStart.start() < end)) {
                index = mElStart.end();
                open++;
            }
            index = end;
            if (open == close) {
                break;
            }
        }
        return end-1;
    }

    /**
     * '&' is escaped before parsing so that existing entity references come through the parser as
     * literal text. After serialization, &amp; is turned back into '&', and &quot; and &apos; into
     * their characters.
     */
    private String replaceEntities(String inputString) throws SegmentException {
        inputString = inputString.replaceAll("&", "&amp;");
        String in = replaceGtEntity(inputString);
        in = in.replaceAll("&quot;", "\"");
        in = in.replaceAll("&amp;", "&");
        in = in.replaceAll("&apos;", "'");
        return in;
    }

    /**
     * Parses the string into a DOM and escapes '>' as &gt; in every text node under the root and
     * in every attribute of the root's descendant elements. In text nodes only, a literal &quot;
     * is also turned back into '"'. The root's children are then serialized back to a string. Any
     * failure is rethrown as a SegmentException.
     */
    private String replaceGtEntity(String inputString) throws SegmentException {
        try {
            Document doc = XMLUtils.createNoNamespaceDocument(inputString);
            List<Node> textNodes = XMLUtils.findAllTextNodes(doc.getDocumentElement());
            // getElementsByTagName("*") returns only descendants, so attributes on the root
            // element itself are not touched.
            NodeList nodeList = doc.getDocumentElement().getElementsByTagName("*");
            List<Element> elements = XMLUtils.buildListOfElements(nodeList);
            for(Element elm : elements) {
                NamedNodeMap attrs = elm.getAttributes();
                int attributeCount = attrs.getLength();
                for(int attributeIndex = 0; attributeIndex < attributeCount; attributeIndex++) {
                    textNodes.add(attrs.item(attributeIndex));
                }
            }

            for(Node node : textNodes) {
                String nodeValue = node.getNodeValue();
                nodeValue = nodeValue.replaceAll(">", "&gt;");
                if(XMLUtils.isTextNode(node)) {
                    nodeValue = nodeValue.replaceAll("&quot;", "\"");
                }
                node.setNodeValue(nodeValue);
            }
            String replacedInput = XMLUtils.serializeElementChildrenToString(doc.getDocumentElement());
            return replacedInput;
        } catch (Exception e) {
            throw new SegmentException(e);
        }
    }

    /**
     * replaceStartTags matches tags that do not start with ?, !, or / and do not end with /.
     * subSegment also accepts close tags and PIs but not comments, CDATA or self-closing tags.
     */
    private static class SRXRegularExpressions {
        private final Pattern replaceStartTags;
        private final Pattern replaceEndTags;
        private final Pattern getElementNameMarkupEnd;
        private final Pattern subSegment;

        public SRXRegularExpressions() {
            this.replaceStartTags = Pattern.compile("<[^<?!/][^<>]*[^/]>|<[^<?!/]>");
            this.replaceEndTags = Pattern.compile("</[^<>]+>");
            this.getElementNameMarkupEnd = Pattern.compile("[\\s>]");
            this.subSegment = Pattern.compile("(<[^<!][^<]*[^/]>)|(<[^<!/]>)");
        }
    }

    /**
     * Keeps rule-based and markup non-break positions apart, so that per-piece holders can carry
     * only the rule-based ones; markupIndexes is null until prepareNonBreakIndexes sets it.
     */
    private static class NonBreakIndexesHolder {
        private final SortedSet<Integer> nonBreakIndexes;
        private SortedSet<Integer> markupIndexes;

        public NonBreakIndexesHolder(SortedSet<Integer> nonBreakIndexes) {
            this.nonBreakIndexes = nonBreakIndexes;
        }

        /**
         * Builds a new set, so neither stored set is changed by the union.
         */
        private TreeSet<Integer> getAllNonBreakIndexes() {
            TreeSet<Integer> allNonBreakIndexes = new TreeSet<Integer>(nonBreakIndexes);
            allNonBreakIndexes.addAll(markupIndexes);
            return allNonBreakIndexes;
        }
    }

}
