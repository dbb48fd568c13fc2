/*
 * Rewrites mrk tags in segment text into HTML span elements that carry the term matches for each
 * mrk id. decorate stores the text and, when the decoration object has a non-empty translation
 * map, runs one regex pass in which each opening mrk becomes a span filled from a template and
 * each closing mrk becomes a closing span. The fields text, openMrks and finalText carry state
 * between these steps, so an instance decorates one text at a time. Per-mrk data is gathered into a
 * TermsListTO: escaped term attributes, a count, an overflow flag and the source statuses.
 */
package com.calrario.webapps.utils.editor.decorators;

import com.calrario.webapps.utils.decorators.ITextDecorator;
import com.calrario.xtmterm.to.Status;
import com.calrario.xtmterm.to.TermDTO;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TermDecorator implements ITextDecorator {
        
    /**
     * Supplies the id-to-terms map and the source flag; when this is null or its map is empty,
     * decorate returns the input unchanged.
     */
    private BasicTermDecorationTO termDecorationTO;
    
    private static final String CLOSE_MRK_TAG = "</mrk>";
    
    private static final String SOURCE_MARK = "";
    
    private static final String TARGET_MARK = "";

    private static final String OPEN_SPAN_ONCLICK_TEMPLATE = 
            "<span id=\"_SPANID_\" xtmtype=\"term_XTMTYPE_\" warn=\"_WARNING_\" name=\"_SPANID_\" termid=\"_TERMID_\" class=\"term\" count=\"_TERMSCOUNT_\"_TERMSVALUES_ >";

    private static final String OPEN_SPAN_TEMPLATE = 
            "<span id=\"_SPANID_\" xtmtype=\"term_XTMTYPE_\" warn=\"_WARNING_\" name=\"_SPANID_\" termid=\"_TERMID_\" class=\"term\" count=\"_TERMSCOUNT_\"_TERMSVALUES_>";
    
    private static final String CLOSE_SPAN_TEMPLATE = "</span>";
    
    /**
     * Cap on terms written into one span; one more non-null term sets the warn attribute to yes
     * instead of being added.
     */
    public static final int MAX_NUMBER_OF_TERMS = 10;
    
    
    /**
     * Matches either an opening mrk with its id in group 1, or a closing mrk, for which group 1 is
     * null.
     */
    public static final Pattern MRK_PATTERN = Pattern.compile("<mrk id=\"([^\"]+)\">|</mrk>");
    
    private static final Pattern WARNING_PATTERN = Pattern.compile("_WARNING_");
    
    private static final Pattern TERMSCOUNT_PATTERN = Pattern.compile("_TERMSCOUNT_");

    private static final Pattern TERMSVALUES_PATTERN = Pattern.compile("_TERMSVALUES_");
    
    private static final Pattern TERMID_PATTERN = Pattern.compile("_TERMID_");
    
    private static final Pattern SPANID_PATTERN = Pattern.compile("_SPANID_");

    private static final Pattern XTMTYPE_PATTERN = Pattern.compile("_XTMTYPE_");
    
    private static final Pattern APOS_CHAR_PATTERN = Pattern.compile("'");

    private static final Pattern APOS_ENTITY_PATTERN = Pattern.compile("&apos;");

    private static final Pattern QUOTE_PATTERN = Pattern.compile("\"");

    private static final Pattern DOLAR_SIGN_PATTERN = Pattern.compile("\\$");

    private static final Pattern CARET_PATTERN = Pattern.compile("\\^");
    
    private String text;

    /**
     * One entry per opening mrk not yet closed, true when it wrote a term span; a closing mrk
     * writes a closing span only when its matching opening mrk wrote one.
     */
    private final Deque<Boolean> openMrks = new ArrayDeque<>();
    
    private String finalText;

    public TermDecorator() {}

    public TermDecorator(BasicTermDecorationTO termDecorationTO) {
        this.termDecorationTO = termDecorationTO;
    }

    @Override
    public String decorate(String text) {       
        this.text = text;        
        if (termDecorationTO != null && termDecorationTO.getMrkTranslations() != null && termDecorationTO.getMrkTranslations().size() > 0) {
            changeMrkToSpans();
        } else {
            finalText = text;
        }
        return finalText;
    }
    
    private void changeMrkToSpans(){
        Matcher matcher = MRK_PATTERN.matcher(text);
        openMrks.clear();
        StringBuffer outputText = new StringBuffer();
        String replacement;
        while (matcher.find()) {
            // Closing mrk tags become a closing span or nothing, and opening tags become a span or
            // nothing, so mrk markup never survives in the output.
            replacement = (matcher.groupCount() == 0 || matcher.group(1) == null) ? createMrkCloseSpan() : createMrkOpenSpan(matcher.group(1));
            // quoteReplacement keeps any backslash or dollar sign in the span from being read as a
            // group reference by appendReplacement.
            matcher.appendReplacement(outputText, Matcher.quoteReplacement(replacement));
        }
        
        matcher.appendTail(outputText);
        finalText = outputText.toString();
    }
    
    private String createMrkCloseSpan(){
        String closeSpan = "";
        if (!openMrks.isEmpty() && openMrks.pop()) {
            closeSpan = CLOSE_SPAN_TEMPLATE;
        }
        return closeSpan;
    }
    
    private String createMrkOpenSpan(String id){
        
        // The onclick template is used for source text; both templates share the placeholders
        // filled below.
        String spanText = termDecorationTO.isSource() ? OPEN_SPAN_ONCLICK_TEMPLATE : OPEN_SPAN_TEMPLATE;
        TermsListTO termsList = prepareTermsList(id);
        openMrks.push(termsList.termsCount > 0);
        
        // An mrk id with no non-null terms yields an empty string and pushes false, so its
        // opening tag and its closing tag simply disappear.
        if(termsList.termsCount > 0) {
            
            StringBuilder stringBuilder = new StringBuilder();
            if (termDecorationTO.isSource()) {
                stringBuilder.append(SOURCE_MARK);
            } else {
                stringBuilder.append(TARGET_MARK);
            }

            // The span id and name become the source or target mark followed by the mrk id, while
            // termid receives the bare id.
            stringBuilder.append(id);
            

            // prevented is set only when more than MAX_NUMBER_OF_TERMS non-null terms exist, so
            // exactly ten terms still give warn="no".
            if (!termsList.prevented) {
                spanText = WARNING_PATTERN.matcher(spanText).replaceAll("no");
            } else {
                spanText = WARNING_PATTERN.matcher(spanText).replaceAll("yes");
            } 
            spanText = TERMSCOUNT_PATTERN.matcher(spanText).replaceAll(String.valueOf(termsList.termsCount));
            spanText = TERMSVALUES_PATTERN.matcher(spanText).replaceAll(Matcher.quoteReplacement(termsList.termsText.toString()));
            spanText = TERMID_PATTERN.matcher(spanText).replaceAll(Matcher.quoteReplacement(id));
            spanText = SPANID_PATTERN.matcher(spanText).replaceAll(Matcher.quoteReplacement(stringBuilder.toString()));
            // No quoteReplacement is used here because the replacement holds only spaces and
            // lower-case status names.
            spanText = XTMTYPE_PATTERN.matcher(spanText).replaceAll(prepareXtmTypeReplacement(termsList));
        } else{
            spanText = "";
        }
        return spanText;
    }

    /**
     * Builds numbered attributes for each non-null term of the id in list order: the first term
     * gets sourceStatus1, value1, databaseId1 and targetStatus1, the second uses suffix 2, and so
     * on.
     */
    private TermsListTO prepareTermsList(String id){
        TermsListTO result = new TermsListTO();
        List<TermDTO> translations = termDecorationTO.getMrkTranslations().get(id);
            if (translations != null && translations.size() > 0) {
                for (TermDTO translation : translations) {
                    if (translation != null) {
                        // Checked before adding, so the eleventh non-null term ends the loop with
                        // prevented set and the first ten kept.
                        if (result.termsCount == MAX_NUMBER_OF_TERMS) {
                            result.prevented = true;
                            return result;
                        }
                        String updatedTranslation = "";  
                        String tgtStatus = "";
                        // The source status is read even when the term text is null; the target
                        // status is read only with non-null term text, otherwise value and
                        // targetStatus stay empty.
                        Status srcStatusEnum = (translation.getAdditionalInfo() == null) ? null : translation.getAdditionalInfo().getSrcStatus();
                        String srcStatus = (srcStatusEnum == null) ? "" : srcStatusEnum.toString();                             
                        if(translation.getTerm() != null) {
                            // Apostrophes (both the character and the &apos; entity) become &#39;,
                            // double quotes &quot;, dollar signs &#36; and carets &#94;, so the
                            // value can sit inside a double-quoted attribute.
                            updatedTranslation = APOS_CHAR_PATTERN.matcher(translation.getTerm()).replaceAll("&#39;");
                            updatedTranslation = APOS_ENTITY_PATTERN.matcher(updatedTranslation).replaceAll("&#39;");
                            updatedTranslation = QUOTE_PATTERN.matcher(updatedTranslation).replaceAll("&quot;");
                            updatedTranslation = DOLAR_SIGN_PATTERN.matcher(updatedTranslation).replaceAll("&#36;");
                            updatedTranslation = CARET_PATTERN.matcher(updatedTranslation).replaceAll("&#94;");
                            Status tgtStatusEnum = (translation.getAdditionalInfo() == null) ? null : translation.getAdditionalInfo()
                                .getTgtStatus();
                             tgtStatus = (tgtStatusEnum == null) ? "" : tgtStatusEnum.toString();
                        }
                        
                        // The counter is incremented at its first use, so all four attributes of
                        // one term share the same 1-based suffix.
                        result.termsText.append(" sourceStatus").append(++result.termsCount).append("=\"").append(srcStatus)
                            .append("\" value").append(result.termsCount).append("=\"").append(updatedTranslation).append("\"")
                        .append(" databaseId").append(result.termsCount).append("=\"").append(translation.getId()).append("\" targetStatus")
                            .append(result.termsCount).append("=\"").append(tgtStatus).append("\"");

                        // Collected as strings for prepareXtmTypeReplacement, which compares them
                        // against enum names.
                        result.sourceStatuses.add(srcStatus);
                    }
                }
            }
        return result;
    }

    /**
     * Produces the suffix for the xtmtype attribute: a FORBIDDEN and a REJECTED source status turn
     * term_XTMTYPE_ into term forbidden rejected, and with neither it is just term.
     */
    private String prepareXtmTypeReplacement(TermsListTO termsList) {
        StringBuilder replacement = new StringBuilder();
        processStatusReplacement(termsList, replacement, Status.FORBIDDEN.name());
        processStatusReplacement(termsList, replacement, Status.REJECTED.name());
        return replacement.toString();
    }


    private void processStatusReplacement(TermsListTO termsList, StringBuilder replacement, String status) {
        if(termsList.sourceStatuses.contains(status)) {
            replacement.append(' ');
            replacement.append(status.toLowerCase());
        }
    }

    /**
     * Per-mrk accumulator filled by prepareTermsList and read by createMrkOpenSpan.
     */
    private static class TermsListTO {
        private StringBuilder termsText = new StringBuilder();
        private int termsCount;
        private boolean prevented;
        private Set<String> sourceStatuses = new HashSet<>();
    }
}
